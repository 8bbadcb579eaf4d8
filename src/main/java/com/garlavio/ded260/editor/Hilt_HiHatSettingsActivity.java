/*
 * Base activity that has Hilt inject the hi-hat settings activity. A context-available listener
 * added in the constructor calls inject(), which gets the activity component through a lazily
 * built ActivityComponentManager and injects this instance once. The same manager backs
 * generatedComponent() and the default view model factory, so all three share one component per
 * activity instance.
 */
package com.garlavio.ded260.editor;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import cynelix.ui.HiHatSettingsComponent;

public abstract class Hilt_HiHatSettingsActivity extends DonnerActivity implements GeneratedComponentManagerHolder {
    /**
     * Built on first use by componentManager() with double-checked locking on componentLock;
     * volatile so another thread sees the finished object.
     */
    public volatile ActivityComponentManager componentManagerInstance;

    public final Object componentLock = new Object();

    /**
     * Guards inject() so a repeated context-available callback does not inject a second time.
     */
    public boolean injected = false;

    public Hilt_HiHatSettingsActivity() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_HiHatSettingsActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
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
        // Wraps the inherited factory so Hilt can build injected view models and fall back to the
        // inherited factory for the rest.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((HiHatSettingsComponent) generatedComponent()).inject(UnsafeCasts.<HiHatSettingsActivity>unsafeCast(this));
        }
    }
}
