// Stand-in for android-midi-lib (com.leff.midi, served only by JitPack): a small working
// replacement of the members this app calls, written from its callers.
package com.leff.midi.event;

public class ProgramChange extends ChannelEvent {
    public ProgramChange(long tick, long delta, int channel, int program) {
        super(tick, delta, PROGRAM_CHANGE, channel, program, 0);
    }

    public int getProgramNumber() {
        return mValue1;
    }
}
