/*
 * Holds one Question as the data payload of a BaseResult.
 */
package com.garlavio.data;

public final class QuestionResult extends BaseResult {

    private Question data;
    public static final int $stable = 8;

    public final Question getData() {
        return this.data;
    }
}
