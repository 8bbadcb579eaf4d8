// Stand-in for android-midi-lib (com.leff.midi, served only by JitPack): a small working
// replacement of the members this app calls, written from its callers.
package com.leff.midi;

import com.leff.midi.event.MidiEvent;

import java.util.ArrayList;

/** The events of one track, in tick order. */
public class MidiTrack {
    private final ArrayList<MidiEvent> mEvents = new ArrayList<>();
    private long mEndOfTrackDelta;

    public ArrayList<MidiEvent> getEvents() {
        return mEvents;
    }

    public int getEventCount() {
        return mEvents.size();
    }

    /** Moves every event of the track by delta ticks. */
    public void shiftTicks(long delta) {
        for (MidiEvent event : mEvents) {
            event.setTick(event.getTick() + delta);
        }
    }

    public long getLengthInTicks() {
        return mEvents.isEmpty() ? 0 : mEvents.get(mEvents.size() - 1).getTick();
    }

    /** Ticks between the last event and the end of the track. */
    public long getEndOfTrackDelta() {
        return mEndOfTrackDelta;
    }

    public void setEndOfTrackDelta(long delta) {
        this.mEndOfTrackDelta = delta;
    }

    public boolean removeEvent(MidiEvent event) {
        return mEvents.remove(event);
    }

    public void insertEvent(MidiEvent event) {
        int i = mEvents.size();
        while (i > 0 && mEvents.get(i - 1).getTick() > event.getTick()) {
            i--;
        }
        mEvents.add(i, event);
    }
}
