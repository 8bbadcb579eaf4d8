/*
 * Holds drumOnOff, a MIDI channel and a list of MIDI codes, each stored by its setter as given
 * with no range check. midiCodes may be null, and the getter returns the same list object that was
 * set.
 */
package com.garlavio.ded260.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class DED260MIDISettings {
    public static final int $stable = 8;
    private int drumOnOff;
    private int midiChannel;
    private List<Integer> midiCodes;

    public DED260MIDISettings() {
        // Mask 7 sets all three bits, so the settings start with drumOnOff 0, midiChannel 0 and
        // midiCodes null.
        this(0, 0, null, 7, null);
    }

    public final int getDrumOnOff() {
        return this.drumOnOff;
    }

    public final int getMidiChannel() {
        return this.midiChannel;
    }

    public final List<Integer> getMidiCodes() {
        return this.midiCodes;
    }

    public final void setDrumOnOff(int drumOnOff) {
        this.drumOnOff = drumOnOff;
    }

    public final void setMidiChannel(int midiChannel) {
        this.midiChannel = midiChannel;
    }

    public final void setMidiCodes(List<Integer> midiCodes) {
        this.midiCodes = midiCodes;
    }

    @Override
    public String toString() {
        return "DED260MIDISettings(drumOnOff=" + this.drumOnOff + ", midiChannel=" + this.midiChannel + ", midiCodes=" + this.midiCodes + ")";
    }

    public DED260MIDISettings(int drumOnOff, int midiChannel, List<Integer> midiCodes) {
        this.drumOnOff = drumOnOff;
        this.midiChannel = midiChannel;
        this.midiCodes = midiCodes;
    }

    // Each bit set in the mask replaces the matching argument with its default value.
    public DED260MIDISettings(int drumOnOff, int midiChannel, List midiCodes, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 0, 1 and 2 cover drumOnOff, midiChannel and midiCodes in that order; for example,
        // mask 4 keeps both ints and makes the list null.
        this((mask & 1) != 0 ? 0 : drumOnOff, (mask & 2) != 0 ? 0 : midiChannel, (mask & 4) != 0 ? null : midiCodes);
    }
}
