/*
 * Base activity that wires LordazoEditorActivity into Hilt. The constructor registers a
 * context-available listener that calls inject(). inject() casts the generated component to
 * LordazoEditorListener and asks it to inject this activity, at most once per instance. The
 * component manager behind the generated component is created lazily and shared. The default
 * ViewModel factory is wrapped so Hilt can supply ViewModels.
 */
package com.garlavio.lordazo.pages;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import lordazo.colorpick.LordazoEditorListener;

public abstract class Hilt_LordazoEditorActivity extends DonnerActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injectedGuard = false;

    public Hilt_LordazoEditorActivity() {
        // Injection must wait for a context, so it is deferred to the listener instead of running
        // during construction.
        initHiltInternal();
    }

    private void initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_LordazoEditorActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked creation: the volatile field lets a thread see a finished manager without
        // locking, and the lock stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Left overridable so a subclass can supply a different manager; componentManager() calls it
     * at most once per instance.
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
        // Hilt's factory receives the default factory as its fallback, so the activity's own
        // default behaviour stays available through the wrapper.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag turns every call after the first into a no-op, so the component injects this
        // activity only once.
        if (!injectedGuard) {
            injectedGuard = true;
            ((LordazoEditorListener) generatedComponent())
                    .inject(UnsafeCasts.<LordazoEditorActivity>unsafeCast(this));
        }
    }
}
