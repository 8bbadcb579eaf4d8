/*
 * Reply callback that deliberately ignores whatever the web page sends back.
 */
package com.garlavio.base.page;

import com.garlavio.webview.DonnerWebView;

public final class NoOpCallback implements DonnerWebView.WebCallback {
    @Override
    public void onCallback(Object data) {
    }
}
