/*
 * Receives the outcome of a MIDI download run by a LoadResourcesFragment and hands the file to the
 * owning WebFragment. A failure shows a network-error toast and progress is only logged. On
 * success it removes loading placeholders from the fragment's main content, parses the file into a
 * MidiFile stored on the fragment, prepares the fragment's MidiPlayer with it, then tells the web
 * page through onMidiPrepared with rc 1. The steps run in that order, so the page hears about the
 * file only after the player is prepared.
 */
package com.garlavio.base.page;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.ext.ToastUtils;
import com.leff.midi.MidiFile;
import app.resource.ui.LoadResourcesFragment;
import logging.Logger;
import midiplayer.MidiPlayer;

import com.garlavio.doriff.R;
import com.garlavio.webview.DonnerWebView;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import org.json.JSONObject;

public final class MidiDownloadListener implements LoadResourcesFragment.ResourceCallback {
    public final LoadResourcesFragment $loadFragment;
    public final WebFragment this$0;

    public MidiDownloadListener(LoadResourcesFragment loadResourcesFragment, WebFragment webFragment) {
        this.$loadFragment = loadResourcesFragment;
        this.this$0 = webFragment;
    }

    @Override
    public void onError(String url, String path) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(path, "path");
        ToastUtils.showToast$default(this.$loadFragment, R.string.net_work_error, 0, 2, null);
    }

    @Override
    public void onLoaded(String url, String path) {
        try {
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(path, "path");
            // An empty path is ignored silently: no placeholder removal, no preparation and no
            // message to the page.
            if (!TextUtils.isEmpty(path)) {
                ViewGroup viewGroup = this.this$0.getBinding().mainContent;
                Intrinsics.checkNotNullExpressionValue(viewGroup, "mainContent");
                WebFragment webFragment = this.this$0;
                int childCount = viewGroup.getChildCount();
                // Walk backwards so removing a child does not shift the ones still to visit
                for (int i = childCount - 1; i >= 0; i--) {
                    View childAt = viewGroup.getChildAt(i);
                    // Only children tagged with exactly the string loading are removed; every
                    // other child stays.
                    if (Intrinsics.areEqual(childAt.getTag(), "loading")) {
                        webFragment.getBinding().mainContent.removeView(childAt);
                    }
                }
                Logger.INSTANCE.log("midi download succeed");
                // MidiFile(File) reads and parses the file here; a read or parse failure throws,
                // the catch rethrows it, and the page never receives onMidiPrepared.
                WebFragment.setMidiFile(this.this$0, new MidiFile(new File(path)));
                MidiPlayer midiPlayer = WebFragment.getMidiPlayer(this.this$0);
                MidiFile midiFile = WebFragment.getMidiFile(this.this$0);
                Intrinsics.checkNotNull(midiFile);
                // The $default call leaves prepare's second parameter at its default value.
                MidiPlayer.prepare$default(midiPlayer, midiFile, 0, 2, null);
                JSONObject result = new JSONObject();
                result.put("rc", 1);
                DonnerWebView webView = this.this$0.getWebView();
                // If the web view is already gone, the player is still prepared but the page is
                // not told.
                if (webView != null) {
                    webView.callHandler("onMidiPrepared", result, new MidiPreparedLogger());
                }
            }
        } catch (Throwable thrown) {
            // Every failure, checked ones such as JSONException included, leaves onLoaded
            // unchecked.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onProgress(String url, String path, float progress) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(path, "path");
        Logger.INSTANCE.log(Intrinsics.stringPlus("midi download progress ", Float.valueOf(progress)));
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast throws the original throwable itself; the RuntimeException return
        // type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
