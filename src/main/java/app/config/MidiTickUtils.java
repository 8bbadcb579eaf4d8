/*
 * Converts between MIDI ticks and milliseconds for a given tempo and resolution, and works out a
 * song's length in ticks rounded to whole bars. It also edits MIDI tracks from looper messages:
 * toTrackEvents turns a message into absolute NoteOn/NoteOff events, and replaceMsgEvents uses it
 * to swap a message's tick range in a track. removeUnpairedNotes drops notes that have no partner.
 * The constants assume 480 ticks per quarter note and four quarters per bar.
 */
package app.config;

import com.garlavio.data.LooperMidiEvent;
import com.garlavio.data.LooperMidiMsg;
import com.garlavio.data.MedoSong;
import com.garlavio.medo.data.SongInfo;

import kotlin.jvm.internal.Intrinsics;

import kotlin.math.MathKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import com.leff.midi.MidiTrack;

import com.leff.midi.event.MidiEvent;
import com.leff.midi.event.NoteOff;
import com.leff.midi.event.NoteOn;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

/**
 * Helpers for MIDI tick and time conversions and for editing track events.
 */
public final class MidiTickUtils {
    private static final long QUARTER_TICK = 480;
    /**
     * 1920 ticks per bar; roundToBar snaps values to multiples of this.
     */
    private static final long BAR_TICK = QUARTER_TICK * 4;
    public static final MidiTickUtils INSTANCE = new MidiTickUtils();

    /**
     * Default-argument bridge: bit 4 of mask means the caller left out ticksPerQuarter, so 480 is
     * used.
     */
    public static /* synthetic */ int ticksToMillis$default(MidiTickUtils utils, long ticks, int bpm, int ticksPerQuarter, int mask, Object unused) {
        if ((mask & 4) != 0) {
            ticksPerQuarter = 480;
        }
        return utils.ticksToMillis(ticks, bpm, ticksPerQuarter);
    }

    public static int ticksToMillis(long ticks, int bpm, int ticksPerQuarter) {
        // Milliseconds per tick are 60000 / bpm / ticksPerQuarter. At 120 bpm and 480 ticks per
        // quarter that is about 1.042, so 480 ticks round to 500 ms.
        return MathKt.roundToInt(60000.0f / bpm / ticksPerQuarter * ticks);
    }

    public static /* synthetic */ int millisToTicks$default(MidiTickUtils utils, long millis, int bpm, int ticksPerQuarter, int mask, Object unused) {
        if ((mask & 4) != 0) {
            ticksPerQuarter = 480;
        }
        return utils.millisToTicks(millis, bpm, ticksPerQuarter);
    }

    public static int millisToTicks(long millis, int bpm, int ticksPerQuarter) {
        // Inverse of ticksToMillis: 500 ms at 120 bpm and 480 ticks per quarter gives 480.
        return MathKt.roundToInt(((float) millis) / (60000.0f / bpm / ticksPerQuarter));
    }

    public static float tenthsToFloat(long tenths) {
        return ((float) tenths) / 10.0f;
    }

    public static int scaleTenths(int tenths) {
        // 1 / tenthsToFloat(1) is 1 / 0.1, so this multiplies by ten and rounds: 3 gives 30.
        return MathKt.roundToInt(tenths * (1.0f / tenthsToFloat(1L)));
    }

    public static float millisToTickFloat(long millis, int bpm) {
        // Uses 480 ticks per quarter, then divides by ten: 500 ms at 120 bpm is 480 ticks, giving
        // 48.0.
        return tenthsToFloat(millisToTicks$default(INSTANCE, millis, bpm, 0, 4, null));
    }

    public static long roundToBar(long tick) {
        long barTicks = BAR_TICK;
        // Rounds to the nearest bar, with halves going up: 2800 gives 1920, 2900 gives 3840, and
        // 960 gives 1920.
        return Math.round(tick / (double) barTicks) * barTicks;
    }

