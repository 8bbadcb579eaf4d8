/*
 * Applies each action of a chord edit dialog to the lines in a song's free content data, keeping
 * the adapter, the dialog helper and the activity's undo history in step. The editing methods
 * largely follow one path. They find the line's index in the song's list and stop unless it is in
 * range, clone the line as the before-state, change the line or the list, tell the adapter which
 * row or chars changed, update the dialog helper, clone again, and pass both clones with the index
 * to recordStep. Five methods only hand off to the activity: for undo, redo, copy mode, the char
 * beat dialog and pasting chords. Lines are looked up in the song given to the constructor, while
 * new chars take their default beat from the song held by the activity's view model. The
 * activity's dialog helper must be set before any method that uses it, or Kotlin's
 * uninitialised-property exception is thrown.
 */
package com.garlavio.flowkey.songs.pages;

import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import com.garlavio.data.ChordLyricChar;
import com.garlavio.data.ChordLyricLine;
import com.garlavio.data.G1LineContentData;
import com.garlavio.data.G1Song;

import renvevo.SongProvider;

import app.ext.ParcelableUtilsKt;
import app.ext.ToastUtils;

import app.lyrics.edit.LyricLineEdit;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.solvara.ChordEditDialog;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

/**
 * Every callback receives the line object itself, not its position, so each method recovers the
 * position with indexOf on the song's list; this works by equals, so the line passed in must be
 * one the list holds or an equal one.
 */
public final class ChordEditCallback implements ChordEditDialog.LineEditListener {

    /**
     * The song whose free content data list is searched and changed. It may be null; the index
     * guards then stop every editing method before it changes anything.
     */
    public final G1Song song;

    /**
     * Supplies the chord adapter, the dialog helper, the view model song for default beats, and
     * the undo and redo calls that every recorded step goes through.
     */
    public final FKCreationSongChordEditActivity activity;

    public ChordEditCallback(G1Song song, FKCreationSongChordEditActivity activity) {
        this.song = song;
        this.activity = activity;
    }

    /**
     * Rejects a null line, then calls the activity's undoStep; no change or step of its own is
     * made here.
     */
    @Override
    public void insertChordAt(ChordLyricLine line, int index) {
        Intrinsics.checkNotNullParameter(line, "line");
        this.activity.undoStep();
    }

    /**
     * Removes the given line from the song through the adapter, selects a neighbouring line and
     * records an undo step. The index lookup is the two-stage guard used by most methods below.
     * When the song, its content data or its list is missing, the index falls back to 0, but the
     * size read from the same chain is then 0 too, so 0 < 0 fails and nothing happens. A line not
     * in the list gives -1 and stops at the first check.
     */
    @Override
    public void clearLine(ChordLyricLine line) {
        Intrinsics.checkNotNullParameter(line, "line");
        G1Song g1Song = this.song;
        G1LineContentData freeContentData;
        List<ChordLyricLine> list;
        int iIndexOf;
        if (g1Song != null && (freeContentData = g1Song.getFreeContentData()) != null
                && (list = freeContentData.getList()) != null) {
            iIndexOf = list.indexOf(line);
        } else {
            iIndexOf = 0;
        }
        if (iIndexOf >= 0) {
            G1Song g1Song2 = this.song;
            G1LineContentData freeContentData2;
            List<ChordLyricLine> list2;
            int size;
            if (g1Song2 != null && (freeContentData2 = g1Song2.getFreeContentData()) != null
                    && (list2 = freeContentData2.getList()) != null) {
                size = list2.size();
            } else {
                size = 0;
            }
            if (iIndexOf < size) {
                // The before-state clone is taken before the adapter call, while the line is still
                // part of the song.
                Parcelable parcelableCloneParcelable = ParcelableUtilsKt.cloneParcelable(line);
                Intrinsics.checkNotNull(parcelableCloneParcelable);
                ChordLyricLine chordLyricLine = (ChordLyricLine) parcelableCloneParcelable;
                SongProvider chordAdapter = this.activity.getChordAdapter();
                if (chordAdapter != null) {
                    // The selection below reads the song's list again after this call instead of
                    // reusing size, so it sees the list as the adapter left it.
                    chordAdapter.removeLine(line);
                }
                // select the line that took the removed line's place, or the one before it
                int selectIndex = iIndexOf - 1;
                G1Song g1Song3 = this.song;
                // This cannot fail here: size could only exceed the index if the song and its list
                // were present.
                Intrinsics.checkNotNull(g1Song3);
                G1LineContentData freeContentData3 = g1Song3.getFreeContentData();
                ChordEditDialog editDialogHelper = null;
                List<ChordLyricLine> list3;
                if (freeContentData3 != null) {
                    list3 = freeContentData3.getList();
                } else {
                    list3 = null;
                }
                Intrinsics.checkNotNull(list3);
                // Example: with three lines and the last one (index 2) cleared, a remaining list
                // of two fails 2 > 2, so the line at index 1 is selected. Clearing index 0 of a
                // one-line song leaves selectIndex at -1, and nothing is selected.
                if (list3.size() > iIndexOf) {
                    selectIndex = iIndexOf;
                }
                G1LineContentData freeContentData4 = this.song.getFreeContentData();
                List<ChordLyricLine> list4;
                if (freeContentData4 != null) {
                    list4 = freeContentData4.getList();
                } else {
                    list4 = null;
                }
                Intrinsics.checkNotNull(list4);
                if (selectIndex >= 0) {
                    ChordLyricLine chordLyricLine2 = list4.get(selectIndex);
                    // The newly selected line's edit position goes back to its first char before
                    // the adapter and the dialog are told about the selection.
                    chordLyricLine2.setEditCharIndex(0);
                    SongProvider chordAdapter2 = this.activity.getChordAdapter();
                    if (chordAdapter2 != null) {
                        chordAdapter2.setSelectedIndex(selectIndex, true);
                    }
                    ChordEditDialog editDialogHelper2 = FKCreationSongChordEditActivity.accessEditDialogHelper(this.activity);
                    // Kotlin's throwUninitializedPropertyAccessException always throws, so the
                    // dialog helper is never used as null. This branch is only reached when the
                    // activity has not yet set its helper.
                    if (editDialogHelper2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                    } else {
                        editDialogHelper = editDialogHelper2;
                    }
                    editDialogHelper.selectLine(chordLyricLine2);
                }
                FKCreationSongChordEditActivity fKCreationSongChordEditActivity = this.activity;
                // A second clone of the removed line object serves as the after-state of the step.
                Parcelable parcelableCloneParcelable2 = ParcelableUtilsKt.cloneParcelable(line);
                Intrinsics.checkNotNull(parcelableCloneParcelable2);
                ChordLyricLine chordLyricLine3 = (ChordLyricLine) parcelableCloneParcelable2;
                // The recorded step carries the line's former index and both clones of the line.
                fKCreationSongChordEditActivity.recordStep(new LyricLineEdit(iIndexOf, chordLyricLine, chordLyricLine3, 0, 3, 0, null, null, null, 488, null));
            }
        }
    }

