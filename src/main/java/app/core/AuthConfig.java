package app.core;

public final class AuthConfig {
    public static final AuthConfig instance = new AuthConfig();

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
}
