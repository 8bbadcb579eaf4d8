/*
 * Response wrapper whose data payload is a single BasicPractice, read through getData with no
 * setter.
 */
package com.garlavio.data;

public final class BasicPracticeResult extends BaseResult {
    public static final int $stable = 8;
    private BasicPractice data;

    public final BasicPractice getData() {
        return this.data;
    }
}
