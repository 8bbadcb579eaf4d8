/*
 * Holds one set of drum device settings as plain mutable fields, mixing single bytes, two byte
 * arrays and a Bluetooth broadcast name. Values come in through the seven-argument constructor or
 * the setters and go out through the getters. No value is checked, so any byte, including a
 * negative one, is stored exactly as given. The no-argument constructor starts every field at zero
 * or null. The masked constructor lets a caller pass only some arguments and default the rest.
 */
package com.garlavio.drum.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Arrays;

public final class DrumDeviceSettings {

    private byte speakerVolume;

    private byte lightEnable;

    private byte lightEffects;

    /**
     * Stored by reference: setDrumColor keeps the caller's array and getDrumColor returns that
     * same array, so a later change to it shows up here.
     */
    private byte[] drumColor;

    private byte midiChannel;

    /**
     * Shared with callers in the same way as drumColor, through both its setter and its getter.
     */
    private byte[] midiCode;

    private String btBroadcastName;

    public DrumDeviceSettings() {
        this((byte)0, (byte)0, (byte)0, null, (byte)0, null, null);
    }

    public byte getSpeakerVolume() {
        return this.speakerVolume;
    }

    public byte getLightEnable() {
        return this.lightEnable;
    }

    public byte getLightEffects() {
        return this.lightEffects;
    }

    public byte[] getDrumColor() {
        return this.drumColor;
    }

    public byte getMidiChannel() {
        return this.midiChannel;
    }

    public byte[] getMidiCode() {
        return this.midiCode;
    }

    public String getBtBroadcastName() {
        return this.btBroadcastName;
    }

    public void setSpeakerVolume(byte speakerVolume) {
        this.speakerVolume = speakerVolume;
    }

    public void setLightEnable(byte lightEnable) {
        this.lightEnable = lightEnable;
    }

    public void setLightEffects(byte lightEffects) {
        this.lightEffects = lightEffects;
    }

    public void setDrumColor(byte[] drumColor) {
        this.drumColor = drumColor;
    }

    public void setMidiChannel(byte midiChannel) {
        this.midiChannel = midiChannel;
    }

    public void setMidiCode(byte[] midiCode) {
        this.midiCode = midiCode;
    }

    public void setBtBroadcastName(String btBroadcastName) {
        this.btBroadcastName = btBroadcastName;
    }

    public String toString() {
        byte speakerVolume = this.speakerVolume;
        byte lightEnable = this.lightEnable;
        byte lightEffects = this.lightEffects;
        // Arrays.toString prints the contents of the array, or "null" when the field is unset, as
        // it is after the no-argument constructor.
        String drumColorText = Arrays.toString(this.drumColor);
        byte midiChannel = this.midiChannel;
        String midiCodeText = Arrays.toString(this.midiCode);
        return "DrumDeviceSettings(speakerVolume=" + speakerVolume + ", lightEnable=" + lightEnable + ", lightEffects=" + lightEffects + ", drumColor=" + drumColorText + ", midiChannel=" + midiChannel + ", midiCode=" + midiCodeText + ", btBroadcastName=" + this.btBroadcastName + "})";
    }

    public DrumDeviceSettings(byte speakerVolume, byte lightEnable, byte lightEffects, byte[] drumColor, byte midiChannel, byte[] midiCode, String btBroadcastName) {
        this.speakerVolume = speakerVolume;
        this.lightEnable = lightEnable;
        this.lightEffects = lightEffects;
        this.drumColor = drumColor;
        this.midiChannel = midiChannel;
        this.midiCode = midiCode;
        this.btBroadcastName = btBroadcastName;
    }

    // each set bit of mask replaces the matching argument with its default
    public DrumDeviceSettings(byte speakerVolume, byte lightEnable, byte lightEffects, byte[] drumColor, byte midiChannel, byte[] midiCode, String btBroadcastName, int mask, DefaultConstructorMarker marker) {
        // Example: mask 5 sets bits 1 and 4, so speakerVolume and lightEffects become 0 and the
        // other five arguments pass through unchanged. Mask 127 yields the same state as the
        // no-argument constructor.
        this((mask & 1) != 0 ? (byte) 0 : speakerVolume,
                (mask & 2) != 0 ? (byte) 0 : lightEnable,
                (mask & 4) != 0 ? (byte) 0 : lightEffects,
                (mask & 8) != 0 ? null : drumColor,
                (mask & 16) != 0 ? (byte) 0 : midiChannel,
                (mask & 32) != 0 ? null : midiCode,
                (mask & 64) != 0 ? null : btBroadcastName);
    }
}
