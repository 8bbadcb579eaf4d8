/*
 * Response wrapper whose data carries a single statusJson string, kept as raw text and not parsed
 * in this class.
 */
package com.garlavio.data;

public final class GuidedResult extends BaseResult {
    public static final int $stable = 0;
    private Data data;

    public final static class Data {
        public static final int $stable = 0;
        private String statusJson;

        public final String getStatusJson() {
            return this.statusJson;
        }
    }

    public final Data getData() {
        return this.data;
    }
}
