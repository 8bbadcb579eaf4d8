package com.garlavio.medo.studio.pages;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import g.b_2;

import kw.c_2;
import kw.e_2;

/**
 * Activity base that injects dependencies once, triggered by the first context-available callback.
 */
public abstract class Hilt_TrackEditSetActivity extends DonnerActivity implements c_2 {
    public volatile iw.a_2 componentManager = null;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Registered at construction so injection precedes onCreate work that reads injected fields.
     */
    public Hilt_TrackEditSetActivity() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new b_2() {
            @Override
            public void a(Context context) {
                Hilt_TrackEditSetActivity.this.inject();
            }
        });
    }

    /**
     * Double-checked locking; volatile publication lets threads skip the lock after creation.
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
     * Only the first call injects; later calls, such as a repeated callback, do nothing.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((TrackEditSetCallback) generatedComponent()).onTrackEditSet((TrackEditSetActivity) e_2.a(this));
        }
    }
}