    /**
     * Replaces a line's chars with typed text, and turns each further newline-separated piece into
     * a new line inserted after it, recording one step for the whole change. Example: the text ab,
     * newline, newline, cd splits into ab, an empty piece and cd. The edited line gets a and b; a
     * line of two spaces and a line of c and d are then inserted at the next two indexes.
     */
    @Override
    public void setLineText(ChordLyricLine line, String newText) {
        Character space = ' ';
        Intrinsics.checkNotNullParameter(line, "line");
        Intrinsics.checkNotNullParameter(newText, "newText");
        // The before-state is cloned first, while the line still holds its old chars; the char
        // list is cleared further down.
        Parcelable parcelableCloneParcelable = ParcelableUtilsKt.cloneParcelable(line);
        Intrinsics.checkNotNull(parcelableCloneParcelable);
        ChordLyricLine chordLyricLine = (ChordLyricLine) parcelableCloneParcelable;
        G1Song g1Song = this.song;
        G1LineContentData freeContentData;
        List<ChordLyricLine> list;
        int iIndexOf;
        if (g1Song != null && (freeContentData = g1Song.getFreeContentData()) != null
                && (list = freeContentData.getList()) != null) {
            iIndexOf = list.indexOf(line);
        } else {
            iIndexOf = 0;
        }
        if (iIndexOf >= 0) {
            G1Song g1Song2 = this.song;
            G1LineContentData freeContentData2;
            List<ChordLyricLine> list2;
            int size;
            if (g1Song2 != null && (freeContentData2 = g1Song2.getFreeContentData()) != null
                    && (list2 = freeContentData2.getList()) != null) {
                size = list2.size();
            } else {
                size = 0;
            }
            if (iIndexOf < size) {
                // The line is emptied only once the guard has passed, so a line that is not in the
                // song is left exactly as it was.
                line.setEditCharIndex(0);
                line.getList().clear();
                // Kotlin's split with limit 0 keeps empty pieces, including a trailing one. Text
                // ending in a newline therefore yields an extra blank line after the edited one,
                // while text with no newline yields a single piece and no new lines.
                List<String> pieces = StringsKt.split(newText, new String[]{"\n"}, false, 0);
                ArrayList<ChordLyricLine> arrayList = new ArrayList<>();
                int lineCount = pieces.size();
                for (int i = 0; i < lineCount; i++) {
                    String piece = pieces.get(i);
                    if (i == 0) {
                        // the first text line replaces the content of the edited line
                        if (!TextUtils.isEmpty(piece)) {
                            // Each char of the piece becomes one ChordLyricChar; the chars are
                            // built in a separate list and appended to the cleared line with one
                            // addAll.
                            List<ChordLyricChar> list3 = line.getList();
                            List<ChordLyricChar> arrayList2 = new ArrayList<>();
                            FKCreationSongChordEditActivity fKCreationSongChordEditActivity = this.activity;
                            int length = piece.length();
                            for (int j = 0; j < length; j++) {
                                ChordLyricChar.Companion companion = ChordLyricChar.Companion;
                                Character cCharAt = piece.charAt(j);
                                // Each char takes the song's default beat. When the view model
                                // holds no song, the beat falls back to 4.
                                G1Song viewModelSong = fKCreationSongChordEditActivity.getViewModel().getSong();
                                int defaultBeat;
                                if (viewModelSong != null) {
                                    defaultBeat = viewModelSong.getDefaultBeat();
                                } else {
                                    defaultBeat = 4;
                                }
                                arrayList2.add(companion.newInstance(cCharAt, defaultBeat));
                            }
                            list3.addAll(arrayList2);
                        } else {
                            // An empty first piece fills the line with two space chars, so the
                            // edited line does not end this path with an empty char list.
                            List<ChordLyricChar> list3 = line.getList();
                            ChordLyricChar.Companion companion = ChordLyricChar.Companion;
                            G1Song viewModelSong = this.activity.getViewModel().getSong();
                            list3.add(companion.newInstance(space, viewModelSong != null ? viewModelSong.getDefaultBeat() : 4));
                            List<ChordLyricChar> list4 = line.getList();
                            G1Song viewModelSong2 = this.activity.getViewModel().getSong();
                            list4.add(companion.newInstance(space, viewModelSong2 != null ? viewModelSong2.getDefaultBeat() : 4));
                        }
                    } else {
                        // every further text line becomes a new line after the edited one
                        ChordLyricLine newLine;
                        // Further pieces build fresh lines the same way. These are only collected
                        // here, and are put into the song after the edited line's row has been
                        // refreshed.
                        if (!TextUtils.isEmpty(piece)) {
                            List<ChordLyricChar> arrayList3 = new ArrayList<>();
                            FKCreationSongChordEditActivity fKCreationSongChordEditActivity = this.activity;
                            int length = piece.length();
                            for (int j = 0; j < length; j++) {
                                ChordLyricChar.Companion companion = ChordLyricChar.Companion;
                                Character cCharAt = piece.charAt(j);
                                G1Song viewModelSong = fKCreationSongChordEditActivity.getViewModel().getSong();
                                arrayList3.add(companion.newInstance(cCharAt, viewModelSong != null ? viewModelSong.getDefaultBeat() : 4));
                            }
                            newLine = new ChordLyricLine(arrayList3, 0, 0L, 0L, 14, null);
                        } else {
                            // An empty further piece becomes a line of two space chars, the same
                            // as an empty first piece.
                            List<ChordLyricChar> arrayList3 = new ArrayList<>();
                            FKCreationSongChordEditActivity fKCreationSongChordEditActivity = this.activity;
                            ChordLyricChar.Companion companion = ChordLyricChar.Companion;
                            G1Song viewModelSong = fKCreationSongChordEditActivity.getViewModel().getSong();
                            arrayList3.add(companion.newInstance(space, viewModelSong != null ? viewModelSong.getDefaultBeat() : 4));
                            G1Song viewModelSong2 = fKCreationSongChordEditActivity.getViewModel().getSong();
                            arrayList3.add(companion.newInstance(space, viewModelSong2 != null ? viewModelSong2.getDefaultBeat() : 4));
                            newLine = new ChordLyricLine(arrayList3, 0, 0L, 0L, 14, null);
                        }
                        arrayList.add(newLine);
                    }
                }
                // The adapter refreshes the edited row and the dialog helper is pointed at the
                // edited line before any new line exists in the song.
                SongProvider chordAdapter = this.activity.getChordAdapter();
                if (chordAdapter != null) {
                    chordAdapter.refreshItem(iIndexOf);
                }
                ChordEditDialog editDialogHelper = FKCreationSongChordEditActivity.accessEditDialogHelper(this.activity);
                if (editDialogHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                    editDialogHelper = null;
                }
                editDialogHelper.setEditLine(line);
                if (!arrayList.isEmpty()) {
                    int size2 = arrayList.size();
                    G1Song g1Song3 = this.song;
                    // Inserting at iIndexOf + i + 1 keeps the pieces in typed order. For an edited
                    // line at index 4 with two extra pieces, the new lines land at 5 and 6.
                    for (int i = 0; i < size2; i++) {
                        if (g1Song3 != null) {
                            G1LineContentData freeContentData3 = g1Song3.getFreeContentData();
                            if (freeContentData3 != null) {
                                List<ChordLyricLine> list3 = freeContentData3.getList();
                                if (list3 != null) {
                                    list3.add(iIndexOf + i + 1, arrayList.get(i));
                                }
                            }
                        }
                    }
                    SongProvider chordAdapter2 = this.activity.getChordAdapter();
                    if (chordAdapter2 != null) {
                        // The adapter is told about the whole block at once: it starts right after
                        // the edited line and spans the number of new lines.
                        chordAdapter2.insertRange(iIndexOf + 1, arrayList.size());
                    }
                }
                FKCreationSongChordEditActivity fKCreationSongChordEditActivity = this.activity;
                // This after-state clone reflects only the edited line's new chars; the inserted
                // lines go into the step separately.
                Parcelable parcelableCloneParcelable2 = ParcelableUtilsKt.cloneParcelable(line);
                Intrinsics.checkNotNull(parcelableCloneParcelable2);
                ChordLyricLine chordLyricLine2 = (ChordLyricLine) parcelableCloneParcelable2;
                // The extra lines are recorded as clones, so later edits of the inserted lines do
                // not change the step.
                ArrayList<ChordLyricLine> clonedLines = new ArrayList<>();
                for (ChordLyricLine addedLine : arrayList) {
                    Parcelable clonedAdded = ParcelableUtilsKt.cloneParcelable(addedLine);
                    Intrinsics.checkNotNull(clonedAdded);
                    clonedLines.add((ChordLyricLine) clonedAdded);
                }
                // The step gets the index, both clones of the edited line, and the cloned list of
                // inserted lines.
                fKCreationSongChordEditActivity.recordStep(new LyricLineEdit(iIndexOf, chordLyricLine, chordLyricLine2, 0, 7, 0, clonedLines, null, null, 424, null));
            }
        }
    }

