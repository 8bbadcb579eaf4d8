/*
 * Response wrapper whose data describes a signed upload: the upload URL, the method, an expiry
 * time, the S3 and HTTP locations, and a list of headers. Every class here exposes getters only.
 */
package com.garlavio.data;

import java.util.List;

public final class GetAwsS3UploadUrlResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public final static class Data {
        public static final int $stable = 8;
        /**
         * expiredTime is a raw long; this code fixes neither its unit nor its epoch.
         */
        private long expiredTime;

        private String httpUrl;

        private String s3Url;

        private List<Header> signedHeaderList;

        private String signedMethod;

        private String signedUploadUrl;

        public final long getExpiredTime() {
            return this.expiredTime;
        }

        public final String getHttpUrl() {
            return this.httpUrl;
        }

        public final String getS3Url() {
            return this.s3Url;
        }

        public final List<Header> getSignedHeaderList() {
            return this.signedHeaderList;
        }

        public final String getSignedMethod() {
            return this.signedMethod;
        }

        public final String getSignedUploadUrl() {
            return this.signedUploadUrl;
        }
    }

    /**
     * One header name with a list of values, so a single key can carry several values.
     */
    public final static class Header {
        public static final int $stable = 8;
        private String headerKey;

        private List<String> headerValues;

        public final String getHeaderKey() {
            return this.headerKey;
        }

        public final List<String> getHeaderValues() {
            return this.headerValues;
        }
    }

    public final Data getData() {
        return this.data;
    }
}
