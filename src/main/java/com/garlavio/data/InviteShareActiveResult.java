/*
 * Response model on top of BaseResult whose Data reports a share code together with current and
 * end times as longs and total, used and unused counts as ints.
 */
package com.garlavio.data;

public final class InviteShareActiveResult extends BaseResult {
    public static final int $stable = 0;
    private Data data;

    public static final class Data {

        public static final int $stable = 0;
        private long currentTime;
        private long endTime;
        private String shareCode;
        /**
         * The three counts are stored independently; nothing here checks that used plus unused
         * equals total.
         */
        private int totalCount;
        private int unusedCount;
        private int usedCount;

        public final long getCurrentTime() {
            return this.currentTime;
        }

        public final long getEndTime() {
            return this.endTime;
        }

        public final String getShareCode() {
            return this.shareCode;
        }

        public final int getTotalCount() {
            return this.totalCount;
        }

        public final int getUnusedCount() {
            return this.unusedCount;
        }

        public final int getUsedCount() {
            return this.usedCount;
        }
    }

    public final Data getData() {
        return this.data;
    }
}
