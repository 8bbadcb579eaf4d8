package com.garlavio.medo.studio.pages;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import g.b_2;

import kw.c_2;
import kw.e_2;

/**
 * Activity base that injects dependencies once, when its context first becomes available.
 */
public abstract class Hilt_TrackSelectActivity extends DonnerActivity implements c_2 {
    public volatile iw.a_2 componentManager = null;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Must run in the constructor; the context-available callback fires before onCreate.
     */
    public Hilt_TrackSelectActivity() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new b_2() {
            @Override
            public void a(Context context) {
                Hilt_TrackSelectActivity.this.inject();
            }
        });
    }

    /**
     * Double-checked locking ensures a single manager with no locking after creation.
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
     * The injected flag limits injection to one pass per activity instance.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((TrackSelectListener) generatedComponent()).onTrackSelected((TrackSelectActivity) e_2.a(this));
        }
    }
}
