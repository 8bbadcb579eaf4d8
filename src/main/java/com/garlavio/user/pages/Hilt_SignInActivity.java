/*
 * Injects dependencies into the sign-in activity through a Hilt activity component that the
 * activity builds lazily and keeps for its lifetime. The constructor registers a context-available
 * listener, so inject() runs when the activity first gets its context, during onCreate and before
 * subclass code that follows super.onCreate. componentManager() creates the manager on first use,
 * and generatedComponent() reads the component from it. inject() casts that component to the
 * injector interface and hands it this instance as the concrete activity type.
 */
package com.garlavio.user.pages;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.inject.SignInInjector;

public abstract class Hilt_SignInActivity extends SigninableActivity implements GeneratedComponentManagerHolder {
    /**
     * Assigned once under componentManagerLock; volatile so any thread that reads it as non-null
     * also sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Makes inject() idempotent, so repeated calls do not inject twice.
     */
    public boolean injected = false;

    public Hilt_SignInActivity() {
        super();
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a manager.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates an instance of the manager of type {@link ActivityComponentManager}.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so view models known to Hilt are built from the activity
        // component, and others fall back to the default factory.
        return DefaultViewModelFactories.getActivityFactory(
            this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((SignInInjector) generatedComponent()).inject(UnsafeCasts.<SignInActivity>unsafeCast(this));
        }
    }
}
