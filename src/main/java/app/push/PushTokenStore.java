package app.push;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.config.AppPreferences;
import app.push.huawei.HmsPushHelper;
import app.push.vivo.VivoPushHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the push token of the device maker's push service. register starts the service that fits
 * the device (Huawei, vivo, or the OPPO family); each one reports its token through saveToken,
 * which keeps it and hands it to the open MainActivity, which sends it to the server.
 */
public final class PushTokenStore {
    public static final PushTokenStore INSTANCE = new PushTokenStore();
    public static final PushTokenStore instance = INSTANCE;

    public static final String ACTION_PUSH_TOKEN = "action_push_verify_token";
    public static final String EXTRA_PUSH_TOKEN = "push_token";

    private static final String KEY_TOKEN = "push_token";
    private static final String KEY_BRAND = "push_brand";

    public final void register(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        HmsPushHelper.INSTANCE.initIfHuawei(context);
        if (VivoPushHelper.INSTANCE.isVivoDevice()) {
            VivoPushHelper.INSTANCE.initPush(context);
        }
        // Checks the OPPO family and push support itself.
        PushHelper.instance.init(context);
    }

    public final void saveToken(Context context, String brand, String token) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(brand, "brand");
        Intrinsics.checkNotNullParameter(token, "token");
        AppPreferences.getStore().putString(KEY_BRAND, brand);
        AppPreferences.getStore().putString(KEY_TOKEN, token);
        LocalBroadcastManager.getInstance(context)
                .sendBroadcast(new Intent(ACTION_PUSH_TOKEN).putExtra(EXTRA_PUSH_TOKEN, token));
    }

    public final void storeToken(Context context, String brand, String token) {
        saveToken(context, brand, token);
    }

    /**
     * Forgets the token on sign-out; the next register after sign-in reports it again.
     */
    public final void clear(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AppPreferences.getStore().remove(KEY_BRAND);
        AppPreferences.getStore().remove(KEY_TOKEN);
    }
}
