package com.huawei.agconnect;

import android.content.Context;

/**
 * Stand-in for Huawei AppGallery Connect's options builder (com.huawei.agconnect:agconnect-core):
 * reads the app's agconnect-services.json from its assets.
 */
public class AGConnectOptionsBuilder {
    public AGConnectOptions build(Context context) {
        return new AGConnectOptions(context);
    }
}
