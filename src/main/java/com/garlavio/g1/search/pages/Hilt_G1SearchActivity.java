/*
 * Base activity that injects this screen's dependencies through Dagger Hilt. The constructor
 * registers a context-available listener whose callback calls inject. inject builds the activity
 * component manager on first use and hands the activity to SearchActivityAware.onAttachActivity.
 * The injected flag limits that to one call. The ViewModel factory is wrapped so ViewModels can
 * receive Hilt dependencies.
 */
package com.garlavio.g1.search.pages;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import g1.search.pages.SearchActivityAware;

public abstract class Hilt_G1SearchActivity extends DonnerActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * The volatile field together with componentManagerLock gives double-checked locking, so only
     * one manager is created even if threads race.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_G1SearchActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        // Injects dependencies once the context becomes available
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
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
        // Wraps the default factory; ActivityFactorySupplier returns this wrapped factory to the
        // ViewModelLazy in G1SearchActivity.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((SearchActivityAware) generatedComponent()).onAttachActivity((G1SearchActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
