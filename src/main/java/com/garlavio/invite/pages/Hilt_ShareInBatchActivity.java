/*
 * Base class for ShareInBatchActivity that performs Hilt field injection at the right point in the
 * lifecycle. The constructor registers a context-available listener, and that listener calls
 * inject. inject casts the generated component to ShareInBatchComponent and injects the activity,
 * using a flag so the work happens at most once. The component manager is built lazily under a
 * lock and cached for later calls.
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

import invitedi.ShareInBatchComponent;

public abstract class Hilt_ShareInBatchActivity extends DonnerActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile, as the double-checked locking in componentManager requires, so readers never see a
     * half-built manager.
     */
    public volatile ActivityComponentManager componentManagerCache;
    public final Object componentLock = new Object();
    /**
     * Records that injection has already happened for this instance.
     */
    public boolean injected = false;

    public Hilt_ShareInBatchActivity() {
        registerContextListener();
    }

    // Injects dependencies as soon as a context is available.
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ShareInBatchActivity.this.inject();
            }
        });
    }

    /**
     * Only the first caller to find the cache empty while holding the lock builds the manager.
     * Later calls return the cached one without locking.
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
        // Set before the component call, so a second trigger returns at the check above.
        this.injected = true;
        ((ShareInBatchComponent) generatedComponent()).injectShareInBatchActivity((ShareInBatchActivity) UnsafeCasts.unsafeCast(this));
    }
}
