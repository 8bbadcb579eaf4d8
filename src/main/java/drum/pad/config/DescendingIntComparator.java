/*
 * Orders boxed numbers descending by int value by swapping the operands before the ascending
 * comparison.
 */
package drum.pad.config;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class DescendingIntComparator implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        return ComparisonsKt.compareValues(((Number) right).intValue(), ((Number) left).intValue());
    }
}
