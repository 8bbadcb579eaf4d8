package com.garlavio.hush.pages;

import app.guitar.control.InjectableFragment;
import home2.HushDeviceFragment;
import home2.HushDeviceInjector;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for the Hush connected-device page. The context wrapping and the attach calls come
 * from InjectableFragment; this base only injects through HushDeviceInjector, once.
 */
public abstract class HushBaseFragment extends InjectableFragment {

    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((HushDeviceInjector) generatedComponent()).inject((HushDeviceFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
