/*
 * Hilt base for the device scan screen: it builds the activity's dependency component on demand
 * and injects the activity once its context becomes available. componentManager creates the
 * ActivityComponentManager lazily under a lock, and generatedComponent reads from it. inject uses
 * that component to hand the activity to DeviceScanListener.onActivityReady. The default
 * view-model factory is wrapped so Hilt can supply view models.
 */
package com.garlavio.smartguitar.scan;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import devicescan.DeviceScanListener;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DeviceScanActivity extends DonnerActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked first check in componentManager sees a manager published by
     * another thread.
     */
    public volatile ActivityComponentManager componentManagerInstance;
    public final Object componentLock = new Object();
    /**
     * Set before the injection call, so repeated context-available events inject only once.
     */
    public boolean injected = false;

    public Hilt_DeviceScanActivity() {
        setupInjectionListener();
    }

    private void setupInjectionListener() {
        // ComponentActivity dispatches this listener during its onCreate, so injection is done
        // before subclass code placed after super.onCreate runs.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_DeviceScanActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManagerInstance == null) {
            synchronized (this.componentLock) {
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((DeviceScanListener) generatedComponent()).onActivityReady((DeviceScanActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
