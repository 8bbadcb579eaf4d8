/*
 * Wires an activity built on DonnerActivity into Hilt. The constructor registers a
 * context-available listener, and when the context arrives that listener calls inject. inject
 * fetches the activity component, which is created lazily and cached, and passes this activity to
 * its onTunerActivityAttached callback. The default ViewModel factory is also wrapped by Hilt's
 * activity factory.
 */
package com.garlavio.tuner;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import tuner.TunerActivityCallback;

public abstract class Hilt_CommonTunerActivity extends DonnerActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile plus the lock give double-checked initialisation: createComponentManager runs at
     * most once per instance, and other threads see the fully built manager.
     */
    public volatile ActivityComponentManager cachedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public final ActivityComponentManager componentManager() {
        if (this.cachedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Overridable hook. componentManager calls it only while no manager is cached.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory builds Hilt-injected view models and hands any other view model to the
        // superclass factory passed in here.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The injected flag turns every call after the first into a no-op, so the callback runs at
        // most once per instance.
        if (!this.injected) {
            this.injected = true;
            ((TunerActivityCallback) generatedComponent()).onTunerActivityAttached((CommonTunerActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_CommonTunerActivity.this.inject();
            }
        });
    }

    public Hilt_CommonTunerActivity() {
        registerContextListener();
    }
}
