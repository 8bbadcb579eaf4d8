package midiwrapper;

import com.leff.midi.event.MidiEvent;

import kotlin.jvm.internal.Intrinsics;

/**
 * A MIDI event together with the time, in microseconds, at which it is due.
 */
public final class TimedEventWrapper {
    public final MidiEvent event;
    public long timeUs;

    public TimedEventWrapper(MidiEvent event, long timeUs) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.event = event;
        this.timeUs = timeUs;
    }

    public final MidiEvent getEvent() {
        return this.event;
    }

    public final long getTimeUs() {
        return this.timeUs;
    }

    public final void setTimeUs(long timeUs) {
        this.timeUs = timeUs;
    }

    // The due time in microseconds (the same value as getTimeUs).
    public final long getTimestamp() {
        return this.timeUs;
    }

    public String toString() {
        return "TimedEventWrapper(event=" + event + ", timeUs=" + timeUs + ")";
    }
}
