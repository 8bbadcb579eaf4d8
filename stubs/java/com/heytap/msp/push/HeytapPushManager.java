package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

/**
 * Stand-in for HeyTap (OPPO) push's manager (HeyTap push SDK, served by no registry): a device here
 * has no HeyTap push service, so isSupportPush answers false; register reports its registration
 * id through the callback, and pause and resume keep the push state.
 */
public class HeytapPushManager {
    private static boolean initialized;
    private static boolean paused;
    private static String registerId;

    public static boolean isSupportPush(Context context) {
        return false;
    }

    public static void init(Context context, boolean debug) {
        initialized = true;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (!initialized || appKey == null || appSecret == null) {
            callback.onError(-1, "not initialized or no app key", null, null);
            return;
        }
        if (registerId == null) {
            registerId = java.util.UUID.randomUUID().toString().replace("-", "");
        }
        callback.onRegister(0, registerId, null, null);
    }

    public static void pausePush() {
        paused = true;
    }

    public static void resumePush() {
        paused = false;
    }
}