    public static long songDurationTicks(MedoSong song) {
        // Longest track length found so far. It stays 0 when there are no tracks or all are empty,
        // which gives 0 after rounding.
        long maxDuration = 0L;
        if (song != null) {
            SongInfo songInfo = song.getSongInfo();
            HashMap midiTrackMap = songInfo != null ? songInfo.getMidiTrackMap() : null;
            if (midiTrackMap != null) {
                Collection<MidiTrack> tracks = midiTrackMap.values();
                Intrinsics.checkNotNull(tracks);
                for (MidiTrack track : tracks) {
                    if (track.getEvents().size() > 0) {
                        ArrayList events = track.getEvents();
                        Intrinsics.checkNotNullExpressionValue(events, "getEvents(...)");
                        int size = events.size();
                        // Scans each track from its end and stops at the first event past the
                        // running maximum; a positive tick also gets track.getEndOfTrackDelta() added.
                        for (int index = size - 1; index > -1; index--) {
                            MidiEvent event = (MidiEvent) track.getEvents().get(index);
                            if (event.getTick() > maxDuration) {
                                // Example: ticks 0, 960 and 1900 with an end-of-track delta of 100
                                // give 2000, which rounds to 1920. A later track ending at 1500
                                // leaves the value unchanged.
                                maxDuration = event.getTick() + (event.getTick() > 0 ? track.getEndOfTrackDelta() : 0L);
                                break;
                            }
                        }
                    }
                }
            }
            return roundToBar(maxDuration);
        }
        return 0L;
    }

    /**
     * Scans from the end and returns the tick of the last event above 0; a null, empty or all-zero
     * track gives 0.
     */
    public static long lastEventTick(MidiTrack track) {
        if (track == null) {
            return 0L;
        }
        if (track.getEvents().size() > 0) {
            ArrayList events = track.getEvents();
            Intrinsics.checkNotNullExpressionValue(events, "getEvents(...)");
            int size = events.size();
            for (int index = size - 1; index > -1; index--) {
                MidiEvent event = (MidiEvent) track.getEvents().get(index);
                if (event.getTick() > 0) {
                    return event.getTick();
                }
            }
            return 0L;
        }
        return 0L;
    }

    public static Pair noteRange(LooperMidiMsg msg) {
        Integer highestValue;
        int lowestValue;
        Intrinsics.checkNotNullParameter(msg, "msg");
        Integer lowest = null;
        Integer highest = null;
        for (LooperMidiEvent event : msg.getEvents()) {
            // The first event sets both bounds whether or not it is a note-on; after that, only
            // note-ons widen them.
            if (highest == null || (event.isNoteOn() && event.getNote() > highest.intValue())) {
                // Bounds snap to whole octaves of 12 notes: note 62 gives a top of 71, and note 50
                // gives a bottom of 48.
                highest = Integer.valueOf(event.getNote() / 12 * 12 + 11);
            }
            if (lowest == null || (event.isNoteOn() && event.getNote() < lowest.intValue())) {
                lowest = Integer.valueOf(event.getNote() / 12 * 12);
            }
        }
        if (highest == null) {
            highestValue = 0;
        } else {
            highestValue = highest;
        }
        if (lowest == null) {
            lowestValue = 0;
        } else {
            lowestValue = lowest.intValue();
        }
        // Returned as (lowest, highest); no events gives (0, 0). Example: note-ons 62 then 50 give
        // (48, 71).
        return new Pair(Integer.valueOf(lowestValue), highestValue);
    }

    /**
     * Event ticks are made absolute by adding the message start tick; note-ons become NoteOn and all
     * other events NoteOff.
     */
    public static List<MidiEvent> toTrackEvents(LooperMidiMsg msg) {
        MidiEvent trackEvent;
        Intrinsics.checkNotNullParameter(msg, "msg");
        ArrayList trackEvents = new ArrayList(CollectionsKt.collectionSizeOrDefault(msg.getEvents(), 10));
        for (LooperMidiEvent event : msg.getEvents()) {
            if (event.isNoteOn()) {
                // The channel comes from msg.getTrackType(); note and velocity are copied as
                // given.
                trackEvent = new NoteOn(event.getEventDeltaTick() + msg.getStartMidiTick(), msg.getTrackType(), event.getNote(), event.getVelocity());
            } else {
                trackEvent = new NoteOff(event.getEventDeltaTick() + msg.getStartMidiTick(), msg.getTrackType(), event.getNote(), event.getVelocity());
            }
            trackEvents.add(trackEvent);
        }
        return CollectionsKt.toMutableList(trackEvents);
    }

