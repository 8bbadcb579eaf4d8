/*
 * Connects an activity built on DonnerActivity to Hilt injection. Registering a context-available
 * listener in the constructor means inject runs as soon as the activity has a context. inject
 * obtains the activity component through a lazily created, cached manager and calls its inject
 * method with this activity, so dependencies are filled in. getDefaultViewModelProviderFactory
 * swaps in Hilt's activity factory, which wraps the superclass default.
 */
package com.garlavio.tuner.pages;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import injector.TunerActivityComponent;

public abstract class Hilt_TunerActivity extends DonnerActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * The manager is built under componentManagerLock and rechecked inside the lock. The volatile
     * field lets readers outside the lock see a fully constructed instance.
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
     * Called at most once per instance, and only from componentManager, which caches the result.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Because the flag is set before the component call, later calls return without injecting
        // a second time.
        if (!this.injected) {
            this.injected = true;
            ((TunerActivityComponent) generatedComponent()).inject((TunerActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerContextListener() {
        // Listeners added here run once the activity's context becomes available, which happens
        // before onCreate continues, so injected fields are ready in subclasses' onCreate.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_TunerActivity.this.inject();
            }
        });
    }

    public Hilt_TunerActivity() {
        registerContextListener();
    }
}
