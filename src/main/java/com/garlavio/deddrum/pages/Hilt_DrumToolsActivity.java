/*
 * Hilt base for DrumToolsActivity: a lazily built ActivityComponentManager supplies the generated
 * component, Hilt's activity factory wraps the default view model factory, and a context-available
 * listener registered at construction injects members once by passing the activity to
 * DrumToolsListener.onDrumToolsSelected.
 */
package com.garlavio.deddrum.pages;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import syretor.DrumToolsListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_DrumToolsActivity extends DonnerActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so a thread that sees it non-null in the unlocked first check also sees a fully
     * built manager.
     */
    public volatile ActivityComponentManager componentManagerInstance;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_DrumToolsActivity() {
        // Registered in the constructor so it is in place before the activity's onCreate makes the
        // context available.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_DrumToolsActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManagerInstance == null) {
            synchronized (this.componentManagerLock) {
                // The second check under the lock stops two threads that both saw null from
                // creating two managers.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Runs the generated member injection only once.
    public void inject() {
        if (!this.injected) {
            // Flag set first, so repeated context-available events inject only once.
            this.injected = true;
            ((DrumToolsListener) generatedComponent()).onDrumToolsSelected((DrumToolsActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
