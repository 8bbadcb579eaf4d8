/*
 * Handles push setup from the main screen. It fetches the FCM registration token and uploads it
 * through MainViewModel. It also turns the intent's "data" extra into in-app navigation. Both
 * steps are skipped in staging or debug environments and when the Firebase SDK is unavailable. The
 * token request is asynchronous, so its upload can finish after the payload has already been
 * routed.
 */
package app.fcm;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;

import com.garlavio.data.FcmMessage;
import com.garlavio.main.viewmodels.MainViewModel;
import com.google.firebase.messaging.FirebaseMessaging;

import com.google.android.gms.tasks.Task;

import app.navigation.BannerNavigator;

import app.config.FirebaseInitializer;

import config.EnvironmentConfig;

import logging.Logger;

/**
 * FCM 推送通知处理业务
 */
public final class FcmMessageHandler {
    /**
     * 处理通知意图
     */
    public void handleNotificationIntent(
            final Activity context,
            final MainViewModel viewModel,
            final Intent intent
    ) {
        // 这里是一些环境的判断
        if (EnvironmentConfig.INSTANCE.isStaging() || EnvironmentConfig.INSTANCE.isDebug()) return;
        // Returning here also skips payload routing, so tapping a notification opens no route when
        // the SDK is unavailable.
        if (!FirebaseInitializer.INSTANCE.isSdkAvailable()) return;

        // 获取 FCM Token
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> onTokenFetched(viewModel, task));

        // 处理 FCM intent
        if (intent != null) {
            // A missing "data" extra yields null, which handlePushPayload ignores.
            handlePushPayload(context, intent.getStringExtra("data"));
        }
    }

    /**
     * 获取 token 后的封装
     */
    public static void onTokenFetched(MainViewModel viewModel, Task<String> task) {
        // On failure the exception is logged and no token is uploaded, and nothing here retries.
        if (!task.isSuccessful()) {
            // 记录失败
            Logger.INSTANCE.logError(task.getException(), "fcm token Fetching FCM registration token failed");
            return;
        }
        // 拿到生成的 token
        String token = task.getResult();
        Logger.INSTANCE.logDebug("fcm token is2 " + token);
        viewModel.uploadPushToken(token);
    }

    /**
     * 处理推送消息载荷并执行对应动作
     */
    public void handlePushPayload(Activity context, String data) {
        // Null and empty strings both count as no payload.
        if (!TextUtils.isEmpty(data)) {
            try {
                Gson gson = new Gson();
                FcmMessage pushInfo = gson.fromJson(data, FcmMessage.class);
                // A payload that parses but has no redirect type triggers no navigation.
                if (pushInfo != null && !TextUtils.isEmpty(pushInfo.getRedirectType())) {
                    BannerNavigator.openRoute$default(BannerNavigator.instance, context, pushInfo.getRedirectType(), pushInfo.getRedirectTarget(),
                            true, null, "push_notice", null, null, 0, 464, null);
                }
            } catch (Exception e) {
                // Malformed JSON or a navigation error is logged and does not reach the caller.
                Logger.INSTANCE.logException(e);
            }
        }
    }
}
