package com.garlavio.medo.studio.pages;

import com.garlavio.data.MedoSong;

import ex.Function1;

import fx.Intrinsics;
import fx.Lambda;

import qw.Unit;

/**
 * Item click callback for the song list.
 */
public final class SongItemClickHandler extends Lambda implements Function1 {
    public final CollectionSongsFragment $fragment;

    public SongItemClickHandler(CollectionSongsFragment collectionSongsFragment) {
        super(1);
        this.$fragment = collectionSongsFragment;
    }

    /**
     * Opens the song info editor for the tapped list item; a null song fails the check before the
     * fragment is touched.
     */
    public final void onSongClicked(MedoSong medoSong) {
        Intrinsics.g(medoSong, "it");
        CollectionSongsFragment.editSongInfoFromList(this.$fragment, medoSong);
    }

    @Override
    public Object invoke(Object song) {
        this.onSongClicked((MedoSong) song);
        return Unit.a;
    }
}
