/*
 * Base for FKSoundBankActivity, built on FKServerActivity, that performs Hilt member injection. A
 * context-available callback registered in the constructor triggers inject. inject lazily creates
 * one ActivityComponentManager, fetches its component and hands the activity to injectSoundBank
 * exactly once. The default view model factory is wrapped so Hilt can build injected view models.
 */
package com.garlavio.flowkey.pages;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.devicepage.SoundBankInjector;

public abstract class Hilt_FKSoundBankActivity extends FKServerActivity implements GeneratedComponentManagerHolder {
    public boolean injected;
    public volatile ActivityComponentManager componentManagerInstance;
    public final Object lock = new Object();

    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_FKSoundBankActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManagerInstance == null) {
            synchronized (this.lock) {
                if (this.componentManagerInstance == null) {
                    // The second null check inside the lock, with the volatile field, keeps racing
                    // threads from creating two managers.
                    this.componentManagerInstance = this.createComponentManager();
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
        return this.componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models get their dependencies through this wrapper; other view models are
        // created by the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // Flipped before the injector runs so that a repeated call is a no-op; the cast below
            // requires this object to be an FKSoundBankActivity.
            this.injected = true;
            ((SoundBankInjector) this.generatedComponent()).injectSoundBank((FKSoundBankActivity) UnsafeCasts.unsafeCast(this));
        }

    }

    public Hilt_FKSoundBankActivity() {
        this.injected = false;
        // Injection is deferred to the callback because no context is attached while the
        // constructor runs.
        this.registerContextListener();
    }
}
