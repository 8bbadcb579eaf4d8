/*
 * Pairs a timed MIDI event wrapper with a scheduled time in microseconds, with equality, hashing
 * and text over both fields. sortScheduled creates these through WrapScheduledEvents, whose masked
 * constructor call takes the time from the wrapper itself.
 */
package app.teldadex;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import midiwrapper.TimedEventWrapper;

public final class ScheduledMidiEvent {
    public final TimedEventWrapper wrapper;
    public final long timeUs;

    public ScheduledMidiEvent(TimedEventWrapper wrapper, long timeUs) {
        Intrinsics.checkNotNullParameter(wrapper, "wrapper");
        this.wrapper = wrapper;
        this.timeUs = timeUs;
    }

    public final long remainingTimeMs(long nowUnsignedMs) {
        // Scales now from ms to µs, subtracts, divides back to whole ms and clamps at zero: timeUs
        // 5,500,000 at now 5,000 ms gives 500; an event already due gives 0.
        return RangesKt.coerceAtLeast((timeUs - (((long) 1000) * nowUnsignedMs)) / ((long) 1000), (long) 0);
    }

    public final TimedEventWrapper getWrapper() {
        return this.wrapper;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScheduledMidiEvent)) {
            return false;
        }
        ScheduledMidiEvent that = (ScheduledMidiEvent) other;
        return (!Intrinsics.areEqual(wrapper, that.wrapper) ? false : timeUs == that.timeUs);
    }

    @Override
    public int hashCode() {
        // The hash mixes both fields, so it agrees with equals.
        return wrapper.hashCode() * 31 + Long.hashCode(timeUs);
    }

    public String toString() {
        return "ScheduledMidiEvent(wrapper=" + wrapper + ", timeUs=" + timeUs + ")";
    }

    // Uses the wrapper's own time when bit 2 of the mask is set.
    public ScheduledMidiEvent(TimedEventWrapper wrapper, long timeUs, int mask, DefaultConstructorMarker marker) {
        this(wrapper, (mask & 2) != 0 ? wrapper.getTimeUs() : timeUs);
    }

}
