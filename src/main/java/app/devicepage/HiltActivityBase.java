/*
 * Activity base that wires in Hilt dependency injection. A component manager is created lazily and
 * cached, and the first time the activity gets a context, the generated component attaches the
 * activity, cast to FKTestCommandActivity. The default view-model factory is swapped for Hilt's
 * activity factory, which wraps the inherited one.
 */
package app.devicepage;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.garlavio.flowkey.pages.FKTestCommandActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import ui.BaseActivity;

public abstract class HiltActivityBase extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so the double-checked locking in componentManager sees a fully built manager
     * without taking the lock on every call.
     */
    public volatile ActivityComponentManager componentCache;
    public final Object componentLock = new Object();
    // Boolean flag to only inject once per activity.
    public boolean injected = false;

    public HiltActivityBase() {
        super();
        // Registered in the constructor, before any context exists, so the listener is already in
        // place when the activity first receives one.
        setupContextListener();
    }

    private void setupContextListener() {
        // Injects as soon as a context becomes available.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Overridable hook that componentManager calls to build the cached manager.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked: the outer test skips the lock once the cache is set, and the inner test
        // stops two threads from each creating a manager.
        if (componentCache == null) {
            synchronized (componentLock) {
                if (componentCache == null) {
                    componentCache = createComponentManager();
                }
            }
        }
        return componentCache;
    }

    /**
     * Injects the Hilt generated component into this Activity.
     */
    public void inject() {
        // The flag is set before attaching, so repeated context callbacks, or a call made during
        // attachment, do nothing.
        if (!injected) {
            injected = true;
            ((FkTestCommandAttacher) generatedComponent()).attachTestCommand(UnsafeCasts.<FKTestCommandActivity>unsafeCast(this));
        }
    }

    @androidx.annotation.NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the inherited factory, so view models that Hilt does not provide
        // still come from the default one.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
