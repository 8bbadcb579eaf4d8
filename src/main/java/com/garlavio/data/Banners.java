/*
 * Response wrapper for a list of banners. Data holds a List of Banner, and each Banner holds an
 * id, a name, an image URL and three redirect strings. Both the outer data and every Banner field
 * are mutable through setters.
 */
package com.garlavio.data;

import java.util.List;

public final class Banners extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    /**
     * Banner itself extends BaseResult, so each list entry also carries rc, msg, page and
     * requestId. Unless rc is set, it keeps -100001 and isSucceed on that entry returns false.
     */
    public static final class Banner extends BaseResult {
        public static final int $stable = 8;
        private String bannerId;
        private String bannerImageUrl;
        private String bannerName;
        private String bannerRedirectPage;
        private String bannerRedirectType;
        private String bannerRedirectUrl;

        public final String getBannerId() {
            return this.bannerId;
        }

        public final String getBannerImageUrl() {
            return this.bannerImageUrl;
        }

        public final String getBannerName() {
            return this.bannerName;
        }

        public final String getBannerRedirectPage() {
            return this.bannerRedirectPage;
        }

        public final String getBannerRedirectType() {
            return this.bannerRedirectType;
        }

        public final String getBannerRedirectUrl() {
            return this.bannerRedirectUrl;
        }

        public final void setBannerId(String bannerId) {
            this.bannerId = bannerId;
        }

        public final void setBannerImageUrl(String bannerImageUrl) {
            this.bannerImageUrl = bannerImageUrl;
        }

        public final void setBannerName(String bannerName) {
            this.bannerName = bannerName;
        }

        public final void setBannerRedirectPage(String bannerRedirectPage) {
            this.bannerRedirectPage = bannerRedirectPage;
        }

        public final void setBannerRedirectType(String bannerRedirectType) {
            this.bannerRedirectType = bannerRedirectType;
        }

        public final void setBannerRedirectUrl(String bannerRedirectUrl) {
            this.bannerRedirectUrl = bannerRedirectUrl;
        }
    }

    public static final class Data {
        public static final int $stable = 8;
        /**
         * May be null or empty; nothing here substitutes an empty list.
         */
        private List<Banner> list;

        public final List<Banner> getList() {
            return this.list;
        }

        public final void setList(List<Banner> list) {
            this.list = list;
        }
    }

    public final Data getData() {
        return this.data;
    }

    /**
     * Replaces the whole payload, including the list reference.
     */
    public final void setData(Data data) {
        this.data = data;
    }
}
