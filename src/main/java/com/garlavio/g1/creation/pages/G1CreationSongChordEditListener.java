/*
 * Handles the chord edit sheet's callbacks for one song's free-content lines, changing
 * ChordLyricLine and ChordLyricChar objects in place and then bringing the line adapter and the
 * edit sheet in step. Most editing handlers follow one order: find the line's row in the song's
 * line list, stop unless that row is in range, clone the line, change it, notify the adapter and
 * the sheet, then pass the before and after clones to the activity's recordStep. Rows are looked
 * up through the song given at construction. New chars, their default beat and new chords come
 * from the activity's view model current song. Undo, redo, copy mode, pasting, the beat dialog and
 * the style picker are handed straight to the activity.
 */
package com.garlavio.g1.creation.pages;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import app.solvara.ChordEditSheet;
import renvevo.LineAdapter;
import app.lyrics.edit.LyricLineEdit;
import app.ext.ParcelableUtilsKt;

import com.garlavio.data.ChordLyricChar;
import com.garlavio.data.ChordLyricLine;
import com.garlavio.data.G1LineContentData;
import com.garlavio.data.G1Song;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Each instance is bound to one song and one activity and holds no other state, so each callback
 * works only from its arguments and the song's line list as it is at that moment.
 */
public final class G1CreationSongChordEditListener implements ChordEditSheet.ChordEditListener {

    /**
     * Song whose free-content line list is searched with indexOf to turn a passed line into a row
     * index. When the song, its content data or its list is null, the handlers that check row
     * bounds do nothing.
     */
    private final G1Song song;
    /**
     * The handlers reach the view model, the chord adapter, the editDialogHelper sheet,
     * recordStep, undoStep and redoStep through this activity.
     */
    private final G1CreationSongChordEditActivity activity;

    /**
     * Both references are stored as given. The song may be null, and the handlers then treat it as
     * a song with no lines.
     */
    public G1CreationSongChordEditListener(G1Song g1Song, G1CreationSongChordEditActivity activity) {
        this.song = g1Song;
        this.activity = activity;
    }

    /**
     * Sets the chord type of the char at index. It returns at once when the type already equals
     * interval. It also returns when the char has no chord note, and TextUtils.isEmpty counts a
     * missing chord as an empty note. Example: a char with note C and type m that receives
     * interval m changes nothing. Receiving interval 7 instead stores 7, redraws that char,
     * reselects it in the sheet and records a step.
     */
    @Override
    public void onChordTypeSelected(ChordLyricLine line, int index, String interval) {
        Intrinsics.checkNotNullParameter(line, "line");
        Intrinsics.checkNotNullParameter(interval, "interval");
        int lineIndex;
        G1LineContentData freeContentData;
        List<ChordLyricLine> list;
        // get(index) throws for a position outside the line, so the caller must pass a valid char
        // index. This happens before any change is made.
        ChordLyricChar chordLyricChar = line.getList().get(index);
        ChordLyricChar.SheetChord chord = chordLyricChar.getChord();
        String chordType = chord != null ? chord.getChordType() : null;
        if (Intrinsics.areEqual(chordType, interval)) {
            return;
        }
        ChordLyricChar.SheetChord chord2 = chordLyricChar.getChord();
        if (TextUtils.isEmpty(chord2 != null ? chord2.getNote() : null)) {
            return;
        }
        if (chordLyricChar.getChord() == null) {
            G1Song currentSong = this.activity.getViewModel().getCurrentSong();
            chordLyricChar.setChord(currentSong != null ? currentSong.newSheetChord() : null);
        }
        // This clone is taken before setChordType runs below, and it becomes the before-state
        // handed to recordStep.
        Parcelable clonedLine = ParcelableUtilsKt.cloneParcelable(line);
        Intrinsics.checkNotNull(clonedLine);
        ChordLyricLine cloneLine = (ChordLyricLine) clonedLine;
        G1Song g1Song = this.song;
        List<ChordLyricLine> list2 = null;
        // With no song, content data or list, lineIndex becomes 0, but the size check below
        // compares it against 0 and skips the edit. indexOf gives -1 for a line that is not in the
        // list, which fails the first check.
        if (g1Song == null || (freeContentData = g1Song.getFreeContentData()) == null || (list = freeContentData.getList()) == null) {
            lineIndex = 0;
        } else {
            lineIndex = list.indexOf(line);
        }
        if (lineIndex >= 0) {
            G1Song g1Song2 = this.song;
            G1LineContentData freeContentData2;
            if (g1Song2 != null && (freeContentData2 = g1Song2.getFreeContentData()) != null) {
                list2 = freeContentData2.getList();
            }
            if (lineIndex < (list2 != null ? list2.size() : 0)) {
                ChordLyricChar.SheetChord chord3 = chordLyricChar.getChord();
                if (chord3 != null) {
                    chord3.setChordType(interval);
                }
                // A null adapter skips only the redraw. The chord is still changed and the step is
                // still recorded.
                LineAdapter adapter = this.activity.getChordAdapter();
                if (adapter != null) {
                    adapter.notifyChordChanged(lineIndex, index);
                }
                // editDialogHelper must be set before this callback runs. If it is unset,
                // throwUninitializedPropertyAccessException throws, so the sheet is never used as
                // null.
                ChordEditSheet chordEditSheet = this.activity.editDialogHelper;
                if (chordEditSheet == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                    chordEditSheet = null;
                }
                chordEditSheet.selectChar(index);
                G1CreationSongChordEditActivity g1CreationSongChordEditActivity = this.activity;
                Parcelable clonedLine3 = ParcelableUtilsKt.cloneParcelable(line);
                Intrinsics.checkNotNull(clonedLine3);
                // The after-state clone is made only now, after setChordType, so the two clones
                // differ only by the new type. The fifth argument is 0 here and in every
                // single-char handler, while line inserts, deletes, splits and text changes pass
                // 1, 2, 3, 5 and 7.
                g1CreationSongChordEditActivity.recordStep(new LyricLineEdit(lineIndex, cloneLine, (ChordLyricLine) clonedLine3, 0, 0, 0, null, null, null, 504, null));
            }
        }
    }

    /**
     * Opens the chord style picker activity through the activity's timbre launcher. activeLine and
     * charIndex are only null-checked here, and this method records no step.
     */
    @Override
    public void onPlayStyleClick(ChordLyricLine activeLine, int charIndex) {
        Intrinsics.checkNotNullParameter(activeLine, "line");
        G1CreationSongChordEditActivity.access$getTimbreLauncher$p(this.activity).launch(new Intent(this.activity, (Class<?>) G1CreationPickChordStyleActivity.class));
    }

