package com.garlavio.main.pages;

import com.garlavio.data.BaseResult;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Takes the backend's answer when the main page falls back to the Smart Drum mode; the mode is
 * already stored on the phone, so there is nothing left to do with it.
 */
public final class ActivateDeviceCallback extends Lambda implements Function1 {
    public static final ActivateDeviceCallback INSTANCE = new ActivateDeviceCallback();

    public ActivateDeviceCallback() {
        super(1);
    }

    /**
     * Discards the result. The only effect is the null check, which throws on null.
     */
    public final void handleResult(BaseResult it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object value) {
        this.handleResult((BaseResult) value);
        return Unit.INSTANCE;
    }
}
