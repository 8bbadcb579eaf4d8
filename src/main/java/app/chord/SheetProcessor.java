/*
 * Prepares a parsed song sheet for playback by walking its measures and notes in order and writing
 * derived values back onto the same objects: a chord count, the previous chord for each note,
 * lyric-based note splits, and millisecond times. Each method returns without change when the
 * sheet is missing. computeTimings reads the tick and renveVoDuringTick values that
 * splitLyricNotes writes, so times match the split notes only when splitting runs first. Tick
 * positions accumulate across measures, so note and measure times count from the start of the
 * song.
 */
package app.chord;

import android.text.TextUtils;

import com.garlavio.data.ChordAutoPlayItem;
import com.garlavio.data.G1MusicXmlDetail;
import com.garlavio.data.G1MusicXmlMeasure;
import com.garlavio.data.G1MusicXmlNote;
import com.garlavio.data.G1Song;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import midi.TickConverter;

public final class SheetProcessor {
    public static final SheetProcessor INSTANCE = new SheetProcessor();

    /**
     * Counts notes with a non-empty chord name across all measures and stores the total on the
     * sheet. Measures with no note list add nothing to the count.
     */
    public final void countChords(G1Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        G1MusicXmlDetail sheetXmlJson = song.getSheetXmlJson();
        int chordCount = 0;
        if (sheetXmlJson != null) {
            List<G1MusicXmlMeasure> measureList = sheetXmlJson.getMeasureList();
            if (measureList != null) {
                for (G1MusicXmlMeasure measure : measureList) {
                    List<G1MusicXmlNote> noteList = measure.getNoteList();
                    if (noteList != null) {
                        for (G1MusicXmlNote note : noteList) {
                            if (!TextUtils.isEmpty(note.getChordName())) {
                                chordCount++;
                            }
                        }
                    }
                }
            }
        }

        G1MusicXmlDetail detail = song.getSheetXmlJson();
        if (detail == null) {
            return;
        }
        detail.setChordsTotalCount(chordCount);
    }

    /**
     * A note's own chord is recorded only on the notes after it. Example: with key D and notes
     * carrying chords G, none, A, those notes get D, G, G, and a fourth note would get A. A song
     * without a key starts from "C".
     */
    public final void fillChordKeys(G1Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        String preChordName = song.getKeyName();
        if (preChordName == null) {
            preChordName = "C";
        }

        // Each note remembers the last chord seen before it, starting with the song key.
        G1MusicXmlDetail sheetXmlJson = song.getSheetXmlJson();
        if (sheetXmlJson != null) {
            List<G1MusicXmlMeasure> measureList = sheetXmlJson.getMeasureList();
            if (measureList != null) {
                for (G1MusicXmlMeasure measure : measureList) {
                    List<G1MusicXmlNote> noteList = measure.getNoteList();
                    if (noteList != null) {
                        for (G1MusicXmlNote note : noteList) {
                            note.setPreChordName(preChordName);
                            CharSequence chordName = note.getChordName();
                            if (chordName != null && chordName.length() > 0) {
                                preChordName = note.getChordName();
                                Intrinsics.checkNotNull(preChordName);
                            }
                        }
                    }
                }
            }
        }
    }

