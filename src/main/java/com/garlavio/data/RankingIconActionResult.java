/*
 * Result type whose data is a mutable holder of three nullable Boolean flags, replaceable through
 * setData.
 */
package com.garlavio.data;

public final class RankingIconActionResult extends BaseResult {

    private Data data;
    public static final int $stable = 8;

    public final Data getData() {
        return this.data;
    }

    public final void setData(Data data) {
        this.data = data;
    }

    public static final class Data {

        /**
         * Boxed, so each flag has three states: true, false or null.
         */
        private Boolean shouldEnterBoard;
        private Boolean shouldEnterReward;
        private Boolean showTip;
        public static final int $stable = 8;

        /**
         * All three flags start as Boolean.FALSE rather than null, so a new Data reads false. The
         * setters still accept null, so code that reads a flag must handle null before unboxing.
         */
        public Data() {
            Boolean defaultValue = Boolean.FALSE;
            this.showTip = defaultValue;
            this.shouldEnterBoard = defaultValue;
            this.shouldEnterReward = defaultValue;
        }

        public final Boolean getShouldEnterBoard() {
            return this.shouldEnterBoard;
        }

        public final Boolean getShouldEnterReward() {
            return this.shouldEnterReward;
        }

        public final Boolean getShowTip() {
            return this.showTip;
        }

        public final void setShouldEnterBoard(Boolean shouldEnterBoard) {
            this.shouldEnterBoard = shouldEnterBoard;
        }

        public final void setShouldEnterReward(Boolean shouldEnterReward) {
            this.shouldEnterReward = shouldEnterReward;
        }

        public final void setShowTip(Boolean showTip) {
            this.showTip = showTip;
        }
    }
}
