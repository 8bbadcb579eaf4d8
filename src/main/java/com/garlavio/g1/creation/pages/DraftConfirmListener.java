/*
 * Runs when the user confirms editing a song that is not a draft. It asks the view model to save
 * the song as a draft and logs a SongCreationStart event. It then opens the chord editor through
 * the fragment's preview launcher. DraftResultCallback handles the save's outcome.
 */
package com.garlavio.g1.creation.pages;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.garlavio.data.G1Song;

import analytics.AnalyticsTracker;

import ui2.ConfirmDialog;

import kotlin.jvm.internal.Intrinsics;

final public class DraftConfirmListener implements ConfirmDialog.DialogActionListener {
    public final CreationListFragment fragment;
    public final G1Song song;
    public final G1Song chordStepSong;

    public DraftConfirmListener(CreationListFragment fragment, G1Song song, G1Song chordStepSong) {
        this.fragment = fragment;
        this.song = song;
        this.chordStepSong = chordStepSong;
    }

    @Override
    public void onConfirm(ConfirmDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.cancel();
        // The editor launch below does not depend on this save; a failed save only produces a
        // toast from DraftResultCallback.
        CreationListFragment.viewModelOf(fragment).saveDraft(song.getSheetId(), new DraftResultCallback(fragment, song));
        AnalyticsTracker tracker = AnalyticsTracker.instance;
        Bundle bundle = new Bundle();
        bundle.putString("entrance_name", "song_draft");
        AnalyticsTracker.logEvent$default(tracker, "SongCreationStart", bundle, false, 4, null);
        G1CreationSongChordEditActivity.Companion companion = G1CreationSongChordEditActivity.Companion;
        FragmentActivity activity = fragment.getActivity();
        // Without an attached activity the draft request and analytics event still go out, but no
        // editor opens.
        if (activity == null) {
            return;
        }
        companion.builder(activity).setSong(chordStepSong).setId(chordStepSong.getSheetId()).launch(CreationListFragment.getPreviewLauncher(fragment));
    }
}
