/*
 * Click handler for song rows. Each clicked song is passed, together with the captured fragment,
 * to CollectionSongsFragment.requestEditSongInfo.
 */
package com.garlavio.medo.studio.pages;

import com.garlavio.data.MedoSong;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class SongItemClickHandler extends Lambda implements Function1 {
    public final CollectionSongsFragment $fragment;

    public SongItemClickHandler(CollectionSongsFragment collectionSongsFragment) {
        super(1);
        this.$fragment = collectionSongsFragment;
    }

    public final void onSongClicked(MedoSong medoSong) {
        // A null song is rejected with an exception before any edit is requested.
        Intrinsics.checkNotNullParameter(medoSong, "it");
        CollectionSongsFragment.requestEditSongInfo(this.$fragment, medoSong);
    }

    @Override
    public Object invoke(Object song) {
        this.onSongClicked((MedoSong) song);
        return Unit.INSTANCE;
    }
}
