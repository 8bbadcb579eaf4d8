/*
 * Wraps a response carrying one follow flag, read as getData().getHasFollow(); data starts null
 * and hasFollow false unless filled from outside.
 */
package com.garlavio.data;

public final class UserFollowedResult extends BaseResult {
    public static final int $stable = 0;
    private UserFollowedResult.Data data;

    public static final class Data {
        public static final int $stable = 0;
        private boolean hasFollow;

        public final boolean getHasFollow() {
            return this.hasFollow;
        }
    }

    public final UserFollowedResult.Data getData() {
        return this.data;
    }
}
