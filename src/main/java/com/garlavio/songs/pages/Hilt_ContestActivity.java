/*
 * Hilt base for the contest screen: it builds the activity's dependency component on demand and
 * injects the activity once its context becomes available. componentManager creates the
 * ActivityComponentManager lazily under a lock, and generatedComponent reads from it. inject casts
 * the component to ContestInjector and passes this activity to injectContest as a ContestActivity.
 * The default view-model factory is wrapped so Hilt can supply view models.
 */
package com.garlavio.songs.pages;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.injection.ContestInjector;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ContestActivity extends DonnerActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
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

    public Hilt_ContestActivity() {
        setupInjectionListener();
    }

    private void setupInjectionListener() {
        // ComponentActivity dispatches this listener during its onCreate, so injection is done
        // before subclass code placed after super.onCreate runs.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ContestActivity.this.inject();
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
            ((ContestInjector) generatedComponent()).injectContest((ContestActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
