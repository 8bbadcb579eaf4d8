/*
 * Base activity through which Hilt injects BasicStepPlayActivity. The constructor registers a
 * context-available listener. When the context arrives, inject gets the generated component from
 * the lazily built component manager, casts it to BasicStepPlayInjector and injects the activity.
 * Hilt wraps the default ViewModel factory so that injected view models can be created here.
 */
package com.garlavio.g1.creation.pages;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.creation.hilt.BasicStepPlayInjector;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_BasicStepPlayActivity extends DonnerActivity implements GeneratedComponentManager {
    /**
     * Created at most once by componentManager. It is volatile so that the unlocked first check
     * sees a manager built on another thread.
     */
    public volatile ActivityComponentManager component;
    public final Object lock = new java.lang.Object();
    /**
     * Makes the body of inject run at most once, however often inject is called.
     */
    public boolean injected = false;

    public Hilt_BasicStepPlayActivity() {
        super();
        registerInjectListener();
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            Hilt_BasicStepPlayActivity.this.inject();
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
            BasicStepPlayInjector injector = ((BasicStepPlayInjector) generatedComponent());
            // The cast holds only when this object is a BasicStepPlayActivity; any other subclass
            // fails here with ClassCastException.
            BasicStepPlayActivity basicStepPlayActivity = ((BasicStepPlayActivity)this);
            injector.injectBasicStepPlayActivity(basicStepPlayActivity);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
            this,
            super.getDefaultViewModelProviderFactory());
    }
}
