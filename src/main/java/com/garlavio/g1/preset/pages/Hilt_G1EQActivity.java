/*
 * Hooks G1EQActivity into Hilt injection. A context-available listener registered in the
 * constructor runs inject during onCreate. inject hands the activity to the lazily created
 * component, viewed as EqActivityInjector. The default ViewModel factory is wrapped with Hilt's
 * activity factory.
 */
package com.garlavio.g1.preset.pages;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.callback2.EqActivityInjector;

import com.garlavio.base.page.DonnerActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_G1EQActivity extends DonnerActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile, so double-checked locking in componentManager publishes a fully built manager
     * across threads.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_G1EQActivity() {
        registerInjector();
    }

    // Injects the activity once its context becomes available.
    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Second check under componentLock, so racing threads still create a single
                // manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager. This method can be overridden by other classes to return a custom
     * {@link ActivityComponentManager} subclass.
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
        // Hilt's activity factory is built around the inherited default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The component must implement EqActivityInjector and this object must be a G1EQActivity, or
     * the casts fail at run time.
     */
    public void inject() {
        if (!injected) {
            // Set before the call, so repeated or re-entrant calls skip the body and inject only
            // once.
            injected = true;

            ((EqActivityInjector) generatedComponent()).inject((G1EQActivity) UnsafeCasts.unsafeCast(this));

        }
    }
}