    public final void computeTimings(G1Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        G1MusicXmlDetail sheetXmlJson = song.getSheetXmlJson();
        Collection measures = sheetXmlJson != null ? sheetXmlJson.getMeasureList() : null;
        if (measures == null || measures.isEmpty()) {
            return;
        }

        // Duration of one tick at the target tempo, 96 ticks per quarter note.
        double divTime = TickConverter.ticksToMs(1L, 60000000 / (song.getTargetBpm() == 0 ? 120 : song.getTargetBpm()), 96);

        G1MusicXmlDetail detail = song.getSheetXmlJson();
        if (detail != null) {
            List<G1MusicXmlMeasure> measureList = detail.getMeasureList();
            if (measureList != null) {
                // lineEmpty is never reset between measures, so once any lyric or chord appears it
                // stays false. A measure is marked empty only when it and every earlier measure
                // have no trimmed lyric and no chord.
                boolean lineEmpty = true;
                // Running tick position from the song start; a float, so the fractional ticks of
                // split notes add up without rounding.
                float tick = 0.0F;
                for (G1MusicXmlMeasure measure : measureList) {
                    measure.setStartTime((long) (tick * divTime));
                    List<G1MusicXmlNote> noteList = measure.getNoteList();
                    boolean lineAllChord;
                    if (noteList != null) {
                        lineAllChord = true;
                        for (G1MusicXmlNote note : noteList) {
                            note.setStartTime((long) (tick * divTime));
                            // A chord note with a positive renveVoDuringTick rings for that length
                            // instead of its own tick. After splitting, the head note keeps the
                            // full original length here, so its chord spans its sub-notes.
                            // Example: tick 32, renveVoDuringTick 96 and start tick 100 give an
                            // end at 196 ticks, not 132.
                            if (!TextUtils.isEmpty(note.getChordName()) && note.getRenveVoDuringTick() > 0.0F) {
                                note.setRenveVoEndTime((int) ((note.getRenveVoDuringTick() + tick) * divTime));
                            } else {
                                note.setRenveVoEndTime((int) ((note.getTick() + tick) * divTime));
                            }
                            // The running tick advances before endTime is set, so a note ends
                            // exactly where the next one starts.
                            tick += note.getTick();
                            note.setEndTime((long) (tick * divTime));
                            // lineAllChord turns false at the first note without a chord; a
                            // measure with no note list counts as all chord.
                            if (lineAllChord && TextUtils.isEmpty(note.getChordName())) {
                                lineAllChord = false;
                            }
                            String lyric = note.getLyric();
                            // Lyrics are trimmed first, so whitespace-only lyrics do not count as
                            // content.
                            if (!TextUtils.isEmpty(lyric != null ? StringsKt.trim(lyric).toString() : null)
                                    || !TextUtils.isEmpty(note.getChordName())) {
                                lineEmpty = false;
                            }
                        }
                    } else {
                        lineAllChord = true;
                    }
                    measure.setLineAllChord(lineAllChord);
                    measure.setLineEmpty(lineEmpty);
                }
            }
        }

        G1MusicXmlDetail cellDetail = song.getSheetXmlJson();
        if (cellDetail != null) {
            List<ChordAutoPlayItem> cellList = cellDetail.getCellList();
            if (cellList != null) {
                // Auto-play cells carry their own tick positions, so they use the same tick length
                // but are converted apart from the note loop.
                for (ChordAutoPlayItem item : cellList) {
                    item.setStartTime((long) (item.getStartTicks() * divTime));
                    item.setEndTime((long) (item.getEndTicks() * divTime));
                }
            }
        }
    }

