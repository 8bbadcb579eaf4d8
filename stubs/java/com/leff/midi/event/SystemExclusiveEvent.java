// Stand-in for android-midi-lib (com.leff.midi, served only by JitPack): a small working
// replacement of the members this app calls, written from its callers.
package com.leff.midi.event;

/** A SysEx event and its data bytes. */
public class SystemExclusiveEvent extends MidiEvent {
    private final int mType;
    private final byte[] mData;

    public SystemExclusiveEvent(int type, long tick, long delta, byte[] data) {
        super(tick, delta);
        this.mType = type;
        this.mData = data;
    }

    public int getType() {
        return mType;
    }

    public byte[] getData() {
        return mData;
    }
}
