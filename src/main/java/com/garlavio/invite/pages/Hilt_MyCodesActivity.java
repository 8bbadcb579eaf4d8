/*
 * Base class for MyCodesActivity that connects it to Hilt injection. A listener registered in the
 * constructor calls inject once a context exists. inject pulls MyCodesComponent from a component
 * manager that is created lazily and cached. A flag keeps injection to a single pass per instance.
 * ViewModel creation is also sent through Hilt's activity factory, which wraps the inherited
 * default factory.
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

import invitedi.MyCodesComponent;

public abstract class Hilt_MyCodesActivity extends DonnerActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so a manager published under the lock is visible to the unlocked first check.
     */
    public volatile ActivityComponentManager componentManagerCache;
    public final Object componentLock = new Object();
    /**
     * Becomes true on the first inject call and stays true.
     */
    public boolean injected = false;

    public Hilt_MyCodesActivity() {
        registerContextListener();
    }

    // Injects dependencies as soon as a context is available.
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_MyCodesActivity.this.inject();
            }
        });
    }

    /**
     * Creates the manager at most once per instance. The second null check inside the lock covers
     * two threads racing past the first check.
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
        // Setting the flag first makes any repeated inject call a no-op.
        this.injected = true;
        ((MyCodesComponent) generatedComponent()).injectMyCodesActivity((MyCodesActivity) UnsafeCasts.unsafeCast(this));
    }
}
