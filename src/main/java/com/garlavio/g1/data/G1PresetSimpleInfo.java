package com.garlavio.g1.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Flat summary of a preset as the device takes it in one command: tempo, then for each pick layer, drum/bass style
 * and body tone its instrument type, style tempo, time signature and file name.
 */
public final class G1PresetSimpleInfo {
    private int bpm;
    private int aInstrumentType;
    private int aPickStyleBPM;
    private int aPickStyleNumerator;
    private int aPickStyleDenominator;
    private String aStyleFileName;
    private int bInstrumentType;
    private int bPickStyleBPM;
    private int bPickStyleNumerator;
    private int bPickStyleDenominator;
    private String bStyleFileName;
    private int aDrumBassStyleBPM;
    private int aDrumNumerator;
    private int aDrumDenominator;
    private String aDrumBassFileName;
    private int bDrumBassStyleBPM;
    private int bDrumNumerator;
    private int bDrumDenominator;
    private String bDrumBassFileName;
    private int aIrBodyEnable;
    private String aIrBodyFileName;
    private int bIrBodyEnable;
    private String bIrBodyFileName;

    public G1PresetSimpleInfo() {
    }

    public G1PresetSimpleInfo(int bpm, int aInstrumentType, int aPickStyleBPM, int aPickStyleNumerator, int aPickStyleDenominator, String aStyleFileName, int bInstrumentType, int bPickStyleBPM, int bPickStyleNumerator, int bPickStyleDenominator, String bStyleFileName, int aDrumBassStyleBPM, int aDrumNumerator, int aDrumDenominator, String aDrumBassFileName, int bDrumBassStyleBPM, int bDrumNumerator, int bDrumDenominator, String bDrumBassFileName, int aIrBodyEnable, String aIrBodyFileName, int bIrBodyEnable, String bIrBodyFileName) {
        this.bpm = bpm;
        this.aInstrumentType = aInstrumentType;
        this.aPickStyleBPM = aPickStyleBPM;
        this.aPickStyleNumerator = aPickStyleNumerator;
        this.aPickStyleDenominator = aPickStyleDenominator;
        this.aStyleFileName = aStyleFileName;
        this.bInstrumentType = bInstrumentType;
        this.bPickStyleBPM = bPickStyleBPM;
        this.bPickStyleNumerator = bPickStyleNumerator;
        this.bPickStyleDenominator = bPickStyleDenominator;
        this.bStyleFileName = bStyleFileName;
        this.aDrumBassStyleBPM = aDrumBassStyleBPM;
        this.aDrumNumerator = aDrumNumerator;
        this.aDrumDenominator = aDrumDenominator;
        this.aDrumBassFileName = aDrumBassFileName;
        this.bDrumBassStyleBPM = bDrumBassStyleBPM;
        this.bDrumNumerator = bDrumNumerator;
        this.bDrumDenominator = bDrumDenominator;
        this.bDrumBassFileName = bDrumBassFileName;
        this.aIrBodyEnable = aIrBodyEnable;
        this.aIrBodyFileName = aIrBodyFileName;
        this.bIrBodyEnable = bIrBodyEnable;
        this.bIrBodyFileName = bIrBodyFileName;
    }

