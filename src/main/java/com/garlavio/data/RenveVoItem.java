/*
 * Holds one entry made of an optional chord and rhythm, pick and drum markers, a beat count, a
 * start/end range in longs, a tick range in floats, and play result and state values. It can be
 * built fully, with mask-selected defaults, or empty and then filled through setters.
 * isEnableBeatCount derives a yes/no answer from the chord's note and the shouldUseBeat flag.
 * Instances are Parcelable, and writeToParcel and Creator.createFromParcel share one fixed field
 * order.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RenveVoItem implements Parcelable {
    public static final int $stable = 8;
    public static final Parcelable.Creator<RenveVoItem> CREATOR = new Creator();
    /**
     * Nullable; when it is null or its note is empty, isEnableBeatCount falls back to
     * shouldUseBeat.
     */
    private ChordLyricChar.SheetChord chord;
    /**
     * Defaults to -1 through the mask constructor, as drumMarker does.
     */
    private int pickMarker;
    private int drumMarker;
    private boolean shouldUseBeat;
    private ChordLyricChar.Rhythm rhythm;
    /**
     * Defaults to 4 when mask bit 32 is set, including through the no-argument constructor.
     */
    private int beat;
    /**
     * Both times default to -1L through the mask constructor, while the tick fields default to
     * 0.0f.
     */
    private long startTime;
    private long endTime;
    private float startTicks;
    private float endTicks;
    private int playResult;

    /**
     * 播放状态。默认0；
     */
    private int playState;

    @Override
    public int describeContents() {
        // No file descriptors are written, so zero is returned.
        return 0;
    }

    public RenveVoItem() {
        // 4095 is 2^12 - 1, setting all twelve mask bits, so the item gets every default: null
        // chord and rhythm, markers -1, beat 4, times -1L, ticks 0.0f and zero play values.
        this(null, 0, 0, false, null, 0, 0L, 0L, 0.0f, 0.0f, 0, 0, 4095, null);
    }

    /**
     * Stores all twelve values unchecked; createFromParcel ends by calling this constructor.
     */
    public RenveVoItem(ChordLyricChar.SheetChord chord, int pickMarker, int drumMarker, boolean shouldUseBeat, ChordLyricChar.Rhythm rhythm, int beat, long startTime, long endTime, float startTicks, float endTicks, int playResult, int playState) {
        this.chord = chord;
        this.pickMarker = pickMarker;
        this.drumMarker = drumMarker;
        this.shouldUseBeat = shouldUseBeat;
        this.rhythm = rhythm;
        this.beat = beat;
        this.startTime = startTime;
        this.endTime = endTime;
        this.startTicks = startTicks;
        this.endTicks = endTicks;
        this.playResult = playResult;
        this.playState = playState;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public RenveVoItem(ChordLyricChar.SheetChord chord, int pickMarker, int drumMarker, boolean shouldUseBeat, ChordLyricChar.Rhythm rhythm, int beat, long startTime, long endTime, float startTicks, float endTicks, int playResult, int playState, int mask, DefaultConstructorMarker marker) {
        // For example, mask 32 with beat 8 replaces the beat with 4 and keeps every other
        // argument, while mask 0 passes every argument through unchanged.
        this((mask & 1) != 0 ? null : chord, (mask & 2) != 0 ? -1 : pickMarker, (mask & 4) != 0 ? -1 : drumMarker, (mask & 8) != 0 ? false : shouldUseBeat, (mask & 16) != 0 ? null : rhythm, (mask & 32) != 0 ? 4 : beat, (mask & 64) != 0 ? -1L : startTime, (mask & 128) != 0 ? -1L : endTime, (mask & 256) != 0 ? 0.0f : startTicks, (mask & 512) != 0 ? 0.0f : endTicks, (mask & 1024) != 0 ? 0 : playResult, (mask & 2048) != 0 ? 0 : playState);
    }

    public final ChordLyricChar.SheetChord getChord() {
        return this.chord;
    }

    public final int getPickMarker() {
        return this.pickMarker;
    }

    public final int getDrumMarker() {
        return this.drumMarker;
    }

    public final boolean getShouldUseBeat() {
        return this.shouldUseBeat;
    }

    public final ChordLyricChar.Rhythm getRhythm() {
        return this.rhythm;
    }

    public final int getBeat() {
        return this.beat;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final float getStartTicks() {
        return this.startTicks;
    }

    public final float getEndTicks() {
        return this.endTicks;
    }

    public final int getPlayState() {
        return this.playState;
    }

    public final int getPlayResult() {
        return this.playResult;
    }

    public final void setChord(ChordLyricChar.SheetChord sheetChord) {
        this.chord = sheetChord;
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

    public final void setRhythm(ChordLyricChar.Rhythm rhythm) {
        this.rhythm = rhythm;
    }

    public final void setBeat(int beat) {
        this.beat = beat;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public final void setPlayResult(int playResult) {
        this.playResult = playResult;
    }

    public final void setPlayState(int playState) {
        this.playState = playState;
    }

    public final void setStartTicks(float startTicks) {
        this.startTicks = startTicks;
    }

    public final void setEndTicks(float endTicks) {
        this.endTicks = endTicks;
    }

    /**
     * Returns true when the chord has a non-empty note, and otherwise returns shouldUseBeat; a
     * null chord with shouldUseBeat false gives false, and a chord with a non-empty note gives
     * true whatever the flag.
     */
    public final boolean isEnableBeatCount() {
        // TextUtils.isEmpty treats null and a zero-length string alike, so a missing chord and an
        // empty note reach the same check.
        if (TextUtils.isEmpty(chord != null ? chord.getNote() : null)) {
            if (!shouldUseBeat) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        // Lists all twelve fields in constructor order, with chord and rhythm printed through
        // their own toString or as null.
        return "RenveVoItem(chord=" + chord + ", pickMarker=" + pickMarker + ", drumMarker=" + drumMarker + ", shouldUseBeat=" + shouldUseBeat + ", rhythm=" + rhythm + ", beat=" + beat + ", startTime=" + startTime + ", endTime=" + endTime + ", startTicks=" + startTicks + ", endTicks=" + endTicks + ", playResult=" + playResult + ", playState=" + playState + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Nested parcelables get a 0/1 presence flag; after a 1, the chord writes its own fields
        // inline, and SheetChord.CREATOR must consume exactly those fields.
        ChordLyricChar.SheetChord sheetChord = this.chord;
        if (sheetChord == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            sheetChord.writeToParcel(parcel, flags);
        }
        parcel.writeInt(this.pickMarker);
        parcel.writeInt(this.drumMarker);
        parcel.writeInt(this.shouldUseBeat ? 1 : 0);
        ChordLyricChar.Rhythm rhythm = this.rhythm;
        if (rhythm == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            rhythm.writeToParcel(parcel, flags);
        }
        // The remaining primitives go out in constructor order, so the reader can pass its reads
        // straight into the constructor.
        parcel.writeInt(this.beat);
        parcel.writeLong(this.startTime);
        parcel.writeLong(this.endTime);
        parcel.writeFloat(this.startTicks);
        parcel.writeFloat(this.endTicks);
        parcel.writeInt(this.playResult);
        parcel.writeInt(this.playState);
    }

    public static final class Creator implements Parcelable.Creator<RenveVoItem> {
        @Override
        public final RenveVoItem createFromParcel(Parcel parcel) {
            ChordLyricChar.SheetChord sheetChord;
            ChordLyricChar.Rhythm rhythm;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Flag 0 means null was written and no chord data follows.
            if (parcel.readInt() == 0) {
                sheetChord = null;
            } else {
                sheetChord = ChordLyricChar.SheetChord.CREATOR.createFromParcel(parcel);
            }
            int pickMarker = parcel.readInt();
            int drumMarker = parcel.readInt();
            boolean shouldUseBeat = parcel.readInt() != 0;
            if (parcel.readInt() == 0) {
                rhythm = null;
            } else {
                rhythm = ChordLyricChar.Rhythm.CREATOR.createFromParcel(parcel);
            }
            // Java evaluates these arguments left to right, so the seven reads match the writes
            // from beat through playState.
            return new RenveVoItem(sheetChord, pickMarker, drumMarker, shouldUseBeat, rhythm, parcel.readInt(), parcel.readLong(), parcel.readLong(), parcel.readFloat(), parcel.readFloat(), parcel.readInt(), parcel.readInt());
        }

        @Override
        public final RenveVoItem[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
            return new RenveVoItem[size];
        }
    }
}
