package config;

import android.text.TextUtils;

import app.config.AppPreferences;
import app.core.CryptoUtils;

/**
 * Region and build flags of the running app. The region is the siteRegion the backend answers at
 * start-up (/api/gateway/siteRegion), kept in memory and under "site_region" so a later start knows
 * it before the call returns; "CN" is the China site, where sign-in is by phone, the consent dialog
 * gates analytics and some content and edits are restricted. Phone numbers are sent encrypted with
 * the server's public key, as passwords are.
 */
public final class EnvironmentConfig {
    public static final EnvironmentConfig INSTANCE = new EnvironmentConfig();
    public static final EnvironmentConfig instance = INSTANCE;

    public static final String REGION_CN = "CN";
    private static final String KEY_SITE_REGION = "site_region";
    private static final boolean DEBUG = false;
    private static final boolean STAGING = false;

    private static String siteRegion;

    private EnvironmentConfig() {
    }

    public static void setSiteRegion(String region) {
        siteRegion = region;
        AppPreferences.getStore().putString(KEY_SITE_REGION, region);
    }

    public static String getSiteRegion() {
        if (siteRegion == null) {
            siteRegion = AppPreferences.getStore().getString(KEY_SITE_REGION, null);
        }
        return siteRegion;
    }

    // ---- region ----

    public static boolean isChinaRegion() {
        return REGION_CN.equalsIgnoreCase(getSiteRegion());
    }

    public static boolean isChina() {
        return isChinaRegion();
    }

    public static boolean isCnRegion() {
        return isChinaRegion();
    }

    public static boolean isCnEnvironment() {
        return isChinaRegion();
    }

    /** Sign-in, reset and feedback go by phone number on the China site, by e-mail elsewhere. */
    public static boolean isPhoneMode() {
        return isChinaRegion();
    }

    public static boolean usePhoneLogin() {
        return isPhoneMode();
    }

    /** WeChat binding is offered on the China site. */
    public static boolean getENABLE() {
        return isChinaRegion();
    }

    /** The privacy consent must be given before analytics start (China site). */
    public static boolean isConsentRequired() {
        return isChinaRegion();
    }

    /** Content lists that the China site leaves out. */
    public static boolean isRestricted() {
        return isChinaRegion();
    }

    /** Editing published posts is not offered on the China site. */
    public static boolean isEditRestricted() {
        return isChinaRegion();
    }

    public static boolean isAntiCounterfeitingEnabled() {
        return isChinaRegion();
    }

    public static boolean isGuideEnabled() {
        return !isChinaRegion();
    }

    // ---- build ----

    public static boolean isDebug() {
        return DEBUG;
    }

    public static boolean isStaging() {
        return STAGING;
    }

    // ---- phone numbers ----

    /** The phone number as the API takes it: trimmed and RSA-encrypted with the stored public key. */
    public static String encodePhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        return CryptoUtils.instance.encryptRSA(phone.trim());
    }

    public static String checkTnNumber(String phone) {
        return encodePhone(phone);
    }

    /** The number as typed or shown, without blanks and dashes; it is encrypted where it is sent. */
    public static String mobilePhone(String phone) {
        return phone == null ? "" : phone.replaceAll("[\\s-]", "");
    }

    public static String formatPhone(String phone) {
        return encodePhone(phone);
    }

    public static String formatUserName(String phone) {
        return encodePhone(phone);
    }
}
