// Stand-in for android-midi-lib (com.leff.midi, served only by JitPack): a small working
// replacement of the members this app calls, written from its callers.
package com.leff.midi;

import com.leff.midi.event.MidiEvent;

import java.util.ArrayList;
import java.util.List;

/** The events of one track, in tick order. */
public class MidiTrack {
    private final List<MidiEvent> mEvents = new ArrayList<>();

    public List<MidiEvent> getEvents() {
        return mEvents;
    }

    public int getEventCount() {
        return mEvents.size();
    }

    public long getLengthInTicks() {
        return mEvents.isEmpty() ? 0 : mEvents.get(mEvents.size() - 1).getTick();
    }

    public void insertEvent(MidiEvent event) {
        int i = mEvents.size();
        while (i > 0 && mEvents.get(i - 1).getTick() > event.getTick()) {
            i--;
        }
        mEvents.add(i, event);
    }
}
