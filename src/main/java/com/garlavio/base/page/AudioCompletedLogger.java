/*
 * Logs the web page's reply to onAudioCompleted under an h5audio prefix; stringPlus concatenates,
 * so a null reply is printed as the text null.
 */
package com.garlavio.base.page;

import logging.Logger;

import com.garlavio.webview.DonnerWebView;

import kotlin.jvm.internal.Intrinsics;

public final class AudioCompletedLogger implements DonnerWebView.WebCallback {
    @Override
    public void onCallback(Object data) {
        Logger.INSTANCE.log(Intrinsics.stringPlus("h5audio, onAudioCompleted: data from web is :", data));
    }
}
