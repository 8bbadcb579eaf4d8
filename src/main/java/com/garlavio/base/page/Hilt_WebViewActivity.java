/*
 * Wires Hilt dependency injection into the lifecycle of WebViewActivity. The constructor registers
 * a context-available listener, so inject() runs at the start of ComponentActivity's onCreate,
 * before any subclass code in onCreate. inject() fetches the lazily built activity component and
 * asks it to fill the WebViewActivity's fields, at most once per instance. The default view model
 * factory is wrapped by Hilt's activity factory, so view models built through it can receive
 * injected dependencies.
 */
package com.garlavio.base.page;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import di.WebViewActivityComponent;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WebViewActivity extends DonnerActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_WebViewActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_WebViewActivity.this.inject();
            }
        });
    }

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock, and the second
     * null check under componentLock stops two threads from each creating a manager.
     */
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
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
        // The flag keeps a repeated context-available event from injecting the same instance
        // twice.
        if (!this.injected) {
            this.injected = true;
            ((WebViewActivityComponent) generatedComponent()).injectWebViewActivity((WebViewActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
