package com.garlavio.ded260.pages;

import jaltarex.ui.JaltaRexSettingsDialog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Shared stateless callback that accepts a settings dialog and does nothing beyond the null check.
 */
public final class ItemIgnoreConsumer extends Lambda<Unit> implements Function1<JaltaRexSettingsDialog,Unit> {

    public static final ItemIgnoreConsumer INSTANCE = new ItemIgnoreConsumer();

    public final void accept(JaltaRexSettingsDialog it) {
        // Throws when the dialog is null; otherwise it returns with no effect.
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Unit invoke(JaltaRexSettingsDialog it) {
        accept(it);
        return Unit.INSTANCE;
    }

    public ItemIgnoreConsumer() {
        super(1);
    }
}
