package com.garlavio.medo.studio.pages;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import g.b_2;

import kw.c_2;
import kw.e_2;

/**
 * Activity base that injects dependencies when the context first becomes available.
 */
public abstract class Hilt_SongEditInfoActivity extends DonnerActivity implements c_2 {
    public volatile iw.a_2 componentManager = null;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Registration happens at construction, because a listener added later could miss the context
     * callback.
     */
    public Hilt_SongEditInfoActivity() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new b_2() {
            @Override
            public void a(Context context) {
                Hilt_SongEditInfoActivity.this.inject();
            }
        });
    }

    /**
     * Double-checked locking so only one manager is ever created, even with concurrent first
     * calls.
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
     * The injected flag makes repeated calls no-ops after the first injection.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((SongEditInfoCallback) generatedComponent()).onEditSongInfo((SongEditInfoActivity) e_2.a(this));
        }
    }
}