    /**
     * Inserts a new line holding one space char directly after activeLine. Its beat comes from the
     * view model's current song, or is 4 when there is none. Example: with lines A, B, C and
     * activeLine B at index 1, the blank line goes to index 2 and C moves to 3.
     */
    @Override
    public void onAddLineBelow(ChordLyricLine activeLine) {
        Intrinsics.checkNotNullParameter(activeLine, "line");
        G1LineContentData freeContentData;
        List<ChordLyricLine> list;
        G1Song g1Song = this.song;
        if (g1Song == null || (freeContentData = g1Song.getFreeContentData()) == null || (list = freeContentData.getList()) == null) {
            return;
        }
        G1CreationSongChordEditActivity g1CreationSongChordEditActivity = this.activity;
        int lineIndex = list.indexOf(activeLine);
        // Returns without touching the song or the history when activeLine is not in the list.
        if (lineIndex < 0 || lineIndex >= list.size()) {
            return;
        }
        // This method does not itself change activeLine, so this clone and the later clone of it
        // describe the same content.
        Parcelable cloned = ParcelableUtilsKt.cloneParcelable(activeLine);
        Intrinsics.checkNotNull(cloned);
        ChordLyricLine oldLine = (ChordLyricLine) cloned;
        ChordLyricChar.Companion companion = ChordLyricChar.Companion;
        char charValue = ' ';
        G1Song currentSong = g1CreationSongChordEditActivity.getViewModel().getCurrentSong();
        // The char list is made with mutableListOf because the other handlers later add to and
        // remove from a line's list in place.
        ChordLyricLine newLine = new ChordLyricLine(CollectionsKt.mutableListOf(companion.newInstance(charValue, currentSong != null ? currentSong.getDefaultBeat() : 4)), 0, 0L, 0L, 14, null);
        list.add(lineIndex + 1, newLine);
        LineAdapter adapter = g1CreationSongChordEditActivity.getChordAdapter();
        if (adapter != null) {
            adapter.notifyLineInserted(lineIndex);
        }
        Parcelable cloned2 = ParcelableUtilsKt.cloneParcelable(activeLine);
        Intrinsics.checkNotNull(cloned2);
        ChordLyricLine newOldLine = (ChordLyricLine) cloned2;
        Parcelable cloned3 = ParcelableUtilsKt.cloneParcelable(newLine);
        Intrinsics.checkNotNull(cloned3);
        // The inserted line travels as a one-item list of clones beside the two copies of
        // activeLine, and 1 is passed where char edits pass 0.
        g1CreationSongChordEditActivity.recordStep(new LyricLineEdit(lineIndex, oldLine, newOldLine, 0, 1, 0, CollectionsKt.mutableListOf((ChordLyricLine) cloned3), null, null, 424, null));
    }

    /**
     * Changes the pick marker of the char at charIndex according to the beat switch pressed. A
     * marker of -1 takes beat as it is. A marker of 0 becomes 1 for beat 1 and -1 for any other
     * beat. Any other marker becomes -1 for beat 1 and 0 for any other beat. Example: from 1,
     * pressing beat 1 gives -1 and pressing beat 0 gives 0.
     */
    @Override
    public void onPickSwitch(ChordLyricLine line, int charIndex, int beat) {
        int lineIndex;
        G1LineContentData freeContentData;
        G1LineContentData freeContentData2;
        G1LineContentData freeContentData3;
        List<ChordLyricLine> list;
        List<ChordLyricLine> list2;
        List<ChordLyricLine> list3;
        Intrinsics.checkNotNullParameter(line, "line");
        G1Song g1Song = this.song;
        if (g1Song == null || (freeContentData = g1Song.getFreeContentData()) == null || (list = freeContentData.getList()) == null) {
            lineIndex = 0;
        } else {
            lineIndex = list.indexOf(line);
        }
        if (lineIndex >= 0) {
            G1Song g1Song2 = this.song;
            if (lineIndex < ((g1Song2 == null || (freeContentData3 = g1Song2.getFreeContentData()) == null || (list2 = freeContentData3.getList()) == null) ? 0 : list2.size())) {
                Parcelable cloned = ParcelableUtilsKt.cloneParcelable(line);
                Intrinsics.checkNotNull(cloned);
                ChordLyricLine oldLine = (ChordLyricLine) cloned;
                // charIndex must be inside the line. The before-state clone is already made at
                // this point, but nothing has been changed yet.
                ChordLyricChar chordLyricChar = line.getList().get(charIndex);
                int pickMarker = chordLyricChar.getPickMarker();
                if (pickMarker == -1) {
                    chordLyricChar.setPickMarker(beat);
                } else if (pickMarker == 0) {
                    if (beat == 1) {
                        chordLyricChar.setPickMarker(1);
                    } else {
                        chordLyricChar.setPickMarker(-1);
                    }
                } else if (beat == 1) {
                    chordLyricChar.setPickMarker(-1);
                } else {
                    chordLyricChar.setPickMarker(0);
                }
                ChordEditSheet chordEditSheet = this.activity.editDialogHelper;
                if (chordEditSheet == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                    chordEditSheet = null;
                }
                // The sheet is refreshed from the live char first, then the adapter redraws that
                // cell. The row is looked up again and becomes -1 when the song has no line list.
                chordEditSheet.updatePickSwitches(chordLyricChar, true);
                LineAdapter adapter = this.activity.getChordAdapter();
                if (adapter != null) {
                    G1Song g1Song3 = this.song;
                    adapter.notifyChordChanged((g1Song3 == null || (freeContentData2 = g1Song3.getFreeContentData()) == null || (list3 = freeContentData2.getList()) == null) ? -1 : list3.indexOf(line), charIndex);
                }
                G1CreationSongChordEditActivity g1CreationSongChordEditActivity = this.activity;
                Parcelable cloned2 = ParcelableUtilsKt.cloneParcelable(line);
                Intrinsics.checkNotNull(cloned2);
                g1CreationSongChordEditActivity.recordStep(new LyricLineEdit(lineIndex, oldLine, (ChordLyricLine) cloned2, 0, 0, 0, null, null, null, 504, null));
            }
        }
    }

