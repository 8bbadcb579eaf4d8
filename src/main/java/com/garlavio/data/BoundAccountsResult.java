/*
 * Response wrapper listing which sign-in identities an account has. Data holds one identifier
 * string for each of Apple, email, Facebook, Google, phone, Reddit, Twitter and WeChat, plus an
 * int passwordState. Only passwordState has a setter; the identifier strings are read-only here
 * and each may be null.
 */
package com.garlavio.data;

public final class BoundAccountsResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public final Data getData() {
        return this.data;
    }

    public static final class Data {
        public static final int $stable = 8;
        private String appleIdentifier;
        private String emailIdentifier;
        private String facebookIdentifier;
        private String googleIdentifier;
        /**
         * Defaults to 0 when unset; nothing here interprets particular values.
         */
        private int passwordState;
        private String phoneIdentifier;
        private String redditIdentifier;
        private String twitterIdentifier;
        private String wechatIdentifier;

        public final String getAppleIdentifier() {
            return this.appleIdentifier;
        }

        public final String getEmailIdentifier() {
            return this.emailIdentifier;
        }

        public final String getFacebookIdentifier() {
            return this.facebookIdentifier;
        }

        public final String getGoogleIdentifier() {
            return this.googleIdentifier;
        }

        public final int getPasswordState() {
            return this.passwordState;
        }

        public final String getPhoneIdentifier() {
            return this.phoneIdentifier;
        }

        public final String getRedditIdentifier() {
            return this.redditIdentifier;
        }

        public final String getTwitterIdentifier() {
            return this.twitterIdentifier;
        }

        public final String getWechatIdentifier() {
            return this.wechatIdentifier;
        }

        /**
         * The only mutator on Data; the identifier fields cannot be changed through these methods.
         */
        public final void setPasswordState(int passwordState) {
            this.passwordState = passwordState;
        }
    }
}
