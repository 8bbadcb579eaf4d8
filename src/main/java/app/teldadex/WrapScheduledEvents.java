/*
 * Mapping function that sortScheduled applies after sorting, turning each indexed wrapper into a
 * ScheduledMidiEvent and dropping the index once order is fixed.
 */
package app.teldadex;

import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import midiwrapper.TimedEventWrapper;

public final class WrapScheduledEvents extends Lambda implements Function1 {
    public static final WrapScheduledEvents INSTANCE = new WrapScheduledEvents();

    public WrapScheduledEvents() {
        super(1);
    }

    @Override
    public Object invoke(Object indexedWrapper) {
        return toScheduled((IndexedValue) indexedWrapper);
    }

    public final ScheduledMidiEvent toScheduled(IndexedValue it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Mask 2 makes the constructor discard this 0 and use the wrapper's own timeUs.
        return new ScheduledMidiEvent((TimedEventWrapper) it.getValue(),
                (long) 0, 2, null);
    }
}
