/*
 * Adapts a WebFragment.BridgeHandler to the web view's handler interface by passing each incoming
 * payload, together with its reply callback, to the handler's function.
 */
package com.garlavio.base.page;

import com.garlavio.webview.DonnerWebView;

public final class WebCallbackBridge implements DonnerWebView.WebHandler {
    public final WebFragment.BridgeHandler $handler;

    public WebCallbackBridge(WebFragment.BridgeHandler bridgeHandler) {
        this.$handler = bridgeHandler;
    }

    @Override
    public void handle(Object data, DonnerWebView.WebCallback callback) {
        this.$handler.getHandler().invoke(data, callback);
    }
}
