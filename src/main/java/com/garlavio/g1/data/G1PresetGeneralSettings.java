package com.garlavio.g1.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * General block of a G1 preset (the GENL record): drum and bass levels, EQ switch, key, emphasis group, the instrument
 * type of each pick layer, tempo, the 21 chords, body tone switches, bass-with-drum switch, pick and accompaniment
 * levels, plus the chord mapping page, drum/bass selection, preset level and mode kept by the app.
 */
public final class G1PresetGeneralSettings implements Parcelable {
    public static final Parcelable.Creator<G1PresetGeneralSettings> CREATOR = new Creator();
    private List chordList;
    private byte drumVolume;
    private byte bassVolume;
    private byte eqEnable;
    private byte temperament;
    private byte emphasisGroupSel;
    private byte aPickInstrumentTypeSel;
    private byte bPickInstrumentTypeSel;
    private int bpm;
    private byte aIrBodyEnable;
    private byte bIrBodyEnable;
    private byte bassEnableWithDrum;
    private byte aPickVolume;
    private byte bPickVolume;
    private byte accompanyVolume;
    private int chordMappingType;
    private byte drumBassSel;
    private byte presetVolume;
    private byte mode;

    public G1PresetGeneralSettings() {
    }

    public G1PresetGeneralSettings(List chordList, byte drumVolume, byte bassVolume, byte eqEnable, byte temperament, byte emphasisGroupSel, byte aPickInstrumentTypeSel, byte bPickInstrumentTypeSel, int bpm, byte aIrBodyEnable, byte bIrBodyEnable, byte bassEnableWithDrum, byte aPickVolume, byte bPickVolume, byte accompanyVolume, int chordMappingType, byte drumBassSel, byte presetVolume, byte mode) {
        this.chordList = chordList;
        this.drumVolume = drumVolume;
        this.bassVolume = bassVolume;
        this.eqEnable = eqEnable;
        this.temperament = temperament;
        this.emphasisGroupSel = emphasisGroupSel;
        this.aPickInstrumentTypeSel = aPickInstrumentTypeSel;
        this.bPickInstrumentTypeSel = bPickInstrumentTypeSel;
        this.bpm = bpm;
        this.aIrBodyEnable = aIrBodyEnable;
        this.bIrBodyEnable = bIrBodyEnable;
        this.bassEnableWithDrum = bassEnableWithDrum;
        this.aPickVolume = aPickVolume;
        this.bPickVolume = bPickVolume;
        this.accompanyVolume = accompanyVolume;
        this.chordMappingType = chordMappingType;
        this.drumBassSel = drumBassSel;
        this.presetVolume = presetVolume;
        this.mode = mode;
    }

    public final List getChordList() {
        return this.chordList;
    }

    public final void setChordList(List chordList) {
        this.chordList = chordList;
    }

    public final byte getDrumVolume() {
        return this.drumVolume;
    }

    public final void setDrumVolume(int drumVolume) {
        this.drumVolume = (byte) drumVolume;
    }

    public final byte getBassVolume() {
        return this.bassVolume;
    }

    public final void setBassVolume(int bassVolume) {
        this.bassVolume = (byte) bassVolume;
    }

    public final byte getEqEnable() {
        return this.eqEnable;
    }

    public final void setEqEnable(int eqEnable) {
        this.eqEnable = (byte) eqEnable;
    }

    public final byte getTemperament() {
        return this.temperament;
    }

    public final void setTemperament(int temperament) {
        this.temperament = (byte) temperament;
    }

    public final byte getEmphasisGroupSel() {
        return this.emphasisGroupSel;
    }

    public final void setEmphasisGroupSel(int emphasisGroupSel) {
        this.emphasisGroupSel = (byte) emphasisGroupSel;
    }

    public final byte getAPickInstrumentTypeSel() {
        return this.aPickInstrumentTypeSel;
    }

    public final void setAPickInstrumentTypeSel(int aPickInstrumentTypeSel) {
        this.aPickInstrumentTypeSel = (byte) aPickInstrumentTypeSel;
    }

    public final byte getBPickInstrumentTypeSel() {
        return this.bPickInstrumentTypeSel;
    }

    public final void setBPickInstrumentTypeSel(int bPickInstrumentTypeSel) {
        this.bPickInstrumentTypeSel = (byte) bPickInstrumentTypeSel;
    }

    public final int getBpm() {
        return this.bpm;
    }

    public final void setBpm(int bpm) {
        this.bpm = bpm;
    }

    public final byte getAIrBodyEnable() {
        return this.aIrBodyEnable;
    }

    public final void setAIrBodyEnable(int aIrBodyEnable) {
        this.aIrBodyEnable = (byte) aIrBodyEnable;
    }

    public final byte getBIrBodyEnable() {
        return this.bIrBodyEnable;
    }

    public final void setBIrBodyEnable(int bIrBodyEnable) {
        this.bIrBodyEnable = (byte) bIrBodyEnable;
    }

    public final byte getBassEnableWithDrum() {
        return this.bassEnableWithDrum;
    }

    public final void setBassEnableWithDrum(int bassEnableWithDrum) {
        this.bassEnableWithDrum = (byte) bassEnableWithDrum;
    }

    public final byte getAPickVolume() {
        return this.aPickVolume;
    }

