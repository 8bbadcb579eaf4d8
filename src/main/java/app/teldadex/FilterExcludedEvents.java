/*
 * Sequence-filter predicate that sortScheduled applies first, so system real-time messages are
 * removed before the batchable check and never reach sorting or batching.
 */
package app.teldadex;

import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.leff.midi.event.SystemRealTimeMessage;
import midiwrapper.TimedEventWrapper;

// Keeps every event that is not a system real-time message.
public final class FilterExcludedEvents extends Lambda implements Function1 {
    public static final FilterExcludedEvents INSTANCE = new FilterExcludedEvents();

    public FilterExcludedEvents() {
        super(1);
    }

    @Override
    public Object invoke(Object indexedWrapper) {
        return accepts((IndexedValue) indexedWrapper);
    }

    public final Boolean accepts(IndexedValue it) {
        Intrinsics.checkNotNullParameter(it, "<name for destructuring parameter 0>");
        // Reads only the wrapper from the indexed pair; the index passes through untouched for the
        // later tie-break in sorting.
        return !(((TimedEventWrapper) it.component2()).getEvent() instanceof SystemRealTimeMessage);
    }
}
