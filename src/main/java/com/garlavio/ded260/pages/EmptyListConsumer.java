package com.garlavio.ded260.pages;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Shared stateless callback that takes a list and ignores it; only a null list is rejected.
 */
public final class EmptyListConsumer extends Lambda<Unit> implements Function1<List<?>,Unit> {

    public static final EmptyListConsumer INSTANCE = new EmptyListConsumer();

    public final void accept(List<?> it) {
        // Throws on null; an empty or non-empty list is accepted the same way.
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Unit invoke(List<?> it) {
        accept(it);
        return Unit.INSTANCE;
    }

    public EmptyListConsumer() {
        super(1);
    }
}