    public static void replaceMsgEvents(MidiTrack track, LooperMidiMsg msg) {
        Intrinsics.checkNotNullParameter(track, "track");
        Intrinsics.checkNotNullParameter(msg, "msg");
        // getEndMidiTick is treated as an offset from the start. With a start of 960 and an end of
        // 480, the span runs from 960 to 1440, both ends included.
        int endMidiTick = msg.getEndMidiTick() + msg.getStartMidiTick();
        // Iterates a copy of the events, so removeEvent on the track cannot disturb the loop.
        Iterator it = new ArrayList(track.getEvents()).iterator();
        while (it.hasNext()) {
            MidiEvent event = (MidiEvent) it.next();
            int startMidiTick = msg.getStartMidiTick();
            long tick = event.getTick();
            if (((long) startMidiTick) <= tick && tick <= ((long) endMidiTick)) {
                track.removeEvent(event);
            } else if (event.getTick() > endMidiTick) {
                // Stops at the first event past the span, which relies on the track's events being
                // in tick order.
                break;
            }
        }
        // New events are inserted only after the old span is cleared, so the loop above does not
        // remove them.
        Iterator<MidiEvent> newEvents = INSTANCE.toTrackEvents(msg).iterator();
        while (newEvents.hasNext()) {
            track.insertEvent((MidiEvent) newEvents.next());
        }
    }

    /**
     * A note-on is kept only if an event of the same note in NoteOff form follows before another
     * note-on of that note. An NoteOff event is kept only if a matching note-on comes before any
     * earlier NoteOff of that note.
     */
    public static void removeUnpairedNotes(MidiTrack track) {
        if (track != null) {
            ArrayList events = track.getEvents();
            if (events == null) {
                return;
            }
            // Removals are collected first and applied after the scan, so indices into events stay
            // valid.
            ArrayList toRemove = new ArrayList();
            int size = events.size();
            for (int index = 0; index < size; index++) {
                MidiEvent event = (MidiEvent) events.get(index);
                if (event instanceof NoteOn) {
                    int size2 = events.size();
                    boolean paired = false;
                    for (int next = index + 1; next < size2; next++) {
                        MidiEvent nextEvent = (MidiEvent) events.get(next);
                        // Only note values are compared, not channels, so events on different
                        // channels can pair.
                        if ((nextEvent instanceof NoteOn) && ((NoteOn) event).getNoteValue() == ((NoteOn) nextEvent).getNoteValue()) {
                            // another note-on of the same note comes first
                            toRemove.add(event);
                            break;
                        } else if ((nextEvent instanceof NoteOff) && ((NoteOn) event).getNoteValue() == ((NoteOff) nextEvent).getNoteValue()) {
                            paired = true;
                            break;
                        }
                    }
                    if (!paired) {
                        toRemove.add(event);
                    }
                } else if (event instanceof NoteOff) {
                    int previous = index - 1;
                    boolean paired = false;
                    while (-1 < previous) {
                        MidiEvent previousEvent = (MidiEvent) events.get(previous);
                        if ((previousEvent instanceof NoteOn) && ((NoteOff) event).getNoteValue() == ((NoteOn) previousEvent).getNoteValue()) {
                            paired = true;
                            break;
                        }
                        // Reaching another NoteOff of the same note first means this one has no
                        // note-on of its own.
                        if ((previousEvent instanceof NoteOff) && ((NoteOff) event).getNoteValue() == ((NoteOff) previousEvent).getNoteValue()) {
                            break;
                        }
                        previous--;
                    }
                    if (!paired) {
                        toRemove.add(event);
                    }
                }
            }
            Iterator it = toRemove.iterator();
            while (it.hasNext()) {
                MidiEvent removed = (MidiEvent) it.next();
                track.removeEvent(removed);
            }
            return;
        }
    }
}
