// Stand-in for android-midi-lib (com.leff.midi, served only by JitPack): a small working
// replacement of the members this app calls, written from its callers.
package com.leff.midi.event;

public class ChannelAftertouch extends ChannelEvent {
    public ChannelAftertouch(long tick, long delta, int channel, int amount) {
        super(tick, delta, CHANNEL_AFTERTOUCH, channel, amount, 0);
    }

    public int getAmount() {
        return mValue1;
    }
}
