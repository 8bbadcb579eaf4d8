/*
 * Handles the track menu's edit action by opening TrackEditSetActivity for the chosen track with
 * from type -1. The editor is opened with start() rather than an activity-result launcher, so the
 * fragment gets no result back; nothing opens when the fragment has no context.
 */
package com.garlavio.medo.studio.pages;

import android.content.Context;

import com.garlavio.data.SongTrack;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class EditSampleTrackCallback extends Lambda implements Function1 {
    public final CollectionSampleFragment fragment;

    // Capture the outer fragment to run track-specific callbacks.
    public EditSampleTrackCallback(CollectionSampleFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    // Open the sample editor for the selected track.
    public final void handle(SongTrack it) {
        Intrinsics.checkNotNullParameter(it, "it");
        TrackEditSetActivity.Companion companion = TrackEditSetActivity.COMPANION;
        Context context = fragment.getContext();
        if (context == null) {
            return;
        }
        companion.builder(context).setTrack(it).setFromType(-1).start();
    }

    @Override
    public Object invoke(Object obj) {
        handle((SongTrack) obj);
        return Unit.INSTANCE;
    }
}
