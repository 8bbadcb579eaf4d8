/*
 * Lazily creates a Hilt activity component manager and injects the activity into its component
 * once, as a SongSetActivity. The constructor registers a context-available listener, so inject
 * runs when that callback fires. componentManager uses double-checked locking on componentLock
 * over the volatile componentMgr, so only one manager is built.
 */
package com.garlavio.drum.songs.pages;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import injection.drum.SongSetActivityInjector;

public abstract class Hilt_SongSetActivity extends DonnerActivity implements GeneratedComponentManagerHolder {
    public final Object componentLock = new Object();
    /**
     * Volatile so that a thread skipping the lock still sees a fully built manager.
     */
    public volatile ActivityComponentManager componentMgr;
    public boolean injected = false;

    public Hilt_SongSetActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_SongSetActivity.this.inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the default factory to Hilt's activity factory; SongSetActivity's ViewModelLazy
        // obtains its factory through this method.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager componentManager() {
        if (componentMgr == null) {
            synchronized (componentLock) {
                if (componentMgr == null) {
                    componentMgr = createComponentManager();
                }
            }
        }
        return componentMgr;
    }

    public void inject() {
        if (!injected) {
            // The flag is set before the call, so a second context-available event or a failed
            // injection does not inject again.
            injected = true;
            ((SongSetActivityInjector) generatedComponent()).injectSongSetActivity((SongSetActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
