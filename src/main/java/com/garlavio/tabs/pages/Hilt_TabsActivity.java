/*
 * Hilt base for TabsActivity. A listener added in the constructor injects the activity when its
 * context becomes available. The component manager behind that injection is created lazily and
 * only once, and ViewModels are built through Hilt's factory wrapped around the default one.
 */
package com.garlavio.tabs.pages;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import injection.TabsActivityInjector;

public abstract class Hilt_TabsActivity extends DonnerActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards inject so that repeated callbacks do not inject twice.
     */
    public boolean injected = false;

    public Hilt_TabsActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_TabsActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // Only the first caller, or callers racing it, enter the lock; the second null check keeps
        // a racing thread from creating a second manager.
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
        // The superclass factory stays as the delegate inside Hilt's wrapper.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag is set before injecting, so a nested call from within injection returns at
        // once.
        if (!this.injected) {
            this.injected = true;
            ((TabsActivityInjector) generatedComponent())
                    .injectTabsActivity((TabsActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
