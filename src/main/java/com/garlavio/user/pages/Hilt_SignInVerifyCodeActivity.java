package com.garlavio.user.pages;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.inject.SignInVerifyCodeInjector;

/**
 * Injects the verify-code sign-in activity from a Hilt activity component held by the instance and
 * created on first request. A context-available listener added in the constructor triggers
 * inject(), which runs during onCreate once the activity has its context. The component comes from
 * componentManager() through generatedComponent(), is cast to the verify-code injector interface,
 * and receives this instance cast to the concrete activity type.
 * getDefaultViewModelProviderFactory is overridden so view models are created through Hilt.
 */
public abstract class Hilt_SignInVerifyCodeActivity extends SigninableActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    /**
     * Lock used only while first creating the manager, so later reads of componentManager need no
     * synchronization.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_SignInVerifyCodeActivity() {
        super();
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Runs inside the activity's own context dispatch, so fields are filled before
                // subclass onCreate code uses them.
                inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        // Always the same manager once created, so every generatedComponent() call reads from one
        // place.
        return componentManager;
    }

    /**
     * Creates an instance of the manager of type {@link ActivityComponentManager}.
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
        return DefaultViewModelFactories.getActivityFactory(
            this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // The check and flag keep injection to a single run if inject() is called again.
            injected = true;
            ((SignInVerifyCodeInjector) generatedComponent()).inject(UnsafeCasts.<SignInVerifyCodeActivity>unsafeCast(this));
        }
    }
}
