/*
 * Runs when the user confirms the preview action. It closes the dialog, stores a cloned song in
 * G1SongHolder, and opens one of two preview screens for the song's sheet id through the
 * fragment's edit launcher.
 */
package com.garlavio.g1.creation.pages;

import android.content.Context;

import com.garlavio.data.G1Song;
import com.garlavio.g1.songs.pages.G1SongCreation4PreviewActivity2;

import ui2.ConfirmDialog;
import app.ext.ParcelableUtilsKt;
import app.g1vm.G1SongHolder;

import kotlin.jvm.internal.Intrinsics;

final public class PreviewConfirmListener implements ConfirmDialog.DialogActionListener {
    public final G1Song song;
    public final CreationListFragment fragment;

    public PreviewConfirmListener(G1Song song, CreationListFragment creationListFragment) {
        this.song = song;
        this.fragment = creationListFragment;
    }

    @Override
    public void onConfirm(ConfirmDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.cancel();
        // The holder is set before the launch and reset to null by
        // CreationListFragment.handlePublishResult when that launcher's activity returns.
        G1SongHolder.INSTANCE.setSong((G1Song) ParcelableUtilsKt.cloneParcelable(song));
        // Songs whose isPlayType4 is true go to G1SongCreation4PreviewActivity2; all others go to
        // G1CreationPreviewActivity.
        if (song.isPlayType4()) {
            G1SongCreation4PreviewActivity2.Companion companion = G1SongCreation4PreviewActivity2.Companion;
            // requireContext throws IllegalStateException if the fragment is no longer attached.
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            companion.from(context).withSheetId(song.getSheetId()).withLauncher(CreationListFragment.getEditLauncher(fragment));
            return;
        }
        G1CreationPreviewActivity.Companion companion2 = G1CreationPreviewActivity.Companion;
        Context context2 = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context2, "requireContext(...)");
        companion2.from(context2).withSheetId(song.getSheetId()).withLauncher(CreationListFragment.getEditLauncher(fragment));
    }
}
