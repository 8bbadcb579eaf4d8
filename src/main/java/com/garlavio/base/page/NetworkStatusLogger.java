/*
 * Logs the web page's reply to the onNetworkStatusChange call and takes no other action.
 */
package com.garlavio.base.page;

import logging.Logger;

import com.garlavio.webview.DonnerWebView;

public final class NetworkStatusLogger implements DonnerWebView.WebCallback {
    @Override
    public void onCallback(Object data) {
        Logger.INSTANCE.log("onNetworkStatusChange: data from web is :" + data);
    }
}