    /**
     * Inserts a new line holding a single space at the given line's index, which moves the given
     * line down by one; the given line's chars are not changed. Example: with the line at index 2,
     * the new line takes index 2 and the given line moves to 3.
     */
    @Override
    public void removeLine(ChordLyricLine line) {
        Intrinsics.checkNotNullParameter(line, "line");
        G1Song g1Song = this.song;
        if (g1Song != null) {
            G1LineContentData freeContentData = g1Song.getFreeContentData();
            if (freeContentData != null) {
                List<ChordLyricLine> list = freeContentData.getList();
                if (list != null) {
                    FKCreationSongChordEditActivity fKCreationSongChordEditActivity = this.activity;
                    // Unlike the two-stage guard, a missing song, content data or list skips the
                    // whole body here, and the range check is made once against the same list.
                    int iIndexOf = list.indexOf(line);
                    if (iIndexOf >= 0 && iIndexOf < list.size()) {
                        Parcelable parcelableCloneParcelable = ParcelableUtilsKt.cloneParcelable(line);
                        Intrinsics.checkNotNull(parcelableCloneParcelable);
                        ChordLyricLine chordLyricLine = (ChordLyricLine) parcelableCloneParcelable;
                        ChordLyricChar.Companion companion = ChordLyricChar.Companion;
                        Character space = ' ';
                        G1Song viewModelSong = fKCreationSongChordEditActivity.getViewModel().getSong();
                        // The single space takes the view model song's default beat, or 4 when the
                        // view model holds no song.
                        List<ChordLyricChar> chars = CollectionsKt.mutableListOf(new ChordLyricChar[]{companion.newInstance(space,
                                viewModelSong != null ? viewModelSong.getDefaultBeat() : 4)});
                        ChordLyricLine chordLyricLineNewInstance = new ChordLyricLine(chars, 0, 0L, 0L, 14, null);
                        list.add(iIndexOf, chordLyricLineNewInstance);
                        SongProvider chordAdapter = fKCreationSongChordEditActivity.getChordAdapter();
                        if (chordAdapter != null) {
                            // The adapter is given the index where the new line now sits.
                            chordAdapter.onLineDeleted(iIndexOf);
                        }
                        // Both clones come from the given line, which this method does not modify,
                        // so before and after hold the same chars; the new line reaches the step
                        // only through the inserted-lines list.
                        Parcelable parcelableCloneParcelable2 = ParcelableUtilsKt.cloneParcelable(line);
                        Intrinsics.checkNotNull(parcelableCloneParcelable2);
                        ChordLyricLine chordLyricLine2 = (ChordLyricLine) parcelableCloneParcelable2;
                        Parcelable[] parcelables = new ChordLyricLine[1];
                        Parcelable parcelableCloneParcelable3 = ParcelableUtilsKt.cloneParcelable(chordLyricLineNewInstance);
                        Intrinsics.checkNotNull(parcelableCloneParcelable3);
                        parcelables[0] = parcelableCloneParcelable3;
                        // The inserted line is passed as a clone, so later edits to the line now
                        // in the song do not alter what the step holds.
                        List insertedLines = CollectionsKt.mutableListOf(parcelables);
                        fKCreationSongChordEditActivity.recordStep(new LyricLineEdit(iIndexOf, chordLyricLine, chordLyricLine2, 0, 2, 0, insertedLines, null, null, 424, null));
                    }
                }
            }
        }
    }

    /**
     * Passes the line, the char index and the anchor view straight to the activity's char beat
     * dialog, with no guard and no step.
     */
    @Override
    public void showChordMenu(ChordLyricLine line, int index, View view) {
        Intrinsics.checkNotNullParameter(line, "line");
        Intrinsics.checkNotNullParameter(view, "view");
        FKCreationSongChordEditActivity.accessShowCharBeatDialog(this.activity, line, index, view);
    }

    /**
     * A line with one char or none is removed whole through clearLine instead of losing its last
     * char. On this path the line is therefore never left with an empty char list.
     */
    @Override
    public void deleteChar(ChordLyricLine line, int index) {
        Intrinsics.checkNotNullParameter(line, "line");
        if (line.getList().size() <= 1) {
            clearLine(line);
            return;
        }
        G1Song g1Song = this.song;
        G1LineContentData freeContentData;
        List<ChordLyricLine> list;
        int iIndexOf;
        if (g1Song != null && (freeContentData = g1Song.getFreeContentData()) != null
                && (list = freeContentData.getList()) != null) {
            iIndexOf = list.indexOf(line);
        } else {
            iIndexOf = 0;
        }
        if (iIndexOf >= 0) {
            G1Song g1Song2 = this.song;
            G1LineContentData freeContentData2;
            List<ChordLyricLine> list2;
            int size;
            if (g1Song2 != null && (freeContentData2 = g1Song2.getFreeContentData()) != null
                    && (list2 = freeContentData2.getList()) != null) {
                size = list2.size();
            } else {
                size = 0;
            }
            if (iIndexOf < size) {
                Parcelable parcelableCloneParcelable = ParcelableUtilsKt.cloneParcelable(line);
                Intrinsics.checkNotNull(parcelableCloneParcelable);
                ChordLyricLine chordLyricLine = (ChordLyricLine) parcelableCloneParcelable;
                // The char index is not range-checked; an index outside the line's char list makes
                // List.remove throw IndexOutOfBoundsException.
                line.getList().remove(index);
                // After a removal, the edit position goes back to the line's first char.
                line.setEditCharIndex(0);
                SongProvider chordAdapter = this.activity.getChordAdapter();
                if (chordAdapter != null) {
                    // The adapter gets the line index and the removed char's index; the dialog
                    // helper is then told which char index changed.
                    chordAdapter.markCharDeleted(iIndexOf, index);
                }
                ChordEditDialog editDialogHelper = FKCreationSongChordEditActivity.accessEditDialogHelper(this.activity);
                if (editDialogHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                    editDialogHelper = null;
                }
                editDialogHelper.onCharUpdated(index);
                FKCreationSongChordEditActivity fKCreationSongChordEditActivity = this.activity;
                Parcelable parcelableCloneParcelable2 = ParcelableUtilsKt.cloneParcelable(line);
                Intrinsics.checkNotNull(parcelableCloneParcelable2);
                ChordLyricLine chordLyricLine2 = (ChordLyricLine) parcelableCloneParcelable2;
                // The step is recorded as before and after clones of the same line, with no
                // inserted lines.
                fKCreationSongChordEditActivity.recordStep(new LyricLineEdit(iIndexOf, chordLyricLine, chordLyricLine2, 0, 0, 0, null, null, null, 504, null));
            }
        }
    }

    /**
     * After the usual guard, hands the line's index to the activity's copy mode. It changes no
     * chars and records no step here.
     */
    @Override
    public void addBeat(ChordLyricLine line, int index) {
        Intrinsics.checkNotNullParameter(line, "line");
        G1Song g1Song = this.song;
        int size = 0;
        G1LineContentData freeContentData;
        List<ChordLyricLine> list;
        int iIndexOf;
        if (g1Song != null && (freeContentData = g1Song.getFreeContentData()) != null
                && (list = freeContentData.getList()) != null) {
            iIndexOf = list.indexOf(line);
        } else {
            iIndexOf = 0;
        }
        if (iIndexOf >= 0) {
            // Here size starts at 0 and is only overwritten when the whole chain is present, which
            // gives the same outcome as the two-stage guard.
            G1Song g1Song2 = this.song;
            if (g1Song2 != null) {
                G1LineContentData freeContentData2 = g1Song2.getFreeContentData();
                if (freeContentData2 != null) {
                    List<ChordLyricLine> list2 = freeContentData2.getList();
                    if (list2 != null) {
                        size = list2.size();
                    }
                }
            }
            if (iIndexOf < size) {
                FKCreationSongChordEditActivity.accessEnterCopyMode(this.activity, iIndexOf);
            }
        }
    }

