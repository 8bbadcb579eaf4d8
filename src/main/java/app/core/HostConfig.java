/*
 * Supplies the host addresses the app talks to. The API host can be overridden by a value saved in
 * AppPreferences. getProHostUrl reads that value on every call, falls back to a built-in default,
 * rewrites a saved legacy host to the default, and caches the result in the static proHostUrl. The
 * other getters return fixed addresses, except getDoriffHost, which prefers the SessionStore
 * value.
 */
package app.core;

import android.text.TextUtils;

import kotlin.text.StringsKt;

import app.config.AppPreferences;

import kotlin.collections.CollectionsKt;

import app.common.SessionStore;

import logging.Logger;

/**
 * 取得各框架所需HOST地址
 * */
public final class HostConfig {
    public static final HostConfig instance = new HostConfig();
    public static final HostConfig INSTANCE = instance;
    public static String proHostUrl = "";

    public static final int DEFAULT_PAGE_SIZE = 8;

    public final String getProHostUrl() {
        String savedHostUrl = AppPreferences.instance.getStorage().getString("key_pro_host_url", null);
        if (TextUtils.isEmpty(savedHostUrl)) {
            // 代表没有使用选服看，直接返回默认的全球api地址
            proHostUrl = "https://api.vendor.example";
            return "https://api.vendor.example";
        } else {
            // 使用选服功能，代表曾经使用过选服看，使用上他存进去的值
            String apiContentResult = savedHostUrl;
            proHostUrl = apiContentResult;
            CollectionsKt.mutableListOf(new String[]{"https://api.vendor.example", "https://api-cn.vendor.example", "https://api-global.vendor.example"});

            // setProHostUrl both saves the default and updates proHostUrl, so the return below and
            // later calls use the default.
            if (StringsKt.contains(proHostUrl, "api.legacy.example", false)) {
                // 旧的主机地址改回默认地址
                setProHostUrl("https://api.vendor.example");
            }

            if (TextUtils.isEmpty(proHostUrl)){
                proHostUrl = "https://api.vendor.example";
            }

            return proHostUrl;
        }


    }

    public final  String getDoriffHost() {
        String loginUrl = SessionStore.INSTANCE.getToken();
        // Whatever SessionStore.INSTANCE.getToken returns is used as the host when it is non-null.
        return null == loginUrl
                ? "https://web.vendor.example"
                : loginUrl;
    }

    public final String getDatasinkUrl() {
        String datasinkUrlContent = "https://datasink.analytics.example/sa?project=production";
        return datasinkUrlContent;
    }

    public final String getAppVersionUrl() {
        String appVersionUrlContent = "https://web.vendor.example/app_version.json";
        return appVersionUrlContent;
    }

    public final String getShareUrl() {
        String shareUrlContent = "https://s.vendor.example/";
        return shareUrlContent;
    }

    /**
     * The value is saved even when empty, and the next getProHostUrl then returns the default. An
     * empty value leaves the cached proHostUrl unchanged.
     */
    public final void setProHostUrl(String host) {
        Logger.info("setProHostUrl:" + host);
        AppPreferences.instance.getStorage().putString("key_pro_host_url", host);
        if (TextUtils.isEmpty(host)) {
            return;
        }
        proHostUrl = host;
    }
}
