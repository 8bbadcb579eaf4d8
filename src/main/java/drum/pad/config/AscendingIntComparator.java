/*
 * Orders boxed numbers ascending by int value; a non-Number argument fails with
 * ClassCastException.
 */
package drum.pad.config;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class AscendingIntComparator implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        return ComparisonsKt.compareValues(((Number) left).intValue(), ((Number) right).intValue());
    }
}
