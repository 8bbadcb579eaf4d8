/*
 * Base class for HelpCenterActivity that hooks Hilt dependency injection into the activity
 * lifecycle. The constructor registers a context listener that calls inject. inject gets the
 * activity component from a lazily created, cached component manager and passes the activity to it
 * at most once. The default ViewModel factory is also routed through Hilt, so Hilt-provided
 * ViewModels can be created here.
 */
package com.garlavio.help;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import helpdi.HelpCenterComponent;

public abstract class Hilt_HelpCenterActivity extends DonnerActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked null check in componentManager sees a fully published manager.
     */
    public volatile ActivityComponentManager componentManagerCache;
    public final Object componentLock = new Object();
    /**
     * Stops inject from running twice on the same instance.
     */
    public boolean injected = false;

    public Hilt_HelpCenterActivity() {
        registerContextListener();
    }

    // Injects dependencies as soon as a context is available.
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_HelpCenterActivity.this.inject();
            }
        });
    }

    /**
     * Double-checked locking: the lock is taken only while the cache is empty, and the inner check
     * stops two threads from each creating a manager.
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
        // The flag is set before injecting, so any later call returns early.
        this.injected = true;
        ((HelpCenterComponent) generatedComponent()).injectHelpCenterActivity((HelpCenterActivity) UnsafeCasts.unsafeCast(this));
    }
}
