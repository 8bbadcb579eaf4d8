/*
 * Base activity that wires Hilt injection into ComposeTestActivity. The constructor registers a
 * listener, and once a context is available it calls inject(). inject() obtains the generated
 * component and has it inject this instance. That component comes from an
 * ActivityComponentManager, which is created lazily and at most once under double-checked locking.
 * The default ViewModel factory is wrapped by Hilt's activity factory.
 */
package app.compose.test;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.compose.ComposeTestActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import kb.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableComposeTestActivity
        extends BaseActivity
        implements GeneratedComponentManagerHolder {

    /**
     * Volatile, so a manager published inside the lock is fully visible to threads that read it
     * without taking the lock.
     */
    public volatile ActivityComponentManager componentManagerHolder;

    public final Object componentManagerLock = new Object();

    /**
     * Set before injecting, so any later inject() call does nothing.
     */
    public boolean injected = false;

    public InjectableComposeTestActivity() {
        super();
        addContextListener();
    }

    // Injects once a context becomes available
    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ComposeTestInjector injector =
                    (ComposeTestInjector) generatedComponent();
            injector.injectActivity(UnsafeCasts.<ComposeTestActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Lazily creates the component manager with double-checked locking
    public final ActivityComponentManager componentManager() {
        if (componentManagerHolder == null) {
            synchronized (componentManagerLock) {
                // This second check inside the lock stops two threads that both saw null from each
                // creating a manager.
                if (componentManagerHolder == null) {
                    componentManagerHolder = createComponentManager();
                }
            }
        }
        return componentManagerHolder;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }
}