    /**
     * Inserts a space char at charIndex, so the char that was there and every later one move one
     * place right. Example: chars a, b, c with charIndex 1 become a, space, b, c, and the edit
     * position moves to 2 so it stays on b.
     */
    @Override
    public void onAddEmptyLeft(ChordLyricLine activeLine, int charIndex) {
        int lineIndex;
        G1LineContentData freeContentData;
        G1LineContentData freeContentData3;
        List<ChordLyricLine> list;
        List<ChordLyricLine> list2;
        Intrinsics.checkNotNullParameter(activeLine, "line");
        G1Song g1Song = this.song;
        if (g1Song == null || (freeContentData = g1Song.getFreeContentData()) == null || (list = freeContentData.getList()) == null) {
            lineIndex = 0;
        } else {
            lineIndex = list.indexOf(activeLine);
        }
        if (lineIndex >= 0) {
            G1Song g1Song2 = this.song;
            if (lineIndex < ((g1Song2 == null || (freeContentData3 = g1Song2.getFreeContentData()) == null || (list2 = freeContentData3.getList()) == null) ? 0 : list2.size())) {
                Parcelable cloned = ParcelableUtilsKt.cloneParcelable(activeLine);
                Intrinsics.checkNotNull(cloned);
                ChordLyricLine oldLine = (ChordLyricLine) cloned;
                List<ChordLyricChar> list3 = activeLine.getList();
                ChordLyricChar.Companion companion = ChordLyricChar.Companion;
                char charValue = ' ';
                G1Song currentSong = this.activity.getViewModel().getCurrentSong();
                // List.add with a position accepts values from 0 up to the size, so a charIndex
                // equal to the size appends. A larger one throws before the adapter or the sheet
                // is told anything.
                list3.add(charIndex, companion.newInstance(charValue, currentSong != null ? currentSong.getDefaultBeat() : 4));
                LineAdapter adapter = this.activity.getChordAdapter();
                if (adapter != null) {
                    adapter.notifyCharInsertLeft(lineIndex, charIndex);
                }
                ChordEditSheet chordEditSheet = this.activity.editDialogHelper;
                if (chordEditSheet == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                    chordEditSheet = null;
                }
                // The sheet receives charIndex, the slot of the new blank char, while the line's
                // own edit index is set to charIndex + 1 on the next line.
                chordEditSheet.onShiftChar(charIndex);
                activeLine.setEditCharIndex(charIndex + 1);
                G1CreationSongChordEditActivity g1CreationSongChordEditActivity = this.activity;
                Parcelable cloned2 = ParcelableUtilsKt.cloneParcelable(activeLine);
                Intrinsics.checkNotNull(cloned2);
                g1CreationSongChordEditActivity.recordStep(new LyricLineEdit(lineIndex, oldLine, (ChordLyricLine) cloned2, 0, 0, 0, null, null, null, 504, null));
            }
        }
    }

    /**
     * Behaves in one of two ways depending on the char's chord note. With no note, it only flips
     * shouldUseBeat. With a note, it clears note, accidental and chord type, sets the drum marker
     * to -1 and sets shouldUseBeat to true. A char without a chord first gets one from the view
     * model's current song. If there is no current song the chord stays null, and isEmpty(null)
     * leads to the no-note branch.
     */
    @Override
    public void onNoChordClick(ChordLyricLine line, int index) {
        int lineIndex;
        G1LineContentData freeContentData;
        G1LineContentData freeContentData2;
        G1LineContentData freeContentData3;
        List<ChordLyricLine> list;
        List<ChordLyricLine> list2;
        List<ChordLyricLine> list3;
        Intrinsics.checkNotNullParameter(line, "line");
        G1Song g1Song = this.song;
        if (g1Song == null || (freeContentData = g1Song.getFreeContentData()) == null || (list = freeContentData.getList()) == null) {
            lineIndex = 0;
        } else {
            lineIndex = list.indexOf(line);
        }
        if (lineIndex >= 0) {
            G1Song g1Song2 = this.song;
            if (lineIndex < ((g1Song2 == null || (freeContentData3 = g1Song2.getFreeContentData()) == null || (list2 = freeContentData3.getList()) == null) ? 0 : list2.size())) {
                Parcelable cloned = ParcelableUtilsKt.cloneParcelable(line);
                Intrinsics.checkNotNull(cloned);
                // Although it is named chordChar, this holds the clone of the whole line, and it
                // is used as the before-state of the step.
                ChordLyricLine chordChar = (ChordLyricLine) cloned;
                ChordLyricChar chordLyricChar = line.getList().get(index);
                ChordLyricChar.SheetChord chord = chordLyricChar.getChord();
                if (chord == null) {
                    G1Song currentSong = this.activity.getViewModel().getCurrentSong();
                    chordLyricChar.setChord(currentSong != null ? currentSong.newSheetChord() : null);
                }
                ChordLyricChar.SheetChord chord2 = chordLyricChar.getChord();
                if (TextUtils.isEmpty(chord2 != null ? chord2.getNote() : null)) {
                    if (chordLyricChar.getShouldUseBeat()) {
                        chordLyricChar.setShouldUseBeat(false);
                    } else {
                        chordLyricChar.setShouldUseBeat(true);
                    }
                } else {
                    ChordLyricChar.SheetChord chord3 = chordLyricChar.getChord();
                    if (chord3 != null) {
                        chord3.setNote(null);
                        chord3.setAccidental(null);
                        chord3.setChordType(null);
                    }
                    chordLyricChar.setDrumMarker(-1);
                    chordLyricChar.setShouldUseBeat(true);
                }
                ChordEditSheet chordEditSheet = this.activity.editDialogHelper;
                if (chordEditSheet == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                    chordEditSheet = null;
                }
                // onChordChanged receives the live char, so the sheet shows the state set just
                // above.
                chordEditSheet.onChordChanged(chordLyricChar);
                LineAdapter adapter = this.activity.getChordAdapter();
                if (adapter != null) {
                    G1Song g1Song3 = this.song;
                    adapter.notifyChordChanged((g1Song3 == null || (freeContentData2 = g1Song3.getFreeContentData()) == null || (list3 = freeContentData2.getList()) == null) ? -1 : list3.indexOf(line), index);
                }
                G1CreationSongChordEditActivity g1CreationSongChordEditActivity = this.activity;
                Parcelable cloned2 = ParcelableUtilsKt.cloneParcelable(line);
                Intrinsics.checkNotNull(cloned2);
                g1CreationSongChordEditActivity.recordStep(new LyricLineEdit(lineIndex, chordChar, (ChordLyricLine) cloned2, 0, 0, 0, null, null, null, 504, null));
            }
        }
    }

