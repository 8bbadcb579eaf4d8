/*
 * Response type whose Data holds a list of PracticeChallenge entries; getData and getList may each
 * return null, so both need a check before use.
 */
package com.garlavio.data;

import java.util.List;

public final class PracticeChallengeResult extends BaseResult {
    public static final int $stable = 8;

    private Data data;

    public final Data getData() {
        return this.data;
    }

    public static final class Data {
        public static final int $stable = 8;

        private List<PracticeChallenge> list;

        public final List<PracticeChallenge> getList() {
            return this.list;
        }
    }
}
