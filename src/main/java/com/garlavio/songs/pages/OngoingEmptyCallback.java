/*
 * Shared no-op error callback passed with the first page load in ContestsActivity. It accepts an
 * ErrorCode, rejects only null, and does nothing else before returning Unit.
 */
package com.garlavio.songs.pages;

import common.ErrorCode;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class OngoingEmptyCallback extends Lambda implements Function1 {
    public static final OngoingEmptyCallback INSTANCE = new OngoingEmptyCallback();

    public OngoingEmptyCallback() {
        super(1);
    }

    public final void onResult(ErrorCode it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object obj) {
        onResult((ErrorCode) obj);
        return Unit.INSTANCE;
    }
}
