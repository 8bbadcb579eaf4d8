/*
 * Base activity that wires Hilt injection into PianoSettingActivity. The constructor registers a
 * context-available listener that calls inject once the context is ready. inject takes the
 * generated component from a lazily created ActivityComponentManager, casts it to
 * PianoSettingComponent and injects the subclass instance. The default ViewModel factory is
 * wrapped so ViewModels can come from Hilt.
 */
package com.garlavio.piano.pages;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.main.PianoSettingComponent;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PianoSettingActivity extends DonnerActivity implements GeneratedComponentManagerHolder {
    /**
     * Created at most once by componentManager; volatile so the unlocked read sees a fully
     * constructed manager.
     */
    public volatile ActivityComponentManager componentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_PianoSettingActivity() {
        // Registering here, in the constructor, ensures injection happens during creation before
        // subclass code uses injected fields.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_PianoSettingActivity.this.inject();
            }
        });
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the outer check avoids locking once the manager exists, and the
     * inner check keeps two threads from both creating it.
     */
    public final ActivityComponentManager componentManager() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = createComponentManager();
                }
            }
        }
        return componentHolder;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is the delegate wrapped by Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // injected is set first, so a second call, from the listener or anywhere else, does
        // nothing.
        if (!injected) {
            injected = true;
            ((PianoSettingComponent) generatedComponent()).inject((PianoSettingActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
