/*
 * Response model on top of BaseResult whose Data holds a list of InvitationCode. Neither field has
 * a setter here and either may be null, so readers check both.
 */
package com.garlavio.data;

import java.util.List;

public final class InvitationCodeShareListResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public final static class Data {
        public static final int $stable = 8;
        private List<InvitationCode> list;

        public final List<InvitationCode> getList() {
            return this.list;
        }
    }

    public final Data getData() {
        return this.data;
    }
}
