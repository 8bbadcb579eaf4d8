/*
 * Base for SmartGuitarVolumeActivity that runs Hilt member injection when the activity's context
 * is available. Its constructor adds a context listener that calls inject. inject obtains the
 * generated component from a lazily created ActivityComponentManager and passes this activity to
 * its visitVolumeActivity. The default view model factory is wrapped so Hilt can supply view
 * models.
 */
package com.garlavio.smartguitar.pages;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.guitar.control.VolumeActivityVisitor;

import com.garlavio.base.page.DonnerActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SmartGuitarVolumeActivity extends DonnerActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Created at most once while holding componentLock. The volatile field lets other threads see
     * the complete manager after the unlocked null check.
     */
    public volatile ActivityComponentManager componentManagerInstance;
    public final Object componentLock = new Object();
    /**
     * Stops inject from visiting this activity more than once if the context listener fires again.
     */
    public boolean injected = false;

    public Hilt_SmartGuitarVolumeActivity() {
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
     * The wrapped factory builds Hilt view models and leaves all others to super's default
     * factory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * injected is set before visitVolumeActivity runs, so a nested call returns early. The
     * concrete class must be SmartGuitarVolumeActivity, or the cast fails at runtime.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((VolumeActivityVisitor) generatedComponent()).visitVolumeActivity((SmartGuitarVolumeActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
