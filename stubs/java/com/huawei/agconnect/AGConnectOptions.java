package com.huawei.agconnect;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for AppGallery Connect's options (com.huawei.agconnect:agconnect-core): values of the
 * app's assets/agconnect-services.json by slash-separated path, such as "client/app_id"; null when
 * the file or the value is missing.
 */
public class AGConnectOptions {
    private final JSONObject config;

    AGConnectOptions(Context context) {
        JSONObject read = null;
        try (InputStream in = context.getAssets().open("agconnect-services.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            read = new JSONObject(out.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            // no configuration shipped
        }
        config = read;
    }

    public String getString(String path) {
        Object node = config;
        for (String part : path.split("/")) {
            if (!(node instanceof JSONObject)) {
                return null;
            }
            node = ((JSONObject) node).opt(part);
        }
        return node == null ? null : String.valueOf(node);
    }
}
