package com.garlavio.metronome.pages;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.metronome.MetronomeActivityVisitor;

import com.garlavio.base.page.DonnerActivity;

/**
 * Base activity that wires dependency injection into the metronome page before it is used.
 */
public abstract class Hilt_MetronomeActivity extends DonnerActivity implements kw.c_2 {

    public volatile iw.a_2 cachedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_MetronomeActivity() {
        super();
        // Registering in the constructor means injection runs as soon as a context is attached,
        // before any subclass code in onCreate can read injected fields.
        addInjectionListener();
    }

    private void addInjectionListener() {
        addOnContextAvailableListener(new g.b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    public iw.a_2 createComponentManager() {
        return new iw.a_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Creates the component manager only once, using double-checked locking.
    public final iw.a_2 componentManager() {
        // The volatile field lets the unlocked first read see a fully built manager; the second
        // check inside the lock stops two threads from each creating one.
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return hw.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Guards against injecting twice if the listener fires again.
        if (!injected) {
            injected = true;
            ((MetronomeActivityVisitor) generatedComponent()).visit((MetronomeActivity) kw.e_2.a(this));
        }
    }
}
