/*
 * Base activity through which Hilt injects G1ChordEditGuideActivity. A listener registered in the
 * constructor calls inject once the context is available. inject gets the generated component from
 * the lazily built component manager, casts it to ChordEditGuideInjector and injects the activity.
 * Hilt wraps the default ViewModel factory for this activity's view models.
 */
package com.garlavio.g1.creation.pages;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.creation.hilt.ChordEditGuideInjector;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_G1ChordEditGuideActivity extends DonnerActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager component;
    public final Object lock = new java.lang.Object();
    /**
     * Makes the body of inject run at most once, however often inject is called.
     */
    public boolean injected = false;

    public Hilt_G1ChordEditGuideActivity() {
        super();
        // Registering here, in the constructor, puts the listener in place before the activity's
        // context is attached.
        registerInjectListener();
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            Hilt_G1ChordEditGuideActivity.this.inject();
          }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final ActivityComponentManager componentManager() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = createComponentManager();
                }
            }
        }
        return component;
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ChordEditGuideInjector injector = ((ChordEditGuideInjector) generatedComponent());
            G1ChordEditGuideActivity g1ChordEditGuideActivity = ((G1ChordEditGuideActivity)this);
            injector.injectG1ChordEditGuideActivity(g1ChordEditGuideActivity);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory handles the view models it knows, and the activity's own default factory
        // is passed in as the fallback for the rest.
        return DefaultViewModelFactories.getActivityFactory(
            this,
            super.getDefaultViewModelProviderFactory());
    }
}
