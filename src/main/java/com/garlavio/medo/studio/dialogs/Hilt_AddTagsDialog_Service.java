/*
 * Base Android service that lazily creates one ServiceComponentManager and passes itself once to
 * the generated component through AddTagsDialogInjector, so dependencies are set during creation.
 * The injected flag keeps repeated inject calls from injecting again.
 */
package com.garlavio.medo.studio.dialogs;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AddTagsDialog_Service extends Service implements GeneratedComponentManagerHolder {
    public volatile ServiceComponentManager componentManager = null;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Double-checked locking on the volatile field: the unlocked check skips the lock once a
     * manager exists, and the locked check stops two first callers from both creating one.
     */
    public final ServiceComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    public void inject() {
        if (!this.injected) {
            // Set before the injector call, so a nested inject during injection does nothing.
            this.injected = true;
            ((AddTagsDialogInjector) generatedComponent()).injectAddTagsDialogService((AddTagsDialog.Service) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection precedes super.onCreate, so a subclass that calls super first already sees its
        // fields set.
        inject();
        super.onCreate();
    }
}
