/*
 * Base class that performs Hilt member injection for CloudEffectorsActivity. Its constructor
 * registers a context-available listener, so inject runs inside super.onCreate, before the
 * subclass's own onCreate code continues. One lazily created component manager per instance backs
 * both injection and generatedComponent.
 */
package com.garlavio.musician.pages;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.fragments.hilt.CloudEffectorsInjector;

import com.garlavio.base.page.DonnerActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CloudEffectorsActivity extends DonnerActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so the double-checked creation in componentManager never exposes a partly built
     * manager to another thread.
     */
    public volatile ActivityComponentManager component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_CloudEffectorsActivity() {
        this.registerInjectListener();
    }

    private final void registerInjectListener() {
        this.addOnContextAvailableListener((OnContextAvailableListener) (new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_CloudEffectorsActivity.this.inject();
            }
        }));
    }

    /**
     * The unsynchronized check skips the lock once the manager exists. The re-check under
     * componentLock ensures only one manager is ever stored.
     */
    public final ActivityComponentManager componentManager() {
        if (this.component == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.component == null) {
                    this.component = this.createComponentManager();
                }

            }
        }

        return this.component;
    }

    /**
     * Reached at most once per instance, through componentManager.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    /**
     * Hilt's activity factory wraps the superclass factory, so view models obtained through the
     * default factory can be built with injected dependencies.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The flag makes injection happen only once per instance, even if the context becomes
     * available again. The cast assumes the concrete class is CloudEffectorsActivity.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((CloudEffectorsInjector) this.generatedComponent()).injectCloudEffectors((CloudEffectorsActivity) UnsafeCasts.unsafeCast(this));
        }

    }
}
