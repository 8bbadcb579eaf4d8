/*
 * Mutable snapshot of a device's running status: an ackOrRpo field, system mode, battery level and
 * charge, temperament, tempo, master volume, and fields for headphones, drum, BLE, USB MIDI, a
 * further connection, the metronome and accompaniment. Byte fields hold raw values as passed in,
 * while tempo, volume and the last three fields are ints. Only the constructors set every field at
 * once, and accessors read or write one field each. Four fields have a setter but no getter, so
 * they can be read only through the public field or toString.
 */
package device.g1;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RunningState {

    /**
     * Byte fields are signed, so a raw value above 127 reads back negative through a getter; mask
     * it with 0xFF to get 0-255.
     */
    public byte ackOrRpo;
    public byte sysMode;
    public byte batteryLevel;
    public byte batteryCharge;
    public byte temperament;

    /**
     * As ints, bpm and masterVolume hold values above 127 without the sign wrap a byte field would
     * cause.
     */
    public int bpm;
    public int masterVolume;
    public byte headphonePlugIn;
    public byte drumStart;
    public byte bleConn;
    public byte usbMidiConn;
    public int donnerPlayConn;
    public int metronomeStart;

    public int accompanyEn;

    /**
     * Arguments are stored in declaration order with no range checks, so out-of-range values pass
     * through unchanged.
     */
    public RunningState(byte ackOrRpo, byte sysMode, byte batteryLevel, byte batteryCharge, byte temperament, int bpm, int masterVolume, byte headphonePlugIn, byte drumStart, byte bleConn, byte usbMidiConn, int donnerPlayConn, int metronomeStart, int accompanyEn) {
        this.ackOrRpo = ackOrRpo;
        this.sysMode = sysMode;
        this.batteryLevel = batteryLevel;
        this.batteryCharge = batteryCharge;
        this.temperament = temperament;
        this.bpm = bpm;
        this.masterVolume = masterVolume;
        this.headphonePlugIn = headphonePlugIn;
        this.drumStart = drumStart;
        this.bleConn = bleConn;
        this.usbMidiConn = usbMidiConn;
        this.donnerPlayConn = donnerPlayConn;
        this.metronomeStart = metronomeStart;
        this.accompanyEn = accompanyEn;
    }

    // Every argument whose bit is set in mask is replaced by zero.
    public RunningState(byte ackOrRpo, byte sysMode, byte batteryLevel, byte batteryCharge, byte temperament, int bpm, int masterVolume, byte headphonePlugIn, byte drumStart, byte bleConn, byte usbMidiConn, int donnerPlayConn, int metronomeStart, int accompanyEn, int mask, DefaultConstructorMarker marker) {
        // Mask bits follow parameter order, from 0x1 for ackOrRpo up to 0x2000 for accompanyEn;
        // for example, mask 0x60 zeros bpm and masterVolume and keeps the rest, and the marker
        // argument is never read.
        this((mask & 1) != 0 ? (byte) 0 : ackOrRpo, (mask & 2) != 0 ? (byte) 0 : sysMode, (mask & 4) != 0 ? (byte) 0 : batteryLevel,
                (mask & 8) != 0 ? (byte) 0 : batteryCharge, (mask & 0x10) != 0 ? (byte) 0 : temperament, (mask & 0x20) != 0 ? 0 : bpm,
                (mask & 0x40) != 0 ? 0 : masterVolume, (mask & 0x80) != 0 ? (byte) 0 : headphonePlugIn, (mask & 0x100) != 0 ? (byte) 0 : drumStart,
                (mask & 0x200) != 0 ? (byte) 0 : bleConn, (mask & 0x400) != 0 ? (byte) 0 : usbMidiConn, (mask & 0x800) != 0 ? 0 : donnerPlayConn,
                (mask & 0x1000) != 0 ? 0 : metronomeStart, (mask & 0x2000) != 0 ? 0 : accompanyEn);
    }


    public final byte getAckOrRpo() {
        return this.ackOrRpo;
    }

    public final void setAckOrRpo(byte ackOrRpo) {
        this.ackOrRpo = ackOrRpo;
    }

    public final byte getSysMode() {
        return this.sysMode;
    }

    public final void setSysMode(byte sysMode) {
        this.sysMode = sysMode;
    }
    public final byte getBatteryLevel() {
        return this.batteryLevel;
    }

    public final void setBatteryLevel(byte batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public final byte getBatteryCharge() {
        return this.batteryCharge;
    }

    public final void setBatteryCharge(byte batteryCharge) {
        this.batteryCharge = batteryCharge;
    }

    public final byte getTemperament() {
        return this.temperament;
    }

    public final void setTemperament(byte temperament) {
        this.temperament = temperament;
    }
    public final int getBpm() {
        return this.bpm;
    }

    public final void setBpm(int bpm) {
        this.bpm = bpm;
    }

    public final int getMasterVolume() {
        return this.masterVolume;
    }

    public final void setMasterVolume(int masterVolume) {
        this.masterVolume = masterVolume;
    }

    /**
     * headphonePlugIn has no getter, so a value set here is read back only through the public
     * field or toString.
     */
    public final void setHeadphonePlugIn(byte headphonePlugIn) {
        this.headphonePlugIn = headphonePlugIn;
    }
    public final byte getDrumStart() {
        return this.drumStart;
    }
    public final void setDrumStart(byte drumStart) {
        this.drumStart = drumStart;
    }
    /**
     * bleConn, usbMidiConn and donnerPlayConn likewise have setters but no getters.
     */
    public final void setBleConn(byte bleConn) {
        this.bleConn = bleConn;
    }

    public final void setUsbMidiConn(byte usbMidiConn) {
        this.usbMidiConn = usbMidiConn;
    }

    public final void setDonnerPlayConn(int donnerPlayConn) {
        this.donnerPlayConn = donnerPlayConn;
    }

    public final int getMetronomeStart() {
        return this.metronomeStart;
    }

    public final void setMetronomeStart(int metronomeStart) {
        this.metronomeStart = metronomeStart;
    }

    public final int getAccompanyEn() {
        return this.accompanyEn;
    }

    public final void setAccompanyEn(int accompanyEn) {
        this.accompanyEn = accompanyEn;
    }

    @Override
    public String toString() {
        // Labelled G1RunningState, the output lists all fourteen fields in declaration order,
        // including those without a getter.
        return "G1RunningState(ackOrRpo=" + this.ackOrRpo + ", sysMode=" + this.sysMode + ", batteryLevel=" + this.batteryLevel + ", batteryCharge=" + this.batteryCharge + ", temperament=" + this.temperament + ", bpm=" + this.bpm + ", masterVolume=" + this.masterVolume + ", headphonePlugIn=" + this.headphonePlugIn + ", drumStart=" + this.drumStart + ", bleConn=" + this.bleConn + ", usbMidiConn=" + this.usbMidiConn + ", donnerPlayConn=" + this.donnerPlayConn + ", metronomeStart=" + this.metronomeStart + ", accompanyEn=" + this.accompanyEn + ")";
    }

}
