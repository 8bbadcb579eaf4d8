/*
 * Base for SmartGuitarControlActivity that runs Hilt member injection when the activity's context
 * becomes available. The constructor adds a context listener that calls inject. inject gets the
 * generated component from a lazily created ActivityComponentManager and passes this activity to
 * its onActivityReady. The base also wraps the default view model factory so Hilt can supply view
 * models.
 */
package com.garlavio.smartguitar.pages;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.guitar.control.ControlPageCallback;

import com.garlavio.base.page.DonnerActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SmartGuitarControlActivity extends DonnerActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Built at most once under componentLock. The volatile field lets other threads see the
     * finished manager after the unlocked null check.
     */
    public volatile ActivityComponentManager componentManagerInstance;
    public final Object componentLock = new Object();
    /**
     * Keeps inject from binding more than once if the context listener fires again.
     */
    public boolean injected = false;

    public Hilt_SmartGuitarControlActivity() {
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

    /**
     * Hilt view models come from the wrapped factory; others fall back to super's default factory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * injected turns true before onActivityReady runs, so a nested call returns early. The
     * concrete class must be SmartGuitarControlActivity, or the cast fails at runtime.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((ControlPageCallback) generatedComponent()).onActivityReady((SmartGuitarControlActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
