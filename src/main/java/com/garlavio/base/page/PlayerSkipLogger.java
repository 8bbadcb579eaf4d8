/*
 * Logs the payload the web page returns for the onPlayerSkip call and nothing more.
 */
package com.garlavio.base.page;

import logging.Logger;

import com.garlavio.webview.DonnerWebView;

public final class PlayerSkipLogger implements DonnerWebView.WebCallback {
    @Override
    public void onCallback(Object data) {
        Logger.INSTANCE.log("onPlayerSkip: data from web is :" + data);
    }
}
