package com.garlavio.webview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

/**
 * The WebView of the app's H5 pages, with a two-way bridge between the page's script and the app.
 * <p>
 * The page calls the app with {@code DonnerBridge.call(name, argsJson, callbackId)}; the handler
 * registered under that name gets the parsed arguments and answers through its callback, which
 * runs {@code window.DonnerBridge.onReply(callbackId, dataJson)} in the page. The app calls the
 * page with {@link #callHandler}: it runs {@code window.DonnerBridge.onCall(name, argsJson,
 * callbackId)}, and the page answers with {@code DonnerBridge.reply(callbackId, dataJson)}.
 * Arguments and answers are JSON values; objects arrive as JSONObject.
 */
public class DonnerWebView extends WebView {
    public static final String BRIDGE_NAME = "DonnerBridge";

    /** An answer from the page to a call of the app, or from a handler of the app to the page. */
    public interface Callback {
        void onResult(Object data);
    }

    public interface JsCallback extends Callback {
    }

    public interface WebCallback {
        void onCallback(Object data);
    }

    /** Handles one call of the page; the callback sends the answer back to it. */
    public interface WebHandler {
        void handle(Object data, WebCallback callback);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, WebHandler> handlers = new HashMap<>();
    private final Map<Integer, Callback> pending = new HashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(1);
    private Function1<? super String, String> originalUrlTransformer;

    public DonnerWebView(Context context) {
        this(context, null);
    }

    public DonnerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), BRIDGE_NAME);
    }

    /** Rewrites every URL given to loadUrl, e.g. to add query parameters. */
    public void setOriginalUrlTransformer(Function1<? super String, String> transformer) {
        this.originalUrlTransformer = transformer;
    }

    @Override
    public void loadUrl(String url) {
        Function1<? super String, String> transformer = this.originalUrlTransformer;
        // Script URLs are run as they are.
        if (transformer != null && url != null && !url.startsWith("javascript:")) {
            url = transformer.invoke(url);
        }
        super.loadUrl(url);
    }

    /** Registers the handler of the page's calls named name, replacing an earlier one. */
    public void jsHandler(String name, WebHandler handler) {
        this.handlers.put(name, handler);
    }

    public void registerHandler(String name, WebHandler handler) {
        jsHandler(name, handler);
    }

    /** Calls the page's handler name with args; callback, when given, gets the page's answer. */
    public void callHandler(String name, Object args, Callback callback) {
        int id = 0;
        if (callback != null) {
            id = this.nextId.getAndIncrement();
            synchronized (this.pending) {
                this.pending.put(id, callback);
            }
        }
        final String script = "window." + BRIDGE_NAME + " && window." + BRIDGE_NAME + ".onCall("
                + JSONObject.quote(name) + "," + JSONObject.quote(toJson(args)) + "," + id + ")";
        runOnMain(() -> evaluateJavascript(script, null));
    }

    public void callHandler(String name, Object args, final WebCallback callback) {
        callHandler(name, args, callback == null ? null : (Callback) callback::onCallback);
    }

    public void callJs(String name, Object args, Callback callback) {
        callHandler(name, args, callback);
    }

    public void send(String name, Object args, Callback callback) {
        callHandler(name, args, callback);
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            this.mainHandler.post(runnable);
        }
    }

    private static String toJson(Object value) {
        if (value == null) {
            return "null";
        }
        if (value instanceof String) {
            return JSONObject.quote((String) value);
        }
        return value.toString();
    }

    private static Object fromJson(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            Object value = new JSONTokener(json).nextValue();
            return value == JSONObject.NULL ? null : value;
        } catch (JSONException e) {
            // Not JSON: the text itself.
            return json;
        }
    }

    /** The object the page's script sees as DonnerBridge; its methods run on a binder thread. */
    private final class Bridge {
        @JavascriptInterface
        public void call(final String name, final String argsJson, final int callbackId) {
            runOnMain(() -> {
                WebHandler handler = handlers.get(name);
                if (handler == null) {
                    return;
                }
                handler.handle(fromJson(argsJson), data -> {
                    if (callbackId == 0) {
                        return;
                    }
                    final String script = "window." + BRIDGE_NAME + " && window." + BRIDGE_NAME + ".onReply("
                            + callbackId + "," + JSONObject.quote(toJson(data)) + ")";
                    runOnMain(() -> evaluateJavascript(script, null));
                });
            });
        }

        @JavascriptInterface
        public void reply(final int callbackId, final String dataJson) {
            final Callback callback;
            synchronized (pending) {
                callback = pending.remove(callbackId);
            }
            if (callback != null) {
                runOnMain(() -> callback.onResult(fromJson(dataJson)));
            }
        }
    }
}
