package com.garlavio.data;

/**
 * Response wrapper carrying the bound Facebook identifier string in its Data. Both data and the
 * identifier are read-only here and may be null.
 */
public final class BindFacebookResult extends BaseResult {
    public static final int $stable = 0;
    private Data data;

    public static final class Data {
        public static final int $stable = 0;
        private String facebookIdentifier;

        public final String getFacebookIdentifier() {
            return this.facebookIdentifier;
        }
    }

    public final Data getData() {
        return this.data;
    }
}
