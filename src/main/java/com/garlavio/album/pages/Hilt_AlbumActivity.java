/*
 * Base class that connects AlbumActivity to Hilt. The constructor registers a context listener
 * that runs inject(). inject() casts the lazily created activity component to
 * AlbumActivity_GeneratedInjector and calls injectAlbumActivity on the activity once. It also
 * supplies Hilt's activity view-model factory, which AlbumActivity's ViewModelLazy picks up
 * through getDefaultViewModelProviderFactory.
 */
package com.garlavio.album.pages;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import ab.AlbumActivity_GeneratedInjector;

import com.garlavio.base.page.DonnerActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AlbumActivity extends DonnerActivity implements GeneratedComponentManager {
    /** Guards the lazy creation of the component manager. */
    public final Object componentLock = new Object();

    /** The component manager, created on first use. */
    public volatile ActivityComponentManager componentManagerInstance;

    /** Track if inject has already been called. Should only be called once. */
    public boolean isInjected = false;

    public Hilt_AlbumActivity() {
        super();
        // Because the listener is added in the constructor, injection happens as soon as the
        // activity's context is available.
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
        // Double-checked locking: volatile makes a manager built on one thread fully visible to
        // others, and the recheck inside componentLock prevents a second manager.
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
        // The first call builds the manager through componentManager() before asking it for the
        // component.
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // This is the factory AlbumActivity's ViewModelLazy uses, so AlbumViewModel can be built
        // with Hilt injections.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!isInjected) {
            // The flag is set before the injector call, so a repeated listener callback does not
            // inject twice.
            isInjected = true;
            ((AlbumActivity_GeneratedInjector) this.generatedComponent())
                    .injectAlbumActivity(UnsafeCasts.<AlbumActivity>unsafeCast(this));
        }
    }
}
