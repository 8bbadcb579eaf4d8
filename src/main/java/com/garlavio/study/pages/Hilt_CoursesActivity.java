package com.garlavio.study.pages;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;


/**
 * Hilt base for CoursesActivity: its activity component and the Hilt view model factory; the
 * page has no injected fields, so nothing is injected.
 */
public abstract class Hilt_CoursesActivity extends DonnerActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManagerInstance;
    public final Object componentLock = new Object();


    /**
     * Double-checked locking; the volatile field makes the created manager visible to other
     * threads.
     */
    public final ActivityComponentManager componentManager() {
        if (this.componentManagerInstance == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = createComponentManager();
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
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models can be built for this activity.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
