/*
 * Base activity that hooks Hilt into AudioCropActivity: the constructor registers a
 * context-available listener, and that listener triggers a one-time injection through
 * AudioCropListener.onAudioCrop. The component comes from an ActivityComponentManager created on
 * first use, and the default ViewModel factory is routed through Hilt's activity factory.
 */
package com.garlavio.medo.studio.pages;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AudioCropActivity extends DonnerActivity implements GeneratedComponentManagerHolder {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager = null;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Registering in the constructor puts the listener in place before the activity's context
     * becomes available, so injection is not missed.
     */
    public Hilt_AudioCropActivity() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_AudioCropActivity.this.inject();
            }
        });
    }

    /**
     * The volatile field lets this first check skip the lock once set; the check inside the lock
     * keeps racing first callers from building two managers.
     */
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives the superclass factory as its delegate rather than replacing it
        // outright.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag is set before the component call, so a second context event or a nested call
        // will not inject twice.
        if (!this.injected) {
            this.injected = true;
            ((AudioCropListener) generatedComponent()).onAudioCrop((AudioCropActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
