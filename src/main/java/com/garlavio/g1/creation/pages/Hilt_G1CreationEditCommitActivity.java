/*
 * Base activity through which Hilt injects G1CreationEditCommitActivity. A listener registered in
 * the constructor calls inject when the context becomes available. inject gets the generated
 * component from the lazily built component manager, casts it to EditCommitInjector and injects
 * the activity. Hilt wraps the default ViewModel factory for this activity's view models.
 */
package com.garlavio.g1.creation.pages;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.creation.hilt.EditCommitInjector;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_G1CreationEditCommitActivity extends DonnerActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager component;
    public final Object lock = new java.lang.Object();
    public boolean injected = false;

    public Hilt_G1CreationEditCommitActivity() {
        super();
        registerInjectListener();
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            Hilt_G1CreationEditCommitActivity.this.inject();
          }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * This is double-checked locking. The outer check avoids the lock once the manager exists, and
     * the inner check stops two threads that both saw null from each creating a manager.
     */
    public final ActivityComponentManager componentManager() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = createComponentManager();
                }
            }
        }
        return component;
    }

    public void inject() {
        // The flag is set before injecting, so the body of inject runs at most once.
        if (!injected) {
            injected = true;
            EditCommitInjector injector = ((EditCommitInjector) generatedComponent());
            G1CreationEditCommitActivity g1CreationEditCommitActivity = ((G1CreationEditCommitActivity)this);
            injector.injectG1CreationEditCommitActivity(g1CreationEditCommitActivity);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
            this,
            super.getDefaultViewModelProviderFactory());
    }
}
