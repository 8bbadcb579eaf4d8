/*
 * Connects GuideActivity to Hilt: the constructor registers a context-available listener that
 * calls inject(), and inject() passes the activity once to the generated component's
 * onGuideActivityReady. The component comes from an ActivityComponentManager created lazily under
 * lock. The default ViewModel factory is wrapped so GuideActivity's ViewModelLazy builds its view
 * model through Hilt.
 */
package com.garlavio.guide.pages;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import guide.ui.GuideActivityComponent;

public abstract class Hilt_GuideActivity extends DonnerActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager cachedComponentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public Hilt_GuideActivity() {
        // The listener is registered during construction so it is in place before onCreate
        // dispatches the context.
        setupContextListener();
    }

    private void setupContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_GuideActivity.this.inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // Unlocked fast path, then a recheck under lock so racing threads create only one manager;
        // volatile publishes the stored manager to other threads.
        if (cachedComponentManager == null) {
            synchronized (lock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    /**
     * In the shown code only componentManager calls it, when nothing is cached; a subclass may
     * override it to supply another manager.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so Hilt can create injected view models, leaving other view
        // models to that base factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag is set before handing off, so only the first call injects.
        if (!injected) {
            injected = true;
            ((GuideActivityComponent) generatedComponent()).onGuideActivityReady(UnsafeCasts.<GuideActivity>unsafeCast(this));
        }
    }
}
