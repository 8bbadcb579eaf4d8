package com.garlavio.g1.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Settings for step play of a song on the G1: mode, tempo, play mode, original and target key, time signature,
 * and the pick, body tone and drum style of each layer.
 */
public final class G1StepPlaySettings {
    private byte mode;
    private int bpm;
    private int playMode;
    private byte originalKey;
    private byte targetKey;
    private int beatsPerBar;
    private int beatUnit;
    private G1Plectrum aPlectrum;
    private G1Plectrum bPlectrum;
    private boolean airEnable;
    private boolean birEnable;
    private G1IRBodySettings aIrBody;
    private G1IRBodySettings bIrBody;
    private G1DrumStyleSettings aDrumStyle;
    private G1DrumStyleSettings bDrumStyle;
    private byte accompanyEn;
    private byte metronomeStart;

    public G1StepPlaySettings() {
    }

    public G1StepPlaySettings(byte mode, int bpm, int playMode, byte originalKey, byte targetKey, int beatsPerBar, int beatUnit, G1Plectrum aPlectrum, G1Plectrum bPlectrum, boolean airEnable, boolean birEnable, G1IRBodySettings aIrBody, G1IRBodySettings bIrBody, G1DrumStyleSettings aDrumStyle, G1DrumStyleSettings bDrumStyle) {
        this.mode = mode;
        this.bpm = bpm;
        this.playMode = playMode;
        this.originalKey = originalKey;
        this.targetKey = targetKey;
        this.beatsPerBar = beatsPerBar;
        this.beatUnit = beatUnit;
        this.aPlectrum = aPlectrum;
        this.bPlectrum = bPlectrum;
        this.airEnable = airEnable;
        this.birEnable = birEnable;
        this.aIrBody = aIrBody;
        this.bIrBody = bIrBody;
        this.aDrumStyle = aDrumStyle;
        this.bDrumStyle = bDrumStyle;
    }

