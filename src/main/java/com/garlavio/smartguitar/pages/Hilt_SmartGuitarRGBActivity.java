/*
 * Base for SmartGuitarRGBActivity that performs Hilt member injection once the activity's context
 * is ready. The constructor registers a context listener that calls inject. inject fetches the
 * generated component from a lazily built ActivityComponentManager and hands this activity to its
 * visitRgbActivity. The default view model factory is wrapped so Hilt can provide view models.
 */
package com.garlavio.smartguitar.pages;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.guitar.control.RgbActivityVisitor;

import com.garlavio.base.page.DonnerActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SmartGuitarRGBActivity extends DonnerActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Created no more than once under componentLock. It is volatile so a thread passing the
     * unlocked null check sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManagerInstance;
    public final Object componentLock = new Object();
    /**
     * Ensures visitRgbActivity runs only once, even if the context listener fires again.
     */
    public boolean injected = false;

    public Hilt_SmartGuitarRGBActivity() {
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
     * Hilt view models are served by the wrapped factory, and any others by super's default
     * factory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The flag is set before visiting, so a nested call returns early. The concrete class must be
     * SmartGuitarRGBActivity, or the cast fails at runtime.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((RgbActivityVisitor) generatedComponent()).visitRgbActivity((SmartGuitarRGBActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
