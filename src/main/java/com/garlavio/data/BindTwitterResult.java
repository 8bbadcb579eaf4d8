package com.garlavio.data;

/**
 * Response wrapper carrying the bound Twitter identifier string in its Data. Both data and the
 * identifier are read-only here and may be null.
 */
public final class BindTwitterResult extends BaseResult {
    public static final int $stable = 0;
    private Data data;

    public static final class Data {
        public static final int $stable = 0;
        private String twitterIdentifier;

        public final String getTwitterIdentifier() {
            return this.twitterIdentifier;
        }
    }

    public final Data getData() {
        return this.data;
    }
}
