/*
 * Base activity that injects dependencies as soon as a context becomes available, through a
 * listener registered in its constructor. It lazily creates a single ActivityComponentManager with
 * double-checked locking and exposes that manager's component through generatedComponent.
 * View-model creation goes through Hilt's activity factory. inject runs at most once: it casts the
 * component to SmartDeviceSelectInjector2 and passes this activity as a
 * SmartDeviceSelectActivity2.
 */
package app.inject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import com.garlavio.user.pages.SmartDeviceSelectActivity2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltSmartDeviceSelectActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    public HiltSmartDeviceSelectActivity() {
        // Registering in the constructor ensures the listener exists before the activity
        // dispatches its context-available callback.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // The injected flag guards this call, so any later inject call does nothing.
                inject();
            }
        });
    }

    /**
     * Provides an {@link ViewModelProvider.Factory} for a Hilt view model.
     * <p>
     * Delegates to super and wraps in
     * {@link DefaultViewModelFactories}.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Volatile so that the unlocked first check in componentManager sees a fully published
     * manager.
     */
    public volatile ActivityComponentManager componentManager;

    /**
     * Returns the component manager instance. The component manager is the one that keeps the
     * generated component in the generated base class of this element.
     */
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: a fast unlocked path, then a recheck under the lock, so only one
        // manager is ever assigned.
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
     * Creates the {@link ActivityComponentManager} instance.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Set before injecting, which makes repeat calls return early.
     */
    public boolean injected = false;

    public void inject() {
        if (injected) {
            return;
        }

        injected = true;
        // A ClassCastException is thrown if the component does not implement
        // SmartDeviceSelectInjector2 or this instance is not a SmartDeviceSelectActivity2.
        SmartDeviceSelectInjector2 injector = (SmartDeviceSelectInjector2) generatedComponent();
        injector.inject((SmartDeviceSelectActivity2) UnsafeCasts.unsafeCast(this));
    }
}
