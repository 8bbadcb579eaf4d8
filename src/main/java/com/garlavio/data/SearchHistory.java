/*
 * Records one search key with a time stamp; the key is fixed and checked non-null, while setTime
 * lets an existing entry's time be updated in place.
 */
package com.garlavio.data;

import kotlin.jvm.internal.Intrinsics;

public final class SearchHistory {

    public static final int $stable = 8;
    private final String key;
    private long time;

    public SearchHistory(String key, long time) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
        this.time = time;
    }

    public final String getKey() {
        return this.key;
    }

    public final long getTime() {
        return this.time;
    }

    public final void setTime(long time) {
        this.time = time;
    }
}
