package com.garlavio.medo.studio.pages;

import com.garlavio.data.SongTrack;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Menu action that runs the connection check and the confirm flow of loadSampleIntoMedo.
 */
public final class LoadSampleTrackCallback extends Lambda implements Function1 {
    public final CollectionSampleFragment fragment;

    // Capture the outer fragment to run track-specific callbacks.
    public LoadSampleTrackCallback(CollectionSampleFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    // Load the selected sample track into the MEDO.
    public final void handle(SongTrack it) {
        Intrinsics.checkNotNullParameter(it, "it");
        fragment.loadSampleIntoMedo(it);
    }

    @Override
    public Object invoke(Object obj) {
        handle((SongTrack) obj);
        return Unit.INSTANCE;
    }
}
