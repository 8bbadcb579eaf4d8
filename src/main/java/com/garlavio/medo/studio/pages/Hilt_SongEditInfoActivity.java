/*
 * Base activity that connects Hilt to SongEditInfoActivity: its constructor adds a
 * context-available listener, and that listener calls inject, which hands the activity once to
 * SongEditInfoCallback.onEditSongInfo on the generated component. The component is held by an
 * ActivityComponentManager built lazily, and ViewModel creation goes through Hilt's activity
 * factory.
 */
package com.garlavio.medo.studio.pages;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SongEditInfoActivity extends DonnerActivity implements GeneratedComponentManagerHolder {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager = null;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * The listener is added during construction so it is already registered when the context first
     * becomes available.
     */
    public Hilt_SongEditInfoActivity() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_SongEditInfoActivity.this.inject();
            }
        });
    }

    /**
     * Double-checked locking on a volatile field: later callers read without locking, and the
     * inner check makes concurrent first callers share one manager.
     */
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed along as the delegate instead of being discarded.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Flipping the flag first means repeated context events or re-entrant calls inject only
        // once.
        if (!this.injected) {
            this.injected = true;
            ((SongEditInfoCallback) generatedComponent()).onEditSongInfo((SongEditInfoActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