    public final void splitLyricNotes(G1Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        G1MusicXmlDetail sheetXmlJson = song.getSheetXmlJson();
        Collection measures = sheetXmlJson != null ? sheetXmlJson.getMeasureList() : null;
        if (measures == null || measures.isEmpty()) {
            return;
        }

        // Candidates are collected per measure, and the list is cleared after each measure, so
        // insertions only target the measure the note came from.
        ArrayList<G1MusicXmlNote> splitNotes = new ArrayList<>();
        G1MusicXmlDetail detail = song.getSheetXmlJson();
        if (detail == null) {
            return;
        }
        List<G1MusicXmlMeasure> measureList = detail.getMeasureList();
        if (measureList == null) {
            return;
        }

        for (G1MusicXmlMeasure measure : measureList) {
            List<G1MusicXmlNote> noteList = measure.getNoteList();
            if (noteList != null) {
                // Notes whose lyric is split: chord notes with a multi-character lyric, or lyrics containing a space.
                for (G1MusicXmlNote note : noteList) {
                    if (!TextUtils.isEmpty(note.getChordName())) {
                        String lyric = note.getLyric();
                        if ((lyric != null ? lyric.length() : 0) > 1) {
                            splitNotes.add(note);
                            continue;
                        }
                    }
                    String lyric = note.getLyric();
                    // Both the ASCII space and the ideographic space U+3000 mark a lyric for
                    // splitting, whether or not the note has a chord.
                    if (lyric != null && StringsKt.contains(lyric, " ", false)) {
                        splitNotes.add(note);
                        continue;
                    }
                    String lyric1 = note.getLyric();
                    if (lyric1 != null && StringsKt.contains(lyric1, "\u3000", false)) {
                        splitNotes.add(note);
                    }
                }
            }

            if (!splitNotes.isEmpty()) {
                int size = splitNotes.size();
                int index = 0;
                while (index < size) {
                    G1MusicXmlNote note = splitNotes.get(index);
                    index++;
                    List<G1MusicXmlNote> measureNotes = measure.getNoteList();
                    Intrinsics.checkNotNull(measureNotes);
                    int position = measureNotes.indexOf(note);
                    if (position >= 0) {
                        String lyric = note.getLyric();
                        Intrinsics.checkNotNull(lyric);
                        // Each character gets an equal share of the original tick. Example: a
                        // chord note with lyric "abc" and tick 96 gives ratio 1/3; the note keeps
                        // "a" with tick 32, and two new notes, "b" and "c", each with tick 32,
                        // follow it.
                        float ratio = 1.0F / lyric.length();
                        String lyric1 = note.getLyric();
                        Intrinsics.checkNotNull(lyric1);
                        int length = lyric1.length();
                        boolean split = false;
                        // Insert one sub-note per remaining lyric character after the original note.
                        for (int i = 1; i < length; i++) {
                            List<G1MusicXmlNote> targetList = measure.getNoteList();
                            if (!TypeIntrinsics.isMutableList(targetList)) {
                                targetList = null;
                            }
                            if (targetList != null) {
                                // Inserting at position + i places each new note right after the
                                // one added before it, so the characters stay in lyric order.
                                int insertAt = position + i;
                                String id = note.getId();
                                // Sub-notes reuse the original id and beats, and their "sub_" id
                                // is built from that same id.
                                String subId = "sub_" + note.getId();
                                int beats = note.getBeats();
                                String fullLyric = note.getLyric();
                                String subLyric;
                                if (fullLyric != null) {
                                    subLyric = fullLyric.substring(i, i + 1);
                                    Intrinsics.checkNotNullExpressionValue(subLyric, "substring(...)");
                                } else {
                                    subLyric = null;
                                }
                                float subTick = ratio * note.getTick();
                                boolean measureEnd;
                                // Only the last sub-note takes over a measure-end mark, and the
                                // head note drops it below, so the mark moves to the end of the
                                // split group.
                                if (note.isMeasureEnd()) {
                                    String lyric3 = note.getLyric();
                                    Intrinsics.checkNotNull(lyric3);
                                    measureEnd = i == lyric3.length() - 1;
                                } else {
                                    measureEnd = false;
                                }
                                targetList.add(insertAt,
                                        new G1MusicXmlNote(id, beats, subLyric, null, false, measureEnd, subTick, 0L, 0L, 0.0F,
                                        0, subId, 0, 0, true, null, 46976, null));
                            }
                            split = true;
                        }
                        String lyric2 = note.getLyric();
                        String head;
                        if (lyric2 != null) {
                            head = lyric2.substring(0, 1);
                            Intrinsics.checkNotNullExpressionValue(head, "substring(...)");
                        } else {
                            head = null;
                        }
                        note.setLyric(head);
                        // The full tick must be saved here before the line below scales it down.
                        note.setRenveVoDuringTick(note.getTick());
                        note.setTick(ratio * note.getTick());
                        // split stays false for a one-character lyric, such as a lone space,
                        // because no sub-notes were added.
                        note.setSplit(split);
                        note.setMeasureEnd(false);
                        continue;
                    }
                    // A candidate not found in the measure list keeps its tick and only gets
                    // renveVoDuringTick set.
                    note.setRenveVoDuringTick(note.getTick());
                }
                splitNotes.clear();
            }
        }
    }
}
