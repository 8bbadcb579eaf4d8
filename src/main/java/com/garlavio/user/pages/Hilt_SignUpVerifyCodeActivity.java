package com.garlavio.user.pages;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.inject.SignUpVerifyCodeActivityInjector;

/**
 * Wires dependencies into the sign-up verify-code activity using a Hilt activity component that is
 * built lazily with double-checked locking. Registering the context-available listener in the
 * constructor means inject() fires once the activity context exists, inside onCreate. inject()
 * casts the component obtained from componentManager() via generatedComponent() to its injector
 * interface and injects this instance as the concrete subclass. The view-model factory override
 * routes view-model creation through the same component with the superclass factory as fallback.
 */
public abstract class Hilt_SignUpVerifyCodeActivity extends SigninableActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile pairs with the double-checked locking in componentManager() so a partially built
     * manager is never seen.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_SignUpVerifyCodeActivity() {
        super();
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
     * Fast path skips locking once the manager exists; only the first calls can reach the
     * synchronized block.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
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
        // The returned object is cast in inject() to the injector interface, so the component must
        // implement it or that cast fails.
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
            this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Flipped first, so the guard already holds while the injector is running.
            injected = true;
            ((SignUpVerifyCodeActivityInjector) generatedComponent()).inject(UnsafeCasts.<SignUpVerifyCodeActivity>unsafeCast(this));
        }
    }
}
