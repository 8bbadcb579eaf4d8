/*
 * Parcelable drum-style settings: tempo, meter, a bass byte, a style file name and two boolean
 * marks. Three constructors chain from the shortest to the full form. writeToParcel and
 * DrumStyleSettingsCreator share one fixed field order, so an instance survives a round trip,
 * including when G1AutoPlaySettings nests it through writeParcelable.
 */
package com.garlavio.g1.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public class G1DrumStyleSettings implements Parcelable {

    public static final int $stable = 8;
    public static final Creator<G1DrumStyleSettings> CREATOR = new DrumStyleSettingsCreator();
    private int bpm = 0;
    private int meterNumerator = 0;
    private int meterDenominator = 0;
    private byte bassEnableWithDrum = 0;
    private String drumBassStyleFileName = null;
    private boolean isLiked = false;
    private boolean isChecked = false;

    public G1DrumStyleSettings() {
    }

    /** The shorter forms the Kotlin callers use; the fields they leave out keep their defaults. */
    public G1DrumStyleSettings(int bpm, int meterNumerator, int meterDenominator) {
        // Chains through the five-argument form with bassEnableWithDrum 0 and a null file name,
        // and that form passes false for both isLiked and isChecked. For example, (120, 4, 4)
        // gives bpm 120, meter 4 over 4 and everything else cleared.
        this(bpm, meterNumerator, meterDenominator, (byte) 0, null);
    }

    public G1DrumStyleSettings(int bpm, int meterNumerator, int meterDenominator, byte bassEnableWithDrum, String drumBassStyleFileName) {
        this(bpm, meterNumerator, meterDenominator, bassEnableWithDrum, drumBassStyleFileName, false, false);
    }

    /**
     * Full constructor whose parameter order matches the parcel layout, letting createFromParcel
     * read straight into it.
     */
    public G1DrumStyleSettings(int bpm, int meterNumerator, int meterDenominator, byte bassEnableWithDrum, String drumBassStyleFileName, boolean isLiked, boolean isChecked) {
        this.bpm = bpm;
        this.meterNumerator = meterNumerator;
        this.meterDenominator = meterDenominator;
        this.bassEnableWithDrum = bassEnableWithDrum;
        this.drumBassStyleFileName = drumBassStyleFileName;
        this.isLiked = isLiked;
        this.isChecked = isChecked;
    }

    public int getBpm() {
        return bpm;
    }

    public void setBpm(int bpm) {
        this.bpm = bpm;
    }

    public int getMeterNumerator() {
        return meterNumerator;
    }

    public void setMeterNumerator(int meterNumerator) {
        this.meterNumerator = meterNumerator;
    }

    public int getMeterDenominator() {
        return meterDenominator;
    }

    public void setMeterDenominator(int meterDenominator) {
        this.meterDenominator = meterDenominator;
    }

    public byte getBassEnableWithDrum() {
        return bassEnableWithDrum;
    }

    public String getDrumBassStyleFileName() {
        return drumBassStyleFileName;
    }

    public void setDrumBassStyleFileName(String drumBassStyleFileName) {
        this.drumBassStyleFileName = drumBassStyleFileName;
    }

    public boolean getIsLiked() {
        return isLiked;
    }

    public boolean getIsChecked() {
        return isChecked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Built from the getters rather than the fields, and the class and getters are not final,
        // so a subclass's getter override shows up in this text.
        return "G1DrumStyleSettings(bpm=" + getBpm() + ", meterNumerator=" + getMeterNumerator() + ", meterDenominator=" + getMeterDenominator() + ", bassEnableWithDrum=" + getBassEnableWithDrum() + ", drumBassStyleFileName=" + getDrumBassStyleFileName() + ", isLiked=" + getIsLiked() + ", isChecked=" + getIsChecked() + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Rejects a null parcel with an exception before anything is written.
        Intrinsics.checkNotNullParameter(out, "out");
        // Layout: three ints, one byte, a nullable string, then the two booleans as 1-or-0 ints.
        // createFromParcel must read the same types in the same order.
        out.writeInt(bpm);
        out.writeInt(meterNumerator);
        out.writeInt(meterDenominator);
        out.writeByte(bassEnableWithDrum);
        out.writeString(drumBassStyleFileName);
        out.writeInt(isLiked ? 1 : 0);
        out.writeInt(isChecked ? 1 : 0);
    }

    // Parcelable的静态工厂
    public static final class DrumStyleSettingsCreator implements Creator<G1DrumStyleSettings> {
        @Override
        public G1DrumStyleSettings createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, consuming the parcel in write order; any
            // non-zero int reads back as true.
            return new G1DrumStyleSettings(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readByte(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
            );
        }

        @Override
        public G1DrumStyleSettings[] newArray(int i) {
            // Returns an array of i null slots for typed array reads.
            return new G1DrumStyleSettings[i];
        }
    }
}
