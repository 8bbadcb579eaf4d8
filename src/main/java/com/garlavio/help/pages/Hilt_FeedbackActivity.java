/*
 * Base activity that lazily creates one ActivityComponentManager and routes view-model creation
 * through the Hilt activity factory. It triggers a one-time inject() as soon as a context is
 * available, which happens before onCreate of subclasses. inject() passes the activity to
 * onFeedbackRequested on the component obtained from generatedComponent().
 */
package com.garlavio.help.pages;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.feedback.FeedbackListener;

public abstract class Hilt_FeedbackActivity extends DonnerActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile makes the double-checked locking in componentManager() publish a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager componentManagerHolder;
    public final Object lock = new Object();
    public boolean injected = false;

    public Hilt_FeedbackActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_FeedbackActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // The first check avoids locking once the manager exists. The second check, taken under
        // the lock, stops two threads from each creating a manager.
        if (this.componentManagerHolder == null) {
            synchronized (this.lock) {
                if (this.componentManagerHolder == null) {
                    this.componentManagerHolder = createComponentManager();
                }
            }
        }
        return this.componentManagerHolder;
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
        // Wraps the superclass factory so that view models created through this activity,
        // including FeedbackActivity's lazy one, use the Hilt activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag limits the call to once, even if the context-available callback fires again.
        if (!this.injected) {
            this.injected = true;
            ((FeedbackListener) generatedComponent()).onFeedbackRequested((FeedbackActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
