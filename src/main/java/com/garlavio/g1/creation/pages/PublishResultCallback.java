/*
 * Handles the result of changing a song's visibility. On both outcomes it first dismisses the
 * loading dialog shown by showPublishDialog. On failure it shows a toast; on success it closes the
 * action sheet and updates the song's publish flag and status.
 */
package com.garlavio.g1.creation.pages;

import com.garlavio.data.BaseResult;
import com.garlavio.data.G1Song;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ext.ToastUtils;
import loading.LoadingDialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final public class PublishResultCallback extends Lambda implements Function1 {
    public final CreationListFragment fragment;
    public final G1Song song;
    public final boolean isPublic;

    public PublishResultCallback(CreationListFragment fragment, G1Song song, boolean isPublic) {
        super(1);
        this.fragment = fragment;
        this.song = song;
        this.isPublic = isPublic;
    }

    @Override
    public Object invoke(Object obj) {
        BaseResult it = (BaseResult) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        LoadingDialogs.dismiss(fragment);
        if (!it.isSucceed()) {
            ToastUtils.show$default(
                    fragment,
                    it.msgForUi(),
                    0,
                    2,
                    null
            );
            return Unit.INSTANCE;
        }
        // No sheet is closed if none has been opened yet.
        BottomSheetDialog songEditDialog = CreationListFragment.access$getSongEditDialog$p(fragment);
        if (songEditDialog != null) {
            songEditDialog.cancel();
        }
        // The flag is set before posting, so observers of update_chord_song_state receive the song
        // with its new publish state; the status becomes PUBLIC or PRIVATE to match.
        song.setPublish(isPublic);
        CreationListFragment.access$updateSongStatusAction(fragment, isPublic ? "PUBLIC" : "PRIVATE", song);
        return Unit.INSTANCE;
    }
}
