// Stand-in for android-midi-lib (com.leff.midi, served only by JitPack): a small working
// replacement of the members this app calls, written from its callers.
package com.leff.midi.event;

public class NoteOn extends ChannelEvent {
    public NoteOn(long tick, long delta, int channel, int note, int velocity) {
        super(tick, delta, NOTE_ON, channel, note, velocity);
    }

    public NoteOn(long tick, int channel, int note, int velocity) {
        this(tick, 0L, channel, note, velocity);
    }

    public int getNote() {
        return mValue1;
    }

    public int getNoteValue() {
        return mValue1;
    }

    public int getVelocity() {
        return mValue2;
    }
}
