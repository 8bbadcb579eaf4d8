package com.garlavio.main.pages;

import com.garlavio.data.BaseResult;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class BaseResultIgnorer extends Lambda implements Function1 {
    public static final BaseResultIgnorer INSTANCE = new BaseResultIgnorer();

    public BaseResultIgnorer() {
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
