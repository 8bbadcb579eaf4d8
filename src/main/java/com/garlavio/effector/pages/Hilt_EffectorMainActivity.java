/*
 * Base activity that runs Hilt member injection once the activity's context becomes available. The
 * constructor registers a context listener that calls inject. inject gets the activity component
 * from a lazily built ActivityComponentManager and passes this activity, cast to
 * EffectorMainActivity, to MainActivityInjector. The default ViewModel factory is wrapped by
 * Hilt's activity factory.
 */
package com.garlavio.effector.pages;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.effector.ui.MainActivityInjector;

public abstract class Hilt_EffectorMainActivity extends DonnerActivity implements GeneratedComponentManagerHolder {
    /**
     * Lock for lazily building componentManager. The manager field is volatile, so the unlocked
     * read in componentManager() sees a fully constructed object.
     */
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    public Hilt_EffectorMainActivity() {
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

    /**
     * Double-checked locking: once the manager is set, the first check skips the lock. The second
     * check, made under the lock, stops two threads from each building a manager.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Override to create and return the ActivityComponentManager lazily for {@link #componentManager()}.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so injected view models can be created
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Hilt injection entry point.
     */
    public void inject() {
        // The flag makes a later context callback or a direct call return without injecting a
        // second time.
        if (!injected) {
            injected = true;
            ((MainActivityInjector) generatedComponent()).injectMainActivity(UnsafeCasts.<EffectorMainActivity>unsafeCast(this));
        }
    }
}
