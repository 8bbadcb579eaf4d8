/*
 * Sets up the Heytap push SDK on OPPO, OnePlus and realme devices that report push support. The
 * first supported init call in the process initialises the SDK and registers with an app key and
 * secret read from manifest meta-data, and the register id it returns is saved through
 * PushTokenStore under the "OPPO" label. Every supported init call then resumes push, and
 * pausePush pauses it only after that setup has started.
 */
package app.push;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;


import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

final public class PushHelper {

    /**
     * Process-wide flag, set before the SDK calls, so later init calls skip registration even if
     * this one threw.
     */
    public static boolean initialized;

    public static final PushHelper instance = new PushHelper();

    public void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (instance.isOppoFamilyDevice() && HeytapPushManager.isSupportPush(context)) {
            Log.i("PushHelper", "init oppo push");
            if (!initialized) {
                initialized = true;
                HeytapPushManager.init(context, true);
                ApplicationInfo applicationInfo;
                try {
                    // GET_META_DATA asks for the manifest meta-data, where the app key and secret
                    // are read from.
                    applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                } catch (PackageManager.NameNotFoundException e) {
                    // passed on unchanged, without declaring it
                    throw sneakyThrow(e);
                }
                Intrinsics.checkNotNullExpressionValue(applicationInfo, "getApplicationInfo(...)");
                // Except onRegister, every callback only writes to the log.
                HeytapPushManager.register(context, applicationInfo.metaData.getString("OPPO_APP_KEY"), applicationInfo.metaData.getString("OPPO_APP_SECRET"), new ICallBackResultService() {

                    public void onRegister(int responseCode, String registerID, String packageName, String miniPackageName) {
                        Log.i("PushHelper", "onRegister responseCode:" + responseCode + "---registerID:" + registerID);
                        // A null register id throws here, so nothing is saved in that case.
                        Intrinsics.checkNotNull(registerID);
                        // The token is saved under "OPPO" on OnePlus and realme devices as well.
                        PushTokenStore.instance.saveToken(context, "OPPO", registerID);
                    }

                    public void onUnRegister(int responseCode, String packageName, String miniPackageName) {
                        Log.i("PushHelper", "onUnRegister responseCode:" + responseCode);
                    }

                    public void onSetPushTime(int responseCode, String pushTime) {
                        Log.i("PushHelper", "onSetPushTime code:" + responseCode + "---result:" + pushTime);
                    }

                    public void onGetPushStatus(int responseCode, int status) {
                        Log.i("PushHelper", "onGetPushStatus code:" + responseCode + "---status:" + status);
                    }

                    public void onError(int errorCode, String message, String packageName, String miniPackageName) {
                        Log.i("PushHelper", "onError errorCode:" + errorCode + "---message:" + message);
                    }

                    public void onGetNotificationStatus(int responseCode, int status) {
                        Log.i("PushHelper", "onGetNotificationStatus code:" + responseCode + "---status:" + status);
                    }
                });
            }
            // Runs on every supported init call, including repeat calls after registration.
            HeytapPushManager.resumePush();
        }
    }

    /**
     * Does nothing until init has started the SDK setup.
     */
    public final void pausePush(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (initialized) {
            HeytapPushManager.pausePush();
        }
    }

    /**
     * "OPPO" is matched exactly, with case, while the other two brands are lower-cased with
     * Locale.ROOT so that device locale rules cannot change the letters. For example, "OnePlus"
     * returns true but "oppo" returns false.
     */
    public final boolean isOppoFamilyDevice() {
        if (!Intrinsics.areEqual(Build.BRAND, "OPPO")) {
            String brand = Build.BRAND;
            Intrinsics.checkNotNullExpressionValue(brand, "BRAND");
            Locale locale = Locale.ROOT;
            String lowerCase = brand.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            if (!Intrinsics.areEqual(lowerCase, "oneplus")) {
                String brand2 = Build.BRAND;
                Intrinsics.checkNotNullExpressionValue(brand2, "BRAND");
                String lowerCase2 = brand2.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                if (!Intrinsics.areEqual(lowerCase2, "realme")) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The cast to T is erased at runtime, so a checked exception is rethrown without being
     * declared. The RuntimeException return type only lets callers write "throw sneakyThrow(e)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
