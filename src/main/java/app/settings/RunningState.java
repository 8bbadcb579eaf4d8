/*
 * Holds a set of byte-sized device status flags, each with a setter and only a few with getters.
 * The full constructor takes every status byte. The mask constructor substitutes defaults for
 * selected arguments and then delegates to the full one. isPlaying is outside both constructors:
 * it starts at 0 and changes only through setIsPlaying.
 */
package app.settings;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RunningState {
    public byte ackOrRpo;
    public byte companionAppConn;
    public byte headphonePlugIn;
    public byte micPlugIn;
    public byte pedalPlugIn;

    /**
     * Has a getter and a setter but does not appear in toString.
     */
    public byte reserved;
    public byte sysMode;
    public byte usbMidiConn;
    /**
     * Set locally when playback is started from the app; not part of the status bytes.
     */
    public byte isPlaying;

    public RunningState(byte ackOrRpo, byte sysMode, byte micPlugIn, byte usbMidiConn, byte companionAppConn, byte headphonePlugIn, byte pedalPlugIn, byte reserved) {
        this.ackOrRpo = ackOrRpo;
        this.sysMode = sysMode;
        this.micPlugIn = micPlugIn;
        this.usbMidiConn = usbMidiConn;
        this.companionAppConn = companionAppConn;
        this.headphonePlugIn = headphonePlugIn;
        this.pedalPlugIn = pedalPlugIn;
        this.reserved = reserved;
    }

    public final byte getReserved() {
        return this.reserved;
    }

    public final byte getMicPlugIn() {
        return this.micPlugIn;
    }

    public final byte getSysMode() {
        return this.sysMode;
    }

    public final void setAckOrRpo(byte b) {
        this.ackOrRpo = b;
    }

    public final void setReserved(byte b) {
        this.reserved = b;
    }

    public final void setCompanionAppConn(byte b) {
        this.companionAppConn = b;
    }

    public final void setHeadphonePlugIn(byte b) {
        this.headphonePlugIn = b;
    }

    public final void setMicPlugIn(byte b) {
        this.micPlugIn = b;
    }

    public final void setPedalPlugIn(byte b) {
        this.pedalPlugIn = b;
    }

    public final void setSysMode(byte b) {
        this.sysMode = b;
    }

    public final void setUsbMidiConn(byte b) {
        this.usbMidiConn = b;
    }

    public final void setIsPlaying(byte b) {
        this.isPlaying = b;
    }

    @Override
    public String toString() {
        // Each byte is widened to int, so a stored (byte) 0xFF prints as -1. reserved and
        // isPlaying are left out of the text.
        return "FKRunningState(ackOrRpo=" + ((int) this.ackOrRpo) + ", sysMode=" + ((int) this.sysMode) + ", micPlugIn=" + ((int) this.micPlugIn) + ", usbMidiConn=" + ((int) this.usbMidiConn) + ", companionAppConn=" + ((int) this.companionAppConn) + ", headphonePlugIn=" + ((int) this.headphonePlugIn) + ", pedalPlugIn=" + ((int) this.pedalPlugIn) + ')';
    }

    /**
     * Mask bits 1, 2, 4, 8, 16, 32 and 64 reset ackOrRpo through pedalPlugIn to 0, while bit 128
     * sets reserved to -1. For example, mask 129 gives ackOrRpo 0 and reserved -1, and the other
     * six values come from the arguments. The marker argument is not used.
     */
    public RunningState(byte ackOrRpo, byte sysMode, byte micPlugIn, byte usbMidiConn, byte companionAppConn, byte headphonePlugIn, byte pedalPlugIn, byte reserved, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? (byte) 0 : ackOrRpo, (mask & 2) != 0 ? (byte) 0 : sysMode, (mask & 4) != 0 ? (byte) 0 : micPlugIn, (mask & 8) != 0 ? (byte) 0 : usbMidiConn, (mask & 16) != 0 ? (byte) 0 : companionAppConn, (mask & 32) != 0 ? (byte) 0 : headphonePlugIn, (mask & 64) != 0 ? (byte) 0 : pedalPlugIn, (mask & 128) != 0 ? (byte) -1 : reserved);
    }
}
