/*
 * Logs whatever payload the web page returns for the onAppHide call and does nothing else with it.
 */
package com.garlavio.base.page;

import logging.Logger;

import com.garlavio.webview.DonnerWebView;

public final class AppHideLogger implements DonnerWebView.WebCallback {
    @Override
    public void onCallback(Object data) {
        Logger.INSTANCE.log("onAppHide: data from web is :" + data);
    }
}