    /**
     * Inserts a space char just to the right of the given char and keeps the edit position on that
     * char. Example: with chars a, b, c and index 0, the space goes to position 1, giving a,
     * space, b, c. With index 2, nextIndex is 3, which is not below the size of 3, so the space is
     * appended at the end.
     */
    @Override
    public void copyChord(ChordLyricLine line, int index) {
        Character space = ' ';
        Intrinsics.checkNotNullParameter(line, "line");
        G1Song g1Song = this.song;
        int lineCount = 0;
        G1LineContentData freeContentData;
        List<ChordLyricLine> list;
        int iIndexOf;
        if (g1Song != null && (freeContentData = g1Song.getFreeContentData()) != null
                && (list = freeContentData.getList()) != null) {
            iIndexOf = list.indexOf(line);
        } else {
            iIndexOf = 0;
        }
        if (iIndexOf >= 0) {
            G1Song g1Song2 = this.song;
            if (g1Song2 != null) {
                G1LineContentData freeContentData2 = g1Song2.getFreeContentData();
                if (freeContentData2 != null) {
                    List<ChordLyricLine> list2 = freeContentData2.getList();
                    if (list2 != null) {
                        lineCount = list2.size();
                    }
                }
            }
            if (iIndexOf < lineCount) {
                Parcelable parcelableCloneParcelable = ParcelableUtilsKt.cloneParcelable(line);
                Intrinsics.checkNotNull(parcelableCloneParcelable);
                ChordLyricLine chordLyricLine = (ChordLyricLine) parcelableCloneParcelable;
                int nextIndex = index + 1;
                int size = line.getList().size();
                int defaultBeat = 4;
                // Both branches insert one space. The first one also covers an index far past the
                // end: index 5 on three chars appends at 3 rather than making List.add throw.
                if (nextIndex >= size) {
                    List<ChordLyricChar> list3 = line.getList();
                    int size2 = line.getList().size();
                    ChordLyricChar.Companion companion = ChordLyricChar.Companion;
                    G1Song viewModelSong = this.activity.getViewModel().getSong();
                    list3.add(size2, companion.newInstance(space, viewModelSong != null ? viewModelSong.getDefaultBeat() : defaultBeat));
                } else {
                    List<ChordLyricChar> list3 = line.getList();
                    ChordLyricChar.Companion companion = ChordLyricChar.Companion;
                    G1Song viewModelSong = this.activity.getViewModel().getSong();
                    list3.add(nextIndex, companion.newInstance(space, viewModelSong != null ? viewModelSong.getDefaultBeat() : defaultBeat));
                }
                // The edit position stays on the original char, not on the inserted space.
                line.setEditCharIndex(index);
                SongProvider chordAdapter = this.activity.getChordAdapter();
                if (chordAdapter != null) {
                    // The adapter marks an insert to the right of index, and the dialog helper
                    // moves its selection to that same index.
                    chordAdapter.markCharInsertRight(iIndexOf, index);
                }
                ChordEditDialog editDialogHelper = FKCreationSongChordEditActivity.accessEditDialogHelper(this.activity);
                if (editDialogHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                    editDialogHelper = null;
                }
                editDialogHelper.moveSelection(index);
                FKCreationSongChordEditActivity fKCreationSongChordEditActivity = this.activity;
                Parcelable parcelableCloneParcelable2 = ParcelableUtilsKt.cloneParcelable(line);
                Intrinsics.checkNotNull(parcelableCloneParcelable2);
                ChordLyricLine chordLyricLine2 = (ChordLyricLine) parcelableCloneParcelable2;
                // The step holds the clone taken before the insert and the one taken after it.
                fKCreationSongChordEditActivity.recordStep(new LyricLineEdit(iIndexOf, chordLyricLine, chordLyricLine2, 0, 0, 0, null, null, null, 504, null));
            }
        }
    }

    /**
     * Cycles a char through three states. A char whose chord has a note loses its note,
     * accidental, chord type and drum marker, and gets shouldUseBeat true. A char with no note has
     * shouldUseBeat flipped. Example: a char holding a note ends with the beat on; a second call
     * flips the beat off; a third flips it on again.
     */
    @Override
    public void setNoChord(ChordLyricLine line, int index) {
        Intrinsics.checkNotNullParameter(line, "line");
        G1Song g1Song = this.song;
        G1LineContentData freeContentData;
        List<ChordLyricLine> list;
        int iIndexOf;
        if (g1Song != null && (freeContentData = g1Song.getFreeContentData()) != null
                && (list = freeContentData.getList()) != null) {
            iIndexOf = list.indexOf(line);
        } else {
            iIndexOf = 0;
        }
        if (iIndexOf >= 0) {
            G1Song g1Song2 = this.song;
            G1LineContentData freeContentData2;
            List<ChordLyricLine> list2;
            int size;
            if (g1Song2 != null && (freeContentData2 = g1Song2.getFreeContentData()) != null
                    && (list2 = freeContentData2.getList()) != null) {
                size = list2.size();
            } else {
                size = 0;
            }
            if (iIndexOf < size) {
                Parcelable parcelableCloneParcelable = ParcelableUtilsKt.cloneParcelable(line);
                Intrinsics.checkNotNull(parcelableCloneParcelable);
                ChordLyricLine chordLyricLine = (ChordLyricLine) parcelableCloneParcelable;
                ChordLyricChar chordLyricChar = line.getList().get(index);
                ChordLyricChar.SheetChord chord = chordLyricChar.getChord();
                ChordEditDialog editDialogHelper = null;
                // A missing chord is created from the song. It stays null when the view model holds
                // no song, and the null checks below cover that case.
                if (chord == null) {
                    G1Song viewModelSong = this.activity.getViewModel().getSong();
                    chordLyricChar.setChord(viewModelSong != null ? viewModelSong.newSheetChord() : null);
                }
                ChordLyricChar.SheetChord chord2 = chordLyricChar.getChord();
                // TextUtils.isEmpty treats a null chord and a null note alike as empty, so both
                // take the flip branches below.
                boolean empty = TextUtils.isEmpty(chord2 != null ? chord2.getNote() : null);
                int lineIndex = -1;
                if (!empty) {
                    ChordLyricChar.SheetChord chord3 = chordLyricChar.getChord();
                    if (chord3 != null) {
                        chord3.setNote(null);
                        chord3.setAccidental(null);
                        chord3.setChordType(null);
                    }
                    // -1 is the same value that setDrumMarker writes when a marker is toggled off.
                    chordLyricChar.setDrumMarker(-1);
                    chordLyricChar.setShouldUseBeat(true);
                } else if (chordLyricChar.getShouldUseBeat()) {
                    chordLyricChar.setShouldUseBeat(false);
                } else {
                    chordLyricChar.setShouldUseBeat(true);
                }
                ChordEditDialog editDialogHelper2 = FKCreationSongChordEditActivity.accessEditDialogHelper(this.activity);
                if (editDialogHelper2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                } else {
                    editDialogHelper = editDialogHelper2;
                }
                // The dialog helper receives the changed char before the adapter row is marked.
                editDialogHelper.applyChord(chordLyricChar);
                SongProvider chordAdapter = this.activity.getChordAdapter();
                if (chordAdapter != null) {
                    G1Song g1Song3 = this.song;
                    if (g1Song3 != null) {
                        G1LineContentData freeContentData3 = g1Song3.getFreeContentData();
                        if (freeContentData3 != null) {
                            List<ChordLyricLine> list3 = freeContentData3.getList();
                            if (list3 != null) {
                                // The line index is looked up again for the adapter and stays -1
                                // if the chain is missing, although the guard above already
                                // required that chain.
                                lineIndex = list3.indexOf(line);
                            }
                        }
                    }
                    chordAdapter.markChordChanged(lineIndex, index);
                }
                FKCreationSongChordEditActivity fKCreationSongChordEditActivity = this.activity;
                Parcelable parcelableCloneParcelable2 = ParcelableUtilsKt.cloneParcelable(line);
                Intrinsics.checkNotNull(parcelableCloneParcelable2);
                ChordLyricLine chordLyricLine2 = (ChordLyricLine) parcelableCloneParcelable2;
                // The step holds the clone taken before and the one taken after the change.
                fKCreationSongChordEditActivity.recordStep(new LyricLineEdit(iIndexOf, chordLyricLine, chordLyricLine2, 0, 0, 0, null, null, null, 504, null));
            }
        }
    }

