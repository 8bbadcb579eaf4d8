/*
 * Base activity for HelpCenterActivity2 that owns a lazily created ActivityComponentManager and
 * exposes its generated component. It injects the activity once when its context becomes
 * available. The constructor registers the listener that triggers injection, so dependencies are
 * set as part of activity creation. The ViewModel factory is also routed through Hilt's activity
 * factory.
 */
package app.help;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.garlavio.help.HelpCenterActivity2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseHelpCenterActivity extends DonnerActivity implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that the double-checked lock in componentManager() hands other threads a fully
     * built manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public BaseHelpCenterActivity() {
        super();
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

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            // The second null check inside the lock stops two threads from each creating a
            // manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable factory, reached at most once per activity through componentManager().
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt-annotated ViewModels get their dependencies from this factory, and other ViewModels
        // fall back to the wrapped default.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Set before the call, so a repeated context callback does not inject a second time.
            injected = true;
            ((HelpCenterActivityInjector) generatedComponent()).inject((HelpCenterActivity2) UnsafeCasts.unsafeCast(this));
        }
    }
}
