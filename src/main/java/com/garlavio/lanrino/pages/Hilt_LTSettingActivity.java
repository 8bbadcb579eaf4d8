/*
 * Injects dependencies into the setting activity through Hilt. The constructor registers a
 * context-available listener, so once the activity has a context, inject() takes the activity
 * component, casts it to LTSettingInjector and passes in this activity. The component manager is
 * built lazily on first request with double-checked locking, and generatedComponent() always reads
 * through it. The injected flag lets injection run at most once per instance. ViewModel lookups go
 * through Hilt's activity factory, which wraps the default one.
 */
package com.garlavio.lanrino.pages;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.base.hilt.LTSettingInjector;

public abstract class Hilt_LTSettingActivity extends LTServerActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that a thread reading outside the lock sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_LTSettingActivity() {
        super();
        registerInjectListener();
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // This second check inside the lock means two racing threads still build only one
                // manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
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
            // The flag is set before the injector runs, so a repeated context callback returns
            // here without injecting again.
            injected = true;
            ((LTSettingInjector) generatedComponent()).inject(UnsafeCasts.<LTSettingActivity>unsafeCast(this));
        }
    }
}
