/*
 * Holds one batch built by TeldaDexBatcher: the events to send together and the microsecond time
 * of its first event, with equality, hashing and text over both fields.
 */
package app.teldadex;

import java.util.List;

import midiwrapper.TimedEventWrapper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class TeldaDexEventBatch {
    public final List<TimedEventWrapper> events;
    public final long startTimeUs;

    public TeldaDexEventBatch(long startTimeUs, List events) {
        Intrinsics.checkNotNullParameter(events, "events");
        this.startTimeUs = startTimeUs;
        this.events = events;
    }

    public final long remainingTimeMs(long nowUnsignedMs) {
        // Same math as ScheduledMidiEvent: startTimeUs 1,250,900 at now 1,000 ms leaves 250,900
        // µs, truncated to 250 ms; a start already passed gives 0.
        return RangesKt.coerceAtLeast((startTimeUs - (((long) 1000) * nowUnsignedMs)) / ((long) 1000), (long) 0);
    }

    public final List<TimedEventWrapper> getEvents() {
        return this.events;
    }

    public final long getStartTimeUs() {
        return this.startTimeUs;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TeldaDexEventBatch)) {
            return false;
        }
        TeldaDexEventBatch that = (TeldaDexEventBatch) other;
        // Start times are compared first, and the event lists only when they match.
        return (startTimeUs != that.startTimeUs ? false : Intrinsics.areEqual(events, that.events));
    }

    @Override
    public int hashCode() {
        return Long.hashCode(startTimeUs) * 31 + events.hashCode();
    }

    public String toString() {
        return "TeldaDexEventBatch(startTimeUs=" + startTimeUs + ", events=" + events + ")";
    }

}
