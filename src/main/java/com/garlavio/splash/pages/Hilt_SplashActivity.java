/*
 * Base class through which Hilt injects SplashActivity. The constructor registers a
 * context-available listener that calls inject. inject resolves the activity's generated component
 * through a lazily built ActivityComponentManager and injects the activity via
 * SplashActivityInjector. The default view model factory is wrapped by Hilt's activity factory,
 * which keeps the superclass factory as its fallback delegate.
 */
package com.garlavio.splash.pages;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import splash.SplashActivityInjector;

public abstract class Hilt_SplashActivity extends DonnerActivity implements GeneratedComponentManager {

    public volatile ActivityComponentManager cachedComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards inject so that fields are injected at most once, even if the context listener fires
     * again.
     */
    public boolean injected = false;

    public Hilt_SplashActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
            new OnContextAvailableListener() {
                @Override
                public void onContextAvailable(Context context) {
                    inject();
                }
            }
        );
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking. The volatile field lets the unlocked read skip the lock after
        // the first call, and the second check inside the lock stops two threads from each
        // creating a manager.
        if (cachedComponentManager == null) {
            synchronized(componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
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
        if (!injected) {
            injected = true;
            ((SplashActivityInjector) generatedComponent()).inject(UnsafeCasts.<SplashActivity>unsafeCast(this));
        }
    }
}
