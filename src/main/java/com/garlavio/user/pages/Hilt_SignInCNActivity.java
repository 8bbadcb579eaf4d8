/*
 * Gives the sign-in activity variant its dependencies from a Hilt activity component that is
 * created on demand and cached in a volatile field. A listener registered in the constructor calls
 * inject() once the activity context exists, which happens during onCreate. inject() fetches the
 * component through componentManager() and generatedComponent(), casts it to the matching injector
 * interface and passes this instance as the concrete subclass. The default view-model factory is
 * also routed through Hilt.
 */
package com.garlavio.user.pages;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.inject.SignInCNActivityInjector;

public abstract class Hilt_SignInCNActivity extends SigninableActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_SignInCNActivity() {
        super();
        // Injection is tied to the moment the context becomes available, not to any call a
        // subclass must remember to make.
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
        // Forces the manager into existence if needed; the component it returns must implement the
        // injector interface cast to in inject().
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt-aware factory built around the superclass default, so injected view models resolve
        // from this activity's component.
        return DefaultViewModelFactories.getActivityFactory(
            this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((SignInCNActivityInjector) generatedComponent()).inject(UnsafeCasts.<SignInCNActivity>unsafeCast(this));
        }
    }
}
