/*
 * Mutable holder for one played event: a finger key index and state, line key state, pick trigger
 * and two pick velocities as raw bytes, plus an int MIDI tick and pluck result. Beyond plain
 * accessors, it decodes lineKeySta as a bit set of pressed lines and tests the pluck result
 * against a single value.
 */
package device.g1;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;


public final class PlayedInfo {

    /**
     * Byte fields are signed, so a raw value above 127 reads back negative; mask it with 0xFF to
     * get 0-255.
     */
    public byte fingerKeyIdx;
    public byte fingerKeySta;
    public byte lineKeySta;
    public byte pickKeyTrig;
    public byte aPickVelocity;
    public byte bPickVelocity;

    public int midiTick;
    public int pluckResult;

    public PlayedInfo(byte fingerKeyIdx, byte fingerKeySta, byte lineKeySta, byte pickKeyTrig, byte aPickVelocity, byte bPickVelocity, int midiTick, int pluckResult) {
        this.fingerKeyIdx = fingerKeyIdx;
        this.fingerKeySta = fingerKeySta;
        this.lineKeySta = lineKeySta;
        this.pickKeyTrig = pickKeyTrig;
        this.aPickVelocity = aPickVelocity;
        this.bPickVelocity = bPickVelocity;
        this.midiTick = midiTick;
        this.pluckResult = pluckResult;
    }

    /**
     * True only when pluckResult is exactly 2; any other value, including the 0 left by the
     * masking constructor, gives false.
     */
    public final boolean isPlucked() {
        return (pluckResult == 2);
    }


    public final byte getFingerKeyIdx() {
        return this.fingerKeyIdx;
    }

    public final byte getFingerKeySta() {
        return this.fingerKeySta;
    }

    public final byte getLineKeySta() {
        return this.lineKeySta;
    }

    public final void setFingerKeyIdx(byte fingerKeyIdx) {
        this.fingerKeyIdx = fingerKeyIdx;
    }

    public final void setFingerKeySta(byte fingerKeySta) {
        this.fingerKeySta = fingerKeySta;
    }

    public final void setLineKeySta(byte lineKeySta) {
        this.lineKeySta = lineKeySta;
    }

    public final byte getAPickVelocity() {
        return this.aPickVelocity;
    }

    public final byte getBPickVelocity() {
        return this.bPickVelocity;
    }

    public final void setAPickVelocity(byte aPickVelocity) {
        this.aPickVelocity = aPickVelocity;
    }

    public final void setBPickVelocity(byte bPickVelocity) {
        this.bPickVelocity = bPickVelocity;
    }

    /**
     * Bit n of lineKeySta marks line n, giving a new ascending list on each call; for example,
     * 0x05 gives [0, 2].
     */
    public final List<Integer> getLinePressedIndices() {
        List indices = new ArrayList();

        // Bit 7 is never tested, so a negative byte such as 0x85 still yields only its low bits,
        // here [0, 2].
        for (int line = 0; line < 7; line++) { // line 0-6
            int mask = 1 << line; //0x01, 0x02, 0x04, ..., ..., 0x40
            if ((lineKeySta & mask) > 0) { //is pressed
                indices.add(line);
            }
        }
        return indices;
    }


    public final void setMidiTick(int midiTick) {
        this.midiTick = midiTick;
    }

    public final void setPickKeyTrig(byte pickKeyTrig) {
        this.pickKeyTrig = pickKeyTrig;
    }

    public final void setPluckResult(int pluckResult) {
        this.pluckResult = pluckResult;
    }

    @Override
    public String toString() {
        return "G1PlayedInfo(fingerKeyIdx=" + this.fingerKeyIdx + ", fingerKeySta=" + this.fingerKeySta + ", lineKeySta=" + this.lineKeySta + ", pickKeyTrig=" + this.pickKeyTrig + ", aPickVelocity=" + this.aPickVelocity + ", bPickVelocity=" + this.bPickVelocity + ", midiTick=" + this.midiTick + ", pluckResult=" + this.pluckResult + ")";
    }

    // Every argument whose bit is set in mask is replaced by zero.
    public PlayedInfo(byte fingerKeyIdx, byte fingerKeySta, byte lineKeySta, byte pickKeyTrig, byte aPickVelocity, byte bPickVelocity, int midiTick, int pluckResult, int mask, DefaultConstructorMarker marker) {
        // For example, mask 0x41 zeros fingerKeyIdx and midiTick and keeps every other argument;
        // the marker argument is never read.
        this((mask & 1) != 0 ? (byte) 0 : fingerKeyIdx, (mask & 2) != 0 ? (byte) 0 : fingerKeySta, (mask & 4) != 0 ? (byte) 0 : lineKeySta,
                (mask & 8) != 0 ? (byte) 0 : pickKeyTrig, (mask & 0x10) != 0 ? (byte) 0 : aPickVelocity, (mask & 0x20) != 0 ? (byte) 0 : bPickVelocity,
                (mask & 0x40) != 0 ? 0 : midiTick, (mask & 0x80) != 0 ? 0 : pluckResult);
    }
}
