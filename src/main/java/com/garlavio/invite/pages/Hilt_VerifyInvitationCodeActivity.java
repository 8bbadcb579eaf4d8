/*
 * Base activity that sets up Hilt injection for VerifyInvitationCodeActivity. A context-available
 * listener registered in the constructor calls inject(), which resolves the activity component
 * from a lazily created, lock-guarded ActivityComponentManager. It then passes the activity to
 * that component's onInvitationCodeVerified method. The overridden factory lets Hilt view models,
 * such as the one this screen obtains through ViewModelLazy, be created with injected
 * dependencies.
 */
package com.garlavio.invite.pages;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dialogs.VerifyInvitationCodeActivityComponent;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_VerifyInvitationCodeActivity extends DonnerActivity implements GeneratedComponentManager {

    /**
     * Published to other threads through the volatile write inside the synchronized block in
     * componentManager().
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_VerifyInvitationCodeActivity() {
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
     * Both generatedComponent() and inject() go through here, so whichever runs first creates the
     * single manager.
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

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Keeps the superclass factory as a fallback for view models that Hilt does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag is set before the component call, so a second context callback becomes a no-op.
        if (!injected) {
            injected = true;
            ((VerifyInvitationCodeActivityComponent) generatedComponent()).onInvitationCodeVerified((VerifyInvitationCodeActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
