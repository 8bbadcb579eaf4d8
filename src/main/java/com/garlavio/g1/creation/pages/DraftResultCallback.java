/*
 * Handles the result of saving a song as a draft. On failure it shows the message as a toast and
 * leaves the song as it was; on success it marks the song DRAFT through the fragment's status
 * update.
 */
package com.garlavio.g1.creation.pages;

import com.garlavio.data.BaseResult;
import com.garlavio.data.G1Song;

import app.ext.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final public class DraftResultCallback extends Lambda implements Function1 {
    public final CreationListFragment fragment;
    public final G1Song song;

    public DraftResultCallback(CreationListFragment fragment, G1Song song) {
        super(1);
        this.fragment = fragment;
        this.song = song;
    }

    @Override
    public Object invoke(Object obj) {
        BaseResult it = (BaseResult) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        if (!it.isSucceed()) {
            ToastUtils.show$default(fragment, it.msgForUi(), 0, 2, null);
            return Unit.INSTANCE;
        }
        // Sets status DRAFT and posts update_chord_song_state, so the row and any open sheet for
        // this sheet id refresh.
        CreationListFragment.access$updateSongStatusAction(fragment, "DRAFT", song);
        return Unit.INSTANCE;
    }
}
