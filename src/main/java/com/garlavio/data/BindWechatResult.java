package com.garlavio.data;

/**
 * Response wrapper carrying the bound WeChat identifier string in its Data. Both data and the
 * identifier are read-only here and may be null.
 */
public final class BindWechatResult extends BaseResult {
    public static final int $stable = 0;
    private Data data;

    public static final class Data {
        public static final int $stable = 0;
        private String wechatIdentifier;

        public final String getWechatIdentifier() {
            return this.wechatIdentifier;
        }
    }

    public final Data getData() {
        return this.data;
    }
}
