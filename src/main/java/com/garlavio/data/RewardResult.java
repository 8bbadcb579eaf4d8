/*
 * Carries a reward response: the BaseResult fields plus a Data block, settable as a whole, holding
 * a reward's id, name, image URL and receive status.
 */
package com.garlavio.data;

public final class RewardResult extends BaseResult {

    public static final int $stable = 8;
    private Data data;

    public final Data getData() {
        return this.data;
    }

    public final void setData(Data data) {
        this.data = data;
    }

    /**
     * Every field is a nullable reference with a getter only, including rewardId as a boxed Long,
     * so callers must check for null before unboxing.
     */
    public static final class Data {
        public static final int $stable = 0;
        private String receiveStatus;
        private Long rewardId;
        private String rewardImageUrl;
        private String rewardName;

        public final String getReceiveStatus() {
            return this.receiveStatus;
        }

        public final Long getRewardId() {
            return this.rewardId;
        }

        public final String getRewardImageUrl() {
            return this.rewardImageUrl;
        }

        public final String getRewardName() {
            return this.rewardName;
        }

    }
}
