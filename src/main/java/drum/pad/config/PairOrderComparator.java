package drum.pad.config;

import java.util.Comparator;

import qw.Pair;

import tw.b_2;

/**
 * Orders pairs by their first component, read as an Integer. The second component is ignored.
 */
public final class PairOrderComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return b_2.d((Integer) ((Pair) obj).c(), (Integer) ((Pair) obj2).c());
    }
}
