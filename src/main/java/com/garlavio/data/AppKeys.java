/*
 * Response wrapper whose payload holds three strings, appKey, appSecret and publicKey, on top of
 * the BaseResult status fields. The Data fields are final and set only through its constructors,
 * so a Data value never changes once built.
 */
package com.garlavio.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppKeys extends BaseResult {
    public static final int $stable = 0;
    private Data data;

    public final Data getData() {
        return this.data;
    }

    /**
     * Prints the nested Data through its own toString, which includes all three strings, followed
     * by BaseResult's requestId, rc, msg and page.
     */
    public String toString() {
        Data data = this.data;
        return "AppKeys(data=" + data + ") " + super.toString();
    }

    public static final class Data {
        public static final int $stable = 0;
        private final String appKey;
        private final String appSecret;
        private final String publicKey;

        /**
         * Mask 7 sets bits 1, 2 and 4, so all three strings start as null.
         */
        public Data() {
            this((String) null, (String) null, (String) null, 7, (DefaultConstructorMarker) null);
        }

        public final String getAppKey() {
            return this.appKey;
        }

        public final String getAppSecret() {
            return this.appSecret;
        }

        public final String getPublicKey() {
            return this.publicKey;
        }

        public String toString() {
            String appKey = this.appKey;
            String appSecret = this.appSecret;
            String publicKey = this.publicKey;
            return "Data(appKey=" + appKey + ", appSecret=" + appSecret + ", publicKey=" + publicKey + ")";
        }

        public Data(String appKey, String appSecret, String publicKey) {
            this.appKey = appKey;
            this.appSecret = appSecret;
            this.publicKey = publicKey;
        }

        // Every parameter whose bit is set in mask falls back to null.
        public Data(String appKey, String appSecret, String publicKey, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : appKey, (mask & 2) != 0 ? null : appSecret, (mask & 4) != 0 ? null : publicKey);
        }
    }
}
