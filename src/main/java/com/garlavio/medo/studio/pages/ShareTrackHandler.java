/*
 * Runs when a share option is picked for a song in the action sheet. If the song's publish status
 * is not "PUBLIC", it only shows a toast and leaves the sheet open. Otherwise it closes the sheet
 * and opens a text-input dialog. That dialog's confirm action goes to a PublishConfirmCallback
 * carrying the chosen index, the fragment and the song.
 */
package com.garlavio.medo.studio.pages;

import android.content.Context;

import com.garlavio.data.MedoSong;
import com.garlavio.doriff.R;

import kotlin.jvm.functions.Function3;

import app.ext.ToastUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.bottomsheet.ActionDialog;
import app.ui.dialog2.NameInputDialog;

public final class ShareTrackHandler extends Lambda implements Function3 {
    public final CollectionSongsFragment $fragment;
    public final MedoSong $song;

    public ShareTrackHandler(MedoSong medoSong, CollectionSongsFragment collectionSongsFragment) {
        super(3);
        this.$song = medoSong;
        this.$fragment = collectionSongsFragment;
    }

    public final void onShareTrack(ActionDialog actionDialog, MedoSong medoSong, int actionIndex) {
        Intrinsics.checkNotNullParameter(actionDialog, "dialog");
        Intrinsics.checkNotNullParameter(medoSong, "track");
        // The status is read from the captured song, not from the track argument, which is only
        // null-checked.
        boolean isPublic = Intrinsics.areEqual(this.$song.getPublishStatus(), "PUBLIC");
        if (!isPublic) {
            // The sheet is not cancelled on this path, so the user can pick again.
            ToastUtils.showToast(this.$fragment, R.string.disable_share_tips, 0, 2, null);
            return;
        }
        actionDialog.cancel();
        Context context = this.$fragment.getContext();
        // A detached fragment has no context. The sheet is already closed by then, so the tap does
        // nothing more.
        if (context == null) {
            return;
        }
        CollectionSongsFragment fragment = this.$fragment;
        MedoSong song = this.$song;
        PublishConfirmCallback callback = new PublishConfirmCallback(actionIndex, fragment, song);
        // The text of the post is typed into the name editor, titled with the share action.
        NameInputDialog inputDialog = new NameInputDialog(context, context.getString(R.string.share_to_feed), "", callback, 500, null, null);
        inputDialog.show();
    }

    @Override
    public Object invoke(Object dialog, Object track, Object actionIndex) {
        this.onShareTrack((ActionDialog) dialog, (MedoSong) track, ((Number) actionIndex).intValue());
        return Unit.INSTANCE;
    }
}
