/*
 * Base activity that wires dependency injection into MidiUSBConnectActivity through Hilt. The
 * constructor registers a context-available listener that calls inject. inject fetches the
 * activity component lazily through componentManager and hands this activity to that component's
 * inject method. The same component manager also backs the default ViewModel factory.
 */
package com.garlavio.device.midi.pages;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import app.devices.MidiUsbConnectInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MidiUSBConnectActivity extends DonnerActivity implements GeneratedComponentManagerHolder {
    /**
     * Created at most once by componentManager; volatile lets the unlocked first null check see a
     * fully built manager written by another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public Hilt_MidiUSBConnectActivity() {
        registerContextListener();
    }

    // Runs injection once the activity's context becomes available.
    private void registerContextListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_MidiUSBConnectActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable hook; componentManager calls it only while holding lock and only when no manager
     * exists yet.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's activity factory so that ViewModels created for
        // this activity can receive injected dependencies.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Returns early on any call after the first, so the component injects this activity at
        // most once even if inject is invoked again.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((MidiUsbConnectInjector) generatedComponent()).inject((MidiUSBConnectActivity) UnsafeCasts.unsafeCast(this));
    }
}
