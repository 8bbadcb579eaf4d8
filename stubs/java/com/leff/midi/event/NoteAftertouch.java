// Stand-in for android-midi-lib (com.leff.midi, served only by JitPack): a small working
// replacement of the members this app calls, written from its callers.
package com.leff.midi.event;

public class NoteAftertouch extends ChannelEvent {
    public NoteAftertouch(long tick, long delta, int channel, int note, int amount) {
        super(tick, delta, NOTE_AFTERTOUCH, channel, note, amount);
    }

    public int getNoteValue() {
        return mValue1;
    }

    public int getAmount() {
        return mValue2;
    }
}
