/*
 * Starts and stops Huawei push messaging through one shared instance. The static tokenReady flag,
 * set by TokenFetchThread once a token is obtained, decides the path: before that, initPush
 * enables auto-init and starts a background token fetch; after it, push is simply turned on, and
 * disablePush acts only once the flag is true.
 */
package app.push.huawei;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.huawei.hms.push.HmsMessaging;

import kotlin.jvm.internal.Intrinsics;

import app.push.PushTokenStore;

import java.util.Locale;

public final class HmsPushHelper {
    public static boolean tokenReady;
    public static final HmsPushHelper INSTANCE = new HmsPushHelper();

    public final void sendTokenToServer(Context context, String token) {
        Log.i("HMSHelper", "sending token to server.");
        // Only hands the token to PushTokenStore under the label "HUAWEI".
        PushTokenStore.INSTANCE.storeToken(context, "HUAWEI", token);
    }

    public final void disablePush(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (tokenReady) {
            HmsMessaging.getInstance(context).turnOffPush();
        }
    }

    public final void initIfHuawei(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (isHuaweiDevice()) {
            initPush(context);
        }
    }

    public final void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        initPush(context);
    }

    public final boolean isHuaweiDevice() {
        String brand = Build.BRAND;
        Intrinsics.checkNotNullExpressionValue(brand, "BRAND");
        String lowerCase = brand.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        // The brand is compared after lowercasing with Locale.ROOT, so "HUAWEI" and "Huawei" match
        // while any other brand does not.
        return Intrinsics.areEqual(lowerCase, "huawei");
    }

    public final boolean isTokenReady() {
        return tokenReady;
    }

    public final void setTokenReady(boolean ready) {
        tokenReady = ready;
    }

    public final void initPush(Context context) {
        Log.i("HMSHelper", "init huawei push");
        if (!tokenReady) {
            HmsMessaging.getInstance(context).setAutoInitEnabled(true);
            new TokenFetchThread(context).start();
            return;
        }
        HmsMessaging.getInstance(context).turnOnPush();
    }
}
