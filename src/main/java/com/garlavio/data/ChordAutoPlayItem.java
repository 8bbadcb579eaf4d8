/*
 * Mutable record of one chord step in a played sequence: its name, tag and instrument; its cell
 * count and tick value; tie and measure-boundary flags; start and end times as longs and as float
 * tick positions; play result and state ints; and the previous chord's name. Every field has a
 * getter and a setter. The record crosses components as a Parcelable, written and read in one
 * fixed sixteen-field order. Defaults chosen through the mask constructor differ from plain zeros:
 * tick becomes 96, and both times become -1.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChordAutoPlayItem implements Parcelable {
    public static final int $stable = 8;
    /**
     * Android looks this field up by name to recreate items from a Parcel.
     */
    public static final Parcelable.Creator<ChordAutoPlayItem> CREATOR = new ChordAutoPlayItem.Creator();
    private String id;
    private String chordName;
    private int cellCount;
    private int tick;
    private boolean isTied;
    private boolean isMeasureEnd;
    private boolean isMeasureStart;
    private String instrument;
    private String chordTag;
    private long startTime;
    private long endTime;
    private float startTicks;
    private float endTicks;
    private int playResult;
    private int playState;
    private String preChordName;

    public static final class Creator implements Parcelable.Creator<ChordAutoPlayItem> {
        @Override
        public final ChordAutoPlayItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The argument order mirrors writeToParcel: two strings, two ints, three flags read as
            // ints where nonzero means true, two strings, two longs, two floats, two ints and a
            // final string. Reordering either side corrupts every field after the change.
            return new ChordAutoPlayItem(parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readLong(), parcel.readFloat(), parcel.readFloat(), parcel.readInt(), parcel.readInt(), parcel.readString());
        }

        @Override
        public final ChordAutoPlayItem[] newArray(int size) {
            return new ChordAutoPlayItem[size];
        }
    }

    public ChordAutoPlayItem() {
        // Mask 65535 has all sixteen low bits set, so every passed value is replaced. The result
        // is null strings, zero counts and flags, tick 96, startTime and endTime -1, zero tick
        // positions, and zero result and state.
        this(null, null, 0, 0, false, false, false, null, null, 0L, 0L, 0.0f, 0.0f, 0, 0, null, 65535, null);
    }

    public ChordAutoPlayItem(String id, String chordName, int cellCount, int tick, boolean isTied, boolean isMeasureEnd, boolean isMeasureStart, String instrument, String chordTag, long startTime, long endTime, float startTicks, float endTicks, int playResult, int playState, String preChordName) {
        super();

        this.id = id;
        this.chordName = chordName;
        this.cellCount = cellCount;
        this.tick = tick;
        this.isTied = isTied;
        this.isMeasureEnd = isMeasureEnd;
        this.isMeasureStart = isMeasureStart;
        this.instrument = instrument;
        this.chordTag = chordTag;
        this.startTime = startTime;
        this.endTime = endTime;
        this.startTicks = startTicks;
        this.endTicks = endTicks;
        this.playResult = playResult;
        this.playState = playState;
        this.preChordName = preChordName;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public ChordAutoPlayItem(String id, String chordName, int cellCount, int tick, boolean isTied, boolean isMeasureEnd, boolean isMeasureStart, String instrument, String chordTag, long startTime, long endTime, float startTicks, float endTicks, int playResult, int playState, String preChordName, int mask, DefaultConstructorMarker marker) {
        // For example, mask 8 gives tick 96, and mask 1536 (512 plus 1024) sets both startTime and
        // endTime to -1 while keeping the rest. The marker is ignored.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : chordName, (mask & 4) != 0 ? 0 : cellCount, (mask & 8) != 0 ? 96 : tick, (mask & 16) != 0 ? false : isTied, (mask & 32) != 0 ? false : isMeasureEnd, (mask & 64) != 0 ? false : isMeasureStart, (mask & 128) != 0 ? null : instrument, (mask & 256) != 0 ? null : chordTag, (mask & 512) != 0 ? -1L : startTime, (mask & 1024) != 0 ? -1L : endTime, (mask & 2048) != 0 ? 0.0f : startTicks, (mask & 4096) != 0 ? 0.0f : endTicks, (mask & 8192) != 0 ? 0 : playResult, (mask & 16384) != 0 ? 0 : playState, (mask & 32768) != 0 ? null : preChordName);
    }

    public final int getCellCount() {
        return this.cellCount;
    }

    public final String getChordName() {
        return this.chordName;
    }

    public final String getChordTag() {
        return this.chordTag;
    }

    public final float getEndTicks() {
        return this.endTicks;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final String getId() {
        return this.id;
    }

    public final String getInstrument() {
        return this.instrument;
    }

    public final int getPlayResult() {
        return this.playResult;
    }

    public final int getPlayState() {
        return this.playState;
    }

    public final String getPreChordName() {
        return this.preChordName;
    }

    public final float getStartTicks() {
        return this.startTicks;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final int getTick() {
        return this.tick;
    }

    public final boolean isMeasureEnd() {
        return this.isMeasureEnd;
    }

    public final boolean isMeasureStart() {
        return this.isMeasureStart;
    }

    /**
     * An exact, case-sensitive match, so "no_chord" or a null tag gives false.
     */
    public final boolean isNoChordTag() {
        return Intrinsics.areEqual(this.chordTag, "NO_CHORD");
    }

    /**
     * Also exact and case-sensitive, and false when chordTag is null.
     */
    public final boolean isPickA() {
        return Intrinsics.areEqual(this.chordTag, "PICK_A");
    }

    public final boolean isTied() {
        return this.isTied;
    }

    public final void setCellCount(int cellCount) {
        this.cellCount = cellCount;
    }

    public final void setChordName(String chordName) {
        this.chordName = chordName;
    }

    public final void setChordTag(String chordTag) {
        this.chordTag = chordTag;
    }

    public final void setEndTicks(float endTicks) {
        this.endTicks = endTicks;
    }

    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    public final void setMeasureEnd(boolean isMeasureEnd) {
        this.isMeasureEnd = isMeasureEnd;
    }

    public final void setMeasureStart(boolean isMeasureStart) {
        this.isMeasureStart = isMeasureStart;
    }

    public final void setPlayResult(int playResult) {
        this.playResult = playResult;
    }

    public final void setPlayState(int playState) {
        this.playState = playState;
    }

    public final void setPreChordName(String preChordName) {
        this.preChordName = preChordName;
    }

    public final void setStartTicks(float startTicks) {
        this.startTicks = startTicks;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final void setTick(int tick) {
        this.tick = tick;
    }

    public final void setTied(boolean isTied) {
        this.isTied = isTied;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Throws, naming "out", if the parcel is null, so nothing is partly written.
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.chordName);
        out.writeInt(this.cellCount);
        out.writeInt(this.tick);
        // The three flags are each written as 1 or 0, in the order tied, measure end, measure
        // start, which createFromParcel must match.
        out.writeInt(this.isTied ? 1 : 0);
        out.writeInt(this.isMeasureEnd ? 1 : 0);
        out.writeInt(this.isMeasureStart ? 1 : 0);
        out.writeString(this.instrument);
        out.writeString(this.chordTag);
        // The times go out as full longs and the tick positions as floats, so a -1 time and
        // fractional ticks survive the round trip unchanged.
        out.writeLong(this.startTime);
        out.writeLong(this.endTime);
        out.writeFloat(this.startTicks);
        out.writeFloat(this.endTicks);
        out.writeInt(this.playResult);
        out.writeInt(this.playState);
        out.writeString(this.preChordName);
    }
}
