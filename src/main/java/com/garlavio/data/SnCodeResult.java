package com.garlavio.data;

/**
 * Holds an snCode response: BaseResult plus a mutable Data block with the snCode, its channel, SKU
 * name and number, and an snCodeExists flag.
 */
public final class SnCodeResult extends BaseResult {

    public static final int $stable = 8;

    private Data data;

    public final Data getData() {
        return data;
    }

    /**
     * Replaces the whole Data block; passing null clears it, after which getData returns null.
     */
    public final void setData(Data data) {
        this.data = data;
    }

    /**
     * Every field has a setter, so a Data can be built or changed field by field after the
     * response is read.
     */
    public static final class Data {
        public static final int $stable = 8;

        private String channel;
        private String skuName;
        private String skuNo;
        private String snCode;
        /**
         * A primitive boolean that reads false until set; nothing here ties it to whether snCode
         * is non-null, so each value must be set on its own.
         */
        private boolean snCodeExists;

        public final String getChannel() {
            return channel;
        }

        public final String getSkuName() {
            return skuName;
        }

        public final String getSkuNo() {
            return skuNo;
        }

        public final String getSnCode() {
            return snCode;
        }

        public final boolean getSnCodeExists() {
            return snCodeExists;
        }

        public final void setChannel(String channel) {
            this.channel = channel;
        }

        public final void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public final void setSkuNo(String skuNo) {
            this.skuNo = skuNo;
        }

        public final void setSnCode(String snCode) {
            this.snCode = snCode;
        }

        public final void setSnCodeExists(boolean snCodeExists) {
            this.snCodeExists = snCodeExists;
        }
    }
}
