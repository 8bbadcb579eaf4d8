/*
 * Holds five fixed ranges, each with a start, an end and a selected flag, with the 2 to 2 range
 * selected at first. getSelectedRange returns the first selected one. showRangeDialog hands the
 * same list to WipeRangeDialog. When a range is picked, the dialog is cancelled, every selected
 * flag is cleared and the picked range is marked, so the dialog and later reads share one list.
 */
package fretboard;

import android.content.Context;

import app.dialogs.WipeRangeDialog;

import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.collections.CollectionsKt;

public final class SpanHelper {
    /**
     * Mutable list shared with the dialog; the order here is the order handed to it.
     */
    public final List<Range> ranges = CollectionsKt.mutableListOf(new Range[]{
            new Range(1, 1, false),
            new Range(2, 2, true),
            new Range(3, 3, false),
            new Range(6, 1, false),
            new Range(6, 3, false)
    });

    /**
     * Static accessor used from the anonymous pick handler.
     */
    public static final List<Range> getRanges(SpanHelper spanHelper) {
        return spanHelper.ranges;
    }

    public final Range getSelectedRange() {
        for (Range range : ranges) {
            if (range.isSelected()) {
                return range;
            }
        }
        // Thrown when no range has its flag set.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    public final void showRangeDialog(Context context) {
        new WipeRangeDialog(context, ranges, new Function2<WipeRangeDialog, Range, Unit>() {
            @Override
            public Unit invoke(WipeRangeDialog wipeRangeDialog, Range range) {
                onRangePicked(wipeRangeDialog, range);
                return Unit.INSTANCE;
            }

            public final void onRangePicked(WipeRangeDialog wipeRangeDialog, Range range) {
                wipeRangeDialog.cancel();

                for (Range range2 : getRanges(SpanHelper.this)) {
                    if (range2.isSelected()) {
                        range2.setSelected(false);
                    }
                    // Marking the pick inside the loop means it ends selected even when the loop
                    // clears it on its own turn, because every pass marks it again.
                    range.setSelected(true);
                }
            }
        }).show();
    }

    /**
     * Plain holder; start and end are fixed, and only the flag changes.
     */
    public static final class Range {
        public final int start;
        public final int end;
        public boolean selected;

        public Range(int start, int end, boolean selected) {
            this.start = start;
            this.end = end;
            this.selected = selected;
        }

        public final int getStart() {
            return start;
        }

        public final int getEnd() {
            return end;
        }

        public final boolean isSelected() {
            return selected;
        }

        public final void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
