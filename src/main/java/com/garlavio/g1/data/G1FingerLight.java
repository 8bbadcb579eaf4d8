/*
 * Holds a finger light configuration of five single-byte settings plus a colors byte array, and
 * passes it between Android components as a Parcelable. The parcel carries the five bytes in
 * constructor argument order followed by the array, and FingerLightCreator reads them back in that
 * order. isEnable is a byte rather than a boolean, so any value is kept as written.
 */
package com.garlavio.g1.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Arrays;

public final class G1FingerLight implements Parcelable {
    /**
     * Android finds the creator through this static CREATOR field; here it is a named class rather
     * than an anonymous one.
     */
    public static final Parcelable.Creator<G1FingerLight> CREATOR = new FingerLightCreator();
    private byte blinkFreq;
    private byte brightness;
    /**
     * getColors returns this array and setColors stores the caller's array as is, so writes into
     * either array change this object.
     */
    private byte[] colors;
    private byte emphasisLightMode;
    private byte isEnable;
    private byte normalLightMode;

    public G1FingerLight() {
        // Mask 63 sets all six bits, so every argument takes its default: zero for each byte and a
        // null colors array.
        this((byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, null, 63, null);
    }

    public G1FingerLight(byte isEnable, byte normalLightMode, byte emphasisLightMode, byte brightness, byte blinkFreq, byte[] colors) {
        this.isEnable = isEnable;
        this.normalLightMode = normalLightMode;
        this.emphasisLightMode = emphasisLightMode;
        this.brightness = brightness;
        this.blinkFreq = blinkFreq;
        this.colors = colors;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public G1FingerLight(byte isEnable, byte normalLightMode, byte emphasisLightMode, byte brightness, byte blinkFreq, byte[] colors, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 1 to 32 cover the arguments in order, from isEnable through colors; the marker
        // argument is never read.
        this((mask & 1) != 0 ? (byte) 0 : isEnable, (mask & 2) != 0 ? (byte) 0 : normalLightMode, (mask & 4) != 0 ? (byte) 0 : emphasisLightMode, (mask & 8) != 0 ? (byte) 0 : brightness, (mask & 16) != 0 ? (byte) 0 : blinkFreq, (mask & 32) != 0 ? null : colors);
    }

    public final byte getBlinkFreq() {
        return this.blinkFreq;
    }

    public final byte getBrightness() {
        return this.brightness;
    }

    public final byte[] getColors() {
        return this.colors;
    }

    public final byte getEmphasisLightMode() {
        return this.emphasisLightMode;
    }

    public int describeContents() {
        return 0;
    }

    public final byte getNormalLightMode() {
        return this.normalLightMode;
    }

    public final byte isEnable() {
        return this.isEnable;
    }

    public final void setBlinkFreq(byte blinkFreq) {
        this.blinkFreq = blinkFreq;
    }

    public final void setBrightness(byte brightness) {
        this.brightness = brightness;
    }

    public final void setColors(byte[] colors) {
        this.colors = colors;
    }

    public final void setEmphasisLightMode(byte emphasisLightMode) {
        this.emphasisLightMode = emphasisLightMode;
    }

    public final void setIsEnable(byte isEnable) {
        this.isEnable = isEnable;
    }

    public final void setNormalLightMode(byte normalLightMode) {
        this.normalLightMode = normalLightMode;
    }

    public String toString() {
        byte isEnable = this.isEnable;
        byte normalLightMode = this.normalLightMode;
        byte emphasisLightMode = this.emphasisLightMode;
        byte brightness = this.brightness;
        byte blinkFreq = this.blinkFreq;
        // Arrays.toString prints the array contents, or null when the array is missing.
        String colorsText = Arrays.toString(this.colors);
        return "G1FingerLight(isEnable=" + ((int) isEnable) + ", normalLightMode=" + ((int) normalLightMode) + ", emphasisLightMode=" + ((int) emphasisLightMode) + ", brightness=" + ((int) brightness) + ", blinkFreq=" + ((int) blinkFreq) + ", colors=" + colorsText + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByte(this.isEnable);
        parcel.writeByte(this.normalLightMode);
        parcel.writeByte(this.emphasisLightMode);
        parcel.writeByte(this.brightness);
        parcel.writeByte(this.blinkFreq);
        // writeByteArray writes a length before the bytes, and a null array comes back as null
        // from createByteArray.
        parcel.writeByteArray(this.colors);
    }

    public static final class FingerLightCreator implements Parcelable.Creator<G1FingerLight> {
        @Override
        public G1FingerLight createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the five readByte calls consume the bytes
            // in the order writeToParcel wrote them.
            return new G1FingerLight(parcel.readByte(), parcel.readByte(), parcel.readByte(), parcel.readByte(), parcel.readByte(), parcel.createByteArray());
        }

        @Override
        public G1FingerLight[] newArray(int size) {
            return new G1FingerLight[size];
        }
    }
}
