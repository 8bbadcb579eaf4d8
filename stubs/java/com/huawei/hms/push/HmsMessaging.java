package com.huawei.hms.push;

import android.content.Context;

/**
 * Stand-in for Huawei Push Kit's HmsMessaging (com.huawei.hms:push, served by no registry here):
 * keeps whether push is on and whether the token is fetched on start; no message ever arrives.
 */
public class HmsMessaging {
    private static HmsMessaging instance;

    private boolean pushOn;
    private boolean autoInitEnabled;

    public static synchronized HmsMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new HmsMessaging();
        }
        return instance;
    }

    public void turnOnPush() {
        pushOn = true;
    }

    public void turnOffPush() {
        pushOn = false;
    }

    public boolean isPushOn() {
        return pushOn;
    }

    public void setAutoInitEnabled(boolean enabled) {
        autoInitEnabled = enabled;
    }

    public boolean isAutoInitEnabled() {
        return autoInitEnabled;
    }
}