    // Each set bit in mask replaces the matching argument, in argument order, with its default (0 or null).
    public G1PresetSimpleInfo(int bpm, int aInstrumentType, int aPickStyleBPM, int aPickStyleNumerator, int aPickStyleDenominator, String aStyleFileName, int bInstrumentType, int bPickStyleBPM, int bPickStyleNumerator, int bPickStyleDenominator, String bStyleFileName, int aDrumBassStyleBPM, int aDrumNumerator, int aDrumDenominator, String aDrumBassFileName, int bDrumBassStyleBPM, int bDrumNumerator, int bDrumDenominator, String bDrumBassFileName, int aIrBodyEnable, String aIrBodyFileName, int bIrBodyEnable, String bIrBodyFileName, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : bpm, (mask & 2) != 0 ? 0 : aInstrumentType, (mask & 4) != 0 ? 0 : aPickStyleBPM, (mask & 8) != 0 ? 0 : aPickStyleNumerator, (mask & 16) != 0 ? 0 : aPickStyleDenominator, (mask & 32) != 0 ? null : aStyleFileName, (mask & 64) != 0 ? 0 : bInstrumentType, (mask & 128) != 0 ? 0 : bPickStyleBPM, (mask & 256) != 0 ? 0 : bPickStyleNumerator, (mask & 512) != 0 ? 0 : bPickStyleDenominator, (mask & 1024) != 0 ? null : bStyleFileName, (mask & 2048) != 0 ? 0 : aDrumBassStyleBPM, (mask & 4096) != 0 ? 0 : aDrumNumerator, (mask & 8192) != 0 ? 0 : aDrumDenominator, (mask & 16384) != 0 ? null : aDrumBassFileName, (mask & 32768) != 0 ? 0 : bDrumBassStyleBPM, (mask & 65536) != 0 ? 0 : bDrumNumerator, (mask & 131072) != 0 ? 0 : bDrumDenominator, (mask & 262144) != 0 ? null : bDrumBassFileName, (mask & 524288) != 0 ? 0 : aIrBodyEnable, (mask & 1048576) != 0 ? null : aIrBodyFileName, (mask & 2097152) != 0 ? 0 : bIrBodyEnable, (mask & 4194304) != 0 ? null : bIrBodyFileName);
    }

    public final int getBpm() {
        return this.bpm;
    }

    public final void setBpm(int bpm) {
        this.bpm = bpm;
    }

    public final int getAInstrumentType() {
        return this.aInstrumentType;
    }

    public final void setAInstrumentType(int aInstrumentType) {
        this.aInstrumentType = aInstrumentType;
    }

    public final int getAPickStyleBPM() {
        return this.aPickStyleBPM;
    }

    public final void setAPickStyleBPM(int aPickStyleBPM) {
        this.aPickStyleBPM = aPickStyleBPM;
    }

    public final int getAPickStyleNumerator() {
        return this.aPickStyleNumerator;
    }

    public final void setAPickStyleNumerator(int aPickStyleNumerator) {
        this.aPickStyleNumerator = aPickStyleNumerator;
    }

    public final int getAPickStyleDenominator() {
        return this.aPickStyleDenominator;
    }

    public final void setAPickStyleDenominator(int aPickStyleDenominator) {
        this.aPickStyleDenominator = aPickStyleDenominator;
    }

    public final String getAStyleFileName() {
        return this.aStyleFileName;
    }

    public final void setAStyleFileName(String aStyleFileName) {
        this.aStyleFileName = aStyleFileName;
    }

    public final int getBInstrumentType() {
        return this.bInstrumentType;
    }

    public final void setBInstrumentType(int bInstrumentType) {
        this.bInstrumentType = bInstrumentType;
    }

    public final int getBPickStyleBPM() {
        return this.bPickStyleBPM;
    }

    public final void setBPickStyleBPM(int bPickStyleBPM) {
        this.bPickStyleBPM = bPickStyleBPM;
    }

    public final int getBPickStyleNumerator() {
        return this.bPickStyleNumerator;
    }

    public final void setBPickStyleNumerator(int bPickStyleNumerator) {
        this.bPickStyleNumerator = bPickStyleNumerator;
    }

    public final int getBPickStyleDenominator() {
        return this.bPickStyleDenominator;
    }

    public final void setBPickStyleDenominator(int bPickStyleDenominator) {
        this.bPickStyleDenominator = bPickStyleDenominator;
    }

    public final String getBStyleFileName() {
        return this.bStyleFileName;
    }

    public final void setBStyleFileName(String bStyleFileName) {
        this.bStyleFileName = bStyleFileName;
    }

    public final int getADrumBassStyleBPM() {
        return this.aDrumBassStyleBPM;
    }

    public final void setADrumBassStyleBPM(int aDrumBassStyleBPM) {
        this.aDrumBassStyleBPM = aDrumBassStyleBPM;
    }

    public final int getADrumNumerator() {
        return this.aDrumNumerator;
    }

    public final void setADrumNumerator(int aDrumNumerator) {
        this.aDrumNumerator = aDrumNumerator;
    }

    public final int getADrumDenominator() {
        return this.aDrumDenominator;
    }

    public final void setADrumDenominator(int aDrumDenominator) {
        this.aDrumDenominator = aDrumDenominator;
    }

    public final String getADrumBassFileName() {
        return this.aDrumBassFileName;
    }

    public final void setADrumBassFileName(String aDrumBassFileName) {
        this.aDrumBassFileName = aDrumBassFileName;
    }

    public final int getBDrumBassStyleBPM() {
        return this.bDrumBassStyleBPM;
    }

    public final void setBDrumBassStyleBPM(int bDrumBassStyleBPM) {
        this.bDrumBassStyleBPM = bDrumBassStyleBPM;
    }

    public final int getBDrumNumerator() {
        return this.bDrumNumerator;
    }

    public final void setBDrumNumerator(int bDrumNumerator) {
        this.bDrumNumerator = bDrumNumerator;
    }

    public final int getBDrumDenominator() {
        return this.bDrumDenominator;
    }

    public final void setBDrumDenominator(int bDrumDenominator) {
        this.bDrumDenominator = bDrumDenominator;
    }

    public final String getBDrumBassFileName() {
        return this.bDrumBassFileName;
    }

    public final void setBDrumBassFileName(String bDrumBassFileName) {
        this.bDrumBassFileName = bDrumBassFileName;
    }

    public final int getAIrBodyEnable() {
        return this.aIrBodyEnable;
    }

    public final void setAIrBodyEnable(int aIrBodyEnable) {
        this.aIrBodyEnable = aIrBodyEnable;
    }

    public final String getAIrBodyFileName() {
        return this.aIrBodyFileName;
    }

    public final void setAIrBodyFileName(String aIrBodyFileName) {
        this.aIrBodyFileName = aIrBodyFileName;
    }

    public final int getBIrBodyEnable() {
        return this.bIrBodyEnable;
    }

    public final void setBIrBodyEnable(int bIrBodyEnable) {
        this.bIrBodyEnable = bIrBodyEnable;
    }

    public final String getBIrBodyFileName() {
        return this.bIrBodyFileName;
    }

    public final void setBIrBodyFileName(String bIrBodyFileName) {
        this.bIrBodyFileName = bIrBodyFileName;
    }

    @Override
    public String toString() {
        return "G1PresetSimpleInfo(bpm=" + bpm + ", aInstrumentType=" + aInstrumentType + ", aPickStyleBPM=" + aPickStyleBPM + ", aPickStyleNumerator=" + aPickStyleNumerator + ", aPickStyleDenominator=" + aPickStyleDenominator + ", aStyleFileName=" + aStyleFileName + ", bInstrumentType=" + bInstrumentType + ", bPickStyleBPM=" + bPickStyleBPM + ", bPickStyleNumerator=" + bPickStyleNumerator + ", bPickStyleDenominator=" + bPickStyleDenominator + ", bStyleFileName=" + bStyleFileName + ", aDrumBassStyleBPM=" + aDrumBassStyleBPM + ", aDrumNumerator=" + aDrumNumerator + ", aDrumDenominator=" + aDrumDenominator + ", aDrumBassFileName=" + aDrumBassFileName + ", bDrumBassStyleBPM=" + bDrumBassStyleBPM + ", bDrumNumerator=" + bDrumNumerator + ", bDrumDenominator=" + bDrumDenominator + ", bDrumBassFileName=" + bDrumBassFileName + ", aIrBodyEnable=" + aIrBodyEnable + ", aIrBodyFileName=" + aIrBodyFileName + ", bIrBodyEnable=" + bIrBodyEnable + ", bIrBodyFileName=" + bIrBodyFileName + ")";
    }
}
