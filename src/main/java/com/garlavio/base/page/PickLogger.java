/*
 * Logs the payload the web page returns for the onPick call and does nothing else.
 */
package com.garlavio.base.page;

import logging.Logger;

import com.garlavio.webview.DonnerWebView;

public final class PickLogger implements DonnerWebView.WebCallback {
    @Override
    public void onCallback(Object data) {
        Logger.INSTANCE.log("onPick data from web is :" + data);
    }
}
