/*
 * Holds one lyric character of a chord sheet with its optional chord, marker numbers, rhythm,
 * beat, play result and timing, and carries it across Android components as a Parcelable.
 * ChordLyricChar owns a nullable SheetChord and a nullable Rhythm, both nested Parcelables.
 * writeToParcel writes each nullable member behind a 0/1 presence int and hands nested members to
 * their own writeToParcel, and Creator.createFromParcel reads the same sequence back in the same
 * order. The mask constructors replace every argument whose bit is set with a fixed default, which
 * is how the nested no-argument constructors and Companion.newInstance fill their fields.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 每个歌词数据
 * char 歌词
 * chord 和弦
 * drumMarker 鼓点
 * shouldUseBeat 是否使用beat, true使用；false不用
 */
public final class ChordLyricChar implements Parcelable {

    /**
     * Companion's constructor is private, so callers reach newInstance through this field.
     */
    public static final Companion Companion = new Companion();

    /**
     * Android rebuilds instances through this Creator, which must read values in exactly the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<ChordLyricChar> CREATOR = new ChordLyricChar.Creator();

    // item char
    private Character char_;

    // item chord
    private SheetChord chord = null;

    // pick marker
    private int pickMarker = -1;

    // drum marker
    private int drumMarker = -1;

    /**
     * Either this flag or a non-empty chord note makes isEnableBeatCount return true.
     */
    private boolean shouldUseBeat = false;

    /**
     * Optional; it is parceled behind a presence int, so a null rhythm stays null after a round
     * trip.
     */
    private Rhythm rhythm = null;

    /**
     * The field initializer leaves 0, but every constructor path assigns it, and the default paths
     * (no-argument constructor, mask bit 0x40) give 4.
     */
    private int beat;

    /**
     * Default is true on every default path, including newInstance, whose mask sets bit 0x80 even
     * though it passes false.
     */
    private boolean drumFill = true;

    // 弹奏正确与否 0默认， 大于0 正确， 小于0 错误
    private int playResult = 0;

    // 0默认
    private int playState = 0;

    /**
     * Default is -1 here, in the no-argument constructor and under mask bit 0x400.
     */
    private long startTime = -1;

    private long endTime = -1;

    // ticks
    private float startTicks = 0f;

    private float endTicks = 0f;

    /**
     * Stores every argument as given with no checks, so null chars, negative markers or an endTime
     * before startTime are kept unchanged.
     */
    public ChordLyricChar(Character char_,
                          SheetChord chord,
                          int pickMarker,
                          int drumMarker,
                          boolean shouldUseBeat,
                          Rhythm rhythm,
                          int beat,
                          boolean drumFill,
                          int playResult,
                          int playState,
                          long startTime,
                          long endTime,
                          float startTicks,
                          float endTicks) {
        this.char_ = char_;
        this.chord = chord;
        this.pickMarker = pickMarker;
        this.drumMarker = drumMarker;
        this.shouldUseBeat = shouldUseBeat;
        this.rhythm = rhythm;
        this.beat = beat;
        this.drumFill = drumFill;
        this.playResult = playResult;
        this.playState = playState;
        this.startTime = startTime;
        this.endTime = endTime;
        this.startTicks = startTicks;
        this.endTicks = endTicks;
    }

