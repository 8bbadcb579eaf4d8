/*
 * Logs the web page's reply to onAudioPrepared under an h5audio prefix; stringPlus concatenates,
 * so a null reply is printed as the text null.
 */
package com.garlavio.base.page;

import logging.Logger;

import com.garlavio.webview.DonnerWebView;

import kotlin.jvm.internal.Intrinsics;

public final class AudioPreparedLogger implements DonnerWebView.WebCallback {
    @Override
    public void onCallback(Object data) {
        Logger.INSTANCE.log(Intrinsics.stringPlus("h5audio, onAudioPrepared: data from web is :", data));
    }
}
