/*
 * Describes one measure: an id, a part id, beats and beatType, a list of G1MusicXmlNote, an
 * instrument, a start time, the index of the note being played, and two line flags. getLineString
 * and getLineStringTrimStart join the notes' lyrics into one line of text; the second skips
 * leading notes whose lyrics are blank. writeToParcel and Creator keep eight fields in a fixed
 * order, with the note list framed by a presence flag and a size. isLineEmpty and isLineAllChord
 * are not in the parcel, so they come back false after a round trip.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class G1MusicXmlMeasure implements Parcelable {

    public static final int $stable = 8;

    private final String id;

    private final String partId;

    private final int beats;

    private final int beatType;

    private List<G1MusicXmlNote> noteList;

    private String instrument;

    private long startTime;

    private int playingNoteIndex;

    /**
     * Set only through setLineEmpty; it starts false and is not parcelled.
     */
    private boolean isLineEmpty;

    private boolean isLineAllChord;

    public G1MusicXmlMeasure(String id, String partId, int beats, int beatType, List<G1MusicXmlNote> noteList, String instrument, long startTime, int playingNoteIndex) {
        this.id = id;
        this.partId = partId;
        this.beats = beats;
        this.beatType = beatType;
        this.noteList = noteList;
        this.instrument = instrument;
        this.startTime = startTime;
        this.playingNoteIndex = playingNoteIndex;
    }

    // Each set bit in mask replaces the matching argument with its default
    public G1MusicXmlMeasure(String id, String partId, int beats, int beatType, List<G1MusicXmlNote> noteList,
                             String instrument, long startTime, int playingNoteIndex, int mask,
                             DefaultConstructorMarker marker) {
        // Unlike the other data classes here, the defaults are not all null: beats and beatType
        // become 4, startTime becomes -1L and playingNoteIndex becomes -1. For example, mask 0x0C
        // gives a 4 over 4 measure whatever beats and beatType were passed.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : partId, (mask & 4) != 0 ? 4 : beats,
                (mask & 8) != 0 ? 4 : beatType, (mask & 0x10) != 0 ? null : noteList,
                (mask & 0x20) != 0 ? null : instrument, (mask & 0x40) != 0 ? -1L : startTime,
                (mask & 0x80) != 0 ? -1 : playingNoteIndex);
    }

    public G1MusicXmlMeasure() {
        // Mask 255 sets all eight bits, so id, partId, noteList and instrument become null, beats
        // and beatType become 4, and startTime and playingNoteIndex become -1; the zeros passed
        // here never reach the fields.
        this(null, null, 0, 0, null, null, 0, 0, 255, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final int getBeatType() {
        return beatType;
    }

    public final int getBeats() {
        return beats;
    }

    public final String getId() {
        return id;
    }

    public final String getInstrument() {
        return instrument;
    }

    public final String getLineString() {
        // Appends each note's getLyric in list order; a null or empty noteList gives "", and
        // StringBuffer.append writes a null lyric as the text "null".
        StringBuffer lineString = new StringBuffer();

        if (this.noteList != null) {
            for(G1MusicXmlNote note: this.noteList) {
                lineString.append(note.getLyric());
            }
        }

        return lineString.toString();
    }

    /**
     * Works like getLineString, except notes are dropped while their lyric is null or only
     * whitespace; from the first note with visible text onward, every lyric is appended, blank or
     * not. For example, lyrics " ", "Hel", " ", "lo" give "Hel lo".
     */
    public final String getLineStringTrimStart() {
        StringBuffer lineString = new StringBuffer();

        if (this.noteList != null) {
            // Skip leading notes whose lyric is blank
            boolean isFirstChord = true;
            for(G1MusicXmlNote note: this.noteList) {
                if (isFirstChord) {
                    String current = note.getLyric();
                    // Kotlin trim strips leading and trailing whitespace only for the test; the
                    // null guard makes a null lyric count as blank, and the untrimmed lyric is
                    // what gets appended.
                    if (!TextUtils.isEmpty(current != null ? StringsKt.trim(current).toString() : null)) {
                        lineString.append(note.getLyric());
                        isFirstChord = false;
                    }
                }
                else {
                    lineString.append(note.getLyric());
                }
            }
        }

        return lineString.toString();
    }

    public final List<G1MusicXmlNote> getNoteList() {
        return noteList;
    }

    public final String getPartId() {
        return partId;
    }

    public final int getPlayingNoteIndex() {
        return playingNoteIndex;
    }

    public final long getStartTime() {
        return startTime;
    }

    public final boolean isLineAllChord() {
        return isLineAllChord;
    }

    public final boolean isLineEmpty() {
        return isLineEmpty;
    }

    public final void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    public final void setLineAllChord(boolean isLineAllChord) {
        this.isLineAllChord = isLineAllChord;
    }

    public final void setLineEmpty(boolean isLineEmpty) {
        this.isLineEmpty = isLineEmpty;
    }

    public final void setNoteList(List<G1MusicXmlNote> noteList) {
        this.noteList = noteList;
    }

    public final void setPlayingNoteIndex(int playingNoteIndex) {
        this.playingNoteIndex = playingNoteIndex;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(partId);
        out.writeInt(beats);
        out.writeInt(beatType);

        // Flag 0 for null; otherwise 1, the size and each note through its own writeToParcel,
        // which keeps null apart from empty.
        if (noteList == null) {
            out.writeInt(0);
        }
        else {
            out.writeInt(1);
            out.writeInt(noteList.size());
            for (G1MusicXmlNote item: noteList) {
                item.writeToParcel(out, flags);
            }
        }

        // These three fields follow the notes, so a reader must consume the whole note list first.
        out.writeString(instrument);
        out.writeLong(startTime);
        out.writeInt(playingNoteIndex);
    }

    public static final class Creator implements Parcelable.Creator<G1MusicXmlMeasure> {

        @Override
        public G1MusicXmlMeasure createFromParcel(Parcel parcel) {
            String id = parcel.readString();
            String partId = parcel.readString();
            int beats = parcel.readInt();
            int beatType = parcel.readInt();

            List<G1MusicXmlNote> noteList = null;
            // Reading the flag, the size and every note here keeps the stream aligned for
            // instrument, startTime and playingNoteIndex below.
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                noteList = new ArrayList<>(size);
                for(int i = 0; i != size; i++) {
                    noteList.add(G1MusicXmlNote.CREATOR.createFromParcel(parcel));
                }
            }

            String instrument = parcel.readString();
            long startTime = parcel.readLong();
            int playingNoteIndex = parcel.readInt();
            // The two line flags are not read, so the rebuilt measure starts with both false.
            return new G1MusicXmlMeasure(id, partId, beats, beatType, noteList, instrument, startTime, playingNoteIndex);
        }

        @Override
        public G1MusicXmlMeasure[] newArray(int size) {
            return new G1MusicXmlMeasure[size];
        }
    }

    public static final Parcelable.Creator<G1MusicXmlMeasure> CREATOR = new G1MusicXmlMeasure.Creator();
}