    // Each set bit in mask replaces the matching argument, in argument order, with its default (0, false or null).
    public G1StepPlaySettings(byte mode, int bpm, int playMode, byte originalKey, byte targetKey, int beatsPerBar, int beatUnit, G1Plectrum aPlectrum, G1Plectrum bPlectrum, boolean airEnable, boolean birEnable, G1IRBodySettings aIrBody, G1IRBodySettings bIrBody, G1DrumStyleSettings aDrumStyle, G1DrumStyleSettings bDrumStyle, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? (byte) 0 : mode, (mask & 2) != 0 ? 0 : bpm, (mask & 4) != 0 ? 0 : playMode, (mask & 8) != 0 ? (byte) 0 : originalKey, (mask & 16) != 0 ? (byte) 0 : targetKey, (mask & 32) != 0 ? 0 : beatsPerBar, (mask & 64) != 0 ? 0 : beatUnit, (mask & 128) != 0 ? null : aPlectrum, (mask & 256) != 0 ? null : bPlectrum, (mask & 512) != 0 ? false : airEnable, (mask & 1024) != 0 ? false : birEnable, (mask & 2048) != 0 ? null : aIrBody, (mask & 4096) != 0 ? null : bIrBody, (mask & 8192) != 0 ? null : aDrumStyle, (mask & 16384) != 0 ? null : bDrumStyle);
    }

    public final byte getMode() {
        return this.mode;
    }

    public final void setMode(byte mode) {
        this.mode = mode;
    }

    public final int getBpm() {
        return this.bpm;
    }

    public final void setBpm(int bpm) {
        this.bpm = bpm;
    }

    public final int getPlayMode() {
        return this.playMode;
    }

    public final void setPlayMode(int playMode) {
        this.playMode = playMode;
    }

    public final byte getOriginalKey() {
        return this.originalKey;
    }

    public final void setOriginalKey(byte originalKey) {
        this.originalKey = originalKey;
    }

    public final byte getTargetKey() {
        return this.targetKey;
    }

    public final void setTargetKey(byte targetKey) {
        this.targetKey = targetKey;
    }

    public final int getBeatsPerBar() {
        return this.beatsPerBar;
    }

    public final void setBeatsPerBar(int beatsPerBar) {
        this.beatsPerBar = beatsPerBar;
    }

    public final int getBeatUnit() {
        return this.beatUnit;
    }

    public final void setBeatUnit(int beatUnit) {
        this.beatUnit = beatUnit;
    }

    public final G1Plectrum getAPlectrum() {
        return this.aPlectrum;
    }

    public final void setAPlectrum(G1Plectrum aPlectrum) {
        this.aPlectrum = aPlectrum;
    }

    public final G1Plectrum getBPlectrum() {
        return this.bPlectrum;
    }

    public final void setBPlectrum(G1Plectrum bPlectrum) {
        this.bPlectrum = bPlectrum;
    }

    public final boolean getAirEnable() {
        return this.airEnable;
    }

    public final void setAirEnable(boolean airEnable) {
        this.airEnable = airEnable;
    }

    public final boolean getBirEnable() {
        return this.birEnable;
    }

    public final void setBirEnable(boolean birEnable) {
        this.birEnable = birEnable;
    }

    public final G1IRBodySettings getAIrBody() {
        return this.aIrBody;
    }

    public final void setAIrBody(G1IRBodySettings aIrBody) {
        this.aIrBody = aIrBody;
    }

    public final G1IRBodySettings getBIrBody() {
        return this.bIrBody;
    }

    public final void setBIrBody(G1IRBodySettings bIrBody) {
        this.bIrBody = bIrBody;
    }

    public final G1DrumStyleSettings getADrumStyle() {
        return this.aDrumStyle;
    }

    public final void setADrumStyle(G1DrumStyleSettings aDrumStyle) {
        this.aDrumStyle = aDrumStyle;
    }

    public final G1DrumStyleSettings getBDrumStyle() {
        return this.bDrumStyle;
    }

    public final void setBDrumStyle(G1DrumStyleSettings bDrumStyle) {
        this.bDrumStyle = bDrumStyle;
    }

    // Other callers name the body tones airBody/birBody, the picks aG1Plectrum/bG1Plectrum.
    public final G1IRBodySettings getAirBody() {
        return this.aIrBody;
    }

    // See airBody.
    public final G1IRBodySettings getBirBody() {
        return this.bIrBody;
    }

    // See airBody.
    public final G1Plectrum getAG1Plectrum() {
        return this.aPlectrum;
    }

    // See airBody.
    public final G1Plectrum getBG1Plectrum() {
        return this.bPlectrum;
    }

    // Drum style of layer A under its other name.
    public final G1DrumStyleSettings getADrumStyleSettings() {
        return this.aDrumStyle;
    }

    // Drum style of layer B under its other name.
    public final G1DrumStyleSettings getBDrumStyleSettings() {
        return this.bDrumStyle;
    }

    // The key the song is transposed to.
    public final byte getTargetTemperament() {
        return this.targetKey;
    }

    // The song key before transposition.
    public final byte getTemperament() {
        return this.originalKey;
    }

    // Time signature numerator.
    public final int getMeterNumerator() {
        return this.beatsPerBar;
    }

    // Time signature denominator.
    public final int getMeterDenominator() {
        return this.beatUnit;
    }

    // Accompaniment and metronome start flags; not part of the constructor, set after building.
    public final byte getAccompanyEn() {
        return this.accompanyEn;
    }

    public final void setAccompanyEn(byte accompanyEn) {
        this.accompanyEn = accompanyEn;
    }

    public final byte getMetronomeStart() {
        return this.metronomeStart;
    }

    public final void setMetronomeStart(byte metronomeStart) {
        this.metronomeStart = metronomeStart;
    }

    @Override
    public String toString() {
        return "G1StepPlaySettings(mode=" + mode + ", bpm=" + bpm + ", playMode=" + playMode + ", originalKey=" + originalKey + ", targetKey=" + targetKey + ", beatsPerBar=" + beatsPerBar + ", beatUnit=" + beatUnit + ", aPlectrum=" + aPlectrum + ", bPlectrum=" + bPlectrum + ", airEnable=" + airEnable + ", birEnable=" + birEnable + ", aIrBody=" + aIrBody + ", bIrBody=" + bIrBody + ", aDrumStyle=" + aDrumStyle + ", bDrumStyle=" + bDrumStyle + ")";
    }
}
