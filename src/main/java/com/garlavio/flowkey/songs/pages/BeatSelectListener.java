/*
 * Applies a beat chosen for the whole song. The beat becomes the song's default and is then
 * written onto every chord character of every line in the free content. After the data changes,
 * the whole chord list is redrawn and the edit dialog helper is given its current edit line again.
 * Unlike the per-chord updater, this callback records no step.
 */
package com.garlavio.flowkey.songs.pages;

import androidx.recyclerview.widget.RecyclerView;

import app.solvara.ChordEditDialog;

import com.garlavio.data.ChordLyricChar;
import com.garlavio.data.ChordLyricLine;
import com.garlavio.data.G1LineContentData;
import com.garlavio.data.G1Song;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;
import java.util.List;

public final class BeatSelectListener extends Lambda implements Function1 {

    public final G1Song song;

    public final FKCreationSongChordEditActivity activity;

    public BeatSelectListener(final G1Song g1Song, final FKCreationSongChordEditActivity fKCreationSongChordEditActivity) {
        super(1);
        this.song = g1Song;
        this.activity = fKCreationSongChordEditActivity;
    }

    // Sets the song's default beat and copies it onto every chord of the free content.
    public final void applyBeat(int beat) {
        G1Song g1Song = this.song;
        if (g1Song != null) {
            // With a null song nothing is stored or copied, yet the adapter refresh and dialog
            // steps below still run.
            g1Song.setDefaultBeat(beat);
        }
        if (g1Song != null) {
            G1LineContentData freeContentData = g1Song.getFreeContentData();
            if (freeContentData != null) {
                List<ChordLyricLine> list = freeContentData.getList();
                if (list != null) {
                    for (ChordLyricLine chordLyricLine : list) {
                        Iterator it = chordLyricLine.getList().iterator();
                        // Each character gets the value read back from the song rather than the
                        // raw argument, so whatever setDefaultBeat stored is what lands on the
                        // chords.
                        while (it.hasNext()) {
                            ((ChordLyricChar) it.next()).setBeat(g1Song.getDefaultBeat());
                        }
                    }
                }
            }
        }
        RecyclerView.Adapter chordAdapter = activity.getChordAdapter();
        if (chordAdapter != null) {
            // A full refresh is used because any line of the free content may have changed.
            chordAdapter.notifyDataSetChanged();
        }
        ChordEditDialog editDialogHelper = FKCreationSongChordEditActivity.accessEditDialogHelper(activity);
        ChordEditDialog dialogHelper = null;
        if (editDialogHelper == null) {
            // Throws when the helper was never initialized; the song-wide beat is already applied
            // by then, but the edit line step is skipped.
            Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
            editDialogHelper = null;
        }
        ChordLyricLine editLineValue = editDialogHelper.getEditLine();
        if (editLineValue != null) {
            ChordEditDialog currentHelper = FKCreationSongChordEditActivity.accessEditDialogHelper(activity);
            if (currentHelper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
            } else {
                dialogHelper = currentHelper;
            }
            // Hands the helper back the same line it just returned, and only when that line is not
            // null.
            dialogHelper.setEditLine(editLineValue);
        }
    }

    @Override
    public Object invoke(Object obj) {
        applyBeat(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

}
