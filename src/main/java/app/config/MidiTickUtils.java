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

import mv.b_2;

import ov.d_2;
import ov.f_2;
import ov.g_2;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

/**
 * Helpers for MIDI tick and time conversions and for editing track events.
 */
public final class MidiTickUtils {
    private static final long QUARTER_TICK = 480;
    private static final long BAR_TICK = QUARTER_TICK * 4;
    public static final MidiTickUtils INSTANCE = new MidiTickUtils();

    /**
     * Fills in ticksPerQuarter with 480 when bit 4 of the mask is set; other arguments are always
     * passed through.
     */
    public static /* synthetic */ int ticksToMillis$default(MidiTickUtils utils, long ticks, int bpm, int ticksPerQuarter, int mask, Object unused) {
        if ((mask & 4) != 0) {
            ticksPerQuarter = 480;
        }
        return utils.ticksToMillis(ticks, bpm, ticksPerQuarter);
    }

    /**
     * Milliseconds per tick is 60000 / bpm / ticksPerQuarter; at 120 bpm and 480 that is about
     * 1.04 ms, so 960 ticks give 1000 ms. A bpm of zero divides a float by zero.
     */
    public static int ticksToMillis(long ticks, int bpm, int ticksPerQuarter) {
        return MathKt.roundToInt(60000.0f / bpm / ticksPerQuarter * ticks);
    }

    public static /* synthetic */ int millisToTicks$default(MidiTickUtils utils, long millis, int bpm, int ticksPerQuarter, int mask, Object unused) {
        if ((mask & 4) != 0) {
            ticksPerQuarter = 480;
        }
        return utils.millisToTicks(millis, bpm, ticksPerQuarter);
    }

    /**
     * Inverse of ticksToMillis: at 120 bpm and 480 per quarter, 1000 ms gives 960 ticks.
     */
    public static int millisToTicks(long millis, int bpm, int ticksPerQuarter) {
        return MathKt.roundToInt(((float) millis) / (60000.0f / bpm / ticksPerQuarter));
    }

    public static float tenthsToFloat(long tenths) {
        return ((float) tenths) / 10.0f;
    }

    /**
     * Multiplies by 10, since tenthsToFloat(1) is 0.1; for example 7 becomes 70.
     */
    public static int scaleTenths(int tenths) {
        return MathKt.roundToInt(tenths * (1.0f / tenthsToFloat(1L)));
    }

    /**
     * The tick count from millisToTicks is read as tenths, so 960 ticks give 96.0.
     */
    public static float millisToTickFloat(long millis, int bpm) {
        return tenthsToFloat(millisToTicks$default(INSTANCE, millis, bpm, 0, 4, null));
    }

    /**
     * Rounds to the nearest 4 * 480 = 1920 ticks; 2900 gives 3840 and 2800 gives 1920.
     */
    public static long roundToBar(long tick) {
        long barTicks = BAR_TICK;
        return Math.round(tick / (double) barTicks) * barTicks;
    }

