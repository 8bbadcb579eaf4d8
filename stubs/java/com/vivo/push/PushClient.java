package com.vivo.push;

import android.content.Context;

import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.util.VivoPushException;

/**
 * Stand-in for vivo's PushClient (vivo push SDK, served by no registry): a device here has no vivo
 * push service, so isSupport answers false; the other calls keep the client's state and report
 * through their listeners as the service would.
 */
public class PushClient {
    private static PushClient instance;

    private boolean initialized;
    private boolean pushOn;
    private String regId;

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public boolean isSupport() {
        return false;
    }

    public void initialize(PushConfig config) throws VivoPushException {
        if (config == null || !config.isAgreePrivacyStatement()) {
            throw new VivoPushException("privacy statement not agreed");
        }
        initialized = true;
    }

    public void turnOnPush(IPushActionListener listener) {
        pushOn = initialized;
        listener.onStateChanged(pushOn ? 0 : 101);
    }

    public void turnOffPush(IPushActionListener listener) {
        pushOn = false;
        listener.onStateChanged(0);
    }

    public void getRegId(IPushQueryActionListener listener) {
        if (!pushOn) {
            listener.onFail(101);
            return;
        }
        if (regId == null) {
            regId = java.util.UUID.randomUUID().toString().replace("-", "");
        }
        listener.onSuccess(regId);
    }
}
