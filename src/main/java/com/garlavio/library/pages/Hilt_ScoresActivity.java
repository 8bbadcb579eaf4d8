/*
 * Gives the scores activity Hilt injection. A context-available listener registered in the
 * constructor calls inject(), which casts the activity component to ScoresListener and passes this
 * activity to onScoresReady. The component manager is created on first use under a lock with a
 * double check, and generatedComponent() always reads through it. The injected flag keeps the
 * listener call to one per instance. Default ViewModel creation is routed through Hilt's activity
 * factory.
 */
package com.garlavio.library.pages;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import app.scores.ScoresListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ScoresActivity extends DonnerActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked null check sees a completely constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_ScoresActivity() {
        super();
        registerInjectListener();
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // This recheck under the lock keeps racing threads from each creating a manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, so ViewModels obtained through the default factory come
        // from Hilt.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Set first, so later context callbacks skip the component call.
            injected = true;
            ((ScoresListener) generatedComponent()).onScoresReady(UnsafeCasts.<ScoresActivity>unsafeCast(this));
        }
    }
}
