/*
 * Orders Pair objects ascending by their first component, which must be an Integer; second
 * components are ignored.
 */
package drum.pad.config;

import java.util.Comparator;

import kotlin.Pair;

import kotlin.comparisons.ComparisonsKt;

public final class PairOrderComparator implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        return ComparisonsKt.compareValues((Integer) ((Pair) left).getFirst(), (Integer) ((Pair) right).getFirst());
    }
}
