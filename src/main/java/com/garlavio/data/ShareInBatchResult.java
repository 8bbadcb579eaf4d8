package com.garlavio.data;

/**
 * Returns a single invite share code inside a Data block on top of the BaseResult fields; either
 * data or the code can be null.
 */
public final class ShareInBatchResult extends BaseResult {
    public static final int $stable = 0;
    private Data data;

    public final Data getData() {
        return data;
    }

    public static final class Data {

        public static final int $stable = 0;
        private String inviteShareCode;

        public final String getInviteShareCode() {
            return inviteShareCode;
        }
    }
}
