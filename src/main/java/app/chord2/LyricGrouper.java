/*
 * Splits a line of chord-annotated characters, or a measure of notes, into ordered groups for
 * display. Each element carrying a chord, or flagged to stand alone, becomes a single-element
 * group. Runs of plain lyric elements between them are collected into one group. joinChars and
 * joinLyrics then flatten a group back into text, so the grouping and join methods are used
 * together.
 */
package app.chord2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import kotlin.collections.CollectionsKt;

import com.garlavio.data.ChordLyricChar;
import com.garlavio.data.ChordLyricLine;
import com.garlavio.data.G1MusicXmlMeasure;
import com.garlavio.data.G1MusicXmlNote;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * A shared instance; the class keeps no state, so callers can use it from anywhere.
 */
public final class LyricGrouper {
  public static final LyricGrouper instance = new LyricGrouper();

  /**
   * Concatenates each element's character in list order. An empty list gives an empty result. The
   * returned StringBuffer is mutable and is not copied.
   */
  public final CharSequence joinChars(@NonNull List<ChordLyricChar> list) {
    StringBuffer lyricBuffer = new StringBuffer();
    for (ChordLyricChar it : list) {
      lyricBuffer.append(String.valueOf(it.getChar()));
    }
    return lyricBuffer;
  }

  @NonNull
  public final List<List<ChordLyricChar>> groupLineChords(@NonNull ChordLyricLine line) {
    List<List<ChordLyricChar>> chords = new ArrayList<>();
    List<ChordLyricChar> lyrics = new ArrayList<>();
    int size = line.getList().size();
    for (int j = 0; j < size; j++) {
      ChordLyricChar it = line.getList().get(j);
      ChordLyricChar.SheetChord chord = it.getChord();
      String note = chord != null ? chord.getNote() : null;
      // A chord counts only when its note text is non-null and non-empty; a chord object with an
      // empty note falls through to the beat check.
      if (!TextUtils.isEmpty(note)) {
        // have chord
        if (!lyrics.isEmpty()) {
          // add lyrics
          chords.add(lyrics);
        }

        chords.add(CollectionsKt.listOf(new ChordLyricChar[]{line.getList().get(j)}));
        lyrics = new ArrayList<>();
      } else {
        if (line.getList().get(j).getShouldUseBeat()) {
          // still add this chord lyric
          if (!lyrics.isEmpty()) {
            // add lyrics
            chords.add(lyrics);
          }

          chords.add(CollectionsKt.listOf(new ChordLyricChar[]{line.getList().get(j)}));
          lyrics = new ArrayList<>();
        } else {
          // add to cache lyrics
          lyrics.add(line.getList().get(j));
        }
      }
    }
    // Flushes the trailing run; without this, lyrics after the last chord would be dropped.
    if (!lyrics.isEmpty()) {
      chords.add(lyrics);
    }
    return chords;
  }

  @NonNull
  public final List<List<G1MusicXmlNote>> groupMeasureNotes(
      @NonNull G1MusicXmlMeasure line) {
    List<List<G1MusicXmlNote>> chords = new ArrayList<>();
    List<G1MusicXmlNote> lyrics = new ArrayList<>();
    List<G1MusicXmlNote> noteList = line.getNoteList();
    Intrinsics.checkNotNull(noteList);
    int size = noteList.size();
    for (int j = 0; j < size; j++) {
      List<G1MusicXmlNote> noteList1 = line.getNoteList();
      Intrinsics.checkNotNull(noteList1);
      // A note with a non-empty chord name always stands alone, whatever its lyric.
      if (!TextUtils.isEmpty(noteList1.get(j).getChordName())) {
        // have chord
        if (!lyrics.isEmpty()) {
          // add lyrics
          chords.add(lyrics);
        }

        List<G1MusicXmlNote> noteList2 = line.getNoteList();
        Intrinsics.checkNotNull(noteList2);
        chords.add(CollectionsKt.listOf(new G1MusicXmlNote[]{noteList2.get(j)}));
        lyrics = new ArrayList<>();
      } else {
        noteList1 = line.getNoteList();
        Intrinsics.checkNotNull(noteList1);
        String lyricsCharSequence = noteList1.get(j).getLyric();
        // The lyric is trimmed first, so a null lyric, an empty one or one of only spaces makes
        // the note a standalone group. For example, notes la, di, C-chorded z and blank w give
        // [[la,di],[z],[w]].
        if (TextUtils.isEmpty(lyricsCharSequence != null ? StringsKt.trim(lyricsCharSequence).toString() : null)) {
          // still add this chord lyric
          if (!lyrics.isEmpty()) {
            // add lyrics
            chords.add(lyrics);
          }

          List<G1MusicXmlNote> noteList2 = line.getNoteList();
          Intrinsics.checkNotNull(noteList2);
          chords.add(CollectionsKt.listOf(new G1MusicXmlNote[]{noteList2.get(j)}));
          lyrics = new ArrayList<>();
        } else {
          // add to cache lyrics
          List<G1MusicXmlNote> noteList2 = line.getNoteList();
          Intrinsics.checkNotNull(noteList2);
          lyrics.add(noteList2.get(j));
        }
      }
    }
    // Emits the last pending run of lyric notes so it is not lost.
    if (!lyrics.isEmpty()) {
      chords.add(lyrics);
    }

    return chords;
  }

  /**
   * Appends each note's lyric in order and skips null lyrics, so an all-null group gives empty
   * text.
   */
  @NonNull
  public final CharSequence joinLyrics(@NonNull List<G1MusicXmlNote> list) {
    StringBuffer lyricBuffer = new StringBuffer();
    for (G1MusicXmlNote it : list) {
      if (it.getLyric() != null) {
        lyricBuffer.append(it.getLyric());
      }
    }
    return lyricBuffer;
  }
}
