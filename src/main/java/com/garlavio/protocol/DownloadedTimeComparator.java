package com.garlavio.protocol;

import com.garlavio.data.Effector;

import tw.b_2;

import java.util.Comparator;

public final class DownloadedTimeComparator implements Comparator {
    // Most recently downloaded first
    @Override
    public final int compare(Object first, Object second) {
        // The second argument is compared first, which gives descending order.
        Effector secondEffector = (Effector) second;
        Effector firstEffector = (Effector) first;
        return b_2.d(secondEffector.getDownloadedTime(), firstEffector.getDownloadedTime());
    }
}
