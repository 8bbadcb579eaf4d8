package com.garlavio.data;

/**
 * Response wrapper carrying the bound Google identifier string in its Data. Both data and the
 * identifier are read-only here and may be null.
 */
public final class BindGoogleResult extends BaseResult {
    public static final int $stable = 0;
    private Data data;

    public static final class Data {
        public static final int $stable = 0;
        private String googleIdentifier;

        public final String getGoogleIdentifier() {
            return this.googleIdentifier;
        }
    }

    public final Data getData() {
        return this.data;
    }
}
