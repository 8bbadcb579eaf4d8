/*
 * Connects the app to vivo push only on devices whose brand is vivo or iqoo and whose PushClient
 * reports support. initPush initializes the client once per process, then asks for push to be
 * turned on. When that reports state 0, it queries the registration id, which RegIdCallback saves.
 * stopPush turns push off, but only after an initialization in this process has succeeded.
 */
package app.push.vivo;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.vivo.push.PushClient;
import com.vivo.push.PushConfig;
import com.vivo.push.util.VivoPushException;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class VivoPushHelper {

    /**
     * Set only after initialize returns without throwing. It is never reset, so stopPush stays
     * available afterwards.
     */
    public static boolean pushInitialized;
    public static final VivoPushHelper INSTANCE = new VivoPushHelper();

    public final void initPush(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (isVivoDevice()) {
            final PushClient instance = PushClient.getInstance(context);
            if (instance.isSupport()) {
                Log.i("VIVOPushHelper", "init vivo push");
                try {
                    if (!pushInitialized) {
                        instance.initialize(new PushConfig.Builder().agreePrivacyStatement(true).build());
                        pushInitialized = true;
                    }
                    // Runs on every initPush call, even after an earlier one initialized the
                    // client.
                    instance.turnOnPush(state -> VivoPushHelper.handleTurnOnState(instance, context, state));
                } catch (VivoPushException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void stopPush(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (pushInitialized) {
            PushClient.getInstance(context).turnOffPush(state -> VivoPushHelper.onTurnOffResult(state));
        }
    }

    public final boolean isVivoDevice() {
        // Locale.ROOT keeps the lowercasing independent of the device language.
        String lowerCase = Build.BRAND.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        return Intrinsics.areEqual(lowerCase, "vivo") || Intrinsics.areEqual(Build.BRAND.toLowerCase(Locale.ROOT), "iqoo");
    }

    public static final void handleTurnOnState(PushClient instance, Context context, int state) {
        Intrinsics.checkNotNullParameter(context, "$context");
        Log.d("VIVOPushHelper", " state= " + state);
        // Only state 0 leads to the registration-id query; other states are just logged.
        if (state == 0) {
            instance.getRegId(new RegIdCallback(context));
        }
    }

    public static final void onTurnOffResult(int state) {
    }


}
