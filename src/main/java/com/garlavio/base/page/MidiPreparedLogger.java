/*
 * Logs the web page's reply to the onMidiPrepared call and does nothing else with it.
 */
package com.garlavio.base.page;

import logging.Logger;

import com.garlavio.webview.DonnerWebView;

public final class MidiPreparedLogger implements DonnerWebView.WebCallback {
    @Override
    public void onCallback(Object data) {
        Logger.INSTANCE.log("onMidiPrepared: data from web is :" + data);
    }
}