    /**
     * Inserts a space char right after index and keeps the edit position on index. When index + 1
     * is inside the line the space goes there. Otherwise it is appended at the end. Example: with
     * three chars, index 2 gives nextIndex 3, which equals the size, so the space is appended at
     * 3. Index 0 puts the space at 1.
     */
    @Override
    public void onAddEmptyRight(ChordLyricLine line, int index) {
        int lineIndex;
        G1LineContentData freeContentData;
        G1LineContentData freeContentData3;
        List<ChordLyricLine> list;
        List<ChordLyricLine> list2;
        Intrinsics.checkNotNullParameter(line, "line");
        G1Song g1Song = this.song;
        if (g1Song == null || (freeContentData = g1Song.getFreeContentData()) == null || (list = freeContentData.getList()) == null) {
            lineIndex = 0;
        } else {
            lineIndex = list.indexOf(line);
        }
        if (lineIndex >= 0) {
            G1Song g1Song2 = this.song;
            if (lineIndex < ((g1Song2 == null || (freeContentData3 = g1Song2.getFreeContentData()) == null || (list2 = freeContentData3.getList()) == null) ? 0 : list2.size())) {
                Parcelable cloned = ParcelableUtilsKt.cloneParcelable(line);
                Intrinsics.checkNotNull(cloned);
                ChordLyricLine oldLine = (ChordLyricLine) cloned;
                int nextIndex = index + 1;
                if (nextIndex >= line.getList().size()) {
                    List<ChordLyricChar> list3 = line.getList();
                    int size = line.getList().size();
                    ChordLyricChar.Companion companion = ChordLyricChar.Companion;
                    char charValue = ' ';
                    G1Song currentSong = this.activity.getViewModel().getCurrentSong();
                    list3.add(size, companion.newInstance(charValue, currentSong != null ? currentSong.getDefaultBeat() : 4));
                } else {
                    List<ChordLyricChar> list4 = line.getList();
                    ChordLyricChar.Companion companion2 = ChordLyricChar.Companion;
                    char charValue2 = ' ';
                    G1Song currentSong2 = this.activity.getViewModel().getCurrentSong();
                    list4.add(nextIndex, companion2.newInstance(charValue2, currentSong2 != null ? currentSong2.getDefaultBeat() : 4));
                }
                // The edit index is set before the adapter and the sheet are told, so both see it
                // still on the original char at index.
                line.setEditCharIndex(index);
                LineAdapter adapter = this.activity.getChordAdapter();
                if (adapter != null) {
                    adapter.notifyCharInsertRight(lineIndex, index);
                }
                ChordEditSheet chordEditSheet = this.activity.editDialogHelper;
                if (chordEditSheet == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                    chordEditSheet = null;
                }
                // The sheet is reset from index, the char just left of the inserted space.
                chordEditSheet.onResetChars(index);
                G1CreationSongChordEditActivity g1CreationSongChordEditActivity = this.activity;
                Parcelable cloned2 = ParcelableUtilsKt.cloneParcelable(line);
                Intrinsics.checkNotNull(cloned2);
                g1CreationSongChordEditActivity.recordStep(new LyricLineEdit(lineIndex, oldLine, (ChordLyricLine) cloned2, 0, 0, 0, null, null, null, 504, null));
            }
        }
    }

    /**
     * Removes the char at index and moves the edit position back to 0. A line with one char or
     * none goes to onDeleteLine instead, and onDeleteLine keeps a song's last remaining line, so
     * in that case nothing may change.
     */
    @Override
    public void onDeleteChar(ChordLyricLine line, int index) {
        int lineIndex;
        G1LineContentData freeContentData;
        G1LineContentData freeContentData3;
        List<ChordLyricLine> list;
        List<ChordLyricLine> list2;
        Intrinsics.checkNotNullParameter(line, "line");
        // Deleting the last char of a line deletes the whole line
        if (line.getList().size() <= 1) {
            onDeleteLine(line);
            return;
        }
        G1Song g1Song = this.song;
        if (g1Song == null || (freeContentData = g1Song.getFreeContentData()) == null || (list = freeContentData.getList()) == null) {
            lineIndex = 0;
        } else {
            lineIndex = list.indexOf(line);
        }
        if (lineIndex >= 0) {
            G1Song g1Song2 = this.song;
            if (lineIndex < ((g1Song2 == null || (freeContentData3 = g1Song2.getFreeContentData()) == null || (list2 = freeContentData3.getList()) == null) ? 0 : list2.size())) {
                Parcelable cloned = ParcelableUtilsKt.cloneParcelable(line);
                Intrinsics.checkNotNull(cloned);
                ChordLyricLine oldLine = (ChordLyricLine) cloned;
                // remove(int) deletes by position, not by equality, so only the char at index goes
                // even when equal chars exist elsewhere in the line.
                line.getList().remove(index);
                line.setEditCharIndex(0);
                LineAdapter adapter = this.activity.getChordAdapter();
                if (adapter != null) {
                    adapter.notifyCharDeleted(lineIndex, index);
                }
                ChordEditSheet chordEditSheet = this.activity.editDialogHelper;
                if (chordEditSheet == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                    chordEditSheet = null;
                }
                // onMoveChar receives the deleted position, where the char that followed it now
                // sits, if there was one.
                chordEditSheet.onMoveChar(index);
                G1CreationSongChordEditActivity g1CreationSongChordEditActivity = this.activity;
                Parcelable cloned2 = ParcelableUtilsKt.cloneParcelable(line);
                Intrinsics.checkNotNull(cloned2);
                g1CreationSongChordEditActivity.recordStep(new LyricLineEdit(lineIndex, oldLine, (ChordLyricLine) cloned2, 0, 0, 0, null, null, null, 504, null));
            }
        }
    }

    /**
     * Passes the line, the position and the tapped view on to the activity's beat dialog. Nothing
     * is changed or recorded here.
     */
    @Override
    public void onBeatCountClick(ChordLyricLine line, int position, View view) {
        Intrinsics.checkNotNullParameter(line, "line");
        Intrinsics.checkNotNullParameter(view, "view");
        G1CreationSongChordEditActivity.access$showChordBeatDialog(this.activity, line, position, view);
    }

    /**
     * Inserts a blank one-space line at the line's own index, which pushes the line down one row.
     * Example: with A, B, C and line B at index 1, the result is A, blank, B, C with B now at 2.
     * selectNextLine then receives 1, the blank line's row.
     */
    @Override
    public void onAddLineAbove(ChordLyricLine line) {
        Intrinsics.checkNotNullParameter(line, "line");
        G1LineContentData freeContentData;
        List<ChordLyricLine> list;
        G1Song g1Song = this.song;
        if (g1Song == null || (freeContentData = g1Song.getFreeContentData()) == null || (list = freeContentData.getList()) == null) {
            return;
        }
        G1CreationSongChordEditActivity g1CreationSongChordEditActivity = this.activity;
        int lineIndex = list.indexOf(line);
        if (lineIndex < 0 || lineIndex >= list.size()) {
            return;
        }
        Parcelable cloned = ParcelableUtilsKt.cloneParcelable(line);
        Intrinsics.checkNotNull(cloned);
        ChordLyricLine cloneLine = (ChordLyricLine) cloned;
        ChordLyricChar.Companion companion = ChordLyricChar.Companion;
        char charValue = ' ';
        G1Song currentSong = g1CreationSongChordEditActivity.getViewModel().getCurrentSong();
        ChordLyricLine blankLine = new ChordLyricLine(CollectionsKt.mutableListOf(companion.newInstance(charValue, currentSong != null ? currentSong.getDefaultBeat() : 4)), 0, 0L, 0L, 14, null);
        list.add(lineIndex, blankLine);
        LineAdapter adapter = g1CreationSongChordEditActivity.getChordAdapter();
        if (adapter != null) {
            adapter.selectNextLine(lineIndex);
        }
        Parcelable cloned2 = ParcelableUtilsKt.cloneParcelable(line);
        Intrinsics.checkNotNull(cloned2);
        ChordLyricLine newLine = (ChordLyricLine) cloned2;
        Parcelable cloned3 = ParcelableUtilsKt.cloneParcelable(blankLine);
        Intrinsics.checkNotNull(cloned3);
        // 2 is passed here where onAddLineBelow passes 1, and the blank line is carried as a
        // one-item list of clones.
        g1CreationSongChordEditActivity.recordStep(new LyricLineEdit(lineIndex, cloneLine, newLine, 0, 2, 0, CollectionsKt.mutableListOf((ChordLyricLine) cloned3), null, null, 424, null));
    }