    /**
     * Returns 0 for a null song, otherwise the largest event tick across all tracks, rounded to a
     * bar.
     */
    public static long songDurationTicks(MedoSong song) {
        long maxDuration = 0L;
        if (song != null) {
            SongInfo songInfo = song.getSongInfo();
            HashMap midiTrackMap = songInfo != null ? songInfo.getMidiTrackMap() : null;
            if (midiTrackMap != null) {
                Collection<b_2> tracks = midiTrackMap.values();
                Intrinsics.checkNotNull(tracks);
                for (b_2 track : tracks) {
                    if (track.b().size() > 0) {
                        ArrayList events = track.b();
                        Intrinsics.checkNotNullExpressionValue(events, "getEvents(...)");
                        int size = events.size();
                        // Scans each track from its end and stops at the first event past the
                        // running maximum; a positive tick also gets track.a() added.
                        for (int index = size - 1; index > -1; index--) {
                            d_2 event = (d_2) track.b().get(index);
                            if (event.e() > maxDuration) {
                                maxDuration = event.e() + (event.e() > 0 ? track.a() : 0L);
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
     * Returns the tick of the last event whose tick is positive, or 0 for a null or empty track.
     */
    public static long lastEventTick(b_2 track) {
        if (track == null) {
            return 0L;
        }
        if (track.b().size() > 0) {
            ArrayList events = track.b();
            Intrinsics.checkNotNullExpressionValue(events, "getEvents(...)");
            int size = events.size();
            for (int index = size - 1; index > -1; index--) {
                d_2 event = (d_2) track.b().get(index);
                if (event.e() > 0) {
                    return event.e();
                }
            }
            return 0L;
        }
        return 0L;
    }

    /**
     * Widens the range to whole octaves of 12: note 62 sets the low bound to 60 and the high bound
     * to 71. The first event counts even when it is not a note-on. An empty message gives 0 for
     * both bounds.
     */
    public static Pair noteRange(LooperMidiMsg msg) {
        Integer highestValue;
        int lowestValue;
        Intrinsics.checkNotNullParameter(msg, "msg");
        Integer lowest = null;
        Integer highest = null;
        for (LooperMidiEvent event : msg.getEvents()) {
            if (highest == null || (event.isNoteOn() && event.getNote() > highest.intValue())) {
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
        return new Pair(Integer.valueOf(lowestValue), highestValue);
    }

    /**
     * Event ticks are made absolute by adding the message start tick; note-ons become g_2 and all
     * other events f_2.
     */
    public static List<d_2> toTrackEvents(LooperMidiMsg msg) {
        d_2 trackEvent;
        Intrinsics.checkNotNullParameter(msg, "msg");
        ArrayList trackEvents = new ArrayList(CollectionsKt.collectionSizeOrDefault(msg.getEvents(), 10));
        for (LooperMidiEvent event : msg.getEvents()) {
            if (event.isNoteOn()) {
                trackEvent = new g_2(event.getEventDeltaTick() + msg.getStartMidiTick(), msg.getTrackType(), event.getNote(), event.getVelocity());
            } else {
                trackEvent = new f_2(event.getEventDeltaTick() + msg.getStartMidiTick(), msg.getTrackType(), event.getNote(), event.getVelocity());
            }
            trackEvents.add(trackEvent);
        }
        return CollectionsKt.toMutableList(trackEvents);
    }

    public static void replaceMsgEvents(b_2 track, LooperMidiMsg msg) {
        Intrinsics.checkNotNullParameter(track, "track");
        Intrinsics.checkNotNullParameter(msg, "msg");
        // The end bound is the message end tick plus its start tick.
        int endMidiTick = msg.getEndMidiTick() + msg.getStartMidiTick();
        // Iterates over a copy so that track.e can remove from the live list. The early break
        // assumes the events are ordered by tick.
        Iterator it = new ArrayList(track.b()).iterator();
        while (it.hasNext()) {
            d_2 event = (d_2) it.next();
            int startMidiTick = msg.getStartMidiTick();
            long tick = event.e();
            if (((long) startMidiTick) <= tick && tick <= ((long) endMidiTick)) {
                track.e(event);
            } else if (event.e() > endMidiTick) {
                break;
            }
        }
        Iterator<d_2> newEvents = INSTANCE.toTrackEvents(msg).iterator();
        while (newEvents.hasNext()) {
            track.c((d_2) newEvents.next());
        }
    }

    /**
     * A note-on is kept only if an event of the same note in f_2 form follows before another
     * note-on of that note. An f_2 event is kept only if a matching note-on comes before any
     * earlier f_2 of that note.
     */
    public static void removeUnpairedNotes(b_2 track) {
        if (track != null) {
            ArrayList events = track.b();
            if (events == null) {
                return;
            }
            ArrayList toRemove = new ArrayList();
            int size = events.size();
            for (int index = 0; index < size; index++) {
                d_2 event = (d_2) events.get(index);
                if (event instanceof g_2) {
                    int size2 = events.size();
                    boolean paired = false;
                    for (int next = index + 1; next < size2; next++) {
                        d_2 nextEvent = (d_2) events.get(next);
                        if ((nextEvent instanceof g_2) && ((g_2) event).p() == ((g_2) nextEvent).p()) {
                            // another note-on of the same note comes first
                            toRemove.add(event);
                            break;
                        } else if ((nextEvent instanceof f_2) && ((g_2) event).p() == ((f_2) nextEvent).p()) {
                            paired = true;
                            break;
                        }
                    }
                    if (!paired) {
                        toRemove.add(event);
                    }
                } else if (event instanceof f_2) {
                    int previous = index - 1;
                    boolean paired = false;
                    while (-1 < previous) {
                        d_2 previousEvent = (d_2) events.get(previous);
                        if ((previousEvent instanceof g_2) && ((f_2) event).p() == ((g_2) previousEvent).p()) {
                            paired = true;
                            break;
                        }
                        if ((previousEvent instanceof f_2) && ((f_2) event).p() == ((f_2) previousEvent).p()) {
                            break;
                        }
                        previous--;
                    }
                    if (!paired) {
                        toRemove.add(event);
                    }
                }
            }
            // Removal is done after the scan so the indexes stay valid while it runs.
            Iterator it = toRemove.iterator();
            while (it.hasNext()) {
                d_2 removed = (d_2) it.next();
                track.e(removed);
            }
            return;
        }
    }
}
