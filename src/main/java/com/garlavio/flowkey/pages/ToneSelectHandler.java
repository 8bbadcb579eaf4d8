/*
 * Adapts a one-argument callback for a selected FKTone. It checks that the tone is not null, then
 * passes the tone with the held fragment to BasicModeFragment.access$onToneSelected, and returns
 * Unit through invoke.
 */
package com.garlavio.flowkey.pages;

import com.garlavio.flowkey.configs.FKTone;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ToneSelectHandler extends Lambda implements Function1 {

    public final BasicModeFragment fragment;

    public ToneSelectHandler(BasicModeFragment basicModeFragment) {
        super(1);
        this.fragment = basicModeFragment;
    }

    public final void onToneSelected(FKTone it) {
        // This check throws for a null tone, so the fragment call is never reached with null.
        Intrinsics.checkNotNullParameter(it, "it");
        BasicModeFragment.access$onToneSelected(this.fragment, it);
    }

    @Override
    public Object invoke(Object fKTone) {
        onToneSelected((FKTone) fKTone);
        return Unit.INSTANCE;
    }
}
