/*
 * Logs the payload the web page sends back after the onAppShow call and takes no other action.
 */
package com.garlavio.base.page;

import logging.Logger;

import com.garlavio.webview.DonnerWebView;

public final class AppShowLogger implements DonnerWebView.WebCallback {
    @Override
    public void onCallback(Object data) {
        Logger.INSTANCE.log("onAppShow: data from web is :" + data);
    }
}
