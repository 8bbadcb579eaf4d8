/*
 * Result type whose mutable data pairs an access token string with a long expire time.
 */
package com.garlavio.data;

public final class RefreshToken extends BaseResult {

    private Data data;
    public static final int $stable = 8;

    public final Data getData() {
        return this.data;
    }

    public final void setData(Data data) {
        this.data = data;
    }

    /**
     * Data has no explicit constructor, so a new instance holds a null token and an expire time of
     * 0 until the setters run.
     */
    public static final class Data {
        private long accessTokenExpireTime;
        private String accessToken;
        public static final int $stable = 8;

        public final String getAccessToken() {
            return this.accessToken;
        }

        public final long getAccessTokenExpireTime() {
            return this.accessTokenExpireTime;
        }

        public final void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public final void setAccessTokenExpireTime (long accessTokenExpireTime) {
            this.accessTokenExpireTime = accessTokenExpireTime;
        }
    }
}
