/*
 * Kotlin one-argument callback that receives a DeviceModeSelectedResult and passes msgForUi() to
 * the logger only when isSucceed() is false, so a successful result is dropped. invoke casts its
 * argument before handling it and returns Unit, so an argument of another type fails with
 * ClassCastException.
 */
package com.garlavio.main.pages;

import com.garlavio.data.DeviceModeSelectedResult;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import logging.Logger;

public final class DeviceModeResultHandler extends Lambda implements Function1 {
    public static final DeviceModeResultHandler INSTANCE = new DeviceModeResultHandler();

    public DeviceModeResultHandler() {
        super(1);
    }

    public final void showModeSelectionError(DeviceModeSelectedResult it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (!it.isSucceed()) {
            Logger.INSTANCE.d(it.msgForUi());
        }
    }

    @Override
    public Object invoke(Object value) {
        this.showModeSelectionError((DeviceModeSelectedResult) value);
        return Unit.INSTANCE;
    }
}
