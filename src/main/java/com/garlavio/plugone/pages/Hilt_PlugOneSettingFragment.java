package com.garlavio.plugone.pages;

import app.guitar.control.InjectableFragment;
import home.PlugOneDeviceFragment;
import home.PlugOneDeviceFragmentListener;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for the PlugOne connected-device page. The context wrapping and the attach calls come
 * from InjectableFragment; this base only injects through PlugOneDeviceFragmentListener, once.
 */
public abstract class Hilt_PlugOneSettingFragment extends InjectableFragment {

    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((PlugOneDeviceFragmentListener) generatedComponent()).onDeviceFragmentReady((PlugOneDeviceFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
