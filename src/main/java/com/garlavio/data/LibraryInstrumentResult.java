/*
 * Carries one Data record with an instrument code, a library image URL and a name, each read
 * through a getter and null until assigned.
 */
package com.garlavio.data;

public final class LibraryInstrumentResult extends BaseResult {
    public static final int $stable = 0;
    /**
     * Null until assigned.
     */
    private Data data;

    public final Data getData() {
        return data;
    }

    public static final class Data {
        public static final int $stable = 0;
        private String instrumentCode;
        private String libraryImageUrl;
        private String name;

        public final String getInstrumentCode() {
            return instrumentCode;
        }

        public final String getLibraryImageUrl() {
            return libraryImageUrl;
        }

        public final String getName() {
            return name;
        }
    }
}
