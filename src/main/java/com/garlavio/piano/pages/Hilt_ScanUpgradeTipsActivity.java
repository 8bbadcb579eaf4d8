/*
 * Base activity that wires Hilt injection into ScanUpgradeTipsActivity. The constructor registers
 * a context-available listener that calls inject once the context is ready. inject obtains the
 * generated component from a lazily created ActivityComponentManager, casts it to
 * ScanUpgradeTipsComponent and injects the subclass instance. The default ViewModel factory is
 * wrapped by Hilt's activity factory.
 */
package com.garlavio.piano.pages;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.main.ScanUpgradeTipsComponent;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ScanUpgradeTipsActivity extends DonnerActivity implements GeneratedComponentManagerHolder {
    /**
     * Created at most once by componentManager; volatile so a thread skipping the lock still sees
     * a fully built manager.
     */
    public volatile ActivityComponentManager componentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_ScanUpgradeTipsActivity() {
        // Registered in the constructor so injection runs while the activity is being created,
        // ahead of subclass onCreate logic.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ScanUpgradeTipsActivity.this.inject();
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
     * Double-checked locking: no lock is taken after the first creation, and the inner check
     * prevents a second manager when two threads race.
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
        // Hilt's factory wraps the superclass default factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Setting the flag before injecting makes every later call a no-op.
        if (!injected) {
            injected = true;
            ((ScanUpgradeTipsComponent) generatedComponent()).inject((ScanUpgradeTipsActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
