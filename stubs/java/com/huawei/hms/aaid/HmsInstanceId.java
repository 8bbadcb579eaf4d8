package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

import java.util.UUID;

/**
 * Stand-in for Huawei's HmsInstanceId (com.huawei.hms:push): hands out one push token per app
 * instance, as the service would after registration. A request without an app id is refused.
 */
public class HmsInstanceId {
    private static HmsInstanceId instance;

    private String token;

    public static synchronized HmsInstanceId getInstance(Context context) {
        if (instance == null) {
            instance = new HmsInstanceId();
        }
        return instance;
    }

    public synchronized String getToken(String appId, String scope) throws ApiException {
        if (appId == null || appId.isEmpty()) {
            throw new ApiException(907135000, "no app id");
        }
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        return token;
    }
}
