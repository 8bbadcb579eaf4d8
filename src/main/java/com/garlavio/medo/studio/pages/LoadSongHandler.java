/*
 * Song-menu load callback that forwards the chosen song to requestLoadSong, so a load started from
 * the menu goes through the same connection check and optional confirm dialog as other loads.
 */
package com.garlavio.medo.studio.pages;

import com.garlavio.data.MedoSong;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class LoadSongHandler extends Lambda<Unit> implements Function1<MedoSong, Unit> {
    public final CollectionSongsFragment fragment;

    public LoadSongHandler(CollectionSongsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final void loadSong(MedoSong it) {
        CollectionSongsFragment.requestLoadSong(this.fragment, it);
    }

    @Override
    public Unit invoke(MedoSong medoSong) {
        loadSong(medoSong);
        return Unit.INSTANCE;
    }
}
