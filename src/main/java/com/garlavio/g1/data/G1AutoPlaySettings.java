/*
 * Parcelable bundle of auto-play settings: byte, int and boolean values, tempo and meter, a MIDI
 * song file name, and optional nested body, plectrum and drum-style settings. writeToParcel and
 * AutoPlaySettingsCreator.createFromParcel must stay in lockstep, since fields are written and
 * read back in one fixed order. The nineteen-argument constructor takes its parameters in that
 * same order, so the creator can read straight into it. Adding, removing or reordering a field
 * means changing both places at once, or every later field is read from the wrong bytes.
 */
package com.garlavio.g1.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class G1AutoPlaySettings implements Parcelable {

    public static final int $stable = 8;
    /**
     * Creator that the Parcel framework finds through the public static CREATOR field to rebuild
     * instances from a parcel.
     */
    public static final Creator<G1AutoPlaySettings> CREATOR = new AutoPlaySettingsCreator();

    /**
     * Every field starts at zero, false or null, so the no-argument constructor yields a fully
     * defaulted instance for the setters to fill in.
     */
    private byte accompanyEn = 0;
    private byte metronomeStart = 0;
    private byte leadAutoPlay = 0;
    private int  bpm = 0;
    private byte temperament = 0;
    private byte targetTemperament = 0;
    private int meterNumerator = 0;
    private int meterDenominator = 0;
    /**
     * The three body settings and two plectrums are nested Parcelables written inline behind a
     * presence marker; the two drum-style fields instead go through writeParcelable, which records
     * their class name.
     */
    private G1IRBodySettings irBody = null;
    private String midiSongFileName = null;
    private boolean preStartNote = false;
    private G1IRBodySettings airBody = null;
    private G1IRBodySettings birBody = null;
    private boolean airEnable = false;
    private boolean birEnable = false;
    private G1Plectrum aG1Plectrum = null;
    private G1Plectrum bG1Plectrum = null;
    private G1DrumStyleSettings g1DrumStyleSettings = null;
    private G1DrumStyleSettings g1BDrumStyleSettings = null;

    public G1AutoPlaySettings() {
    }

    /**
     * Parameter order mirrors the parcel layout so createFromParcel can pass each read in
     * sequence; Java evaluates arguments left to right, which is what makes that inline reading
     * correct.
     */
    public G1AutoPlaySettings(byte accompanyEn, byte metronomeStart, byte leadAutoPlay, int bpm, byte temperament, byte targetTemperament, int meterNumerator, int meterDenominator, G1IRBodySettings irBody, String midiSongFileName, boolean preStartNote, G1IRBodySettings airBody, G1IRBodySettings birBody, boolean airEnable, boolean birEnable, G1Plectrum aG1Plectrum, G1Plectrum bG1Plectrum, G1DrumStyleSettings g1DrumStyleSettings, G1DrumStyleSettings g1BDrumStyleSettings) {
        this.accompanyEn = accompanyEn;
        this.metronomeStart = metronomeStart;
        this.leadAutoPlay = leadAutoPlay;
        this.bpm = bpm;
        this.temperament = temperament;
        this.targetTemperament = targetTemperament;
        this.meterNumerator = meterNumerator;
        this.meterDenominator = meterDenominator;
        this.irBody = irBody;
        this.midiSongFileName = midiSongFileName;
        this.preStartNote = preStartNote;
        this.airBody = airBody;
        this.birBody = birBody;
        this.airEnable = airEnable;
        this.birEnable = birEnable;
        this.aG1Plectrum = aG1Plectrum;
        this.bG1Plectrum = bG1Plectrum;
        this.g1DrumStyleSettings = g1DrumStyleSettings;
        this.g1BDrumStyleSettings = g1BDrumStyleSettings;
    }

    public byte getAccompanyEn() {
        return accompanyEn;
    }

    public void setAccompanyEn(byte accompanyEn) {
        this.accompanyEn = accompanyEn;
    }

    public byte getMetronomeStart() {
        return metronomeStart;
    }

    public void setMetronomeStart(byte metronomeStart) {
        this.metronomeStart = metronomeStart;
    }

    public void setLeadAutoPlay(byte leadAutoPlay) {
        this.leadAutoPlay = leadAutoPlay;
    }

    public int getBpm() {
        return bpm;
    }

    public void setBpm(int bpm) {
        this.bpm = bpm;
    }

    public byte getTemperament() {
        return temperament;
    }

    public void setTemperament(byte temperament) {
        this.temperament = temperament;
    }

    public byte getTargetTemperament() {
        return targetTemperament;
    }

    public void setTargetTemperament(byte targetTemperament) {
        this.targetTemperament = targetTemperament;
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

    public void setIrBody(G1IRBodySettings irBody) {
        this.irBody = irBody;
    }

    public String getMidiSongFileName() {
        return midiSongFileName;
    }

    public void setMidiSongFileName(String midiSongFileName) {
        this.midiSongFileName = midiSongFileName;
    }

    public boolean getPreStartNote() {
        return preStartNote;
    }

    public void setPreStartNote(boolean preStartNote) {
        this.preStartNote = preStartNote;
    }

    public G1IRBodySettings getAirBody() {
        return airBody;
    }

    public void setAirBody(G1IRBodySettings airBody) {
        this.airBody = airBody;
    }

    public G1IRBodySettings getBirBody() {
        return birBody;
    }

    public void setBirBody(G1IRBodySettings birBody) {
        this.birBody = birBody;
    }

    public boolean getAirEnable() {
        return airEnable;
    }

    public void setAirEnable(boolean airEnable) {
        this.airEnable = airEnable;
    }

    public boolean getBirEnable() {
        return birEnable;
    }

    public void setBirEnable(boolean birEnable) {
        this.birEnable = birEnable;
    }

    public G1Plectrum getAG1Plectrum() {
        return aG1Plectrum;
    }

    public void setAG1Plectrum(G1Plectrum aG1Plectrum) {
        this.aG1Plectrum = aG1Plectrum;
    }

    public G1Plectrum getBG1Plectrum() {
        return bG1Plectrum;
    }

    public void setBG1Plectrum(G1Plectrum bG1Plectrum) {
        this.bG1Plectrum = bG1Plectrum;
    }

    public void setG1DrumStyleSettings(G1DrumStyleSettings g1DrumStyleSettings) {
        this.g1DrumStyleSettings = g1DrumStyleSettings;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Lists every field, with nested objects shown through their own toString and absent ones
        // as null.
        return "G1AutoPlaySettings(accompanyEn=" + accompanyEn + ", metronomeStart=" + metronomeStart + ", leadAutoPlay=" + leadAutoPlay + ", bpm=" + bpm + ", temperament=" + temperament + ", targetTemperament=" + targetTemperament + ", meterNumerator=" + meterNumerator + ", meterDenominator=" + meterDenominator + ", irBody=" + irBody + ", midiSongFileName=" + midiSongFileName + ", preStartNote=" + preStartNote + ", airBody=" + airBody + ", birBody=" + birBody + ", airEnable=" + airEnable + ", birEnable=" + birEnable + ", aG1Plectrum=" + aG1Plectrum + ", bG1Plectrum=" + bG1Plectrum + ", g1DrumStyleSettings=" + g1DrumStyleSettings + ", g1BDrumStyleSettings=" + g1BDrumStyleSettings + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Rejects a null parcel with an exception before anything is written.
        Intrinsics.checkNotNullParameter(out, "out");
        // Scalars come first: three bytes, an int, two bytes, then two ints. createFromParcel
        // reads them back with the same widths, so changing a field's type means changing its read
        // too.
        out.writeByte(accompanyEn);
        out.writeByte(metronomeStart);
        out.writeByte(leadAutoPlay);
        out.writeInt(bpm);
        out.writeByte(temperament);
        out.writeByte(targetTemperament);
        out.writeInt(meterNumerator);
        out.writeInt(meterDenominator);

        // Each nullable nested object gets an int marker, 0 for null and 1 for present, followed
        // by its own fields only when present. The reader checks the marker before calling the
        // nested creator. Example: a null irBody writes just 0; the reader sees 0, passes null,
        // and moves on to the file name.
        if (irBody == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            irBody.writeToParcel(out, flags);
        }

        // writeString accepts null, so a missing file name reads back as null.
        out.writeString(midiSongFileName);
        // Booleans travel as 1 or 0 ints; the reader treats any non-zero value as true.
        out.writeInt(preStartNote ? 1 : 0);

        if (airBody == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            airBody.writeToParcel(out, flags);
        }

        if (birBody == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            birBody.writeToParcel(out, flags);
        }

        // Both enable flags use the same 1-or-0 int encoding, airEnable before birEnable.
        out.writeInt(airEnable ? 1 : 0);
        out.writeInt(birEnable ? 1 : 0);

        // Plectrums reuse the marker scheme and are rebuilt through G1Plectrum.CREATOR.
        if (aG1Plectrum == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            aG1Plectrum.writeToParcel(out, flags);
        }

        if (bG1Plectrum == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            bG1Plectrum.writeToParcel(out, flags);
        }

        // writeParcelable accepts null and writes the class name ahead of the object;
        // readParcelable in the creator resolves that name with this class's loader.
        out.writeParcelable(g1DrumStyleSettings, flags);
        out.writeParcelable(g1BDrumStyleSettings, flags);
    }

    // Parcelable的静态工厂
    public static final class AutoPlaySettingsCreator implements Creator<G1AutoPlaySettings> {
        @Override
        public G1AutoPlaySettings createFromParcel(Parcel parcel) {
            // Rejects a null parcel before any read.
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Each argument consumes the parcel in the exact order writeToParcel wrote it, and the
            // marker reads decide whether a nested creator runs, so any mismatch shifts every
            // later read.
            return new G1AutoPlaySettings(
                    parcel.readByte(),
                    parcel.readByte(),
                    parcel.readByte(),
                    parcel.readInt(),
                    parcel.readByte(),
                    parcel.readByte(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() == 0 ? null : G1IRBodySettings.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() == 0 ? null : G1IRBodySettings.CREATOR.createFromParcel(parcel),
                    parcel.readInt() == 0 ? null : G1IRBodySettings.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() == 0 ? null : G1Plectrum.CREATOR.createFromParcel(parcel),
                    parcel.readInt() == 0 ? null : G1Plectrum.CREATOR.createFromParcel(parcel),

                    parcel.readParcelable(G1AutoPlaySettings.class.getClassLoader()),
                    parcel.readParcelable(G1AutoPlaySettings.class.getClassLoader())
            );
        }

        @Override
        public G1AutoPlaySettings[] newArray(int i) {
            // Returns an array of i null slots, as Parcelable.Creator requires for typed array
            // reads.
            return new G1AutoPlaySettings[i];
        }
    }
}
