/*
 * Shared single-argument callback for chord-lyric line clicks that does nothing beyond rejecting a
 * null line.
 */
package com.garlavio.g1.songs.pages;

import com.garlavio.data.ChordLyricLine;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class EmptyLineClickListener extends Lambda implements Function1 {
    /**
     * One stateless instance serves every caller, since invoking it has no effect besides the null
     * check.
     */
    public static final EmptyLineClickListener INSTANCE = new EmptyLineClickListener();

    public final void onLineClick(final ChordLyricLine it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(final Object obj) {
        // A non-ChordLyricLine argument throws ClassCastException here, and a null one fails the
        // null check.
        onLineClick((ChordLyricLine) obj);
        return Unit.INSTANCE;
    }

    public EmptyLineClickListener() {
        super(1);
    }
}
