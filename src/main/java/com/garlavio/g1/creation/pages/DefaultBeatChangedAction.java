/*
 * Callback run when the song-wide default beat changes. It stores the new value on the song, then
 * sets the beat of every chord character in every line of the song's free content data to that
 * default. It then refreshes the whole chord list and re-applies the edit sheet's current line. A
 * null anywhere along the song, content data or list chain skips the rewrite; unlike single-chord
 * beat edits, no undo step is recorded.
 */
package com.garlavio.g1.creation.pages;

import renvevo.LineAdapter;

import com.garlavio.data.ChordLyricChar;
import com.garlavio.data.ChordLyricLine;
import com.garlavio.data.G1LineContentData;
import com.garlavio.data.G1Song;

import app.solvara.ChordEditSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;
import java.util.List;

public final class DefaultBeatChangedAction extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final G1Song $song;
    public final G1CreationSongChordEditActivity this$0;

    public DefaultBeatChangedAction(G1Song g1Song, G1CreationSongChordEditActivity g1CreationSongChordEditActivity) {
        super(1);
        this.$song = g1Song;
        this.this$0 = g1CreationSongChordEditActivity;
    }

    /**
     * Each character receives getDefaultBeat() read back from the song rather than i directly;
     * e.g. with i = 3 and lines of 2 and 4 chords, all six chords get the song's stored default.
     */
    public final void invoke(int i) {
        G1Song g1Song = this.$song;
        if (g1Song != null) {
            g1Song.setDefaultBeat(i);
        }
        G1Song g1Song2 = this.$song;
        if (g1Song2 != null) {
            G1LineContentData freeContentData = g1Song2.getFreeContentData();
            if (freeContentData != null) {
                List<ChordLyricLine> list = freeContentData.getList();
                if (list != null) {
                    G1Song g1Song3 = this.$song;
                    Iterator<ChordLyricLine> it = list.iterator();
                    while (it.hasNext()) {
                        for (ChordLyricChar chordLyricChar : ((ChordLyricLine) it.next()).getList()) {
                            chordLyricChar.setBeat(g1Song3.getDefaultBeat());
                        }
                    }
                }
            }
        }
        // A full refresh, since every row may have changed.
        LineAdapter lineAdapter = this.this$0.getChordAdapter();
        if (lineAdapter != null) {
            lineAdapter.notifyDataSetChanged();
        }
        // Throws if the edit sheet was never set, even when the song is null and nothing was
        // rewritten.
        ChordEditSheet editDialogHelper = G1CreationSongChordEditActivity.access$getEditDialogHelper$p(this.this$0);
        if (editDialogHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
            editDialogHelper = null;
        }
        ChordLyricLine editLine = editDialogHelper.getEditLine();
        if (editLine != null) {
            ChordEditSheet editDialogHelper2 = G1CreationSongChordEditActivity.access$getEditDialogHelper$p(this.this$0);
            if (editDialogHelper2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                editDialogHelper2 = null;
            }
            editDialogHelper2.setCurrentLine(editLine);
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Integer num) {
        invoke(num.intValue());
        return Unit.INSTANCE;
    }
}
