/*
 * Persists two independent agreement flags, one for the cn variant and one for the global variant,
 * as booleans under separate keys in the AppPreferences store. Each getter returns false until its
 * setter has stored a value. Setting one flag leaves the other untouched.
 */
package privacy.policy;

import app.config.AppPreferences;

/**
 * Stores whether the user agreed to the privacy policy, for the cn and the global variant.
 */
public final class PrivacyPolicyStore {

    public static final PrivacyPolicyStore instance = new PrivacyPolicyStore();
    /**
     * Both names point to the same object; every method is static, so neither field is needed to
     * call them.
     */
    public static final PrivacyPolicyStore INSTANCE = instance;

    public static boolean isGlobalPolicyAgreed() {
        return AppPreferences.Companion.getStore().getBoolean("privacy_policy_agreed_global", false);
    }

    public static void setGlobalPolicyAgreed(boolean isAgreed) {
        AppPreferences.Companion.getStore().putBoolean("privacy_policy_agreed_global", isAgreed);
    }


    public static boolean isCnPolicyAgreed() {
        return AppPreferences.Companion.getStore().getBoolean("privacy_policy_agreed_cn", false);
    }

    public static void setCnPolicyAgreed(boolean isAgreed) {
        AppPreferences.Companion.getStore().putBoolean("privacy_policy_agreed_cn", isAgreed);
    }

}
