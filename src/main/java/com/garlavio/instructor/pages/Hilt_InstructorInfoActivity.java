/*
 * Base activity that sets up Hilt dependency injection for InstructorInfoActivity. The constructor
 * registers a listener that runs inject() once a context is available. inject() gets the activity
 * component through an ActivityComponentManager that is created on first use, then casts it to
 * InstructorInfoActivityComponent and hands it the activity to inject. The injected flag limits
 * injection to one run. The default ViewModel factory is wrapped so that Hilt view models can be
 * built for this activity.
 */
package com.garlavio.instructor.pages;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import instructor.fragment.InstructorInfoActivityComponent;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_InstructorInfoActivity extends DonnerActivity implements GeneratedComponentManager {

    /**
     * Volatile so that the unlocked null check in componentManager() sees a fully built manager
     * published by another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_InstructorInfoActivity() {
        // ComponentActivity dispatches context availability at the start of its onCreate, so
        // dependencies are in place before subclass code in onCreate uses them.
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
        // Double-checked locking: the first check skips the lock once the manager exists, and the
        // second stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((InstructorInfoActivityComponent) generatedComponent()).inject((InstructorInfoActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
