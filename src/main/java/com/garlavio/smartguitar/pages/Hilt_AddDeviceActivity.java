/*
 * Base for AddDeviceActivity that performs Hilt member injection once the activity's context is
 * available. The constructor registers a context listener, and that listener calls inject. inject
 * asks the lazily created ActivityComponentManager for the generated component and hands this
 * activity to its bindActivity. The default view model factory is wrapped so Hilt can supply view
 * models.
 */
package com.garlavio.smartguitar.pages;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.guitar.control.AddDeviceCallback;

import com.garlavio.base.page.DonnerActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AddDeviceActivity extends DonnerActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Created at most once under componentLock. It is volatile so other threads see the finished
     * instance after the unlocked null check.
     */
    public volatile ActivityComponentManager componentManagerInstance;
    public final Object componentLock = new Object();
    /**
     * Guards inject so the activity is bound only once, even if the context listener fires again.
     */
    public boolean injected = false;

    public Hilt_AddDeviceActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManagerInstance == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = createComponentManager();
                }
            }
        }
        return this.componentManagerInstance;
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
        // The wrapped factory serves Hilt view models and leaves the rest to super's default
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The flag is set before binding, so a nested call returns early. The concrete class must be
     * AddDeviceActivity, or the cast fails at runtime.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((AddDeviceCallback) generatedComponent()).bindActivity((AddDeviceActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
