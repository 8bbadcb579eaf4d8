/*
 * Base activity that sets up Hilt injection for the published-files screen. The constructor
 * registers an injection listener, which runs when the activity's context becomes available.
 * generatedComponent lazily creates one ActivityComponentManager and delegates to it, and the
 * default view-model factory is wrapped by Hilt's activity factory.
 */
package com.garlavio.user.pages;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import handlers.PublishedXmlInjectListener;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_PublishedXmlActivity extends DonnerActivity implements GeneratedComponentManager<Object> {

    /**
     * volatile so the double-checked creation below hands other threads a fully built manager.
     */
    public volatile ActivityComponentManager activityComponentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_PublishedXmlActivity() {
        addOnContextAvailableListener(new PublishedXmlInjectListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked test skips locking once the manager exists, and the second test inside the
        // lock stops two threads that both saw null from each creating one.
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the one Hilt's factory builds on.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
