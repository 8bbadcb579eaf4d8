/*
 * Splits timed MIDI events into batches for sending. batch calls sortScheduled to drop real-time
 * and non-channel, non-sysex events and order the rest by time, type and input index. It then
 * walks the result, adding events to an open batch until its time window or byte budget would be
 * exceeded. flushBatch turns the open events into a TeldaDexEventBatch; batch and flushBatch share
 * the open list, start time and byte count through Ref holders. Each system-exclusive event gets a
 * batch of its own.
 */
package app.teldadex;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import com.leff.midi.event.SystemExclusiveEvent;
import midiwrapper.TimedEventWrapper;

public abstract class TeldaDexBatcher {
    public static final List<TeldaDexEventBatch> batch(List<TimedEventWrapper> eventWrappers, int maxBatchBytes) {
        return batch$default(eventWrappers, maxBatchBytes, 0L, 4, null);
    }

    public static final List<TeldaDexEventBatch> batch(List<TimedEventWrapper> eventWrappers, int maxBatchBytes, long maxBatchWindowUs) {
        Intrinsics.checkNotNullParameter(eventWrappers, "eventWrappers");
        // The window must lie in 0..127,999 µs (0x1F400 is 128,000); anything else throws before
        // sorting.
        if ((maxBatchWindowUs < 0L || maxBatchWindowUs >= 0x1F400L) != false) {
            throw new IllegalArgumentException("maxBatchWindowUs must be between 0 and 127999");
        }
        // Values up to 1 throw; below 5 each event still ends up alone, since the 1+4 check fails
        // every time and flushing an empty list does nothing.
        if ((maxBatchBytes > 1 ? 0 : 1) != 0) {
            throw new IllegalArgumentException("maxBatchBytes must leave room for MIDI events");
        }
        Iterable scheduledEvents = sortScheduled(eventWrappers);

        Collection wrappers = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(scheduledEvents,
                10)));

        for (Object item : scheduledEvents) {
            ScheduledMidiEvent it = (ScheduledMidiEvent) item;
            wrappers.add(it.getWrapper());
        }
        List timedEvents = (List) wrappers;

        // Nothing survived filtering, so no batches are built.
        if (timedEvents.isEmpty()) {
            return CollectionsKt.emptyList();
        }

        List batches = (List) (new ArrayList());
        List currentEvents = (List) (new ArrayList());

        Ref.IntRef currentBytes = new Ref.IntRef();
        // Each batch's byte count starts at 1, the value flushBatch resets to; each event adds 4,
        // so maxBatchBytes 20 fits 4 events (17, and a fifth would make 21).
        currentBytes.element = 1;
        Ref.LongRef batchStartUs = new Ref.LongRef();

        for (Object element : timedEvents) {
            TimedEventWrapper it = (TimedEventWrapper) element;

            if (it.getEvent() instanceof SystemExclusiveEvent) {
                // Closing the open batch first keeps the sysex between the events sorted around
                // it.
                flushBatch(currentEvents, batches, batchStartUs, currentBytes);

                batches.add(new TeldaDexEventBatch(it.getTimeUs(), CollectionsKt.listOf(it)));

            } else {
                if (currentEvents.isEmpty()) {
                    batchStartUs.element = it.getTimeUs();
                }

                // With the default 90,000 µs window and events at 0, 50,000 and 100,000 µs, the
                // third lies 100,000 past the start, so the first two form one batch at 0 and the
                // third opens another.
                long elapsedUs = it.getTimeUs() - batchStartUs.element;
                boolean windowExceeded = (elapsedUs > maxBatchWindowUs);
                // every batched event counts as 4 bytes
                boolean sizeExceeded = (currentBytes.element + 4 > maxBatchBytes);

                if (windowExceeded || sizeExceeded) {
                    flushBatch(currentEvents, batches, batchStartUs, currentBytes);
                    // The overflowing event becomes the first of the next batch, so its time is
                    // the new window start.
                    batchStartUs.element = it.getTimeUs();
                }

                currentEvents.add(it);

                currentBytes.element += 4;
            }
        }
        // The loop flushes only on overflow or sysex, so the last open batch is added here.
        flushBatch(currentEvents, batches, batchStartUs, currentBytes);
        return batches;

    }

    public static List batch$default(List eventWrappers, int maxBatchBytes, long maxBatchWindowUs, int mask, Object obj) {
        // Mask bit 4 means the caller omitted the window, so 90,000 µs is used.
        if ((mask & 4) != 0) {
            maxBatchWindowUs = 90000L;
        }
        return batch(eventWrappers, maxBatchBytes, maxBatchWindowUs);
    }

    // Adds the collected events as one batch and resets the byte count for the next batch.
    public static final void flushBatch(List currentEvents, List batches, Ref.LongRef batchStartUs,
                                        Ref.IntRef currentBytes) {

        // Doing nothing on empty lets callers flush unconditionally, before a sysex or at the end.
        if (currentEvents.isEmpty()) {
            return;
        }

        // toList stores a copy, so clearing the open list below leaves the stored batch intact.
        batches.add(new TeldaDexEventBatch(batchStartUs.element, kotlin.collections.CollectionsKt.toList((Iterable) currentEvents)));

        currentEvents.clear();
        currentBytes.element = 1;
    }

    // Keeps channel and sysex events that are not system real-time messages, sorts them
    // and wraps each in a ScheduledMidiEvent at the wrapper's own time.
    public static final List<ScheduledMidiEvent> sortScheduled(List<TimedEventWrapper> eventWrappers) {

        // Indexes are attached before filtering, so the final tie-break uses positions in the
        // caller's list.
        Sequence batchableWrappers = SequencesKt.filter(SequencesKt.filter(SequencesKt.withIndex(kotlin.collections.CollectionsKt.asSequence((Iterable) eventWrappers)),
                FilterExcludedEvents.INSTANCE), FilterBatchableEvents.INSTANCE);

        // first sort by time (ascending)
        // then, for the same timestamp, by event type
        // then by the original index
        Comparator byTimeComparator = new Comparator() {
            @Override
            public final int compare(Object first, Object second) {

                return ComparisonsKt.compareValues(((TimedEventWrapper) ((IndexedValue) first).getValue()).getTimeUs(),
                        ((TimedEventWrapper) ((IndexedValue) second).getValue()).getTimeUs());
            }
        };

        Comparator byTimeThenTypeComparator = new Comparator() {
            @Override
            public final int compare(Object first, Object second) {

                int timeResult = byTimeComparator.compare(first, second);
                if (timeResult != 0) {
                    return timeResult;
                }

                // Events at the same time are ordered by their getType value, lower first.
                return ComparisonsKt.compareValues(((TimedEventWrapper) ((IndexedValue) first).getValue()).getEvent().getType(),
                        ((TimedEventWrapper) ((IndexedValue) second).getValue()).getEvent().getType());
            }
        };

        Sequence sorted = SequencesKt.sortedWith(batchableWrappers,
                new Comparator() {
                    @Override
                    public final int compare(Object first, Object second) {

                        int timeThenTypeResult = byTimeThenTypeComparator.compare(first, second);
                        if (timeThenTypeResult != 0) {
                            return timeThenTypeResult;
                        }

                        // Identical time and type fall back to input order.
                        return ComparisonsKt.compareValues(((IndexedValue) first).getIndex(),
                                ((IndexedValue) second).getIndex());
                    }
                });

        return SequencesKt.toList(SequencesKt.map(sorted, WrapScheduledEvents.INSTANCE));
    }
}
