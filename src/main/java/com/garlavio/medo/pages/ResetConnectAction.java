/*
 * Function0 that clears the fragment's isClickedConnect flag, which ConnectSynthesizerAction sets
 * before opening the USB connect screen, and returns Unit when invoked.
 */
package com.garlavio.medo.pages;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetConnectAction extends Lambda implements Function0 {

    public final MedoMainFragment fragment;

    public ResetConnectAction(MedoMainFragment medoMainFragment) {
        super(0);
        this.fragment = medoMainFragment;
    }

    public final void reset() {
        this.fragment.isClickedConnect = false;
    }

    @Override
    public Object invoke() {
        reset();
        return Unit.INSTANCE;
    }
}