    // mask 中置位的参数使用默认值
    public ChordLyricChar(Character char_,
                          SheetChord chord,
                          int pickMarker,
                          int drumMarker,
                          boolean shouldUseBeat,
                          Rhythm rhythm,
                          int beat,
                          boolean drumFill,
                          int playResult,
                          int playState,
                          long startTime,
                          long endTime,
                          float startTicks,
                          float endTicks,
                          int mask,
                          DefaultConstructorMarker marker) {
        // Bits follow parameter order: 0x1 char, 0x2 chord, 0x4 pickMarker, 0x8 drumMarker, 0x10
        // shouldUseBeat, 0x20 rhythm, 0x40 beat, 0x80 drumFill, 0x100 playResult, 0x200 playState,
        // 0x400 startTime, 0x800 endTime, 0x1000 startTicks, 0x2000 endTicks. A set bit discards
        // the passed value, and the marker argument is never read.
        this((mask & 1) != 0 ? null : char_, (mask & 2) != 0 ? null : chord, (mask & 4) != 0 ? -1 : pickMarker,
                (mask & 8) == 0 ? drumMarker : -1, (mask & 0x10) != 0 ? false : shouldUseBeat,
                (mask & 0x20) == 0 ? rhythm : null, (mask & 0x40) != 0 ? 4 : beat,
                (mask & 0x80) != 0 ? true : drumFill, (mask & 0x100) != 0 ? 0 : playResult,
                (mask & 0x200) == 0 ? playState : 0, (mask & 0x400) != 0 ? -1L : startTime,
                (mask & 0x800) == 0 ? endTime : -1L, (mask & 0x1000) != 0 ? 0.0F : startTicks,
                (mask & 0x2000) != 0 ? 0.0F : endTicks);
    }

    /**
     * Gives the same values a mask with all fourteen bits set would give: beat 4, drumFill true,
     * markers and times -1, ticks 0.
     */
    public ChordLyricChar() {
        this(null, null, -1, -1, false, null, 4, true, 0, 0, -1, -1, 0f, 0f);
    }

    public final Character getChar() {
        return char_;
    }

    public final SheetChord getChord() {
        return chord;
    }

    public final int getPickMarker() {
        return pickMarker;
    }

    public final int getDrumMarker() {
        return drumMarker;
    }

    public final boolean getShouldUseBeat() {
        return shouldUseBeat;
    }

    public final Rhythm getRhythm() {
        return rhythm;
    }

    public final int getBeat() {
        return beat;
    }

    /**
     * The note is read from the chord's field directly; a null chord, a null note and an empty
     * note all count as no note, leaving shouldUseBeat to decide.
     */
    public final boolean isEnableBeatCount() {
        return !TextUtils.isEmpty(chord != null ? chord.note : null) || shouldUseBeat;
    }

    public final boolean getDrumFill() {
        return drumFill;
    }

    public final int getPlayResult() {
        return playResult;
    }

    public final int getPlayState() {
        return playState;
    }

    public final long getStartTime() {
        return startTime;
    }

    public final long getEndTime() {
        return endTime;
    }

    public final float getStartTicks() {
        return startTicks;
    }

    public final float getEndTicks() {
        return endTicks;
    }

    /**
     * Needs both a non-negative drumMarker and a non-empty chord name; a SheetChord with all three
     * fields null yields "" from getChordName, so the result is false even with drumMarker 0.
     */
    public final boolean isEnableDrumMarker() {
        return drumMarker >= 0 && !TextUtils.isEmpty(chord != null ? chord.getChordName() : null);
    }

    public final boolean isPlayedCorrect() {
        return playResult > 0;
    }

    public final boolean isPlayedError() {
        return playResult < 0;
    }

    public final void setChar(Character character) {
        this.char_ = character;
    }

    public final void setChord(SheetChord chord) {
        this.chord = chord;
    }

    public final void setPickMarker(int pickMarker) {
        this.pickMarker = pickMarker;
    }

    public final void setDrumMarker(int drumMarker) {
        this.drumMarker = drumMarker;
    }

    public final void setShouldUseBeat(boolean shouldUseBeat) {
        this.shouldUseBeat = shouldUseBeat;
    }

    public final void setRhythm(Rhythm rhythm) {
        this.rhythm = rhythm;
    }

    public final void setBeat(int beat) {
        this.beat = beat;
    }

    public final void setDrumFill(boolean drumFill) {
        this.drumFill = drumFill;
    }

    public final void setPlayResult(int playResult) {
        this.playResult = playResult;
    }

