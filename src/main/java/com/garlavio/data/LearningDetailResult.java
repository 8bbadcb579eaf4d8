/*
 * BaseResult response whose data is one LearningDetail, possibly null.
 */
package com.garlavio.data;

public final class LearningDetailResult extends BaseResult {
    public static final int $stable = 0;
    private LearningDetail data;

    public final LearningDetail getData() {
        return this.data;
    }
}
