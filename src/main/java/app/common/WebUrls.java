package app.common;

import app.core.HostConfig;

/** Addresses of the H5 pages the app opens, all on the H5 host of {@link HostConfig}. */
public final class WebUrls {
    public static final WebUrls INSTANCE = new WebUrls();

    private WebUrls() {
    }

    static String page(String path) {
        String host = HostConfig.instance.getDoriffHost();
        if (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        return host + path;
    }

    public static String getPrivacyPolicyUrl() {
        return page("/agreement/privacy");
    }

    public static String getServiceTermsUrl() {
        return page("/agreement/terms");
    }

    public static String getRegionInfoUrl() {
        return page("/region");
    }

    public static String getRedeemUrl() {
        return page("/redeem");
    }

    /** The page a shared invitation (one code or a batch) opens, by its share code. */
    public static String getInviteLink(String shareCode) {
        return page("/invite?inviteShareCode=" + shareCode);
    }

    public static String getCustomerServiceUrl() {
        return page("/customer-service");
    }

    public static String getAiChatUrl() {
        return page("/ai/chat");
    }

    public static String getAiChatManageUrl() {
        return page("/ai/chat/manage");
    }

    /** The tabs (score) page of one video's tabs id. */
    public static String getTabsUrl(String tabsId) {
        return page("/tabs?tabsId=" + tabsId);
    }

    /** The practice page of one score process. */
    public static String getScoreUrl(String scoreProcessId) {
        return page("/score?scoreProcessId=" + scoreProcessId);
    }

    public static final class DrumWebUrls {
        public static final DrumWebUrls INSTANCE = new DrumWebUrls();

        private DrumWebUrls() {
        }

        public static String getCalibrationUrl() {
            return page("/drum/calibration");
        }

        public static String getNoteRecognitionUrl() {
            return page("/drum/note-recognition");
        }

        /** The play page of one basic practice. */
        public static String getPracticeUrl(String practiceId) {
            return page("/drum/practice?practiceId=" + practiceId);
        }

        /** The play page of one song (or one section of it) in PRACTICE or CHALLENGE mode, at a play speed. */
        public static String getSongUrl(long songId, String type, String sectionId, String speed) {
            return page("/drum/song?songId=" + songId + "&type=" + type + (sectionId == null ? "" : "&sectionId=" + sectionId)
                    + (speed == null ? "" : "&speed=" + speed));
        }
    }

    public static final class AssetUrls {
        public static final AssetUrls INSTANCE = new AssetUrls();
        public static final String medoIntroUrl = page("/medo/intro");

        private AssetUrls() {
        }

        public static String getMedoIntroUrl() {
            return page("/medo/intro");
        }
    }

    public static final class VivaUpgradeUrls {
        private VivaUpgradeUrls() {
        }

        public static String getUpgradeUrl() {
            return page("/viva/upgrade");
        }
    }
}
