package app.teldadex;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.leff.midi.event.MidiEvent;
import com.leff.midi.event.NoteOff;
import com.leff.midi.event.NoteOn;
import midiwrapper.TimedEventWrapper;

// Keeps the note-on events that have no matching note-off yet, grouped by channel and note.
public final class MidiEventBuffer {
    /**
     * Maps each channel-and-note key to its pending note-ons in arrival order, so a repeated
     * note-on on the same key stacks rather than replacing the earlier one.
     */
    public final LinkedHashMap eventsByKey = new LinkedHashMap();

    // Returns a note-off for every note-on still held in the buffer, then empties it.
    public final synchronized List<MidiEvent> drainEvents() {
        // Flattening keeps map insertion order, so note-offs come out grouped by the key's first
        // note-on.
        Collection values = eventsByKey.values();
        Iterable activeNotes = (Iterable) CollectionsKt.flatten((Iterable) values);

        Collection noteOffs = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(activeNotes,
                10)));
        for (Object item : activeNotes) {
            NoteOn it = (NoteOn) item;
            // One note-off per held note-on, so a key struck twice gets two note-offs. Time and
            // velocity are fixed at 0.
            noteOffs.add(new NoteOff(0L,
                    it.getChannel(),
                    it.getNote(),
                    0));
        }

        // Clearing inside the same synchronized call means no note-on is drained twice.
        eventsByKey.clear();
        return (List) noteOffs;
    }

    /**
     * Records note-ons and cancels them on note-off or zero-velocity note-on. Events of any other
     * type are ignored.
     */
    public final synchronized void addEvents(List<TimedEventWrapper> events) {
        Intrinsics.checkNotNullParameter(events, "events");

        Iterator it = events.iterator();
        while (it.hasNext()) {
            TimedEventWrapper wrapper = (TimedEventWrapper) it.next();
            MidiEvent midiEvent = wrapper.getEvent();

            if (midiEvent instanceof NoteOff) {
                // note off
                removeEvent(((NoteOff) midiEvent).getChannel(), ((NoteOff) midiEvent).getNote());
            } else if (midiEvent instanceof NoteOn) {
                // A zero-velocity note-on must not be stored, or its key would never be released.
                if (((NoteOn) midiEvent).getVelocity() == 0) {
                    // velocity 0 is treated as note off
                    removeEvent(((NoteOn) midiEvent).getChannel(), ((NoteOn) midiEvent).getNote());
                }
                // note on
                else {
                    EventKey key = new EventKey(((NoteOn) midiEvent).getChannel(),
                            ((NoteOn) midiEvent).getNote());

                    // pending note-ons for this channel and note
                    Object pending = eventsByKey.get(key);
                    // create the list on first use
                    if (pending == null) {
                        // A key is only present while its list is non-empty, which lets
                        // removeEvent take element 0 without a size check.
                        List newList = new ArrayList();
                        eventsByKey.put(key, newList);
                        pending = newList;
                    }

                    // add the note-on to the pending list
                    ((List) pending).add(midiEvent);
                }
            }
        }
    }

    // Drops the oldest pending note-on for this channel and note, and the key once none remain.
    public final void removeEvent(final int channel, final int note) {
        EventKey key = new EventKey(channel, note);
        // A note-off with no pending note-on is ignored.
        List pending = (List) eventsByKey.get(key);
        if (pending != null) {
            pending.remove(0);
            if (pending.isEmpty()) {
                // Removing the empty list keeps the invariant that every stored list holds at
                // least one note-on.
                eventsByKey.remove(key);
            }
        }
    }
}
