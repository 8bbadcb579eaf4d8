/*
 * Base activity that links Hilt to TrackSelectActivity: the constructor installs a
 * context-available listener whose callback runs inject, handing the activity once to
 * TrackSelectListener.onTrackSelected on the generated component. That component lives in an
 * ActivityComponentManager made on first use, and the default ViewModel factory is passed through
 * Hilt's activity factory.
 */
package com.garlavio.medo.studio.pages;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TrackSelectActivity extends DonnerActivity implements GeneratedComponentManagerHolder {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager = null;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Installed in the constructor so the listener is present before the activity's context
     * becomes available.
     */
    public Hilt_TrackSelectActivity() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_TrackSelectActivity.this.inject();
            }
        });
    }

    /**
     * Lock-free read once the volatile field holds a manager; the locked recheck keeps
     * simultaneous first callers from each creating one.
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
        // Hilt's activity factory wraps the superclass factory, which is passed as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Because the flag changes before injection, a repeated context event or nested call
        // injects nothing further.
        if (!this.injected) {
            this.injected = true;
            ((TrackSelectListener) generatedComponent()).onTrackSelected((TrackSelectActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
