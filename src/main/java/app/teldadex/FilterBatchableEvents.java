/*
 * Sequence-filter predicate that keeps an indexed event wrapper only when its MIDI event is a
 * channel event or a system-exclusive event; TeldaDexBatcher.sortScheduled applies it after the
 * real-time filter, so other event types never reach sorting or batching.
 */
package app.teldadex;

import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.leff.midi.event.ChannelEvent;
import com.leff.midi.event.SystemExclusiveEvent;
import midiwrapper.TimedEventWrapper;

public final class FilterBatchableEvents extends Lambda implements Function1 {
    public static final FilterBatchableEvents INSTANCE = new FilterBatchableEvents();

    public FilterBatchableEvents() {
        super(1);
    }

    @Override
    public Object invoke(Object indexedWrapper) {
        return isBatchable((IndexedValue) indexedWrapper);
    }

    public final Boolean isBatchable(IndexedValue it) {
        Intrinsics.checkNotNullParameter(it, "<name for destructuring parameter 0>");
        // Only the value half of the pair is read; the index stays for sorting.
        TimedEventWrapper wrapper = (TimedEventWrapper) it.component2();
        return (wrapper.getEvent() instanceof ChannelEvent || wrapper.getEvent() instanceof SystemExclusiveEvent);
    }
}
