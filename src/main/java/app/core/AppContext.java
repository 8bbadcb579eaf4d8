/*
 * Process-wide static holder for the application, base URL, device id and session listener, all
 * filled in by init. The getters for the late-set fields throw Kotlin's
 * UninitializedPropertyAccessException until init or the matching setter has run, so init must
 * come first. init also starts MMKV, which the storage-backed calls such as isLoggedIn rely on.
 */
package app.core;

import android.app.Application;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.Intrinsics;

public final class AppContext {
    public static final AppContext instance = new AppContext();
    public static Application context;
    public static String baseUrl;
    /**
     * Starts empty, so fixBody sends an empty deviceId if init has not run.
     */
    public static String deviceId = "";
    public static SessionListener netListener;

    public final String getDeviceId() {
        return deviceId;
    }

    public static final Application getContext(){
        Application app = context;
        if (app == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            app = null;
        }
        return (Application) app;
    }

    public static final ConfigMarker getExtraConfig() {
        return null;
    }

    public static final String getBaseUrl() {
        String url = baseUrl;
        if (url == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseUrl");
            return null;
        }
        return url;
    }

    public static final SessionListener getNetListener() {
        SessionListener listener = netListener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("netListener");
            return null;
        }
        return (SessionListener) listener;
    }

    public static final void setBaseUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        baseUrl = url;
    }

    public static final void setContext(Application app) {
        Intrinsics.checkNotNullParameter(app, "<set-?>");
        context = app;
    }

    /**
     * Every field is set before MMKV.initialize runs. All arguments except extraConfig must be
     * non-null, or the checks throw before any field changes.
     */
    public static final void init(Application context, String baseUrl, String deviceId,
                                  ConfigMarker extraConfig, SessionListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(listener, "listener");
        setContext(context);
        setBaseUrl(baseUrl);
        AppContext.deviceId = deviceId;
        setNetListener(listener);
        MMKV.initialize(context);
    }

    /**
     * Reads the stored access token on every call; a missing (null) token and an empty one both
     * count as signed out.
     */
    public static final boolean isLoggedIn(){
        return !TextUtils.isEmpty((CharSequence)AuthConfig.instance.getAccessToken());
    }

    public static final void setNetListener(SessionListener listner) {
        Intrinsics.checkNotNullParameter(listner, "<set-?>");
        netListener = listner;
    }

}