    /**
     * Replaces the line's chars with newText, one ChordLyricChar per UTF-16 char, and turns each
     * text line after the first into a new line below. An empty piece becomes two space chars
     * rather than none. Example: at lineIndex 4, the text ab, newline, newline, cd leaves this
     * line as a, b. It inserts a two-space line at 5 and a c, d line at 6, then reports two rows
     * inserted from 5.
     */
    @Override
    public void onLineTextChanged(ChordLyricLine line, String newText) {
        Intrinsics.checkNotNullParameter(line, "line");
        Intrinsics.checkNotNullParameter(newText, "newText");
        int lineIndex;
        G1LineContentData freeContentData;
        G1LineContentData freeContentData2;
        List<ChordLyricLine> list2;
        // The before-state clone is taken first because the chars are cleared further down. It is
        // made even when the method later returns for a line that is not in the list.
        Parcelable cloned = ParcelableUtilsKt.cloneParcelable(line);
        Intrinsics.checkNotNull(cloned);
        ChordLyricLine oldCopy = (ChordLyricLine) cloned;
        G1Song g1Song = this.song;
        List<ChordLyricLine> list = null;
        if (g1Song == null || (freeContentData = g1Song.getFreeContentData()) == null || (list2 = freeContentData.getList()) == null) {
            lineIndex = 0;
        } else {
            lineIndex = list2.indexOf(line);
        }
        if (lineIndex < 0) {
            return;
        }
        G1Song g1Song2 = this.song;
        if (g1Song2 != null && (freeContentData2 = g1Song2.getFreeContentData()) != null) {
            list = freeContentData2.getList();
        }
        if (lineIndex >= (list != null ? list.size() : 0)) {
            return;
        }
        // Clearing happens only after both range checks pass, so a line that is not in the list
        // keeps its chars.
        line.setEditCharIndex(0);
        line.getList().clear();
        // The first text line refills this line, every further one becomes a new line after it
        List lines = StringsKt.split(newText, new String[]{"\n"}, false, 0);
        ArrayList<ChordLyricLine> newLines = new ArrayList<>();
        // split with limit 0 keeps every piece, including empty ones from leading, trailing or
        // doubled newlines. Text without a newline gives one piece, so the first-piece branch
        // always runs.
        int linesSize = lines.size();
        for (int pieceIndex = 0; pieceIndex < linesSize; pieceIndex++) {
            String lineText = (String) lines.get(pieceIndex);
            if (pieceIndex == 0) {
                // Both first-piece branches leave the line with at least one char: two spaces for
                // empty text, otherwise one char per character.
                if (TextUtils.isEmpty(lineText)) {
                    List<ChordLyricChar> list3 = line.getList();
                    ChordLyricChar.Companion companion = ChordLyricChar.Companion;
                    char charValue = ' ';
                    G1Song currentSong = this.activity.getViewModel().getCurrentSong();
                    list3.add(companion.newInstance(charValue, currentSong != null ? currentSong.getDefaultBeat() : 4));
                    List<ChordLyricChar> list4 = line.getList();
                    ChordLyricChar.Companion companion2 = ChordLyricChar.Companion;
                    char charValue2 = ' ';
                    G1Song currentSong2 = this.activity.getViewModel().getCurrentSong();
                    list4.add(companion2.newInstance(charValue2, currentSong2 != null ? currentSong2.getDefaultBeat() : 4));
                } else {
                    List<ChordLyricChar> list5 = line.getList();
                    ArrayList arrayList = new ArrayList();
                    int textLen = lineText.length();
                    for (int charIndex = 0; charIndex < textLen; charIndex++) {
                        char charAt = lineText.charAt(charIndex);
                        // The current song is read again for each char, so every char gets its
                        // default beat, or 4 when there is no current song.
                        G1Song currentSong = this.activity.getViewModel().getCurrentSong();
                        arrayList.add(ChordLyricChar.Companion.newInstance(charAt, currentSong != null ? currentSong.getDefaultBeat() : 4));
                    }
                    list5.addAll(arrayList);
                }
            } else if (TextUtils.isEmpty(lineText)) {
                // Empty later pieces become the same two-space line that an empty first piece
                // produces.
                ArrayList arrayList2 = new ArrayList();
                ChordLyricChar.Companion companion4 = ChordLyricChar.Companion;
                char charValue3 = ' ';
                G1Song currentSong3 = this.activity.getViewModel().getCurrentSong();
                arrayList2.add(companion4.newInstance(charValue3, currentSong3 != null ? currentSong3.getDefaultBeat() : 4));
                char charValue4 = ' ';
                G1Song currentSong4 = this.activity.getViewModel().getCurrentSong();
                arrayList2.add(companion4.newInstance(charValue4, currentSong4 != null ? currentSong4.getDefaultBeat() : 4));
                newLines.add(new ChordLyricLine(arrayList2, 0, 0L, 0L, 14, null));
            } else {
                ArrayList arrayList4 = new ArrayList();
                int textLen2 = lineText.length();
                for (int charIndex = 0; charIndex < textLen2; charIndex++) {
                    char charAt2 = lineText.charAt(charIndex);
                    G1Song currentSong5 = this.activity.getViewModel().getCurrentSong();
                    arrayList4.add(ChordLyricChar.Companion.newInstance(charAt2, currentSong5 != null ? currentSong5.getDefaultBeat() : 4));
                }
                newLines.add(new ChordLyricLine(arrayList4, 0, 0L, 0L, 14, null));
            }
        }
        // refreshItem redraws only the edited row. Rows for the added lines are reported
        // separately below, once they are in the list.
        LineAdapter adapter = this.activity.getChordAdapter();
        if (adapter != null) {
            adapter.refreshItem(lineIndex);
        }
        ChordEditSheet chordEditSheet = this.activity.editDialogHelper;
        if (chordEditSheet == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
            chordEditSheet = null;
        }
        // The sheet is pointed at the edited line, which now holds only the first piece's chars.
        chordEditSheet.setCurrentLine(line);
        // newLines is empty when newText has no newline. The list and the adapter then change only
        // in the edited row.
        if (!newLines.isEmpty()) {
            int size = newLines.size() - 1;
            G1Song g1Song3 = this.song;
            if (size >= 0) {
                int newLineIndex = 0;
                while (true) {
                    int nextNewLineIndex = newLineIndex + 1;
                    G1LineContentData freeContentData4;
                    List<ChordLyricLine> list5;
                    // Line newLineIndex goes in at lineIndex + newLineIndex + 1, so the new lines
                    // keep their text order directly below the edited line.
                    if (g1Song3 != null && (freeContentData4 = g1Song3.getFreeContentData()) != null && (list5 = freeContentData4.getList()) != null) {
                        list5.add(lineIndex + nextNewLineIndex, newLines.get(newLineIndex));
                    }
                    // The loop stops once newLineIndex reaches size, the last index of newLines,
                    // so each new line is inserted exactly once. With no song list the new lines
                    // are built but not inserted.
                    if (newLineIndex == size) {
                        break;
                    } else {
                        newLineIndex = nextNewLineIndex;
                    }
                }
            }
            LineAdapter adapter2 = this.activity.getChordAdapter();
            if (adapter2 != null) {
                // A single range notice covers every added row, starting just below the edited
                // line.
                adapter2.notifyRangeInserted(lineIndex + 1, newLines.size());
            }
        }
        G1CreationSongChordEditActivity g1CreationSongChordEditActivity = this.activity;
        Parcelable cloned4 = ParcelableUtilsKt.cloneParcelable(line);
        Intrinsics.checkNotNull(cloned4);
        ArrayList<ChordLyricLine> clonedNewLines = new ArrayList<>();
        for (ChordLyricLine addedLine : newLines) {
            Parcelable clonedAdded = ParcelableUtilsKt.cloneParcelable(addedLine);
            Intrinsics.checkNotNull(clonedAdded);
            clonedNewLines.add((ChordLyricLine) clonedAdded);
        }
        // Each added line is cloned on its own into clonedNewLines in text order, and 7 is passed
        // where char edits pass 0.
        g1CreationSongChordEditActivity.recordStep(new LyricLineEdit(lineIndex, oldCopy, (ChordLyricLine) cloned4, 0, 7, 0, clonedNewLines, null, null, 424, null));
    }

