package drum.pad.config;

import java.util.Comparator;

import tw.b_2;

/**
 * Compares with the arguments swapped, so larger ints sort first. getMaxValue relies on this to
 * take the maximum from the head of the list.
 */
public final class DescendingIntComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return b_2.d(((Number) obj2).intValue(), ((Number) obj).intValue());
    }
}
