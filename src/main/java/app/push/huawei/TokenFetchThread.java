/*
 * Fetches the Huawei push token on its own thread, then records readiness, stores a non-empty
 * token and turns push on.
 */
package app.push.huawei;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.push.HmsMessaging;

import kotlin.jvm.internal.Intrinsics;

import com.huawei.agconnect.AGConnectOptionsBuilder;

public final class TokenFetchThread extends Thread {
    public final Context context;

    public TokenFetchThread(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void run() {
        try {
            // The app id comes from the AGConnect configuration key client/app_id, and the token
            // is requested for scope HCM.
            String appId = new AGConnectOptionsBuilder().build(this.context).getString("client/app_id");
            String token = HmsInstanceId.getInstance(this.context).getToken(appId, "HCM");
            Log.i("HMSHelper", "get token success");
            HmsPushHelper hmsPushHelper = HmsPushHelper.INSTANCE;
            // Set before the empty check, so an empty token still counts as ready.
            hmsPushHelper.setTokenReady(true);
            if (!TextUtils.isEmpty(token)) {
                Context context = this.context;
                Intrinsics.checkNotNull(token);
                hmsPushHelper.sendTokenToServer(context, token);
            }
            HmsMessaging.getInstance(this.context).turnOnPush();
        } catch (ApiException e) {
            // On ApiException tokenReady stays false, so a later initPush starts a new fetch.
            Log.e("HMSHelper", "get token failed, " + e);
        }
    }
}
