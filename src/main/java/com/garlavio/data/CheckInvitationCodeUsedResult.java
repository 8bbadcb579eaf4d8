/*
 * Response wrapper whose Data carries a single hasRight flag as a boxed Boolean. That flag can be
 * null as well as true or false.
 */
package com.garlavio.data;

public final class CheckInvitationCodeUsedResult extends BaseResult {
    public static final int $stable = 0;
    private Data data;

    public static final class Data {
        public static final int $stable = 0;
        private Boolean hasRight;

        public final Boolean getHasRight() {
            return this.hasRight;
        }
    }

    public final Data getData() {
        return this.data;
    }
}
