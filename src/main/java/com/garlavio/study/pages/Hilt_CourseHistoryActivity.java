/*
 * Injects CourseHistoryActivity's dependencies through Hilt and supplies Hilt's view model
 * factory. The constructor registers a listener so injection runs once the activity's context is
 * available. The component manager behind injection is built lazily, and only once.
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

import di.CourseHistoryActivityInjector;

public abstract class Hilt_CourseHistoryActivity extends DonnerActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked null check in componentManager sees a manager published by another
     * thread.
     */
    public volatile ActivityComponentManager componentHolder;
    public final Object lock = new Object();
    /**
     * Guards inject so members are injected at most once per instance.
     */
    public boolean injected = false;

    public Hilt_CourseHistoryActivity() {
        registerContextListener();
    }

    private final void registerContextListener() {
        // ComponentActivity fires this during onCreate, so injection is done before subclass code
        // following super.onCreate runs.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_CourseHistoryActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the second check under the lock keeps two threads from each
        // creating a manager.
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

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt can create view models that need injection,
        // delegating other view models to that factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((CourseHistoryActivityInjector) generatedComponent()).injectCourseHistoryActivity((CourseHistoryActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