    public final void setAPickVolume(int aPickVolume) {
        this.aPickVolume = (byte) aPickVolume;
    }

    public final byte getBPickVolume() {
        return this.bPickVolume;
    }

    public final void setBPickVolume(int bPickVolume) {
        this.bPickVolume = (byte) bPickVolume;
    }

    public final byte getAccompanyVolume() {
        return this.accompanyVolume;
    }

    public final void setAccompanyVolume(int accompanyVolume) {
        this.accompanyVolume = (byte) accompanyVolume;
    }

    public final int getChordMappingType() {
        return this.chordMappingType;
    }

    public final void setChordMappingType(int chordMappingType) {
        this.chordMappingType = chordMappingType;
    }

    public final byte getDrumBassSel() {
        return this.drumBassSel;
    }

    public final void setDrumBassSel(int drumBassSel) {
        this.drumBassSel = (byte) drumBassSel;
    }

    public final byte getPresetVolume() {
        return this.presetVolume;
    }

    public final void setPresetVolume(int presetVolume) {
        this.presetVolume = (byte) presetVolume;
    }

    public final byte getMode() {
        return this.mode;
    }

    public final void setMode(int mode) {
        this.mode = (byte) mode;
    }

    // The accompaniment level under the names other screens use.
    public final byte getBackingVolume() {
        return this.accompanyVolume;
    }

    // Pick A level under its other name.
    public final byte getGuitarAVolume() {
        return this.aPickVolume;
    }

    // Pick B level under its other name.
    public final byte getGuitarBVolume() {
        return this.bPickVolume;
    }

    // EQ switch under its other name.
    public final byte getEqSwitch() {
        return this.eqEnable;
    }

    // Bass switch (bass plays with the drums).
    public final byte getBassSwitch() {
        return this.bassEnableWithDrum;
    }

    // See bassSwitch.
    public final byte getBassOpen() {
        return this.bassEnableWithDrum;
    }

    // Instrument type of pick A under its other name.
    public final byte getAInstrumentTypeSel() {
        return this.aPickInstrumentTypeSel;
    }

    // Instrument type of pick B under its other name.
    public final byte getBInstrumentTypeSel() {
        return this.bPickInstrumentTypeSel;
    }

    // The key (root index) of the preset.
    public final byte getKey() {
        return this.temperament;
    }

    // The preset level under its other name.
    public final byte getVolume() {
        return this.presetVolume;
    }

    @Override
    public String toString() {
        return "G1PresetGeneralSettings(chordList=" + chordList + ", drumVolume=" + drumVolume + ", bassVolume=" + bassVolume + ", eqEnable=" + eqEnable + ", temperament=" + temperament + ", emphasisGroupSel=" + emphasisGroupSel + ", aPickInstrumentTypeSel=" + aPickInstrumentTypeSel + ", bPickInstrumentTypeSel=" + bPickInstrumentTypeSel + ", bpm=" + bpm + ", aIrBodyEnable=" + aIrBodyEnable + ", bIrBodyEnable=" + bIrBodyEnable + ", bassEnableWithDrum=" + bassEnableWithDrum + ", aPickVolume=" + aPickVolume + ", bPickVolume=" + bPickVolume + ", accompanyVolume=" + accompanyVolume + ", chordMappingType=" + chordMappingType + ", drumBassSel=" + drumBassSel + ", presetVolume=" + presetVolume + ", mode=" + mode + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order; Creator reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeList(chordList);
        parcel.writeByte(drumVolume);
        parcel.writeByte(bassVolume);
        parcel.writeByte(eqEnable);
        parcel.writeByte(temperament);
        parcel.writeByte(emphasisGroupSel);
        parcel.writeByte(aPickInstrumentTypeSel);
        parcel.writeByte(bPickInstrumentTypeSel);
        parcel.writeInt(bpm);
        parcel.writeByte(aIrBodyEnable);
        parcel.writeByte(bIrBodyEnable);
        parcel.writeByte(bassEnableWithDrum);
        parcel.writeByte(aPickVolume);
        parcel.writeByte(bPickVolume);
        parcel.writeByte(accompanyVolume);
        parcel.writeInt(chordMappingType);
        parcel.writeByte(drumBassSel);
        parcel.writeByte(presetVolume);
        parcel.writeByte(mode);
    }

    private static List readList(Parcel parcel) {
        List list = new ArrayList();
        parcel.readList(list, G1PresetGeneralSettings.class.getClassLoader());
        return list;
    }

    public static final class Creator implements Parcelable.Creator<G1PresetGeneralSettings> {
        @Override
        public G1PresetGeneralSettings createFromParcel(Parcel parcel) {
            return new G1PresetGeneralSettings(readList(parcel), parcel.readByte(), parcel.readByte(), parcel.readByte(), parcel.readByte(), parcel.readByte(), parcel.readByte(), parcel.readByte(), parcel.readInt(), parcel.readByte(), parcel.readByte(), parcel.readByte(), parcel.readByte(), parcel.readByte(), parcel.readByte(), parcel.readInt(), parcel.readByte(), parcel.readByte(), parcel.readByte());
        }

        @Override
        public G1PresetGeneralSettings[] newArray(int size) {
            return new G1PresetGeneralSettings[size];
        }
    }
}