    /**
     * Sets or toggles the char's pick marker from the pressed value pick. With no marker (-1), the
     * char takes pick as it is. With marker 0, pick 1 sets 1 and any other pick clears the marker
     * to -1. With any other marker, pick 1 clears it to -1 and any other pick sets 0. Example:
     * marker 1 with pick 1 gives -1, marker 1 with pick 0 gives 0, and marker 0 with pick 0 gives
     * -1.
     */
    @Override
    public void setPickMarker(ChordLyricLine line, int index, int pick) {
        Intrinsics.checkNotNullParameter(line, "line");
        G1Song g1Song = this.song;
        G1LineContentData freeContentData;
        List<ChordLyricLine> list;
        int iIndexOf;
        if (g1Song != null && (freeContentData = g1Song.getFreeContentData()) != null
                && (list = freeContentData.getList()) != null) {
            iIndexOf = list.indexOf(line);
        } else {
            iIndexOf = 0;
        }
        if (iIndexOf >= 0) {
            G1Song g1Song2 = this.song;
            G1LineContentData freeContentData2;
            List<ChordLyricLine> list2;
            int size;
            if (g1Song2 != null && (freeContentData2 = g1Song2.getFreeContentData()) != null
                    && (list2 = freeContentData2.getList()) != null) {
                size = list2.size();
            } else {
                size = 0;
            }
            if (iIndexOf < size) {
                Parcelable parcelableCloneParcelable = ParcelableUtilsKt.cloneParcelable(line);
                Intrinsics.checkNotNull(parcelableCloneParcelable);
                ChordLyricLine chordLyricLine = (ChordLyricLine) parcelableCloneParcelable;
                // The char index is not range-checked; List.get throws for an index outside the
                // line's chars.
                ChordLyricChar chordLyricChar = line.getList().get(index);
                int pickMarker = chordLyricChar.getPickMarker();
                int lineIndex = -1;
                if (pickMarker != -1) {
                    if (pickMarker != 0) {
                        if (pick == 1) {
                            chordLyricChar.setPickMarker(-1);
                        } else {
                            chordLyricChar.setPickMarker(0);
                        }
                    } else if (pick == 1) {
                        chordLyricChar.setPickMarker(1);
                    } else {
                        chordLyricChar.setPickMarker(-1);
                    }
                } else {
                    chordLyricChar.setPickMarker(pick);
                }
                ChordEditDialog editDialogHelper = FKCreationSongChordEditActivity.accessEditDialogHelper(this.activity);
                if (editDialogHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                    editDialogHelper = null;
                }
                // The dialog's pick buttons are refreshed from the char, then the adapter row is
                // marked with a freshly looked-up line index.
                editDialogHelper.updatePickButtons(chordLyricChar, true);
                SongProvider chordAdapter = this.activity.getChordAdapter();
                if (chordAdapter != null) {
                    G1Song g1Song3 = this.song;
                    if (g1Song3 != null) {
                        G1LineContentData freeContentData3 = g1Song3.getFreeContentData();
                        if (freeContentData3 != null) {
                            List<ChordLyricLine> list3 = freeContentData3.getList();
                            if (list3 != null) {
                                lineIndex = list3.indexOf(line);
                            }
                        }
                    }
                    chordAdapter.markChordChanged(lineIndex, index);
                }
                FKCreationSongChordEditActivity fKCreationSongChordEditActivity = this.activity;
                Parcelable parcelableCloneParcelable2 = ParcelableUtilsKt.cloneParcelable(line);
                Intrinsics.checkNotNull(parcelableCloneParcelable2);
                ChordLyricLine chordLyricLine2 = (ChordLyricLine) parcelableCloneParcelable2;
                fKCreationSongChordEditActivity.recordStep(new LyricLineEdit(iIndexOf, chordLyricLine, chordLyricLine2, 0, 0, 0, null, null, null, 504, null));
            }
        }
    }

    /**
     * Inserts a space char to the left of the given char, and moves the edit position to the
     * original char, which is now one place to the right. Example: chars a, b, c with index 1
     * become a, space, b, c, with the edit position at 2 on b.
     */
    @Override
    public void cutChord(ChordLyricLine line, int index) {
        Intrinsics.checkNotNullParameter(line, "line");
        G1Song g1Song = this.song;
        int size = 0;
        G1LineContentData freeContentData;
        List<ChordLyricLine> list;
        int iIndexOf;
        if (g1Song != null && (freeContentData = g1Song.getFreeContentData()) != null
                && (list = freeContentData.getList()) != null) {
            iIndexOf = list.indexOf(line);
        } else {
            iIndexOf = 0;
        }
        if (iIndexOf >= 0) {
            G1Song g1Song2 = this.song;
            if (g1Song2 != null) {
                G1LineContentData freeContentData2 = g1Song2.getFreeContentData();
                if (freeContentData2 != null) {
                    List<ChordLyricLine> list2 = freeContentData2.getList();
                    if (list2 != null) {
                        size = list2.size();
                    }
                }
            }
            if (iIndexOf < size) {
                Parcelable parcelableCloneParcelable = ParcelableUtilsKt.cloneParcelable(line);
                Intrinsics.checkNotNull(parcelableCloneParcelable);
                ChordLyricLine chordLyricLine = (ChordLyricLine) parcelableCloneParcelable;
                List<ChordLyricChar> list3 = line.getList();
                ChordLyricChar.Companion companion = ChordLyricChar.Companion;
                Character space = ' ';
                G1Song viewModelSong = this.activity.getViewModel().getSong();
                // List.add accepts an index equal to the size and appends there; an index above
                // the size throws.
                list3.add(index, companion.newInstance(space, viewModelSong != null ? viewModelSong.getDefaultBeat() : 4));
                SongProvider chordAdapter = this.activity.getChordAdapter();
                if (chordAdapter != null) {
                    chordAdapter.markCharInsertLeft(iIndexOf, index);
                }
                ChordEditDialog editDialogHelper = FKCreationSongChordEditActivity.accessEditDialogHelper(this.activity);
                if (editDialogHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                    editDialogHelper = null;
                }
                // The dialog selection moves to index, where the space now is, before the line's
                // edit position is set one past it.
                editDialogHelper.moveSelection(index);
                line.setEditCharIndex(index + 1);
                FKCreationSongChordEditActivity fKCreationSongChordEditActivity = this.activity;
                Parcelable parcelableCloneParcelable2 = ParcelableUtilsKt.cloneParcelable(line);
                Intrinsics.checkNotNull(parcelableCloneParcelable2);
                ChordLyricLine chordLyricLine2 = (ChordLyricLine) parcelableCloneParcelable2;
                fKCreationSongChordEditActivity.recordStep(new LyricLineEdit(iIndexOf, chordLyricLine, chordLyricLine2, 0, 0, 0, null, null, null, 504, null));
            }
        }
    }

