// Stand-in for android-midi-lib (com.leff.midi, served only by JitPack): a small working
// replacement of the members this app calls, written from its callers.
package com.leff.midi.event;

public class Controller extends ChannelEvent {
    public Controller(long tick, long delta, int channel, int controllerType, int value) {
        super(tick, delta, CONTROLLER, channel, controllerType, value);
    }

    public int getControllerType() {
        return mValue1;
    }

    public int getValue() {
        return mValue2;
    }
}
