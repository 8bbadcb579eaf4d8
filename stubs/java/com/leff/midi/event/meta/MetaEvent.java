// Stand-in for android-midi-lib (com.leff.midi, served only by JitPack): a small working
// replacement of the members this app calls, written from its callers.
package com.leff.midi.event.meta;

import com.leff.midi.event.MidiEvent;

/** A meta event: its type byte and data. */
public class MetaEvent extends MidiEvent {
    public static final int TEMPO = 0x51;
    public static final int END_OF_TRACK = 0x2F;

    protected final int mType;
    protected final byte[] mData;

    public MetaEvent(long tick, long delta, int type, byte[] data) {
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

    public static MetaEvent create(long tick, long delta, int type, byte[] data) {
        if (type == TEMPO && data.length >= 3) {
            int mpqn = ((data[0] & 0xFF) << 16) | ((data[1] & 0xFF) << 8) | (data[2] & 0xFF);
            return new Tempo(tick, delta, mpqn);
        }
        return new MetaEvent(tick, delta, type, data);
    }
}
