/*
 * Base of SmartVideoActivity that supplies dependency injection. A context-available listener
 * registered in the constructor calls inject. inject asks the activity component, which
 * componentManager builds on first use, to inject the activity, and the injected flag keeps this
 * to one run even if the listener fires again. View models created with the default factory get
 * their dependencies through the injection factory, which wraps the platform one.
 */
package com.garlavio.course.pages;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import ec.SmartVideoActivityComponent;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SmartVideoActivity extends DonnerActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the injection call, so a repeated inject returns at once.
     */
    public boolean injected = false;

    public Hilt_SmartVideoActivity() {
        super();
        registerInjector();
    }

    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_SmartVideoActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // The lock is taken only while the field is still null. The inner check under
        // componentManagerLock ensures a single manager, and the volatile field makes the unlocked
        // read see it fully built.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((SmartVideoActivityComponent) generatedComponent())
                    .injectSmartVideoActivity((SmartVideoActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
