/*
 * Base class for VerifyInvitationCodeActivity2 that attaches Hilt injection to its lifecycle. The
 * constructor registers a listener that calls inject once a context becomes available. inject
 * casts the generated component to VerifyInvitationCodeActivity2Component and injects the
 * activity, guarded by a flag so it runs at most once. The component manager behind it is created
 * lazily under a lock and cached, and ViewModels are created through Hilt's activity factory.
 */
package com.garlavio.invite.pages;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import invitedi.VerifyInvitationCodeActivity2Component;

public abstract class Hilt_VerifyInvitationCodeActivity2 extends DonnerActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the first, unlocked null check in componentManager reads a fully constructed
     * manager.
     */
    public volatile ActivityComponentManager componentManagerCache;
    public final Object componentLock = new Object();
    /**
     * Marks that injection has run, so it cannot repeat.
     */
    public boolean injected = false;

    public Hilt_VerifyInvitationCodeActivity2() {
        registerContextListener();
    }

    // Injects dependencies as soon as a context is available.
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_VerifyInvitationCodeActivity2.this.inject();
            }
        });
    }

    /**
     * The lock is entered only while nothing is cached, and the re-check inside it keeps a second
     * racing thread from replacing the manager.
     */
    public final ActivityComponentManager componentManager() {
        if (this.componentManagerCache == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = createComponentManager();
                }
            }
        }
        return this.componentManagerCache;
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // Raised before injecting, so any repeated call stops at the check above.
        this.injected = true;
        ((VerifyInvitationCodeActivity2Component) generatedComponent()).injectVerifyInvitationCodeActivity2((VerifyInvitationCodeActivity2) UnsafeCasts.unsafeCast(this));
    }
}
