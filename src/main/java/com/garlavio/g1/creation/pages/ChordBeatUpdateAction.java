/*
 * Callback that applies a new beat count to one chord character and makes the change undoable. It
 * clones the chord line, sets the beat on the chord, has the activity's edit sheet update its beat
 * count, and notifies the chord adapter for the affected line. It then records a LyricLineEdit
 * holding the before and after copies of the line. The activity's edit sheet must be initialized
 * before this runs.
 */
package com.garlavio.g1.creation.pages;

import android.os.Parcelable;

import com.garlavio.data.ChordLyricChar;
import com.garlavio.data.ChordLyricLine;

import app.ext.ParcelableUtilsKt;
import app.solvara.ChordEditSheet;
import app.lyrics.edit.LyricLineEdit;
import renvevo.LineAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ChordBeatUpdateAction extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final ChordLyricChar $chordChar;
    public final int $editIndex;
    public final ChordLyricLine $line;
    public final int $lineIndex;
    public final G1CreationSongChordEditActivity this$0;

    public ChordBeatUpdateAction(ChordLyricChar chordLyricChar, ChordLyricLine chordLyricLine, G1CreationSongChordEditActivity g1CreationSongChordEditActivity, int lineIndex, int editIndex) {
        super(1);
        this.$chordChar = chordLyricChar;
        this.$line = chordLyricLine;
        this.this$0 = g1CreationSongChordEditActivity;
        this.$lineIndex = lineIndex;
        this.$editIndex = editIndex;
    }

    /**
     * Order matters: the line is cloned once before and once after the mutation, so the recorded
     * step holds two states; setBeat outside this pair would make both copies equal.
     */
    public final void invoke(int beat) {
        // Snapshot taken before setBeat, so the edit's first line holds the old beat for undo.
        Parcelable cloneParcelable = ParcelableUtilsKt.cloneParcelable(this.$line);
        Intrinsics.checkNotNull(cloneParcelable);
        ChordLyricLine chordLyricLine = (ChordLyricLine) cloneParcelable;
        this.$chordChar.setBeat(beat);
        // Throws UninitializedPropertyAccessException when the sheet is unset, so the null
        // assignment below is never reached.
        ChordEditSheet editDialogHelper = G1CreationSongChordEditActivity.access$getEditDialogHelper$p(this.this$0);
        if (editDialogHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
            editDialogHelper = null;
        }
        editDialogHelper.updateBeatCount(this.$chordChar, true);
        LineAdapter lineAdapter = this.this$0.getChordAdapter();
        if (lineAdapter != null) {
            LineAdapter lineAdapter2 = this.this$0.getChordAdapter();
            List<?> lines;
            // The position is the line's index in the adapter's list, or -1 when the list is
            // unavailable or the line is not in it; $lineIndex is passed alongside.
            lineAdapter.notifyChordChanged((lineAdapter2 == null || (lines = lineAdapter2.getLines()) == null) ? -1 : lines.indexOf(this.$line), this.$lineIndex);
        }
        Parcelable cloneParcelable2 = ParcelableUtilsKt.cloneParcelable(this.$line);
        Intrinsics.checkNotNull(cloneParcelable2);
        this.this$0.recordStep(new LyricLineEdit(this.$editIndex, chordLyricLine, (ChordLyricLine) cloneParcelable2, 0, 0, 0, null, null, null, 504, null));
    }

    /**
     * Function1 entry point; it unboxes the Integer, so a null argument throws
     * NullPointerException.
     */
    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Integer beat) {
        invoke(beat.intValue());
        return Unit.INSTANCE;
    }
}
