/*
 * Mutable holder for one configuration record that goes to the native layer through
 * RanUtils.config and comes back through OnRanCallback.onConfig together with a status. Every
 * field is public and nothing here checks ranges, so any value set is passed as is. toString
 * writes out each field, which is useful for logging.
 */
package com.quarolio.nativelib;

import java.util.Arrays;

public class BleCentralConfigT {
    public byte meterEnable;
    public byte meterBPM;
    public byte meterTempo_0_1;
    public byte meterTempo_2_3;
    public byte mode;
    public byte fretEffect;
    public byte sceneEffect;
    public byte presetNO;
    public int tipColor;
    public int correctColor;
    public int errorColor;
    public int emptyTipColor;
    public int emptyCorrectColor;
    public int emptyErrorColor;
    /**
     * This is the only array field. Its length is neither fixed nor checked here, and it may be
     * null, in which case Arrays.toString prints null.
     */
    public byte[] tone;
    public byte uploadMidi;
    public byte uploadPick;
    public byte uploadFreqAmp;
    public byte fretboardLed;
    public byte volume;
    public byte bootVoice;
    public byte analogTone;
    public byte analogVolume;
    public byte analogPhase;
    public byte tunningSel;
    public byte backgroundImageEn;

    @Override
    public String toString() {
        // Java bytes are signed, so a raw value of 0xC8 (200) prints as -56. Read such a value as
        // (b & 0xFF) when an unsigned number is meant. The color ints print in decimal, not in
        // hex.
        return "BleCentralConfigT{" +
                "meterEnable=" + meterEnable +
                ", meterBPM=" + meterBPM +
                ", meterTempo_0_1=" + meterTempo_0_1 +
                ", meterTempo_2_3=" + meterTempo_2_3 +
                ", mode=" + mode +
                ", fretEffect=" + fretEffect +
                ", sceneEffect=" + sceneEffect +
                ", presetNO=" + presetNO +
                ", tipColor=" + tipColor +
                ", correctColor=" + correctColor +
                ", errorColor=" + errorColor +
                ", emptyTipColor=" + emptyTipColor +
                ", emptyCorrectColor=" + emptyCorrectColor +
                ", emptyErrorColor=" + emptyErrorColor +
                ", tone=" + Arrays.toString(tone) +
                ", uploadMidi=" + uploadMidi +
                ", uploadPick=" + uploadPick +
                ", uploadFreqAmp=" + uploadFreqAmp +
                ", fretboardLed=" + fretboardLed +
                ", volume=" + volume +
                ", bootVoice=" + bootVoice +
                ", analogTone=" + analogTone +
                ", analogVolume=" + analogVolume +
                ", analogPhase=" + analogPhase +
                ", tunningSel=" + tunningSel +
                ", backgroundImageEn=" + backgroundImageEn +
                '}';
    }
}
