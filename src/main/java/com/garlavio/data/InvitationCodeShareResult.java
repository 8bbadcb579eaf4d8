/*
 * Response model on top of BaseResult whose Data carries one share code string, read through
 * getInviteShareCode; both data and the code may be null.
 */
package com.garlavio.data;

public final class InvitationCodeShareResult extends BaseResult {
    public static final int $stable = 0;
    private Data data;

    public static final class Data {

        public static final int $stable = 0;
        private String inviteShareCode;

        public final String getInviteShareCode() {
            return this.inviteShareCode;
        }
    }

    public final Data getData() {
        return this.data;
    }
}
