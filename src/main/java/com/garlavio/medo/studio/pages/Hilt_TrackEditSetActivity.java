/*
 * Base activity that wires Hilt into TrackEditSetActivity: a context-available listener added in
 * the constructor triggers inject, which passes the activity once to
 * TrackEditSetCallback.onTrackEditSet on the generated component. An ActivityComponentManager,
 * created on first request, owns that component, and the default ViewModel factory is wrapped by
 * Hilt's activity factory.
 */
package com.garlavio.medo.studio.pages;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TrackEditSetActivity extends DonnerActivity implements GeneratedComponentManagerHolder {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager = null;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Adding the listener at construction time guarantees it exists before the context-available
     * event is dispatched.
     */
    public Hilt_TrackEditSetActivity() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_TrackEditSetActivity.this.inject();
            }
        });
    }

    /**
     * Readers skip the lock once the volatile field is set; the second check under the lock
     * prevents two managers when first calls race.
     */
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Keeps the superclass factory as the delegate handed to Hilt's wrapper.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Set ahead of the component call, so any later or nested inject call returns without
        // injecting again.
        if (!this.injected) {
            this.injected = true;
            ((TrackEditSetCallback) generatedComponent()).onTrackEditSet((TrackEditSetActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
