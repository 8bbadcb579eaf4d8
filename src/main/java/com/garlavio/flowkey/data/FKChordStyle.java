/*
 * Holds one chord accompaniment style: an instrument type, a tempo in BPM, beats per measure, beat
 * unit, and the file name of a pick style. All five fields are mutable through setters. The
 * defaultsMask constructor resets chosen arguments to 0 or null before delegating to the plain
 * constructor. The no-arg constructor uses it to build an all-default instance. The object is
 * parceled as four ints followed by one string and rebuilt by ParcelCreator in the same order.
 */
package com.garlavio.flowkey.data;

import android.os.Parcel;
import android.os.Parcelable;

public final class FKChordStyle implements Parcelable {
    public static final Parcelable.Creator<FKChordStyle> CREATOR = new ParcelCreator();
    private int instrumentType;
    private int styleBPM;
    private int styleBeatsPerMeasure;
    private int styleBeatUnit;
    private String pickStyleFileName;

    public FKChordStyle() {
        // 31 is 0x1F, which sets all five mask bits, so every argument is discarded: the result is
        // 0, 0, 0, 0 and a null file name.
        this(0, 0, 0, 0, null, 31);
    }

    public FKChordStyle(int instrumentType, int styleBPM, int styleBeatsPerMeasure, int styleBeatUnit,
            String pickStyleFileName) {
        this.instrumentType = instrumentType;
        this.styleBPM = styleBPM;
        this.styleBeatsPerMeasure = styleBeatsPerMeasure;
        this.styleBeatUnit = styleBeatUnit;
        this.pickStyleFileName = pickStyleFileName;
    }

    // Each set bit in defaultsMask replaces the matching argument with its default (0 or null).
    public FKChordStyle(int instrumentType, int styleBPM, int styleBeatsPerMeasure, int styleBeatUnit,
            String pickStyleFileName, int defaultsMask) {
        // Bits map in argument order, 1 to instrumentType through 0x10 to pickStyleFileName; for
        // example mask 6 with BPM 120 and 4 beats per measure zeroes both, keeping instrumentType,
        // beat unit and file name.
        this((defaultsMask & 1) != 0 ? 0 : instrumentType, (defaultsMask & 2) != 0 ? 0 : styleBPM,
                (defaultsMask & 4) != 0 ? 0 : styleBeatsPerMeasure, (defaultsMask & 8) != 0 ? 0 : styleBeatUnit,
                (defaultsMask & 0x10) != 0 ? null : pickStyleFileName);
    }

    public final int getInstrumentType() {
        return instrumentType;
    }

    public final String getPickStyleFileName() {
        return pickStyleFileName;
    }

    public final int getStyleBPM() {
        return styleBPM;
    }

    public final int getStyleBeatUnit() {
        return styleBeatUnit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final int getStyleBeatsPerMeasure() {
        return styleBeatsPerMeasure;
    }

    public final void setInstrumentType(int instrumentType) {
        this.instrumentType = instrumentType;
    }

    public final void setPickStyleFileName(String pickStyleFileName) {
        this.pickStyleFileName = pickStyleFileName;
    }

    public final void setStyleBPM(int styleBPM) {
        this.styleBPM = styleBPM;
    }

    public final void setStyleBeatUnit(int styleBeatUnit) {
        this.styleBeatUnit = styleBeatUnit;
    }

    public final void setStyleBeatsPerMeasure(int styleBeatsPerMeasure) {
        this.styleBeatsPerMeasure = styleBeatsPerMeasure;
    }

    @Override
    public String toString() {
        return "FKChordStyle(instrumentType=" + instrumentType + ", styleBPM=" + styleBPM + ", styleBeatsPerMeasure="
                + styleBeatsPerMeasure + ", styleBeatUnit=" + styleBeatUnit + ", pickStyleFileName=" + pickStyleFileName
                + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The four ints come first and the nullable file name last; createFromParcel reads them
        // back in this same order, and Parcel.writeString accepts null, which readString returns
        // as null.
        out.writeInt(instrumentType);
        out.writeInt(styleBPM);
        out.writeInt(styleBeatsPerMeasure);
        out.writeInt(styleBeatUnit);
        out.writeString(pickStyleFileName);
    }

    public static final class ParcelCreator implements Parcelable.Creator<FKChordStyle> {
        @Override
        public final FKChordStyle createFromParcel(Parcel parcel) {
            // Uses the five-argument constructor, so no mask is applied and every value read from
            // the parcel is kept as is.
            return new FKChordStyle(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
                    parcel.readString());
        }

        @Override
        public final FKChordStyle[] newArray(int size) {
            return new FKChordStyle[size];
        }
    }
}
