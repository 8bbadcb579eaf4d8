/*
 * Orders Effector objects by download time, newest first. EffectorCache uses it to sort the
 * effectors it loads.
 */
package com.garlavio.protocol;

import com.garlavio.data.Effector;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class DownloadedTimeComparator implements Comparator {
    // Most recently downloaded first
    @Override
    public final int compare(Object first, Object second) {
        Effector secondEffector = (Effector) second;
        Effector firstEffector = (Effector) first;
        // Passing second before first inverts compareValues, which is what makes the order
        // descending.
        return ComparisonsKt.compareValues(secondEffector.getDownloadedTime(), firstEffector.getDownloadedTime());
    }
}
