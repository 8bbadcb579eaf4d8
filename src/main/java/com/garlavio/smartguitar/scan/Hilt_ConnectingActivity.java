/*
 * The Hilt base class for ConnectingActivity; it sets up the activity's dependency component and
 * its injection. generatedComponent creates the ActivityComponentManager at most once, using
 * double-checked locking on the volatile field. The constructor's context-available listener
 * triggers inject during super.onCreate, and the view model factory is wrapped so that Hilt view
 * models can be built.
 */
package com.garlavio.smartguitar.scan;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ConnectingActivity extends DonnerActivity implements GeneratedComponentManager {
    /**
     * Volatile so that a thread seeing a non-null manager also sees it fully constructed; the lock
     * is taken only while the manager is still null.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public Hilt_ConnectingActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ConnectingActivity.this.inject();
            }
        });
    }

    /**
     * The injected flag makes repeated context callbacks a no-op.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ConnectingActivity_GeneratedInjector) generatedComponent()).injectConnectingActivity((ConnectingActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so that Hilt-provided view models can be created, with the base
        // factory used for the rest.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
