/*
 * Hilt base for the shared song play activity. It creates its dependency component lazily and
 * injects itself once a context is available. The cached component manager backs both
 * generatedComponent and inject, and the default view model factory is wrapped with Hilt's
 * activity factory.
 */
package com.garlavio.flowkey.songs.pages;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.garlavio.flowkey.pages.FKServerActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import injection.flowkey.FKSongPlayBasicActivityInjector;

public abstract class Hilt_FKSongPlayBasicActivity extends FKServerActivity implements GeneratedComponentManagerHolder {

    /**
     * Read without a lock on the fast path, so volatile is needed for other threads to see the
     * manager that was assigned under componentLock.
     */
    public volatile ActivityComponentManager componentManagerCache;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_FKSongPlayBasicActivity() {
        super();
        registerContextListener();
    }

    // Injects members as soon as the activity has a context.
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: after the first call, no lock is taken, and the inner check
        // prevents a second manager from being built.
        if (componentManagerCache == null) {
            synchronized (componentLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }

    /**
     * Creation hook that componentManager calls at most once; its result is then reused for the
     * life of the activity.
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
        // Any view model Hilt does not supply is created by the superclass factory passed in here.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((FKSongPlayBasicActivityInjector) generatedComponent()).injectFKSongPlayBasicActivity(UnsafeCasts.<FKSongPlayBasicActivity>unsafeCast(this));
        }
    }
}