    /**
     * undoStep is called with no arguments, so the line and index take no part beyond the null
     * check.
     */
    @Override
    public void onUndo(ChordLyricLine line, int index) {
        Intrinsics.checkNotNullParameter(line, "line");
        this.activity.undoStep();
    }

    /**
     * Asks the adapter to remove the line, then selects a neighbour, but it does nothing when the
     * song has only one line. Example: if 4 lines remain after deleting index 4, size 4 is not
     * above 4, so index 3 is selected. If the line at 2 is deleted and a line now sits at 2, that
     * line is selected.
     */
    @Override
    public void onDeleteLine(ChordLyricLine line) {
        int lineIndex;
        G1LineContentData freeContentData;
        G1LineContentData freeContentData3;
        List<ChordLyricLine> list;
        List<ChordLyricLine> list2;
        Intrinsics.checkNotNullParameter(line, "line");
        G1Song g1Song = this.song;
        if (g1Song == null || (freeContentData = g1Song.getFreeContentData()) == null || (list = freeContentData.getList()) == null) {
            lineIndex = 0;
        } else {
            lineIndex = list.indexOf(line);
        }
        if (lineIndex >= 0) {
            G1Song g1Song2 = this.song;
            if (lineIndex < ((g1Song2 == null || (freeContentData3 = g1Song2.getFreeContentData()) == null || (list2 = freeContentData3.getList()) == null) ? 0 : list2.size())) {
                Parcelable cloned = ParcelableUtilsKt.cloneParcelable(line);
                Intrinsics.checkNotNull(cloned);
                ChordLyricLine oldLine = (ChordLyricLine) cloned;
                // The only line of the song is kept, so a line is always left to select.
                if (g1Song2.getFreeContentData().getList().size() <= 1) {
                    return;
                }
                LineAdapter adapter = this.activity.getChordAdapter();
                if (adapter != null) {
                    // This listener removes nothing from the list itself. The size read below is
                    // whatever remains after removeLine.
                    adapter.removeLine(line);
                }
                // Select the line that took the removed one's place, or the one above it
                int targetIndex = lineIndex - 1;
                G1Song g1Song3 = this.song;
                Intrinsics.checkNotNull(g1Song3);
                G1LineContentData freeContentData4 = g1Song3.getFreeContentData();
                List<ChordLyricLine> list3 = freeContentData4 != null ? freeContentData4.getList() : null;
                Intrinsics.checkNotNull(list3);
                if (list3.size() > lineIndex) {
                    targetIndex = lineIndex;
                }
                G1Song g1Song4 = this.song;
                G1LineContentData freeContentData5 = g1Song4.getFreeContentData();
                List<ChordLyricLine> list4 = freeContentData5 != null ? freeContentData5.getList() : null;
                Intrinsics.checkNotNull(list4);
                // This is the live list element, not a clone. Its edit position is reset to 0
                // before the adapter selects it and the sheet is given it.
                ChordLyricLine cloneLine = list4.get(targetIndex);
                cloneLine.setEditCharIndex(0);
                LineAdapter adapter2 = this.activity.getChordAdapter();
                if (adapter2 != null) {
                    adapter2.setSelectedIndex(targetIndex, true);
                }
                ChordEditSheet chordEditSheet = this.activity.editDialogHelper;
                if (chordEditSheet == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                    chordEditSheet = null;
                }
                chordEditSheet.selectLine(cloneLine);
                G1CreationSongChordEditActivity g1CreationSongChordEditActivity = this.activity;
                Parcelable cloned2 = ParcelableUtilsKt.cloneParcelable(line);
                Intrinsics.checkNotNull(cloned2);
                // Both clones come from the removed line, no list of extra lines is given, and 3
                // is passed where char edits pass 0.
                g1CreationSongChordEditActivity.recordStep(new LyricLineEdit(lineIndex, oldLine, (ChordLyricLine) cloned2, 0, 3, 0, null, null, null, 488, null));
            }
        }
    }

    /**
     * Only checks that the line is in the list, then lets the activity enter copy mode at that
     * row. No step is recorded.
     */
    @Override
    public void onCopyChord(ChordLyricLine line, int index) {
        int lineIndex;
        G1LineContentData freeContentData;
        G1LineContentData freeContentData2;
        List<ChordLyricLine> list;
        List<ChordLyricLine> list2;
        Intrinsics.checkNotNullParameter(line, "line");
        G1Song g1Song = this.song;
        if (g1Song == null || (freeContentData = g1Song.getFreeContentData()) == null || (list = freeContentData.getList()) == null) {
            lineIndex = 0;
        } else {
            lineIndex = list.indexOf(line);
        }
        if (lineIndex >= 0) {
            G1Song g1Song2 = this.song;
            if (lineIndex < ((g1Song2 == null || (freeContentData2 = g1Song2.getFreeContentData()) == null || (list2 = freeContentData2.getList()) == null) ? 0 : list2.size())) {
                G1CreationSongChordEditActivity.access$enterCopyMode(this.activity, lineIndex);
            }
        }
    }

