package com.garlavio.g1.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Parcelable device system settings; the three mode and volume values are stored as single bytes.
 */
public final class G1SystemSettings implements Parcelable {
    public static final Parcelable.Creator<G1SystemSettings> CREATOR = new ParcelCreator();
    private G1FingerLight fingerLight;
    private byte masterVolume;
    private byte autoShutdown;
    private String btBroadcastName;
    private byte singleHandMode;

    public G1SystemSettings() {
        // Mask 31 sets all five default bits, so every field starts as null or 0.
        this(null, (byte) 0, (byte) 0, null, (byte) 0, 31);
    }

    public G1SystemSettings(G1FingerLight fingerLight, byte masterVolume, byte autoShutdown, String btBroadcastName,
            byte singleHandMode) {
        this.fingerLight = fingerLight;
        this.masterVolume = masterVolume;
        this.autoShutdown = autoShutdown;
        this.btBroadcastName = btBroadcastName;
        this.singleHandMode = singleHandMode;
    }

    // Each set bit in defaultsMask replaces the matching argument with its default (0 or null).
    public G1SystemSettings(G1FingerLight fingerLight, byte masterVolume, byte autoShutdown, String btBroadcastName,
            byte singleHandMode, int defaultsMask) {
        // Bits 1 to 0x10 follow the parameter order: fingerLight, volume, shutdown, broadcast
        // name, single-hand mode.
        this((defaultsMask & 1) != 0 ? null : fingerLight, (defaultsMask & 2) != 0 ? (byte) 0 : masterVolume,
                (defaultsMask & 4) != 0 ? (byte) 0 : autoShutdown, (defaultsMask & 8) != 0 ? null : btBroadcastName,
                (defaultsMask & 0x10) != 0 ? (byte) 0 : singleHandMode);
    }

    public G1SystemSettings(G1FingerLight fingerLight, byte masterVolume, byte autoShutdown, String btBroadcastName,
            byte singleHandMode, int defaultsMask, DefaultConstructorMarker marker) {
        this(fingerLight, masterVolume, autoShutdown, btBroadcastName, singleHandMode, defaultsMask);
    }

    public final G1FingerLight getFingerLight() {
        return fingerLight;
    }

    public final void setFingerLight(G1FingerLight fingerLight) {
        this.fingerLight = fingerLight;
    }

    public final byte getMasterVolume() {
        return masterVolume;
    }

    public final void setMasterVolume(byte masterVolume) {
        this.masterVolume = masterVolume;
    }

    // The master volume under the name the sound settings builder uses.
    public final byte getVolume() {
        return masterVolume;
    }

    public final byte getAutoShutdown() {
        return autoShutdown;
    }

    public final void setAutoShutdown(byte autoShutdown) {
        this.autoShutdown = autoShutdown;
    }

    public final String getBtBroadcastName() {
        return btBroadcastName;
    }

    public final void setBtBroadcastName(String btBroadcastName) {
        this.btBroadcastName = btBroadcastName;
    }

    public final byte getSingleHandMode() {
        return singleHandMode;
    }

    public final void setSingleHandMode(byte singleHandMode) {
        this.singleHandMode = singleHandMode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // The bytes are cast to int so they print as signed numbers.
        return "G1SystemSettings(fingerLight=" + fingerLight + ", masterVolume=" + (int) masterVolume
                + ", autoShutdown=" + (int) autoShutdown + ", btBroadcastName=" + btBroadcastName + ", singleHandMode="
                + (int) singleHandMode + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        G1FingerLight fingerLight = this.fingerLight;
        // A 0/1 presence int comes before the optional finger light, and the creator depends on
        // it.
        if (fingerLight == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            fingerLight.writeToParcel(out, flags);
        }
        out.writeByte(masterVolume);
        out.writeByte(autoShutdown);
        out.writeString(btBroadcastName);
        out.writeByte(singleHandMode);
    }

    public static final class ParcelCreator implements Parcelable.Creator<G1SystemSettings> {
        @Override
        public final G1SystemSettings createFromParcel(Parcel parcel) {
            // The reads must match the write order: presence flag and finger light, two bytes, the
            // string, then one byte.
            return new G1SystemSettings(
                    parcel.readInt() == 0 ? null : G1FingerLight.CREATOR.createFromParcel(parcel),
                    parcel.readByte(), parcel.readByte(), parcel.readString(), parcel.readByte());
        }

        @Override
        public final G1SystemSettings[] newArray(int size) {
            return new G1SystemSettings[size];
        }
    }
}
