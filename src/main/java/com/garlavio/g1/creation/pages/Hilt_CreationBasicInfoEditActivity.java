/*
 * Base activity through which Hilt injects CreationBasicInfoEditActivity. The constructor
 * registers a context-available listener. When the context arrives, inject gets the generated
 * component from the lazily built component manager, casts it to BasicInfoEditInjector and injects
 * the activity. Hilt wraps the default ViewModel factory so that injected view models can be
 * created here.
 */
package com.garlavio.g1.creation.pages;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.creation.hilt.BasicInfoEditInjector;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_CreationBasicInfoEditActivity extends DonnerActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager component;
    public final Object lock = new java.lang.Object();
    public boolean injected = false;

    public Hilt_CreationBasicInfoEditActivity() {
        super();
        registerInjectListener();
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            Hilt_CreationBasicInfoEditActivity.this.inject();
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

    public final ActivityComponentManager componentManager() {
        // This is double-checked locking. The outer check skips the lock once the manager exists,
        // and the inner check stops two threads that both saw null from each building a manager.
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
        if (!injected) {
            injected = true;
            BasicInfoEditInjector injector = ((BasicInfoEditInjector) generatedComponent());
            // The cast holds only when this object is a CreationBasicInfoEditActivity; otherwise
            // it throws ClassCastException.
            CreationBasicInfoEditActivity creationBasicInfoEditActivity = ((CreationBasicInfoEditActivity)this);
            injector.injectCreationBasicInfoEditActivity(creationBasicInfoEditActivity);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
            this,
            super.getDefaultViewModelProviderFactory());
    }
}