    /**
     * Splits the line at index. The chars before index go into a new line inserted above, the rest
     * stay in this line, and this line moves down one row. Example: chars a, b, c, d with index 2
     * at row 3 give a, b at row 3 and c, d at row 4. With index 0 there is nothing to move, so it
     * behaves as onAddLineAbove.
     */
    @Override
    public void onEnter(ChordLyricLine line, int index) {
        Intrinsics.checkNotNullParameter(line, "line");
        G1LineContentData freeContentData;
        List<ChordLyricLine> list;
        G1Song g1Song = this.song;
        if (g1Song == null || (freeContentData = g1Song.getFreeContentData()) == null || (list = freeContentData.getList()) == null) {
            return;
        }
        G1CreationSongChordEditActivity g1CreationSongChordEditActivity = this.activity;
        int lineIndex = list.indexOf(line);
        if (lineIndex < 0 || lineIndex >= list.size()) {
            return;
        }
        Parcelable cloned = ParcelableUtilsKt.cloneParcelable(line);
        Intrinsics.checkNotNull(cloned);
        ChordLyricLine oldLine = (ChordLyricLine) cloned;
        // onAddLineAbove records its own step, and this branch returns before anything is recorded
        // here.
        if (index == 0) {
            onAddLineAbove(line);
            return;
        }
        // The chars before the index move into a new line inserted above this one
        List<ChordLyricChar> headChars = CollectionsKt.toMutableList((Collection<ChordLyricChar>) line.getList()).subList(0, index);
        // headChars is a view over the new list returned by toMutableList, so removing those chars
        // from the line leaves headChars intact.
        line.getList().removeAll(headChars);
        ChordLyricLine headLine = new ChordLyricLine(headChars, 0, 0L, 0L, 14, null);
        line.setEditCharIndex(0);
        list.add(lineIndex, headLine);
        LineAdapter adapter = g1CreationSongChordEditActivity.getChordAdapter();
        if (adapter != null) {
            adapter.selectNextLine(lineIndex);
        }
        ChordEditSheet chordEditSheet = g1CreationSongChordEditActivity.editDialogHelper;
        if (chordEditSheet == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
            chordEditSheet = null;
        }
        // The sheet is given the chars of the new upper line.
        chordEditSheet.setChars(headChars);
        Parcelable cloned2 = ParcelableUtilsKt.cloneParcelable(line);
        Intrinsics.checkNotNull(cloned2);
        ChordLyricLine newLine = (ChordLyricLine) cloned2;
        Parcelable cloned3 = ParcelableUtilsKt.cloneParcelable(headLine);
        Intrinsics.checkNotNull(cloned3);
        // 5 is passed where char edits pass 0, and the new upper line is carried as the one-item
        // extra list.
        g1CreationSongChordEditActivity.recordStep(new LyricLineEdit(lineIndex, oldLine, newLine, 0, 5, 0, CollectionsKt.mutableListOf((ChordLyricLine) cloned3), null, null, 424, null));
    }

    /**
     * Sets the note and accidental of the char's chord and turns shouldUseBeat off. It returns
     * early only when both already match, so the same note with a different accidental still
     * counts as a change. A missing chord is first created from the view model's current song. If
     * there is none, the chord stays null, the setters are skipped, and a step is still recorded.
     */
    @Override
    public void onChordKeySelected(ChordLyricLine line, int index, String pitch, String accidental) {
        int lineIndex;
        G1LineContentData freeContentData;
        G1LineContentData freeContentData2;
        List<ChordLyricLine> list;
        List<ChordLyricLine> list2;
        Intrinsics.checkNotNullParameter(line, "line");
        Intrinsics.checkNotNullParameter(pitch, "pitch");
        ChordLyricChar chordLyricChar = line.getList().get(index);
        ChordLyricChar.SheetChord chord = chordLyricChar.getChord();
        if (Intrinsics.areEqual(chord != null ? chord.getNote() : null, pitch)) {
            ChordLyricChar.SheetChord chord1 = chordLyricChar.getChord();
            // Intrinsics.areEqual treats two nulls as equal, so a null accidental matches a null
            // accidental.
            if (Intrinsics.areEqual(chord1 != null ? chord1.getAccidental() : null, accidental)) {
                return;
            }
        }
        if (chordLyricChar.getChord() == null) {
            G1Song currentSong = this.activity.getViewModel().getCurrentSong();
            chordLyricChar.setChord(currentSong != null ? currentSong.newSheetChord() : null);
        }
        // This clone is taken after any missing chord was created, so that new chord is already
        // part of the before-state.
        Parcelable cloned = ParcelableUtilsKt.cloneParcelable(line);
        Intrinsics.checkNotNull(cloned);
        ChordLyricLine oldLine = (ChordLyricLine) cloned;
        G1Song g1Song = this.song;
        if (g1Song == null || (freeContentData = g1Song.getFreeContentData()) == null || (list = freeContentData.getList()) == null) {
            lineIndex = 0;
        } else {
            lineIndex = list.indexOf(line);
        }
        if (lineIndex >= 0) {
            G1Song g1Song2 = this.song;
            if (lineIndex < ((g1Song2 == null || (freeContentData2 = g1Song2.getFreeContentData()) == null || (list2 = freeContentData2.getList()) == null) ? 0 : list2.size())) {
                ChordLyricChar.SheetChord chord2 = chordLyricChar.getChord();
                if (chord2 != null) {
                    chord2.setNote(pitch);
                }
                ChordLyricChar.SheetChord chord3 = chordLyricChar.getChord();
                if (chord3 != null) {
                    chord3.setAccidental(accidental);
                }
                chordLyricChar.setShouldUseBeat(false);
                LineAdapter adapter = this.activity.getChordAdapter();
                if (adapter != null) {
                    adapter.notifyChordChanged(lineIndex, index);
                }
                ChordEditSheet chordEditSheet = this.activity.editDialogHelper;
                if (chordEditSheet == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                    chordEditSheet = null;
                }
                chordEditSheet.selectChar(index);
                G1CreationSongChordEditActivity g1CreationSongChordEditActivity = this.activity;
                Parcelable cloned2 = ParcelableUtilsKt.cloneParcelable(line);
                Intrinsics.checkNotNull(cloned2);
                g1CreationSongChordEditActivity.recordStep(new LyricLineEdit(lineIndex, oldLine, (ChordLyricLine) cloned2, 0, 0, 0, null, null, null, 504, null));
            }
        }
    }

    /**
     * Pasting is done by the activity at this line and index. No step is recorded here.
     */
    @Override
    public void onPasteChord(ChordLyricLine line, int index) {
        Intrinsics.checkNotNullParameter(line, "line");
        G1CreationSongChordEditActivity.access$pasteChordsAt(this.activity, line, index);
    }

