/*
 * A Parcelable bundle of five small numeric settings plus a byte array, kept mutable through
 * setters. writeToParcel writes keyMode, tone, tempoSwitch, bpm, version and extras in that order,
 * and Creator rebuilds the object by reading them back in the same order. The no-argument
 * constructor fills in non-zero defaults through the mask constructor. extras must never be null,
 * because the main constructor and setExtras both reject null.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class SongParam implements Parcelable {
    public static final int $stable = 8;
    public static final Parcelable.Creator<SongParam> CREATOR = new Creator();
    private short bpm;
    private byte[] extras;
    private byte keyMode;
    private byte tempoSwitch;
    private byte tone;
    private byte version;

    public SongParam() {
        // 63 sets all six mask bits, so the result is keyMode 0, tone 0, tempoSwitch 1, bpm 120,
        // version 2 and a new 32-byte array of zeros.
        this((byte) 0, (byte) 0, (byte) 0, (short) 0, (byte) 0, (byte[]) null, 63, (kotlin.jvm.internal.DefaultConstructorMarker) null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final short getBpm() {
        return this.bpm;
    }

    public final byte[] getExtras() {
        // Returns the stored array itself, not a copy, so writes into it change this object.
        return this.extras;
    }

    public final byte getKeyMode() {
        return this.keyMode;
    }

    public final byte getTempoSwitch() {
        return this.tempoSwitch;
    }

    public final byte getTone() {
        return this.tone;
    }

    public final byte getVersion() {
        return this.version;
    }

    public final void setBpm(short bpm) {
        this.bpm = bpm;
    }

    public final void setExtras(byte[] extras) {
        // Throws on null, which keeps extras non-null for toString and writeToParcel.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(extras, "<set-?>");
        this.extras = extras;
    }

    public final void setKeyMode(byte keyMode) {
        this.keyMode = keyMode;
    }

    public final void setTempoSwitch(byte tempoSwitch) {
        this.tempoSwitch = tempoSwitch;
    }

    public final void setTone(byte tone) {
        this.tone = tone;
    }

    public final void setVersion(byte version) {
        this.version = version;
    }

    @Override
    public String toString() {
        byte keyMode = this.keyMode;
        byte tone = this.tone;
        byte tempoSwitch = this.tempoSwitch;
        short bpm = this.bpm;
        byte version = this.version;
        // Arrays.toString prints the byte values; concatenating the array directly would print
        // only its type and identity hash.
        String extrasText = Arrays.toString(this.extras);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(extrasText, "toString(...)");
        return "SongParam(keyMode=" + keyMode + ", tone=" + tone + ", tempoSwitch=" + tempoSwitch + ", bpm=" + bpm + ", version=" + version + ", extras=" + extrasText + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeByte(this.keyMode);
        parcel.writeByte(this.tone);
        parcel.writeByte(this.tempoSwitch);
        // The short bpm is widened to an int here, and createFromParcel casts it back. Any short
        // survives the round trip: for example, 300 is written and read back as 300.
        parcel.writeInt(this.bpm);
        parcel.writeByte(this.version);
        // writeByteArray stores the length before the bytes, and createByteArray needs that length
        // to rebuild an array of the right size.
        parcel.writeByteArray(this.extras);
    }

    public SongParam(byte keyMode, byte tone, byte tempoSwitch, short bpm, byte version, byte[] extras) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(extras, "extras");
        this.keyMode = keyMode;
        this.tone = tone;
        this.tempoSwitch = tempoSwitch;
        this.bpm = bpm;
        this.version = version;
        this.extras = extras;
    }

    public static final class Creator implements Parcelable.Creator<SongParam> {
        @Override
        public final SongParam createFromParcel(Parcel parcel) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new SongParam(parcel.readByte(), parcel.readByte(), parcel.readByte(), (short) parcel.readInt(), parcel.readByte(), parcel.createByteArray());
        }

        @Override
        public final SongParam[] newArray(int i) {
            return new SongParam[i];
        }
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public SongParam(byte keyMode, byte tone, byte tempoSwitch, short bpm, byte version, byte[] extras, int mask, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 8 on its own keeps every argument except bpm, which becomes 120.
        this((mask & 1) != 0 ? 0 : keyMode, (mask & 2) != 0 ? 0 : tone, (mask & 4) != 0 ? 1 : tempoSwitch, (mask & 8) != 0 ? 120 : bpm, (mask & 16) != 0 ? 2 : version, (mask & 32) != 0 ? new byte[32] : extras);
    }
}
