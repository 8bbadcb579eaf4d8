/*
 * Logs the payload the web page returns for the onPlayerProcess call and nothing more.
 */
package com.garlavio.base.page;

import logging.Logger;

import com.garlavio.webview.DonnerWebView;

public final class PlayerProcessLogger implements DonnerWebView.WebCallback {
    @Override
    public void onCallback(Object data) {
        Logger.INSTANCE.log("onPlayerProcess: data from web is :" + data);
    }
}
