/*
 * Base class for SharedInBatchDetailActivity that wires Hilt injection into the activity. A
 * context listener registered in the constructor calls inject. inject resolves
 * SharedInBatchDetailComponent through a lazily built, cached component manager and injects the
 * activity, guarded by a flag so it happens at most once. The default ViewModel factory is
 * replaced with Hilt's activity factory wrapped around the inherited one.
 */
package com.garlavio.invite.pages;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import invitedi.SharedInBatchDetailComponent;

public abstract class Hilt_SharedInBatchDetailActivity extends DonnerActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked read in componentManager is correct across threads.
     */
    public volatile ActivityComponentManager componentManagerCache;
    public final Object componentLock = new Object();
    /**
     * Guard flag that turns every inject call after the first into a no-op.
     */
    public boolean injected = false;

    public Hilt_SharedInBatchDetailActivity() {
        registerContextListener();
    }

    // Injects dependencies as soon as a context is available.
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_SharedInBatchDetailActivity.this.inject();
            }
        });
    }

    /**
     * Double-checked locking builds the manager once. Without the inner check, two threads that
     * both saw null could each create one.
     */
    public final ActivityComponentManager componentManager() {
        if (this.componentManagerCache == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = createComponentManager();
                }
            }
        }
        return this.componentManagerCache;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // The flag is raised before the component is asked to inject, so later calls exit early.
        this.injected = true;
        ((SharedInBatchDetailComponent) generatedComponent()).injectSharedInBatchDetailActivity((SharedInBatchDetailActivity) UnsafeCasts.unsafeCast(this));
    }
}