    /**
     * Moves the edit position to index and highlights that char in the sheet and the adapter. It
     * changes no chord data and records no step. The chordLyricChar argument is only null-checked,
     * and the adapter gets row -1 when the song has no line list.
     */
    @Override
    public void onCharSelected(ChordLyricLine line, ChordLyricChar chordLyricChar, int index) {
        G1LineContentData freeContentData;
        List<ChordLyricLine> list;
        Intrinsics.checkNotNullParameter(line, "line");
        Intrinsics.checkNotNullParameter(chordLyricChar, "chordLyricChar");
        line.setEditCharIndex(index);
        ChordEditSheet chordEditSheet = this.activity.editDialogHelper;
        if (chordEditSheet == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
            chordEditSheet = null;
        }
        chordEditSheet.selectChar(index);
        LineAdapter adapter = this.activity.getChordAdapter();
        if (adapter != null) {
            G1Song g1Song = this.song;
            adapter.notifyChordChanged((g1Song == null || (freeContentData = g1Song.getFreeContentData()) == null || (list = freeContentData.getList()) == null) ? -1 : list.indexOf(line), index);
        }
    }

    /**
     * Clears the chord of the char at index and turns shouldUseBeat off, but only when
     * isEnableBeatCount is true. For any other char the call makes no clone and records no step.
     */
    @Override
    public void onDeleteChord(ChordLyricLine line, int index) {
        int lineIndex;
        G1LineContentData freeContentData;
        G1LineContentData freeContentData2;
        List<ChordLyricLine> list;
        List<ChordLyricLine> list2;
        Intrinsics.checkNotNullParameter(line, "line");
        // get(index) runs before the isEnableBeatCount check, so index must be valid even when
        // nothing ends up changing.
        ChordLyricChar chordLyricChar = line.getList().get(index);
        if (chordLyricChar.isEnableBeatCount()) {
            Parcelable cloned = ParcelableUtilsKt.cloneParcelable(line);
            Intrinsics.checkNotNull(cloned);
            ChordLyricLine oldLine = (ChordLyricLine) cloned;
            G1Song g1Song = this.song;
            if (g1Song == null || (freeContentData = g1Song.getFreeContentData()) == null || (list = freeContentData.getList()) == null) {
                lineIndex = 0;
            } else {
                lineIndex = list.indexOf(line);
            }
            if (lineIndex >= 0) {
                G1Song g1Song2 = this.song;
                if (lineIndex < ((g1Song2 == null || (freeContentData2 = g1Song2.getFreeContentData()) == null || (list2 = freeContentData2.getList()) == null) ? 0 : list2.size())) {
                    chordLyricChar.clearChord();
                    chordLyricChar.setShouldUseBeat(false);
                    LineAdapter adapter = this.activity.getChordAdapter();
                    if (adapter != null) {
                        adapter.notifyChordChanged(lineIndex, index);
                    }
                    ChordEditSheet chordEditSheet = this.activity.editDialogHelper;
                    if (chordEditSheet == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                        chordEditSheet = null;
                    }
                    chordEditSheet.selectChar(index);
                    G1CreationSongChordEditActivity g1CreationSongChordEditActivity = this.activity;
                    Parcelable cloned2 = ParcelableUtilsKt.cloneParcelable(line);
                    Intrinsics.checkNotNull(cloned2);
                    g1CreationSongChordEditActivity.recordStep(new LyricLineEdit(lineIndex, oldLine, (ChordLyricLine) cloned2, 0, 0, 0, null, null, null, 504, null));
                }
            }
        }
    }

    /**
     * Changes the char's drum marker by the switch pressed. From -1 it takes marker. From 0 or 1,
     * pressing the same value clears it to -1 and any other value replaces it. From any other
     * stored value, marker 2 clears it and any other marker replaces it. Example: stored 1 with
     * marker 1 gives -1, stored 1 with marker 2 gives 2, and stored 2 with marker 2 gives -1.
     */
    @Override
    public void onDrumSwitch(ChordLyricLine line, int index, int marker) {
        int lineIndex;
        G1LineContentData freeContentData;
        G1LineContentData freeContentData2;
        G1LineContentData freeContentData3;
        List<ChordLyricLine> list;
        List<ChordLyricLine> list2;
        List<ChordLyricLine> list3;
        Intrinsics.checkNotNullParameter(line, "line");
        G1Song g1Song = this.song;
        if (g1Song == null || (freeContentData = g1Song.getFreeContentData()) == null || (list = freeContentData.getList()) == null) {
            lineIndex = 0;
        } else {
            lineIndex = list.indexOf(line);
        }
        if (lineIndex >= 0) {
            G1Song g1Song2 = this.song;
            if (lineIndex < ((g1Song2 == null || (freeContentData2 = g1Song2.getFreeContentData()) == null || (list2 = freeContentData2.getList()) == null) ? 0 : list2.size())) {
                Parcelable cloned = ParcelableUtilsKt.cloneParcelable(line);
                Intrinsics.checkNotNull(cloned);
                ChordLyricLine oldLine = (ChordLyricLine) cloned;
                ChordLyricChar chordLyricChar = line.getList().get(index);
                int drumMarker = chordLyricChar.getDrumMarker();
                if (drumMarker == -1) {
                    chordLyricChar.setDrumMarker(marker);
                } else if (drumMarker == 0) {
                    if (marker == 0) {
                        chordLyricChar.setDrumMarker(-1);
                    } else {
                        chordLyricChar.setDrumMarker(marker);
                    }
                } else if (drumMarker == 1) {
                    if (marker == 1) {
                        chordLyricChar.setDrumMarker(-1);
                    } else {
                        chordLyricChar.setDrumMarker(marker);
                    }
                } else if (marker == 2) {
                    chordLyricChar.setDrumMarker(-1);
                } else {
                    chordLyricChar.setDrumMarker(marker);
                }
                ChordEditSheet chordEditSheet = this.activity.editDialogHelper;
                if (chordEditSheet == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                    chordEditSheet = null;
                }
                // The sheet's drum switches are refreshed from the live char before the adapter
                // redraws its cell.
                chordEditSheet.updateDrumSwitches(chordLyricChar, true);
                LineAdapter adapter = this.activity.getChordAdapter();
                if (adapter != null) {
                    G1Song g1Song3 = this.song;
                    adapter.notifyChordChanged((g1Song3 == null || (freeContentData3 = g1Song3.getFreeContentData()) == null || (list3 = freeContentData3.getList()) == null) ? -1 : list3.indexOf(line), index);
                }
                G1CreationSongChordEditActivity g1CreationSongChordEditActivity = this.activity;
                Parcelable cloned2 = ParcelableUtilsKt.cloneParcelable(line);
                Intrinsics.checkNotNull(cloned2);
                g1CreationSongChordEditActivity.recordStep(new LyricLineEdit(lineIndex, oldLine, (ChordLyricLine) cloned2, 0, 0, 0, null, null, null, 504, null));
            }
        }
    }

    /**
     * redoStep is called with no arguments, so the line and index only pass the null check, as in
     * onUndo.
     */
    @Override
    public void onRedo(ChordLyricLine line, int index) {
        Intrinsics.checkNotNullParameter(line, "line");
        this.activity.redoStep();
    }
}
