// Stand-in for android-midi-lib (com.leff.midi, served only by JitPack): a small working
// replacement of the members this app calls, written from its callers.
package com.leff.midi.event;

public class PitchBend extends ChannelEvent {
    public PitchBend(long tick, long delta, int channel, int lsb, int msb) {
        super(tick, delta, PITCH_BEND, channel, lsb, msb);
    }

    public int getLeastSignificantBits() {
        return mValue1;
    }

    public int getMostSignificantBits() {
        return mValue2;
    }

    /** The 14-bit bend value, 8192 = centre. */
    public int getBendAmount() {
        return ((mValue2 & 0x7F) << 7) | (mValue1 & 0x7F);
    }
}
