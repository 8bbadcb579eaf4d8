/*
 * Base activity that wires Hilt injection into PermissionExplainActivity. The constructor
 * registers a context-available listener, so inject runs as soon as the activity's context is
 * ready. inject takes the generated component from a lazily created ActivityComponentManager,
 * casts it to PermissionExplainInjector and passes in the subclass instance. The ViewModel factory
 * is also routed through Hilt.
 */
package com.garlavio.permission.pages;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_PermissionExplainActivity extends DonnerActivity implements GeneratedComponentManagerHolder {
    /**
     * Created at most once by componentManager; volatile so a thread passing the unlocked null
     * check sees a fully built manager.
     */
    public volatile ActivityComponentManager componentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_PermissionExplainActivity() {
        // Registering in the constructor makes injection run before onCreate code in the subclass
        // can use injected members.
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

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the outer check skips the lock once the manager exists, and the
     * inner check stops two threads from each creating one.
     */
    public final ActivityComponentManager componentManager() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = createComponentManager();
                }
            }
        }
        return componentHolder;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so ViewModels for this activity can be built by Hilt, with
        // the superclass factory as the delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag is set before injecting, so any repeated call returns without injecting a
        // second time.
        if (!injected) {
            injected = true;
            ((PermissionExplainInjector) generatedComponent()).injectActivity((PermissionExplainActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
