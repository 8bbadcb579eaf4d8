/*
 * Base activity class that performs Dagger Hilt member injection for the metronome setting
 * activity. The constructor adds a listener that calls inject once the activity's context becomes
 * available. inject gets the component from a lazily created ActivityComponentManager, casts it to
 * MetronomeSettingVisitor and lets it visit this activity. componentLock guards the one-time
 * creation of the manager, and the injected flag keeps injection from running more than once.
 */
package com.garlavio.metronome.pages;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.metronome.MetronomeSettingVisitor;

import com.garlavio.base.page.DonnerActivity;

public abstract class Hilt_MetronomeSettingActivity extends DonnerActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Volatile so that the double-checked read in componentManager cannot see a manager that is
     * only partly assigned.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager cachedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_MetronomeSettingActivity() {
        super();
        // Adding the listener here means it exists before any context-available dispatch can
        // happen.
        addInjectionListener();
    }

    private void addInjectionListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Creates the component manager only once, using double-checked locking.
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass default factory, which Hilt's activity factory receives as its
        // delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Flipped before the visit, so a repeated or nested call skips the injection.
            injected = true;
            ((MetronomeSettingVisitor) generatedComponent()).visit((MetronomeSettingActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
