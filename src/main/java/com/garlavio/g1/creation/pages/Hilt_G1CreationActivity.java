/*
 * Base activity through which Hilt injects G1CreationActivity. A listener registered in the
 * constructor calls inject when the context becomes available. inject gets the generated component
 * from the lazily built component manager, casts it to G1CreationInjector and injects the
 * activity. Hilt wraps the default ViewModel factory for this activity's view models.
 */
package com.garlavio.g1.creation.pages;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.creation.hilt.G1CreationInjector;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_G1CreationActivity extends DonnerActivity implements GeneratedComponentManager {
    /**
     * Null until componentManager first runs. It is volatile so that the lock-free null check sees
     * a manager built on another thread.
     */
    public volatile ActivityComponentManager component;
    public final Object lock = new java.lang.Object();
    public boolean injected = false;

    public Hilt_G1CreationActivity() {
        super();
        registerInjectListener();
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            Hilt_G1CreationActivity.this.inject();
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
            G1CreationInjector injector = ((G1CreationInjector) generatedComponent());
            // The cast holds only when this object is a G1CreationActivity; any other subclass
            // fails here with ClassCastException.
            G1CreationActivity g1CreationActivity = ((G1CreationActivity)this);
            injector.injectG1CreationActivity(g1CreationActivity);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
            this,
            super.getDefaultViewModelProviderFactory());
    }
}