    @Override
    public void pasteChord(ChordLyricLine line, int index) {
        Intrinsics.checkNotNullParameter(line, "line");
        G1Song g1Song = this.song;
        if (g1Song != null) {
            G1LineContentData freeContentData = g1Song.getFreeContentData();
            if (freeContentData != null) {
                List<ChordLyricLine> list = freeContentData.getList();
                if (list != null) {
                    FKCreationSongChordEditActivity fKCreationSongChordEditActivity = this.activity;
                    int iIndexOf = list.indexOf(line);
                    if (iIndexOf >= 0 && iIndexOf < list.size()) {
                        Parcelable parcelableCloneParcelable = ParcelableUtilsKt.cloneParcelable(line);
                        Intrinsics.checkNotNull(parcelableCloneParcelable);
                        ChordLyricLine chordLyricLine = (ChordLyricLine) parcelableCloneParcelable;
                        if (index == 0) {
                            removeLine(line);
                            return;
                        }
                        // the chars before the index move into a new line above
                        List<ChordLyricChar> subList = CollectionsKt.toMutableList((Collection) line.getList()).subList(0, index);
                        line.getList().removeAll((Collection) subList);
                        ChordLyricLine chordLyricLineNewInstance = new ChordLyricLine(subList, 0, 0L, 0L, 14, null);
                        // The kept part's edit position goes back to its first char.
                        line.setEditCharIndex(0);
                        list.add(iIndexOf, chordLyricLineNewInstance);
                        SongProvider chordAdapter = fKCreationSongChordEditActivity.getChordAdapter();
                        if (chordAdapter != null) {
                            // The adapter is given the index where the new front line now sits.
                            chordAdapter.onLineDeleted(iIndexOf);
                        }
                        ChordEditDialog editDialogHelper = FKCreationSongChordEditActivity.accessEditDialogHelper(fKCreationSongChordEditActivity);
                        if (editDialogHelper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                            editDialogHelper = null;
                        }
                        // The dialog helper is handed the chars that moved into the new line.
                        editDialogHelper.replaceChars(subList);
                        Parcelable parcelableCloneParcelable2 = ParcelableUtilsKt.cloneParcelable(line);
                        Intrinsics.checkNotNull(parcelableCloneParcelable2);
                        ChordLyricLine chordLyricLine2 = (ChordLyricLine) parcelableCloneParcelable2;
                        Parcelable[] parcelables = new ChordLyricLine[1];
                        Parcelable parcelableCloneParcelable3 = ParcelableUtilsKt.cloneParcelable(chordLyricLineNewInstance);
                        Intrinsics.checkNotNull(parcelableCloneParcelable3);
                        parcelables[0] = parcelableCloneParcelable3;
                        List insertedLines = CollectionsKt.mutableListOf(parcelables);
                        // The step holds the given line's index, its clones from before and after
                        // the split, and a clone of the new front line.
                        fKCreationSongChordEditActivity.recordStep(new LyricLineEdit(iIndexOf, chordLyricLine, chordLyricLine2, 0, 5, 0, insertedLines, null, null, 424, null));
                    }
                }
            }
        }
    }

    /**
     * Sets a char's root note and accidental, gives the chord type M when none is set, and turns
     * shouldUseBeat off. A call with the note and accidental the char already has returns at once,
     * without a step. Example: a char with no chord given pitch C passes the check, since a null
     * note differs from C. It gets a new chord from the view model song and ends with note C, the
     * given accidental and type M.
     */
    @Override
    public void setKey(ChordLyricLine line, int index, String pitch, String accidental) {
        Intrinsics.checkNotNullParameter(line, "line");
        Intrinsics.checkNotNullParameter(pitch, "pitch");
        ChordLyricChar chordLyricChar = line.getList().get(index);
        ChordLyricChar.SheetChord chord = chordLyricChar.getChord();
        ChordEditDialog editDialogHelper = null;
        if (Intrinsics.areEqual(chord != null ? chord.getNote() : null, pitch)) {
            ChordLyricChar.SheetChord chord2 = chordLyricChar.getChord();
            if (Intrinsics.areEqual(chord2 != null ? chord2.getAccidental() : null, accidental)) {
                return;
            }
        }
        // A missing chord is created before the guard and before the clone. The before-state clone
        // therefore already holds the chord, and the chord stays on the char even if the guard
        // below stops the call.
        if (chordLyricChar.getChord() == null) {
            G1Song viewModelSong = this.activity.getViewModel().getSong();
            chordLyricChar.setChord(viewModelSong != null ? viewModelSong.newSheetChord() : null);
        }
        Parcelable parcelableCloneParcelable = ParcelableUtilsKt.cloneParcelable(line);
        Intrinsics.checkNotNull(parcelableCloneParcelable);
        ChordLyricLine chordLyricLine = (ChordLyricLine) parcelableCloneParcelable;
        G1Song g1Song = this.song;
        G1LineContentData freeContentData;
        List<ChordLyricLine> list;
        int iIndexOf;
        if (g1Song != null && (freeContentData = g1Song.getFreeContentData()) != null
                && (list = freeContentData.getList()) != null) {
            iIndexOf = list.indexOf(line);
        } else {
            iIndexOf = 0;
        }
        if (iIndexOf >= 0) {
            G1Song g1Song2 = this.song;
            G1LineContentData freeContentData2;
            List<ChordLyricLine> list2;
            int size;
            if (g1Song2 != null && (freeContentData2 = g1Song2.getFreeContentData()) != null
                    && (list2 = freeContentData2.getList()) != null) {
                size = list2.size();
            } else {
                size = 0;
            }
            if (iIndexOf < size) {
                ChordLyricChar.SheetChord chord3 = chordLyricChar.getChord();
                // If the view model held no song, the chord is still null. These checks then skip
                // the note, accidental and type, while the rest of the method still runs.
                if (chord3 != null) {
                    chord3.setNote(pitch);
                }
                ChordLyricChar.SheetChord chord4 = chordLyricChar.getChord();
                if (chord4 != null) {
                    chord4.setAccidental(accidental);
                }
                if (chordLyricChar.getChord() != null) {
                    ChordLyricChar.SheetChord chord5 = chordLyricChar.getChord();
                    // Only an unset or empty type is replaced with M; a type already chosen is
                    // kept when the note changes.
                    if (TextUtils.isEmpty(chord5 != null ? chord5.getChordType() : null)) {
                        ChordLyricChar.SheetChord chord6 = chordLyricChar.getChord();
                        if (chord6 != null) {
                            chord6.setChordType("M");
                        }
                    }
                }
                chordLyricChar.setShouldUseBeat(false);
                SongProvider chordAdapter = this.activity.getChordAdapter();
                if (chordAdapter != null) {
                    chordAdapter.markChordChanged(iIndexOf, index);
                }
                ChordEditDialog editDialogHelper2 = FKCreationSongChordEditActivity.accessEditDialogHelper(this.activity);
                if (editDialogHelper2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                } else {
                    editDialogHelper = editDialogHelper2;
                }
                // The dialog selects the changed char after the adapter row has been marked.
                editDialogHelper.selectCharAt(index);
                FKCreationSongChordEditActivity fKCreationSongChordEditActivity = this.activity;
                Parcelable parcelableCloneParcelable2 = ParcelableUtilsKt.cloneParcelable(line);
                Intrinsics.checkNotNull(parcelableCloneParcelable2);
                ChordLyricLine chordLyricLine2 = (ChordLyricLine) parcelableCloneParcelable2;
                fKCreationSongChordEditActivity.recordStep(new LyricLineEdit(iIndexOf, chordLyricLine, chordLyricLine2, 0, 0, 0, null, null, null, 504, null));
            }
        }
    }

