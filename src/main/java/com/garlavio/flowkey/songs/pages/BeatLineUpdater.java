/*
 * Changes the beat of one chord character and records the change as a single line edit. When
 * invoked with a number, the callback first copies the line, then writes the beat onto the
 * character. It then refreshes the dialog's beat display and the adapter row holding the line.
 * Finally it copies the line again and passes both copies to the activity's step recorder. The
 * first copy must be taken before setBeat and the second after it, or both recorded states would
 * match.
 */
package com.garlavio.flowkey.songs.pages;

import android.os.Parcelable;

import com.garlavio.data.ChordLyricChar;
import com.garlavio.data.ChordLyricLine;

import app.solvara.ChordEditDialog;

import renvevo.SongProvider;

import app.ext.ParcelableUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.lyrics.edit.LyricLineEdit;

import java.util.List;

/**
 * Holds what one beat change needs: the character to change, the line containing it, the activity
 * that owns the adapter and step history, and the character and line positions.
 */
public final class BeatLineUpdater extends Lambda implements Function1 {

    public final ChordLyricChar chordCharData;

    public final ChordLyricLine line;

    public final FKCreationSongChordEditActivity activity;

    public final int chordCharIndex;

    public final int lineIndex;

    public BeatLineUpdater(final ChordLyricChar chordLyricChar, final ChordLyricLine chordLyricLine, final FKCreationSongChordEditActivity fKCreationSongChordEditActivity, final int chordCharIndex, final int lineIndex) {
        super(1);
        this.chordCharData = chordLyricChar;
        this.line = chordLyricLine;
        this.activity = fKCreationSongChordEditActivity;
        this.chordCharIndex = chordCharIndex;
        this.lineIndex = lineIndex;
    }

    // Applies the beat to one chord, refreshes its row and records the line edit.
    public final void applyBeatToLine(int beat) {
        // The line is copied before the beat is set, so this copy holds the old beat for undo.
        Parcelable cloneParcelable = ParcelableUtilsKt.cloneParcelable(line);
        // Throws NullPointerException if the clone is null, so a line that cannot be copied stops
        // the method before the beat is touched.
        Intrinsics.checkNotNull(cloneParcelable);
        ChordLyricLine lineCopy = (ChordLyricLine) cloneParcelable;
        chordCharData.setBeat(beat);
        ChordEditDialog editDialogHelper = FKCreationSongChordEditActivity.accessEditDialogHelper(activity);
        if (editDialogHelper == null) {
            // Throws if the activity's edit dialog helper was never initialized, so this callback
            // must only run after the helper is set; by this point the beat has already been
            // written.
            Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
            editDialogHelper = null;
        }
        editDialogHelper.updateBeatDisplay(chordCharData, true);
        SongProvider adapter = activity.getChordAdapter();
        if (adapter != null) {
            SongProvider currentAdapter = activity.getChordAdapter();
            List list;
            int indexOf;
            if (currentAdapter != null && (list = currentAdapter.getLines()) != null) {
                // The row position comes from List.indexOf, which compares by equals, rather than
                // from lineIndex; a line missing from the adapter's list yields -1.
                indexOf = list.indexOf(line);
            } else {
                indexOf = -1;
            }
            // The chord index is sent as the change payload for that row; with no adapter, no row
            // is notified, but the edit below is still recorded.
            adapter.notifyItemChanged(indexOf, chordCharIndex);
        }
        Parcelable secondCloneParcelable = ParcelableUtilsKt.cloneParcelable(line);
        Intrinsics.checkNotNull(secondCloneParcelable);
        ChordLyricLine secondLineCopy = (ChordLyricLine) secondCloneParcelable;
        // Stores the before and after copies under lineIndex, the position given at construction,
        // not the adapter position found above.
        activity.recordStep(new LyricLineEdit(lineIndex, lineCopy, secondLineCopy, 0, 0, 0, null, null, null, 504, null));
    }

    @Override
    public Object invoke(Object beat) {
        applyBeatToLine(((Number) beat).intValue());
        return Unit.INSTANCE;
    }

}
