/*
 * Response whose Data payload holds two flags; nothing here sets them, so a Data left unfilled
 * reports both as false.
 */
package com.garlavio.data;

public final class ContestIconActionResult extends BaseResult {
    public static final int $stable = 0;
    private Data data;

    public final Data getData() {
        return this.data;
    }

    public static final class Data {
        public static final int $stable = 0;
        private boolean needPopup;
        private boolean needShowRemark;

        public final boolean getNeedPopup() {
            return this.needPopup;
        }

        public final boolean getNeedShowRemark() {
            return this.needShowRemark;
        }
    }
}
