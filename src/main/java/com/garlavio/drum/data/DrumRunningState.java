/*
 * Holds a snapshot of the drum's running state: a system mode byte, a sound library upgrade byte,
 * four connection bytes and a sound library version string. All fields are mutable. They are
 * filled in bulk through the seven-argument constructor or one at a time through the setters.
 * toString prints them all in declaration order.
 */
package com.garlavio.drum.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DrumRunningState {

    private byte sysMode;

    private byte upgradingSoundLib;

    private byte btAudioConn;

    private byte bleConn;

    private byte usbMidiConn;

    private byte usbAudioConn;

    private String soundLibVer;

    public DrumRunningState() {
        // Mask 127 is binary 1111111 and covers all seven argument bits, so every byte becomes 0
        // and soundLibVer becomes null, whatever values are passed alongside it.
        this((byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, null, 127, null);
    }

    public byte getSysMode() {
        return this.sysMode;
    }

    public byte getUpgradingSoundLib() {
        return this.upgradingSoundLib;
    }

    public byte getBtAudioConn() {
        return this.btAudioConn;
    }

    public byte getBleConn() {
        return this.bleConn;
    }

    public byte getUsbMidiConn() {
        return this.usbMidiConn;
    }

    public byte getUsbAudioConn() {
        return this.usbAudioConn;
    }

    public String getSoundLibVer() {
        return this.soundLibVer;
    }

    public void setSysMode(byte sysMode) {
        this.sysMode = sysMode;
    }

    public void setUpgradingSoundLib(byte upgradingSoundLib) {
        this.upgradingSoundLib = upgradingSoundLib;
    }

    public void setBtAudioConn(byte btAudioConn) {
        this.btAudioConn = btAudioConn;
    }

    public void setBleConn(byte bleConn) {
        this.bleConn = bleConn;
    }

    public void setUsbMidiConn(byte usbMidiConn) {
        this.usbMidiConn = usbMidiConn;
    }

    public void setUsbAudioConn(byte usbAudioConn) {
        this.usbAudioConn = usbAudioConn;
    }

    public void setSoundLibVer(String soundLibVer) {
        this.soundLibVer = soundLibVer;
    }

    /**
     * Each byte prints as a signed decimal, so a stored 0xFF appears as -1.
     */
    public String toString() {
        byte sysMode = this.sysMode;
        byte upgradingSoundLib = this.upgradingSoundLib;
        byte btAudioConn = this.btAudioConn;
        byte bleConn = this.bleConn;
        byte usbMidiConn = this.usbMidiConn;
        byte usbAudioConn = this.usbAudioConn;
        return "DrumRunningState(sysMode=" + sysMode + ", upgradingSoundLib=" + upgradingSoundLib + ", btAudioConn=" + btAudioConn + ", bleConn=" + bleConn + ", usbMidiConn=" + usbMidiConn + ", usbAudioConn=" + usbAudioConn + ", soundLibVer=" + this.soundLibVer + ")";
    }

    public DrumRunningState(byte sysMode, byte upgradingSoundLib, byte btAudioConn, byte bleConn, byte usbMidiConn, byte usbAudioConn, String soundLibVer) {
        this.sysMode = sysMode;
        this.upgradingSoundLib = upgradingSoundLib;
        this.btAudioConn = btAudioConn;
        this.bleConn = bleConn;
        this.usbMidiConn = usbMidiConn;
        this.usbAudioConn = usbAudioConn;
        this.soundLibVer = soundLibVer;
    }

    // each set bit of mask replaces the matching argument with its default
    public DrumRunningState(byte sysMode, byte upgradingSoundLib, byte btAudioConn, byte bleConn, byte usbMidiConn, byte usbAudioConn, String soundLibVer, int mask, DefaultConstructorMarker marker) {
        // Example: mask 64 keeps all six bytes and sets only soundLibVer to null. Mask 3 sets
        // sysMode and upgradingSoundLib to 0 and keeps the rest.
        this((mask & 1) != 0 ? (byte) 0 : sysMode,
                (mask & 2) != 0 ? (byte) 0 : upgradingSoundLib,
                (mask & 4) != 0 ? (byte) 0 : btAudioConn,
                (mask & 8) != 0 ? (byte) 0 : bleConn,
                (mask & 16) != 0 ? (byte) 0 : usbMidiConn,
                (mask & 32) != 0 ? (byte) 0 : usbAudioConn,
                (mask & 64) != 0 ? null : soundLibVer);
    }
}
