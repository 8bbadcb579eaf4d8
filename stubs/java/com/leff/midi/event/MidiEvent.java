// Stand-in for android-midi-lib (com.leff.midi, served only by JitPack): a small working
// replacement of the members this app calls, written from its callers.
package com.leff.midi.event;

/** One event of a track, at an absolute tick, [delta] ticks after the one before it. */
public abstract class MidiEvent implements Comparable<MidiEvent> {
    protected long mTick;
    protected long mDelta;

    public MidiEvent(long tick, long delta) {
        this.mTick = tick;
        this.mDelta = delta;
    }

    public long getTick() {
        return mTick;
    }

    public void setTick(long tick) {
        this.mTick = tick;
    }

    public long getDelta() {
        return mDelta;
    }

    /** The kind of the event; subclasses answer their own status type. */
    public int getType() {
        return 0;
    }

    public void setDelta(long delta) {
        this.mDelta = delta;
    }

    @Override
    public int compareTo(MidiEvent other) {
        return Long.compare(mTick, other.mTick);
    }
}
