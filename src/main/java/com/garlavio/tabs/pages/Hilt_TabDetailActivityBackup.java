/*
 * Hilt base for a web-view activity. It lazily creates one activity component manager under
 * double-checked locking and exposes its generated component. Its default ViewModel factory is
 * wrapped with Hilt's activity factory.
 */
package com.garlavio.tabs.pages;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.BaseWebViewActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_TabDetailActivityBackup extends BaseWebViewActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile, so the unlocked first check sees a manager that another thread published.
     */
    public volatile ActivityComponentManager componentManager;
    public Object componentLock = new Object();

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            // componentLock is assigned at construction, so the first call can synchronize on it.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Subclasses can override this to supply another manager. Through componentManager it is
     * called at most once per instance.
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
        // The superclass factory remains the delegate inside Hilt's wrapper.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
