package com.garlavio.chord.pages;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.chord.ui.ChordDetailConsumer;

/**
 * Hilt base for ChordDetailActivity; injects once when the context first becomes available.
 */
public abstract class Hilt_ChordDetailActivity extends DonnerActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManagerInstance;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_ChordDetailActivity() {
        // Registered in the constructor so injection runs before the subclass's onCreate body.
        registerInjectListener();
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ChordDetailActivity.this.inject();
            }
        });
    }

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

    public void inject() {
        // Guards against a second injection if the context listener fires again.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The cast holds only when this component was generated for ChordDetailActivity.
        ChordDetailConsumer injector = (ChordDetailConsumer) generatedComponent();
        injector.accept((ChordDetailActivity) UnsafeCasts.unsafeCast(this));
    }
}