    /**
     * Rejects a null line and passes the line and index to the activity's paste-chords handler;
     * nothing is guarded or recorded here.
     */
    @Override
    public void clearChord(ChordLyricLine line, int index) {
        Intrinsics.checkNotNullParameter(line, "line");
        FKCreationSongChordEditActivity.accessPasteChordsAt(this.activity, line, index);
    }

    /**
     * Moves the edit position to the given char, selects it in the dialog and marks the row. It
     * changes no chord data and records no step.
     */
    @Override
    public void editBeat(ChordLyricLine line, ChordLyricChar chordLyricChar, int index) {
        Intrinsics.checkNotNullParameter(line, "line");
        Intrinsics.checkNotNullParameter(chordLyricChar, "chordLyricChar");
        line.setEditCharIndex(index);
        ChordEditDialog editDialogHelper = FKCreationSongChordEditActivity.accessEditDialogHelper(this.activity);
        if (editDialogHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
            editDialogHelper = null;
        }
        editDialogHelper.selectCharAt(index);
        SongProvider chordAdapter = this.activity.getChordAdapter();
        if (chordAdapter != null) {
            G1Song g1Song = this.song;
            G1LineContentData freeContentData;
            List<ChordLyricLine> list;
            int iIndexOf;
            if (g1Song != null && (freeContentData = g1Song.getFreeContentData()) != null
                    && (list = freeContentData.getList()) != null) {
                iIndexOf = list.indexOf(line);
            } else {
                // Unlike the guarded methods, the fallback here is -1, which goes straight to the
                // adapter when the list chain is missing.
                iIndexOf = -1;
            }
            chordAdapter.markChordChanged(iIndexOf, index);
        }
    }

    /**
     * Acts only on a char whose beat count is enabled; for any other char the call does nothing.
     * Such a char has its chord cleared and shouldUseBeat turned off, once the usual guard has
     * passed.
     */
    @Override
    public void toggleBeatCount(ChordLyricLine line, int index) {
        Intrinsics.checkNotNullParameter(line, "line");
        ChordLyricChar chordLyricChar = line.getList().get(index);
        if (chordLyricChar.isEnableBeatCount()) {
            // The before clone is taken ahead of the guard; if the guard fails, the clone is
            // simply dropped.
            Parcelable parcelableCloneParcelable = ParcelableUtilsKt.cloneParcelable(line);
            Intrinsics.checkNotNull(parcelableCloneParcelable);
            ChordLyricLine chordLyricLine = (ChordLyricLine) parcelableCloneParcelable;
            G1Song g1Song = this.song;
            G1LineContentData freeContentData;
            List<ChordLyricLine> list;
            int iIndexOf;
            if (g1Song != null && (freeContentData = g1Song.getFreeContentData()) != null
                    && (list = freeContentData.getList()) != null) {
                iIndexOf = list.indexOf(line);
            } else {
                iIndexOf = 0;
            }
            if (iIndexOf >= 0) {
                G1Song g1Song2 = this.song;
                G1LineContentData freeContentData2;
                List<ChordLyricLine> list2;
                int size;
                if (g1Song2 != null && (freeContentData2 = g1Song2.getFreeContentData()) != null
                        && (list2 = freeContentData2.getList()) != null) {
                    size = list2.size();
                } else {
                    size = 0;
                }
                if (iIndexOf < size) {
                    chordLyricChar.clearChord();
                    chordLyricChar.setShouldUseBeat(false);
                    SongProvider chordAdapter = this.activity.getChordAdapter();
                    if (chordAdapter != null) {
                        chordAdapter.markChordChanged(iIndexOf, index);
                    }
                    ChordEditDialog editDialogHelper = FKCreationSongChordEditActivity.accessEditDialogHelper(this.activity);
                    if (editDialogHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                        editDialogHelper = null;
                    }
                    editDialogHelper.selectCharAt(index);
                    FKCreationSongChordEditActivity fKCreationSongChordEditActivity = this.activity;
                    Parcelable parcelableCloneParcelable2 = ParcelableUtilsKt.cloneParcelable(line);
                    Intrinsics.checkNotNull(parcelableCloneParcelable2);
                    ChordLyricLine chordLyricLine2 = (ChordLyricLine) parcelableCloneParcelable2;
                    fKCreationSongChordEditActivity.recordStep(new LyricLineEdit(iIndexOf, chordLyricLine, chordLyricLine2, 0, 0, 0, null, null, null, 504, null));
                }
            }
        }
    }

    /**
     * Sets or toggles the drum marker. With no marker (-1), the char takes drum. With marker 0 or
     * 1, pressing that same value clears the marker to -1 and any other value replaces it. With
     * any other marker, drum 2 clears it and any other value replaces it. Example: marker 1 with
     * drum 1 gives -1, marker 1 with drum 2 gives 2, marker 2 with drum 2 gives -1, and marker 2
     * with drum 0 gives 0.
     */
    @Override
    public void setDrumMarker(ChordLyricLine line, int index, int drum) {
        Intrinsics.checkNotNullParameter(line, "line");
        G1Song g1Song = this.song;
        int size = 0;
        G1LineContentData freeContentData;
        List<ChordLyricLine> list;
        int iIndexOf;
        if (g1Song != null && (freeContentData = g1Song.getFreeContentData()) != null
                && (list = freeContentData.getList()) != null) {
            iIndexOf = list.indexOf(line);
        } else {
            iIndexOf = 0;
        }
        if (iIndexOf >= 0) {
            G1Song g1Song2 = this.song;
            if (g1Song2 != null) {
                G1LineContentData freeContentData2 = g1Song2.getFreeContentData();
                if (freeContentData2 != null) {
                    List<ChordLyricLine> list2 = freeContentData2.getList();
                    if (list2 != null) {
                        size = list2.size();
                    }
                }
            }
            if (iIndexOf < size) {
                Parcelable parcelableCloneParcelable = ParcelableUtilsKt.cloneParcelable(line);
                Intrinsics.checkNotNull(parcelableCloneParcelable);
                ChordLyricLine chordLyricLine = (ChordLyricLine) parcelableCloneParcelable;
                ChordLyricChar chordLyricChar = line.getList().get(index);
                int drumMarker = chordLyricChar.getDrumMarker();
                int lineIndex = -1;
                if (drumMarker != -1) {
                    if (drumMarker != 0) {
                        if (drumMarker != 1) {
                            if (drum == 2) {
                                chordLyricChar.setDrumMarker(-1);
                            } else {
                                chordLyricChar.setDrumMarker(drum);
                            }
                        } else if (drum == 1) {
                            chordLyricChar.setDrumMarker(-1);
                        } else {
                            chordLyricChar.setDrumMarker(drum);
                        }
                    } else if (drum == 0) {
                        chordLyricChar.setDrumMarker(-1);
                    } else {
                        chordLyricChar.setDrumMarker(drum);
                    }
                } else {
                    chordLyricChar.setDrumMarker(drum);
                }
                ChordEditDialog editDialogHelper = FKCreationSongChordEditActivity.accessEditDialogHelper(this.activity);
                if (editDialogHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                    editDialogHelper = null;
                }
                // The dialog's drum buttons are refreshed from the char before the adapter row is
                // marked.
                editDialogHelper.updateDrumButtons(chordLyricChar, true);
                SongProvider chordAdapter = this.activity.getChordAdapter();
                if (chordAdapter != null) {
                    G1Song g1Song3 = this.song;
                    if (g1Song3 != null) {
                        G1LineContentData freeContentData3 = g1Song3.getFreeContentData();
                        if (freeContentData3 != null) {
                            List<ChordLyricLine> list3 = freeContentData3.getList();
                            if (list3 != null) {
                                lineIndex = list3.indexOf(line);
                            }
                        }
                    }
                    chordAdapter.markChordChanged(lineIndex, index);
                }
                FKCreationSongChordEditActivity fKCreationSongChordEditActivity = this.activity;
                Parcelable parcelableCloneParcelable2 = ParcelableUtilsKt.cloneParcelable(line);
                Intrinsics.checkNotNull(parcelableCloneParcelable2);
                ChordLyricLine chordLyricLine2 = (ChordLyricLine) parcelableCloneParcelable2;
                fKCreationSongChordEditActivity.recordStep(new LyricLineEdit(iIndexOf, chordLyricLine, chordLyricLine2, 0, 0, 0, null, null, null, 504, null));
            }
        }
    }

