/*
 * Describes a pick pattern by instrument type, time signature, tempo and resource file name,
 * converts it into a G1Plectrum, and passes it through a Parcel. The parcel order follows the full
 * constructor: instrumentType, timeSignature, bpm, resFileName. equals and hashCode both use those
 * four fields, and getFileName satisfies BasePickInfo by returning resFileName.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.garlavio.g1.data.G1Plectrum;

import chord.theory.InstrumentHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PickInfo implements BasePickInfo, Parcelable {
    public static final Parcelable.Creator<PickInfo> CREATOR = new PickInfo.Creator();

    private int bpm;
    private String instrumentType;
    private String resFileName;
    private String timeSignature;

    public PickInfo() {
        // Mask 15 sets all four bits, which gives null instrumentType, timeSignature and
        // resFileName, with bpm 120.
        this(null, null, 0, null, 15, null);
    }

    public final int getBpm() {
        return bpm;
    }

    public final void setBpm(int bpm) {
        this.bpm = bpm;
    }

    public final String getInstrumentType() {
        return instrumentType;
    }

    public final void setInstrumentType(String instrumentType) {
        this.instrumentType = instrumentType;
    }

    public final String getResFileName() {
        return resFileName;
    }

    public final void setResFileName(String resFileName) {
        this.resFileName = resFileName;
    }

    public final String getTimeSignature() {
        return timeSignature;
    }

    public final void setTimeSignature(String timeSignature) {
        this.timeSignature = timeSignature;
    }

    /**
     * Builds the plectrum with its defaults, then overwrites the instrument, meter and file name.
     * bpm is not transferred.
     */
    public final G1Plectrum toPlectrum() {
        G1Plectrum plectrum = new G1Plectrum(0, (byte) 0, 0, 0, 0, null, 63, null);
        // A null instrumentType is looked up as the empty string, and the returned index is
        // narrowed to a byte, which keeps only its low 8 bits.
        plectrum.setInstrumentType((byte) InstrumentHelper.INSTANCE.getInstrumentIndexByName(instrumentType != null ? instrumentType : ""));
        // Splits the signature on "/" and parses each side, so "6/8" gives numerator 6 and
        // denominator 8, and null gives 4/4. Text without a slash parses the numerator, then
        // throws IndexOutOfBoundsException on get(1). A non-numeric part throws
        // NumberFormatException.
        plectrum.setMeterNumerator(timeSignature != null ? Integer.parseInt(StringsKt.split(timeSignature, new String[]{"/"}, false, 0).get(0)) : 4);
        plectrum.setMeterDenominator(timeSignature != null ? Integer.parseInt(StringsKt.split(timeSignature, new String[]{"/"}, false, 0).get(1)) : 4);
        plectrum.setPickStyleFileName(resFileName);
        return plectrum;
    }
    /** Reads one from a parcel, in writeToParcel's order. */
    public static PickInfo createFromParcel(Parcel parcel) {
        return CREATOR.createFromParcel(parcel);
    }


    public int describeContents() {
        return 0;
    }

    /**
     * instrumentType and timeSignature come before bpm here, matching the constructor that the
     * Creator calls with its reads in argument order.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(instrumentType);
        out.writeString(timeSignature);
        out.writeInt(bpm);
        out.writeString(resFileName);
    }

    public PickInfo(String instrumentType, String timeSignature, int bpm, String resFileName) {
        this.instrumentType = instrumentType;
        this.timeSignature = timeSignature;
        this.bpm = bpm;
        this.resFileName = resFileName;
    }

    // Uses the default value for every parameter whose bit is set in mask.
    public PickInfo(String instrumentType, String timeSignature, int bpm, String resFileName, int mask,
            DefaultConstructorMarker marker) {
        // Bit 0x4 resets bpm to 120, not 0, and each other bit resets its string to null. For
        // example, mask 0xC keeps instrumentType and timeSignature, sets bpm to 120 and leaves no
        // file name.
        this((mask & 1) != 0 ? null : instrumentType, (mask & 2) != 0 ? null : timeSignature,
                (mask & 4) != 0 ? 120 : bpm, (mask & 8) != 0 ? null : resFileName);
    }

    @Override
    public String getFileName() {
        return resFileName;
    }

    /**
     * Two PickInfo objects are equal when all four fields match, using null-safe comparison.
     * Otherwise this falls back to identity equality. hashCode uses the same four fields, so equal
     * objects hash alike.
     */
    @Override
    public boolean equals(Object pick) {
        if (pick instanceof PickInfo) {
            PickInfo obj = (PickInfo) pick;

            if (Intrinsics.areEqual(instrumentType, obj.instrumentType)
                    && Intrinsics.areEqual(timeSignature, obj.timeSignature)
                    && bpm == obj.bpm
                    && Intrinsics.areEqual(resFileName, obj.resFileName)) {
                return true;
            }
        }

        return super.equals(pick);
    }

    @Override
    public int hashCode() {
        // Null strings contribute 0. For the default instance, with three nulls and bpm 120, the
        // steps give 0, 0, 120 and then 31*120 = 3720.
        int result = instrumentType != null ? instrumentType.hashCode() : 0;
        result = 31 * result + (timeSignature != null ? timeSignature.hashCode() : 0);
        result = 31 * result + bpm;
        result = 31 * result + (resFileName != null ? resFileName.hashCode() : 0);
        return result;
    }

    public static final class Creator implements Parcelable.Creator<PickInfo> {
        public PickInfo createFromParcel(Parcel in) {
            return new PickInfo(in.readString(), in.readString(), in.readInt(), in.readString());
        }

        public PickInfo[] newArray(int size) {
            return new PickInfo[size];
        }
    }
}
