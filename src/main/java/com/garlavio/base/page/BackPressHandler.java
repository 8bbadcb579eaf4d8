/*
 * Handles the web page's answer to a back-press query: it clears the owning fragment's
 * pending-back flag, logs the reply, then pops the fragment's back stack unless the page
 * explicitly answers data.value true.
 */
package com.garlavio.base.page;

import logging.Logger;

import com.garlavio.webview.DonnerWebView;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class BackPressHandler implements DonnerWebView.WebCallback {
    public final WebFragment this$0;

    public BackPressHandler(WebFragment webFragment) {
        this.this$0 = webFragment;
    }

    @Override
    public void onCallback(Object data) {
        WebFragment.setBackPending(this.this$0, false);
        Logger.INSTANCE.log(Intrinsics.stringPlus("onBackPress:", data));
        try {
            // A reply that is not a JSONObject, null included, pops nothing and leaves the page
            // where it is.
            if (data instanceof JSONObject) {
                // optInt gives 0 for a missing rc, so only an explicit -1 pops here without
                // reading data.
                if (((JSONObject) data).optInt("rc") == -1) {
                    WebFragment.popBackStack(this.this$0);
                    return;
                }
                // A false value pops; a missing data or value key throws JSONException, which the
                // catch below also turns into a pop.
                if (!((JSONObject) data).getJSONObject("data").getBoolean("value")) {
                    WebFragment.popBackStack(this.this$0);
                }
            }
        } catch (Exception e) {
            WebFragment.popBackStack(this.this$0);
        }
    }
}
