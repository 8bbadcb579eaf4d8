/*
 * Response wrapper whose data reports two permission flags, the list of invitation codes, and the
 * used and unused counts.
 */
package com.garlavio.data;

import java.util.List;

public final class GetInvitationCodeListResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public final static class Data {
        public static final int $stable = 8;
        private boolean hasBatchShare;
        private boolean hasRight;

        private List<InvitationCode> list;

        /**
         * The counts are boxed Integers and may be null, so unboxing them without a check throws
         * NullPointerException; the boolean flags default to false instead.
         */
        private Integer unusedCount;

        private Integer usedCount;

        public final boolean getHasBatchShare() {
            return this.hasBatchShare;
        }

        public final boolean getHasRight() {
            return this.hasRight;
        }

        public final List<InvitationCode> getList() {
            return this.list;
        }

        public final Integer getUnusedCount() {
            return this.unusedCount;
        }

        public final Integer getUsedCount() {
            return this.usedCount;
        }
    }

    public final Data getData() {
        return this.data;
    }
}
