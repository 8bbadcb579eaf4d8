// Stand-in for android-midi-lib (com.leff.midi, served only by JitPack): a small working
// replacement of the members this app calls, written from its callers.
package com.leff.midi.event;

/** A one-byte system real-time message (clock, start, continue, stop, active sensing, reset). */
public class SystemRealTimeMessage extends MidiEvent {
    private final int mStatus;

    public SystemRealTimeMessage(long tick, long delta, int status) {
        super(tick, delta);
        this.mStatus = status & 0xFF;
    }

    @Override
    public int getType() {
        return mStatus;
    }
}