    public final void setPlayState(int playState) {
        this.playState = playState;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public final void setStartTicks(float startTicks) {
        this.startTicks = startTicks;
    }

    public final void setEndTicks(float endTicks) {
        this.endTicks = endTicks;
    }

    /**
     * The note, accidental and type are cleared on the SheetChord object itself before the
     * reference is dropped, so any other holder of the same instance also sees an empty chord;
     * both markers return to -1.
     */
    public final void clearChord() {
        drumMarker = -1;
        pickMarker = -1;
        if (chord != null) {
            chord.setNote(null);
            chord.setAccidental(null);
            chord.setChordType(null);
        }
        chord = null;
    }

    /**
     * A chord as three nullable strings; getChordName joins them, and the outer class parcels it
     * behind a presence flag.
     */
    public static final class SheetChord implements Parcelable {
        public static final Parcelable.Creator<SheetChord> CREATOR = new SheetChord.Creator();

        private String note = null;

        private String accidental = null;

        private String chordType = null;

        public final void setNote(String note) {
            this.note = note;
        }

        public final void setAccidental(String accidental) {
            this.accidental = accidental;
        }

        public final void setChordType(String chordType) {
            this.chordType = chordType;
        }

        public final String getNote() {
            return note;
        }

        public final String getAccidental() {
            return accidental;
        }

        public final String getChordType() {
            return chordType;
        }

        /**
         * Nulls become empty strings. A type equal to "M" is left out of the name, so note "C",
         * accidental "#" and type "M" give "C#", while type "7" gives "C#7". TextUtils.equals
         * treats a null type as not "M".
         */
        public final String getChordName() {
            if (TextUtils.equals("M", chordType)) {
                String noteText = note;
                if (noteText == null) {
                    noteText = "";
                }
                String accidentalText = accidental;
                return noteText + (accidentalText == null ? "" : accidentalText);
            } else {
                String noteText = note;
                if (noteText == null) {
                    noteText = "";
                }
                String accidentalText = accidental;
                if (accidentalText == null) {
                    accidentalText = "";
                }
                String chordTypeText = chordType;
                return noteText + accidentalText + (chordTypeText == null ? "" : chordTypeText);
            }
        }

        public int describeContents() {
            return 0;
        }

        /**
         * The three strings go out in the order Creator reads them; Parcel.writeString and
         * readString carry null through as null.
         */
        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeString(note);
            out.writeString(accidental);
            out.writeString(chordType);
        }

        public SheetChord(String note, String accidental, String chordType) {
            this.note = note;
            this.accidental = accidental;
            this.chordType = chordType;
        }

        // mask 中置位的参数使用默认值
        public SheetChord(String note, String accidental, String chordType, int mask, DefaultConstructorMarker marker) {
            // Bit 0x1 clears note, 0x2 accidental and 0x4 chordType; the marker argument is not
            // read.
            this((mask & 1) != 0 ? null : note, (mask & 2) != 0 ? null : accidental, (mask & 4) != 0 ? null : chordType);
        }

        public SheetChord() {
            // Mask 7 sets all three bits, so every field starts null.
            this(null, null, null, 7, null);
        }

        public static final class Creator implements android.os.Parcelable.Creator<SheetChord> {
            public final SheetChord createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new SheetChord(parcel.readString(), parcel.readString(), parcel.readString());
            }

            public final SheetChord[] newArray(int size) {
                return new SheetChord[size];
            }
        }
    }

    /**
     * Instrument number and rhythm file name, parceled as an int followed by a string.
     */
    public static final class Rhythm implements Parcelable {
        public static final Parcelable.Creator<Rhythm> CREATOR = new Rhythm.Creator();

        private int instrument;

        private String rhythmFileName;

        public final void setInstrument(int instrument) {
            this.instrument = instrument;
        }

        public final void setRhythmFileName(String rhythmFileName) {
            this.rhythmFileName = rhythmFileName;
        }

        public final int getInstrument() {
            return instrument;
        }

        public final String getRhythmFileName() {
            return rhythmFileName;
        }

        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeInt(instrument);
            out.writeString(rhythmFileName);
        }

        public Rhythm(int instrument, String rhythmFileName) {
            this.instrument = instrument;
            this.rhythmFileName = rhythmFileName;
        }

        // mask 中置位的参数使用默认值
        public Rhythm(int instrument, String rhythmFileName, int mask, DefaultConstructorMarker marker) {
            // Bit 0x1 gives instrument 0 and bit 0x2 a null file name; the marker argument is not
            // read.
            this((mask & 1) != 0 ? 0 : instrument, (mask & 2) != 0 ? null : rhythmFileName);
        }

        public Rhythm() {
            // Mask 3 sets both bits, giving instrument 0 and a null file name.
            this(0, null, 3, null);
        }

        public final String toString() {
            return "Rhythm(instrument=" + instrument + ", rhythmFileName=" + rhythmFileName + ')';
        }

        public static final class Creator implements android.os.Parcelable.Creator<Rhythm> {
            public final Rhythm createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new Rhythm(parcel.readInt(), parcel.readString());
            }

            public final Rhythm[] newArray(int size) {
                return new Rhythm[size];
            }
        }
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("ChordLyricChar(char=");
        builder.append(char_);
        builder.append(", chord=");
        builder.append(chord);
        builder.append(", drumMarker=");
        builder.append(drumMarker);
        builder.append(", shouldUseBeat=");
        builder.append(shouldUseBeat);
        builder.append(", rhythm=");
        builder.append(rhythm);
        builder.append(", beat=");
        builder.append(beat);
        builder.append(", playResult=");
        builder.append(playResult);
        builder.append(", playState=");
        builder.append(playState);
        builder.append(", startTime=");
        builder.append(startTime);
        builder.append(", endTime=");
        builder.append(endTime);
        builder.append(", startTicks=");
        builder.append(startTicks);
        builder.append(", endTicks=");
        builder.append(endTicks);
        builder.append(')');
        return builder.toString();
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Layout: presence int and char, presence int and SheetChord's three strings, pickMarker,
     * drumMarker, shouldUseBeat as 1/0, presence int and Rhythm's int and string, beat, drumFill
     * as 1/0, playResult, playState, two longs, two floats. A new field has to be written here and
     * read at the same position in Creator.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        if (char_ == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            Character value = char_;
            // The char is widened to an int; createFromParcel casts it back with (char), which
            // restores all 16 bits.
            out.writeInt(value.charValue());
        }
        if (chord == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            chord.writeToParcel(out, flags);
        }
        out.writeInt(pickMarker);
        out.writeInt(drumMarker);
        out.writeInt(shouldUseBeat ? 1 : 0);
        if (rhythm == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            rhythm.writeToParcel(out, flags);
        }
        out.writeInt(beat);
        out.writeInt(drumFill ? 1 : 0);
        out.writeInt(playResult);
        out.writeInt(playState);
        out.writeLong(startTime);
        out.writeLong(endTime);
        out.writeFloat(startTicks);
        out.writeFloat(endTicks);
    }

    public static final class Creator implements android.os.Parcelable.Creator<ChordLyricChar> {
        public final ChordLyricChar createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Relies on Java evaluating arguments left to right, so each read takes the next value
            // in write order; a presence int of 0 gives null and skips the nested read entirely.
            return new ChordLyricChar(parcel.readInt() == 0 ? null : Character.valueOf((char) parcel.readInt()), parcel.readInt() == 0 ? null : SheetChord.CREATOR.createFromParcel(parcel), parcel.readInt(), parcel.readInt(), parcel.readInt() != 0, parcel.readInt() == 0 ? null : Rhythm.CREATOR.createFromParcel(parcel), parcel.readInt(), parcel.readInt() != 0, parcel.readInt(), parcel.readInt(), parcel.readLong(), parcel.readLong(), parcel.readFloat(), parcel.readFloat());
        }

        public final ChordLyricChar[] newArray(int size) {
            return new ChordLyricChar[size];
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final ChordLyricChar newInstance(Character character, int beat) {
            // Mask 16318 (0x3FBE) has every bit set except 0x1 and 0x40, so only the character and
            // beat come from the arguments. The 0, 0 and false passed for the markers and drumFill
            // are discarded, leaving pickMarker -1, drumMarker -1 and drumFill true.
            return new ChordLyricChar(character, null, 0, 0, false, null, beat, false, 0, 0, 0L, 0L, 0.0f, 0.0f, 16318, null);
        }
    }
}
