/*
 * BaseResult response whose data is a LearnGoalInfo, possibly null.
 */
package com.garlavio.data;

public final class LearnGoalInfoResult extends BaseResult {
    public static final int $stable = 8;
    private LearnGoalInfo data;

    public final LearnGoalInfo getData() {
        return this.data;
    }
}
