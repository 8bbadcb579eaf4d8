package com.garlavio.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Carries one site-region string in a Data block on top of the BaseResult fields; Data's field is
 * final, so a Data never changes once built.
 */
public final class SiteRegionResult extends BaseResult {
    public static final int $stable = 0;
    private Data data;

    public final Data getData() {
        return data;
    }

    public static final class Data {
        public static final int $stable = 0;
        private final String siteRegion;

        public Data() {
            // Mask 1 sets the only default bit, so the no-argument constructor gives a Data whose
            // siteRegion is null.
            this(null, 1, null);
        }

        public final String getSiteRegion() {
            return this.siteRegion;
        }

        public Data(String siteRegion) {
            this.siteRegion = siteRegion;
        }

        // Default-argument constructor: bit 1 of the mask selects null for siteRegion
        public Data(String siteRegion, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? null : siteRegion);
        }
    }
}