    /**
     * Rejects a null line and calls the activity's redoStep; nothing else happens here.
     */
    @Override
    public void shiftChord(ChordLyricLine line, int index) {
        Intrinsics.checkNotNullParameter(line, "line");
        this.activity.redoStep();
    }

    /**
     * Inserts a line holding a single space right after the given line, and leaves the given line
     * unchanged. Example: with the given line at index 2, the new line takes index 3 and every
     * later line moves down by one.
     */
    @Override
    public void addLine(ChordLyricLine line) {
        Intrinsics.checkNotNullParameter(line, "line");
        G1Song g1Song = this.song;
        if (g1Song != null) {
            G1LineContentData freeContentData = g1Song.getFreeContentData();
            if (freeContentData != null) {
                List<ChordLyricLine> list = freeContentData.getList();
                if (list != null) {
                    FKCreationSongChordEditActivity fKCreationSongChordEditActivity = this.activity;
                    int iIndexOf = list.indexOf(line);
                    if (iIndexOf >= 0 && iIndexOf < list.size()) {
                        Parcelable parcelableCloneParcelable = ParcelableUtilsKt.cloneParcelable(line);
                        Intrinsics.checkNotNull(parcelableCloneParcelable);
                        ChordLyricLine chordLyricLine = (ChordLyricLine) parcelableCloneParcelable;
                        ChordLyricChar.Companion companion = ChordLyricChar.Companion;
                        Character space = ' ';
                        G1Song viewModelSong = fKCreationSongChordEditActivity.getViewModel().getSong();
                        List<ChordLyricChar> chars = CollectionsKt.mutableListOf(new ChordLyricChar[]{companion.newInstance(space,
                                viewModelSong != null ? viewModelSong.getDefaultBeat() : 4)});
                        ChordLyricLine chordLyricLineNewInstance = new ChordLyricLine(chars, 0, 0L, 0L, 14, null);
                        list.add(iIndexOf + 1, chordLyricLineNewInstance);
                        SongProvider chordAdapter = fKCreationSongChordEditActivity.getChordAdapter();
                        if (chordAdapter != null) {
                            // The adapter is given the index of the given line, not that of the
                            // new line after it.
                            chordAdapter.notifyRemovedAfter(iIndexOf);
                        }
                        Parcelable parcelableCloneParcelable2 = ParcelableUtilsKt.cloneParcelable(line);
                        Intrinsics.checkNotNull(parcelableCloneParcelable2);
                        ChordLyricLine chordLyricLine2 = (ChordLyricLine) parcelableCloneParcelable2;
                        Parcelable[] parcelables = new ChordLyricLine[1];
                        Parcelable parcelableCloneParcelable3 = ParcelableUtilsKt.cloneParcelable(chordLyricLineNewInstance);
                        Intrinsics.checkNotNull(parcelableCloneParcelable3);
                        parcelables[0] = parcelableCloneParcelable3;
                        List insertedLines = CollectionsKt.mutableListOf(parcelables);
                        // Before and after clones both come from the unchanged given line; the new
                        // line is carried separately as its own clone.
                        fKCreationSongChordEditActivity.recordStep(new LyricLineEdit(iIndexOf, chordLyricLine, chordLyricLine2, 0, 1, 0, insertedLines, null, null, 424, null));
                    }
                }
            }
        }
    }

    @Override
    public void toggleRepeat(ChordLyricLine line, int index) {
        Intrinsics.checkNotNullParameter(line, "line");
        ToastUtils.showToast(this.activity, "TODO ", 0, 2, null);
    }

    /**
     * Sets the chord type of a char that already has a note. A call with the type already set, or
     * on a char whose note is empty, returns without a step. Example: a char with note G and type
     * M given m becomes type m; the same char given M returns at once.
     */
    @Override
    public void setChordName(ChordLyricLine line, int index, String interval) {
        Intrinsics.checkNotNullParameter(line, "line");
        Intrinsics.checkNotNullParameter(interval, "interval");
        ChordLyricChar chordLyricChar = line.getList().get(index);
        ChordLyricChar.SheetChord chord = chordLyricChar.getChord();
        ChordEditDialog editDialogHelper = null;
        if (!Intrinsics.areEqual(chord != null ? chord.getChordType() : null, interval)) {
            ChordLyricChar.SheetChord chord2 = chordLyricChar.getChord();
            if (!TextUtils.isEmpty(chord2 != null ? chord2.getNote() : null)) {
                if (chordLyricChar.getChord() == null) {
                    G1Song viewModelSong = this.activity.getViewModel().getSong();
                    chordLyricChar.setChord(viewModelSong != null ? viewModelSong.newSheetChord() : null);
                }
                // The before clone is taken once both conditions hold, and ahead of the index
                // guard.
                Parcelable parcelableCloneParcelable = ParcelableUtilsKt.cloneParcelable(line);
                Intrinsics.checkNotNull(parcelableCloneParcelable);
                ChordLyricLine chordLyricLine = (ChordLyricLine) parcelableCloneParcelable;
                G1Song g1Song = this.song;
                int size = 0;
                G1LineContentData freeContentData;
                List<ChordLyricLine> list;
                int iIndexOf;
                if (g1Song != null && (freeContentData = g1Song.getFreeContentData()) != null
                        && (list = freeContentData.getList()) != null) {
                    iIndexOf = list.indexOf(line);
                } else {
                    iIndexOf = 0;
                }
                if (iIndexOf >= 0) {
                    G1Song g1Song2 = this.song;
                    if (g1Song2 != null) {
                        G1LineContentData freeContentData2 = g1Song2.getFreeContentData();
                        if (freeContentData2 != null) {
                            List<ChordLyricLine> list2 = freeContentData2.getList();
                            if (list2 != null) {
                                size = list2.size();
                            }
                        }
                    }
                    if (iIndexOf < size) {
                        ChordLyricChar.SheetChord chord3 = chordLyricChar.getChord();
                        if (chord3 != null) {
                            chord3.setChordType(interval);
                        }
                        SongProvider chordAdapter = this.activity.getChordAdapter();
                        if (chordAdapter != null) {
                            // The adapter row is marked before the dialog selects the char, the
                            // same order that setKey uses.
                            chordAdapter.markChordChanged(iIndexOf, index);
                        }
                        ChordEditDialog editDialogHelper2 = FKCreationSongChordEditActivity.accessEditDialogHelper(this.activity);
                        if (editDialogHelper2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editDialogHelper");
                        } else {
                            editDialogHelper = editDialogHelper2;
                        }
                        editDialogHelper.selectCharAt(index);
                        FKCreationSongChordEditActivity fKCreationSongChordEditActivity = this.activity;
                        Parcelable parcelableCloneParcelable2 = ParcelableUtilsKt.cloneParcelable(line);
                        Intrinsics.checkNotNull(parcelableCloneParcelable2);
                        ChordLyricLine chordLyricLine2 = (ChordLyricLine) parcelableCloneParcelable2;
                        // The step holds the clone taken before and the one taken after the type
                        // change.
                        fKCreationSongChordEditActivity.recordStep(new LyricLineEdit(iIndexOf, chordLyricLine, chordLyricLine2, 0, 0, 0, null, null, null, 504, null));
                    }
                }
            }
        }
    }
}
