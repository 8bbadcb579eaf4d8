// Device stand-in (test scope): the page loading of a phone's web view, which Robolectric's web view
// shadow only records. Each page loaded with loadUrl is told to the view's clients as a phone's web
// view tells them: the WebViewClient hears the page start, the WebChromeClient its progress, then
// (an http page being fetched from its server, the backend replacement's H5 pages) the <title> it
// holds and its progress at 100, and the WebViewClient the page finished. A page that cannot be read
// tells no title. A later load drops an earlier one that has not finished; a destroyed view tells
// nothing; a javascript: address runs no page. Nothing is drawn or run.
package engines;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

@Implements(WebView.class)
public class ShadowServedWebView extends ShadowWebView {
    private static final Pattern TITLE = Pattern.compile("<title>(.*?)</title>", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
    private final Handler main = new Handler(Looper.getMainLooper());
    @RealObject private WebView view;
    /** The latest load: an earlier one still fetching tells nothing once another starts. */
    private int loads;

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> headers) {
        super.loadUrl(url, headers);
        if (url == null || url.startsWith("javascript:")) return;
        int load = ++loads;
        main.post(() -> {
            if (load != loads || wasDestroyCalled()) return;
            if (getWebViewClient() != null) getWebViewClient().onPageStarted(view, url, null);
            if (getWebChromeClient() != null) getWebChromeClient().onProgressChanged(view, 10);
            new Thread(() -> {
                String found = url.startsWith("http") ? title(url) : null;
                main.post(() -> finished(load, url, found));
            }, "web-page-fetch").start();
        });
    }

    private void finished(int load, String url, String found) {
        if (load != loads || wasDestroyCalled()) return;
        if (getWebChromeClient() != null) {
            if (found != null) getWebChromeClient().onReceivedTitle(view, found);
            getWebChromeClient().onProgressChanged(view, 100);
        }
        if (getWebViewClient() != null) getWebViewClient().onPageFinished(view, url);
    }

    /** The <title> of the page served at the address; null when it has none or can't be read. */
    private static String title(String url) {
        try {
            URLConnection connection = new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                Matcher m = TITLE.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                return m.find() ? m.group(1).trim() : null;
            }
        } catch (java.io.IOException | RuntimeException e) {
            return null;
        }
    }
}
