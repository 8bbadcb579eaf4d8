/*
 * Base for FKBurnSettingsActivity, built on DonnerActivity, that performs Hilt member injection.
 * The constructor registers a context-available callback that calls inject. inject obtains the
 * component through a lazily built ActivityComponentManager and passes the activity to its
 * injectBurnSettings method once. View model creation is also routed through Hilt's factory.
 */
package com.garlavio.flowkey.pages;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.devicepage.BurnSettingsInjector;

public abstract class Hilt_FKBurnSettingsActivity extends DonnerActivity implements GeneratedComponentManagerHolder {
    public boolean injected;
    public volatile ActivityComponentManager componentManagerInstance;
    public final Object lock = new Object();

    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_FKBurnSettingsActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManagerInstance == null) {
            synchronized (this.lock) {
                if (this.componentManagerInstance == null) {
                    // The volatile field plus a second null check under the lock ensure that
                    // concurrent callers share one manager.
                    this.componentManagerInstance = this.createComponentManager();
                }
            }
        }

        return this.componentManagerInstance;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt-annotated view models are built with injected dependencies; others fall back to the
        // superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // Set before injecting so that later calls do nothing; the cast below succeeds only if
            // this object is an FKBurnSettingsActivity.
            this.injected = true;
            ((BurnSettingsInjector) this.generatedComponent()).injectBurnSettings((FKBurnSettingsActivity) UnsafeCasts.unsafeCast(this));
        }

    }

    public Hilt_FKBurnSettingsActivity() {
        this.injected = false;
        // Injection waits for the callback because the activity is not attached to a context while
        // the constructor runs.
        this.registerContextListener();
    }
}
