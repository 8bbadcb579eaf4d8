package com.garlavio.medo.studio.pages;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import g.b_2;

import kw.c_2;
import kw.e_2;

/**
 * Activity base that injects dependencies as soon as a context is available, before subclass
 * onCreate logic.
 */
public abstract class Hilt_AudioCropActivity extends DonnerActivity implements c_2 {
    public volatile iw.a_2 componentManager = null;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * The listener must be registered in the constructor so it exists before the activity's
     * context becomes available.
     */
    public Hilt_AudioCropActivity() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new b_2() {
            @Override
            public void a(Context context) {
                Hilt_AudioCropActivity.this.inject();
            }
        });
    }

    /**
     * Double-checked locking with a volatile field: one manager per activity, with no locking once
     * it is set.
     */
    public final iw.a_2 componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public iw.a_2 createComponentManager() {
        return new iw.a_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return hw.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Guarded by injected, so a repeated context callback does not inject again.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((AudioCropListener) generatedComponent()).onAudioCrop((AudioCropActivity) e_2.a(this));
        }
    }
}
