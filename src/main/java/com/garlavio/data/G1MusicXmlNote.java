package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One note of a sheet's MusicXML line: its lyric and chord, its length in ticks and, once the line
 * is timed, its start and end in ms. A chord may ring longer than its (split) note: renveVoDuringTick
 * and renveVoEndTime hold the chord's own length and end.
 */
public final class G1MusicXmlNote implements Parcelable {
    public static final int $stable = 8;
    public static final Parcelable.Creator<G1MusicXmlNote> CREATOR = new Creator();

    private String id;
    private int beats;
    private String lyric;
    private String chordName;
    private boolean playedError;
    private boolean measureEnd;
    private float tick;
    private long startTime;
    private long endTime;
    private float renveVoDuringTick;
    private int renveVoEndTime;
    private String tag;
    private boolean split;
    private String preChordName;

    public G1MusicXmlNote(String id, int beats, String lyric, String chordName, boolean playedError,
                          boolean measureEnd, float tick, long startTime, long endTime,
                          float renveVoDuringTick, int renveVoEndTime, String tag, boolean split,
                          String preChordName) {
        this.id = id;
        this.beats = beats;
        this.lyric = lyric;
        this.chordName = chordName;
        this.playedError = playedError;
        this.measureEnd = measureEnd;
        this.tick = tick;
        this.startTime = startTime;
        this.endTime = endTime;
        this.renveVoDuringTick = renveVoDuringTick;
        this.renveVoEndTime = renveVoEndTime;
        this.tag = tag;
        this.split = split;
        this.preChordName = preChordName;
    }

    /**
     * Kotlin's default-argument constructor (16 fields): a field whose bit is set in mask takes its
     * default. The ints at 12 and 13 belong to fields this app does not read.
     */
    public G1MusicXmlNote(String id, int beats, String lyric, String chordName, boolean playedError,
                          boolean measureEnd, float tick, long startTime, long endTime,
                          float renveVoDuringTick, int renveVoEndTime, String tag, int f12, int f13,
                          boolean split, String preChordName, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? 0 : beats, (mask & 4) != 0 ? null : lyric,
                (mask & 8) != 0 ? null : chordName, (mask & 16) == 0 && playedError,
                (mask & 32) == 0 && measureEnd, (mask & 64) != 0 ? 0f : tick,
                (mask & 128) != 0 ? 0L : startTime, (mask & 256) != 0 ? 0L : endTime,
                (mask & 512) != 0 ? 0f : renveVoDuringTick, (mask & 1024) != 0 ? 0 : renveVoEndTime,
                (mask & 2048) != 0 ? null : tag, (mask & 16384) == 0 && split,
                (mask & 32768) != 0 ? null : preChordName);
    }

    public final String getId() { return this.id; }
    public final int getBeats() { return this.beats; }
    public final String getLyric() { return this.lyric; }
    public final void setLyric(String lyric) { this.lyric = lyric; }
    public final String getChordName() { return this.chordName; }
    public final void setChordName(String chordName) { this.chordName = chordName; }
    public final boolean isPlayedError() { return this.playedError; }
    public final void setPlayedError(boolean playedError) { this.playedError = playedError; }
    public final boolean isMeasureEnd() { return this.measureEnd; }
    public final void setMeasureEnd(boolean measureEnd) { this.measureEnd = measureEnd; }
    public final float getTick() { return this.tick; }
    public final void setTick(float tick) { this.tick = tick; }
    public final long getStartTime() { return this.startTime; }
    public final void setStartTime(long startTime) { this.startTime = startTime; }
    public final long getEndTime() { return this.endTime; }
    public final void setEndTime(long endTime) { this.endTime = endTime; }
    public final float getRenveVoDuringTick() { return this.renveVoDuringTick; }
    public final void setRenveVoDuringTick(float renveVoDuringTick) { this.renveVoDuringTick = renveVoDuringTick; }
    public final int getRenveVoEndTime() { return this.renveVoEndTime; }
    public final void setRenveVoEndTime(int renveVoEndTime) { this.renveVoEndTime = renveVoEndTime; }
    public final String getTag() { return this.tag; }
    public final boolean getSplit() { return this.split; }
    public final void setSplit(boolean split) { this.split = split; }
    public final String getPreChordName() { return this.preChordName; }
    public final void setPreChordName(String preChordName) { this.preChordName = preChordName; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.id);
        out.writeInt(this.beats);
        out.writeString(this.lyric);
        out.writeString(this.chordName);
        out.writeInt(this.playedError ? 1 : 0);
        out.writeInt(this.measureEnd ? 1 : 0);
        out.writeFloat(this.tick);
        out.writeLong(this.startTime);
        out.writeLong(this.endTime);
        out.writeFloat(this.renveVoDuringTick);
        out.writeInt(this.renveVoEndTime);
        out.writeString(this.tag);
        out.writeInt(this.split ? 1 : 0);
        out.writeString(this.preChordName);
    }

    public static final class Creator implements Parcelable.Creator<G1MusicXmlNote> {
        @Override
        public G1MusicXmlNote createFromParcel(Parcel in) {
            return new G1MusicXmlNote(in.readString(), in.readInt(), in.readString(), in.readString(),
                    in.readInt() != 0, in.readInt() != 0, in.readFloat(), in.readLong(), in.readLong(),
                    in.readFloat(), in.readInt(), in.readString(), in.readInt() != 0, in.readString());
        }

        @Override
        public G1MusicXmlNote[] newArray(int size) {
            return new G1MusicXmlNote[size];
        }
    }
}
