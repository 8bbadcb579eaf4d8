/*
 * Hilt base for TabDetailActivity. It lazily builds one activity component manager, injects the
 * activity once its context becomes available, and wraps the default ViewModel factory with
 * Hilt's. Because the listener is registered in the constructor, injection happens during
 * super.onCreate, before subclass code that follows that call.
 */
package com.garlavio.tabs.pages;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import injection.TabDetailActivityInjector;

public abstract class Hilt_TabDetailActivity extends DonnerActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile, so the unlocked null check in componentManager sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_TabDetailActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_TabDetailActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: only a first caller, or callers racing it, take the lock, and
        // only one of them creates the manager.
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
        // Hilt's factory keeps the superclass factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag turns any repeated context-available callback into a no-op, so injection runs
        // once.
        if (!this.injected) {
            this.injected = true;
            ((TabDetailActivityInjector) generatedComponent())
                    .injectTabDetailActivity((TabDetailActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
