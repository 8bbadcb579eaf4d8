/*
 * Holds one plectrum pick-style setting: an index, an instrument type byte, a tempo, the two parts
 * of a time signature and a file name. It passes between Android components as a Parcelable,
 * written field by field in constructor argument order and read back by PlectrumCreator in that
 * same order.
 */
package com.garlavio.g1.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class G1Plectrum implements Parcelable {
    /**
     * Android looks up this static CREATOR field to rebuild objects from a parcel.
     */
    public static final Parcelable.Creator<G1Plectrum> CREATOR = new PlectrumCreator();
    private int index;
    /**
     * A byte here, unlike the int instrument type in G1IRBodySettings, so it is parcelled with
     * writeByte.
     */
    private byte instrumentType;
    private int meterDenominator;
    private int meterNumerator;
    private int pickStyleBPM;
    private String pickStyleFileName;

    public G1Plectrum() {
        // Mask 63 sets all six bits, so every number defaults to zero and the file name to null.
        this(0, (byte) 0, 0, 0, 0, null, 63, null);
    }

    public G1Plectrum(int index, byte instrumentType, int pickStyleBPM, int meterNumerator, int meterDenominator, String pickStyleFileName) {
        this.index = index;
        this.instrumentType = instrumentType;
        this.pickStyleBPM = pickStyleBPM;
        this.meterNumerator = meterNumerator;
        this.meterDenominator = meterDenominator;
        this.pickStyleFileName = pickStyleFileName;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public G1Plectrum(int index, byte instrumentType, int pickStyleBPM, int meterNumerator, int meterDenominator, String pickStyleFileName, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 covers index and each next bit the next argument, up to 32 for pickStyleFileName;
        // the marker argument is never read.
        this((mask & 1) != 0 ? 0 : index, (mask & 2) != 0 ? (byte) 0 : instrumentType, (mask & 4) != 0 ? 0 : pickStyleBPM, (mask & 8) != 0 ? 0 : meterNumerator, (mask & 16) != 0 ? 0 : meterDenominator, (mask & 32) != 0 ? null : pickStyleFileName);
    }

    public final int getIndex() {
        return this.index;
    }

    public final byte getInstrumentType() {
        return this.instrumentType;
    }

    public final int getMeterDenominator() {
        return this.meterDenominator;
    }

    public final int getMeterNumerator() {
        return this.meterNumerator;
    }

    public int describeContents() {
        return 0;
    }

    public final int getPickStyleBPM() {
        return this.pickStyleBPM;
    }

    public final String getPickStyleFileName() {
        return this.pickStyleFileName;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setInstrumentType(byte instrumentType) {
        this.instrumentType = instrumentType;
    }

    public final void setMeterDenominator(int meterDenominator) {
        this.meterDenominator = meterDenominator;
    }

    public final void setMeterNumerator(int meterNumerator) {
        this.meterNumerator = meterNumerator;
    }

    public final void setPickStyleBPM(int pickStyleBPM) {
        this.pickStyleBPM = pickStyleBPM;
    }

    public final void setPickStyleFileName(String pickStyleFileName) {
        this.pickStyleFileName = pickStyleFileName;
    }

    public String toString() {
        int index = this.index;
        byte instrumentType = this.instrumentType;
        int pickStyleBPM = this.pickStyleBPM;
        int meterNumerator = this.meterNumerator;
        int meterDenominator = this.meterDenominator;
        // instrumentType is widened to int so it prints as a number.
        return "G1Plectrum(index=" + index + ", instrumentType=" + ((int) instrumentType) + ", pickStyleBPM=" + pickStyleBPM + ", meterNumerator=" + meterNumerator + ", meterDenominator=" + meterDenominator + ", pickStyleFileName=" + this.pickStyleFileName + ")";
    }

    /**
     * The byte sits between the index and the three tempo and meter ints; writing in any other
     * order than createFromParcel reads would shift every later field.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.index);
        parcel.writeByte(this.instrumentType);
        parcel.writeInt(this.pickStyleBPM);
        parcel.writeInt(this.meterNumerator);
        parcel.writeInt(this.meterDenominator);
        parcel.writeString(this.pickStyleFileName);
    }

    public static final class PlectrumCreator implements Parcelable.Creator<G1Plectrum> {
        @Override
        public G1Plectrum createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the reads follow the constructor
            // parameter order, matching writeToParcel.
            return new G1Plectrum(parcel.readInt(), parcel.readByte(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString());
        }

        @Override
        public G1Plectrum[] newArray(int size) {
            return new G1Plectrum[size];
        }
    }
}
