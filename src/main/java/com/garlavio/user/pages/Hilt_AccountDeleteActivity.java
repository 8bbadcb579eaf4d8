/*
 * Sets up Hilt injection for AccountDeleteActivity. When the context becomes available, the
 * registered listener calls inject, which runs at most once and fills the activity's members
 * through AccountDeleteInjector. The component manager is created lazily under a lock, and the
 * default view-model factory is wrapped by Hilt.
 */
package com.garlavio.user.pages;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.inject.AccountDeleteInjector;

public abstract class Hilt_AccountDeleteActivity extends DonnerActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public Hilt_AccountDeleteActivity() {
        this.registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_AccountDeleteActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // Reads the volatile field first and takes the lock only while it is null, checking again
        // inside. A concurrent first call therefore cannot create a second manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = Hilt_AccountDeleteActivity.this.createComponentManager();
                }
            }
        }

        return componentManager;
    }

    /**
     * Hook for building the component manager; it is not final, so a subclass may replace it.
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
        // Hilt's DefaultViewModelFactories receives this activity along with the factory from the
        // superclass; view models created through the activity go through the factory it returns.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Injects only on the first call. The flag is set first, so a failing injection is not
        // attempted again.
        if (!injected) {
            injected = true;
            ((AccountDeleteInjector) generatedComponent()).inject((AccountDeleteActivity) UnsafeCasts.unsafeCast(this));
        }

    }
}
