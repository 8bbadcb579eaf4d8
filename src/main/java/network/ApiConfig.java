package network;

import android.text.TextUtils;

import app.config.AppPreferences;

public final class ApiConfig {
    public static final ApiConfig instance = new ApiConfig();
    /** The device service's address unless another is set. */
    public static final String DEFAULT_BASE_URL = "https://device.vendor.example/api/";

    public final String getBaseUrl() {
        // Every service factory here uses this base URL, so changing it moves all of them.
        String saved = AppPreferences.instance.getStorage().getString("key_device_api_url", null);
        return TextUtils.isEmpty(saved) ? DEFAULT_BASE_URL : saved;
    }

    /** Points the device service (firmware versions and files) at another address. */
    public final void setBaseUrl(String url) {
        AppPreferences.instance.getStorage().putString("key_device_api_url", url);
    }
}
