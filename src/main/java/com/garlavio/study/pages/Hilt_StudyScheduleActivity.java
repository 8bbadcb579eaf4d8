/*
 * Hilt base for StudyScheduleActivity. It injects dependencies once the activity's context becomes
 * available, through a listener added in the constructor. It lazily creates one component manager
 * and supplies a view model factory that understands Hilt view models.
 */
package com.garlavio.study.pages;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import di.StudyScheduleActivityInjector;

public abstract class Hilt_StudyScheduleActivity extends DonnerActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the lock-free first read in componentManager sees a fully published manager.
     */
    public volatile ActivityComponentManager componentHolder;
    public final Object lock = new Object();
    /**
     * Set before injecting, so repeated inject calls do nothing.
     */
    public boolean injected = false;

    public Hilt_StudyScheduleActivity() {
        registerContextListener();
    }

    private final void registerContextListener() {
        // Fired by ComponentActivity during onCreate, so fields are injected before subclass code
        // following super.onCreate.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_StudyScheduleActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking over lock: only the thread that still finds it null under the
        // lock creates the manager.
        if (this.componentHolder == null) {
            Object obj = this.lock;
            synchronized (obj) {
                if (this.componentHolder == null) {
                    this.componentHolder = createComponentManager();
                }
            }
        }
        return this.componentHolder;
    }

    /**
     * Not final, so a subclass may supply a different manager.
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
        // Wraps the superclass factory with Hilt's, which falls back to it for view models Hilt
        // does not create.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((StudyScheduleActivityInjector) generatedComponent()).injectStudyScheduleActivity((StudyScheduleActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
