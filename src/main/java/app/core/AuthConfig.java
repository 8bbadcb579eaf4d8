/*
 * Reads stored credentials and tokens from the shared MMKV store on every call, with no caching,
 * and returns null for any key never saved. Also builds the OAuth redirect address from
 * HostConfig.
 */
package app.core;

public final class AuthConfig {
    public static final AuthConfig instance = new AuthConfig();
    public static final AuthConfig INSTANCE = instance;

    /** The app's Reddit OAuth client id, and the address Reddit sends the code back to. */
    public static final String REDDIT_CLIENT_ID = "YOUR_REDDIT_CLIENT_ID";
    public static final String REDDIT_REDIRECT_PATH = "/auth/reddit";

    public final String getAppKey() {
        return MmkvProvider.instance.getStorage().getString("app_key", (String)null);
    }

    public final String getAppSecret() {
        return MmkvProvider.instance.getStorage().getString("app_secret", (String)null);
    }

    public final String getAccessToken() {
        return MmkvProvider.instance.getStorage().getString("access_token", (String)null);
    }

    public final String getRefreshToken() {
        return MmkvProvider.instance.getStorage().getString("refresh_token", (String)null);
    }

    public final String getPublicKey() {
        return MmkvProvider.instance.getStorage().getString("public_key", (String)null);
    }

    public final String getApiKey() {
        return REDDIT_CLIENT_ID;
    }

    /**
     * The path is appended to whatever HostConfig.getDoriffHost returns, so a change there changes
     * the redirect address.
     */
    public final String getRedirectUri() {
        return HostConfig.instance.getDoriffHost() + REDDIT_REDIRECT_PATH;
    }
}
