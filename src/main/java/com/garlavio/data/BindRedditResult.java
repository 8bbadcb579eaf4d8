package com.garlavio.data;

/**
 * Response wrapper carrying the bound Reddit identifier string in its Data. Both data and the
 * identifier are read-only here and may be null.
 */
public final class BindRedditResult extends BaseResult {
    public static final int $stable = 0;
    private Data data;

    public static final class Data {
        public static final int $stable = 0;
        private String redditIdentifier;

        public final String getRedditIdentifier() {
            return this.redditIdentifier;
        }
    }

    public final Data getData() {
        return this.data;
    }
}
