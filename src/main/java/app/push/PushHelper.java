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

/**
 * Sets up vendor push only on OPPO, OnePlus or realme devices that report push support.
 */
final public class PushHelper {

    public static boolean initialized;

    public static final PushHelper instance = new PushHelper();

    public void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (instance.isOppoFamilyDevice() && HeytapPushManager.isSupportPush(context)) {
            Log.i("PushHelper", "init oppo push");
            // Registration runs once per process, while resumePush below runs on every init call.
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
                // metaData is used without a null check, so the two meta-data entries must be
                // present in the manifest.
                HeytapPushManager.register(context, applicationInfo.metaData.getString("OPPO_APP_KEY"), applicationInfo.metaData.getString("OPPO_APP_SECRET"), new ICallBackResultService() {

                    public void onRegister(int i, String str, String str2, String str3) {
                        Log.i("PushHelper", "onRegister responseCode:" + i + "---registerID:" + str);
                        // A null register ID fails here before any token is stored.
                        Intrinsics.checkNotNull(str);
                        PushTokenStore.instance.saveToken(context, "OPPO", str);
                    }

                    public void onUnRegister(int i, String str, String str2) {
                        Log.i("PushHelper", "onUnRegister responseCode:" + i);
                    }

                    public void onSetPushTime(int i, String str) {
                        Log.i("PushHelper", "onSetPushTime code:" + i + "---result:" + str);
                    }

                    public void onGetPushStatus(int i, int i2) {
                        Log.i("PushHelper", "onGetPushStatus code:" + i + "---status:" + i2);
                    }

                    public void onError(int i, String str, String str2, String str3) {
                        Log.i("PushHelper", "onError errorCode:" + i + "---message:" + str);
                    }

                    public void onGetNotificationStatus(int i, int i2) {
                        Log.i("PushHelper", "onGetNotificationStatus code:" + i + "---status:" + i2);
                    }
                });
            }
            HeytapPushManager.resumePush();
        }
    }

    /**
     * Pausing is skipped until init has registered, so calling it early is harmless.
     */
    public final void pausePush(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (initialized) {
            HeytapPushManager.pausePush();
        }
    }

    /**
     * "OPPO" is matched exactly, while OnePlus and realme are matched case-insensitively.
     */
    public final boolean isOppoFamilyDevice() {
        if (!Intrinsics.areEqual((Object) Build.BRAND, (Object) "OPPO")) {
            String str = Build.BRAND;
            Intrinsics.checkNotNullExpressionValue(str, "BRAND");
            Locale locale = Locale.ROOT;
            String lowerCase = str.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            if (!Intrinsics.areEqual((Object) lowerCase, (Object) "oneplus")) {
                String str2 = Build.BRAND;
                Intrinsics.checkNotNullExpressionValue(str2, "BRAND");
                String lowerCase2 = str2.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                if (!Intrinsics.areEqual((Object) lowerCase2, (Object) "realme")) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Lets a checked exception leave a method that does not declare it; the return type only lets
     * callers write "throw".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
