/*
 * Fills the web-view based sign-in activity's dependencies from a Hilt activity component that is
 * created once on demand. The constructor attaches a context-available listener; when the activity
 * obtains its context during onCreate, the listener calls inject(). inject() reaches the component
 * through componentManager() and generatedComponent(), casts it to the injector interface for this
 * activity and passes this instance as its concrete subclass. The default view-model factory is
 * replaced by a Hilt-aware one that wraps the superclass factory.
 */
package com.garlavio.user.pages;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.BaseWebViewActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.inject.SigninRedditActivityInjector;

public abstract class Hilt_SigninRedditActivity extends BaseWebViewActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Prevents a second injection when inject() is invoked more than once on the same instance.
     */
    public boolean injected = false;

    public Hilt_SigninRedditActivity() {
        super();
        // The listener is attached during construction, so it is in place before the framework
        // delivers the activity context.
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
                    // Built under the lock after a second null check, so two racing callers cannot
                    // create separate managers.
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
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models with Hilt bindings come from this component; any others are made by the
        // superclass factory.
        return DefaultViewModelFactories.getActivityFactory(
            this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((SigninRedditActivityInjector) generatedComponent()).inject(UnsafeCasts.<SigninRedditActivity>unsafeCast(this));
        }
    }
}
