/*
 * Web page fragment for smart guitar lessons that links the page's JavaScript bridge to the guitar
 * connection. Bridge calls from the page drive the tip and number animations in the animation
 * container, report connection state and show a connect prompt. Device events flow back to the
 * page through onConnectStateChange and onConnectDialogNotNow. DeviceManager's current device is
 * sent mode and config commands when a page finishes loading and before each state push.
 * Connection updates that arrive with no native handle yet are delayed through the weak handler.
 */
package com.garlavio.base.page;

import analytics.AnalyticsTracker;

import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.webview.DonnerWebView;
import com.quarolio.nativelib.RanUtils;

import app.transport.DeviceMessageSender;

import app.transfer.DeviceManager;

import app.ext.ActivityUtilsKt;
import app.ext.FormatUtilsKt;

import app.devicedialog.GuitarAnimator;
import app.devicedialog.GuitarConnectGate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import logging.Logger;

import org.json.JSONObject;

import app.device2.DeviceServerRegistry;

public final class SmartGuitarPage extends WebFragment {
    /**
     * A single animator per page, used by every tip and animation bridge call on the same
     * container.
     */
    public final GuitarAnimator animator = new GuitarAnimator();
    
    public SmartGuitarPage() {
        super();
    }
    
    public static final void notifyConnectStateChange(SmartGuitarPage page, JSONObject object) {
        // Mode and config are requested only when a current device is registered; the page is
        // notified either way.
        DeviceMessageSender connection = DeviceManager.INSTANCE.getDevice(DeviceManager.INSTANCE.getCurrentDeviceId());
        if (connection != null) {
            RanUtils.selectMode(connection.getConnectionId(), 3);
            RanUtils.getConfig(connection.getConnectionId());
        }
        Logger.INSTANCE.info("selectMode");
        // Creates the weak handler if it is absent; nothing is posted to it here.
        if (page.getWeakHandler() == null) {
            page.setWeakHandler(new BasePageFragment.WeakFragmentHandler(page));
        }
        DonnerWebView view = page.getWebView();
        // With no web view the notification is dropped, with no retry.
        if (view != null) {
            view.callHandler("onConnectStateChange", object, new DonnerWebView.JsCallback() {
                @Override
                public void onResult(Object o) {
                    Logger.INSTANCE.info("onConnectStateChange: data from web is :" + o);
                }
            });
        }
    }
    
    public static final void notifyConnectDialogNotNow(SmartGuitarPage page) {
        try {
            JSONObject object = new JSONObject();
            // The page receives {"rc":1} with no data, and its reply is only logged.
            object.put("rc", 1);
            DonnerWebView view = page.getWebView();
            if (view != null) {
                view.callHandler("onConnectDialogNotNow", object, new DonnerWebView.JsCallback() {
                    @Override
                    public void onResult(Object o) {
                        Logger.INSTANCE.info("onConnectDialogNotNow: data from web is :" + o);
                    }
                });
            }
        } catch (Throwable thrown) {
            // Any failure, including the checked JSONException from put, propagates unchanged
            // rather than wrapped.
            throw rethrow(thrown);
        }
    }
    
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Each finished page load sends version, mode and config requests for the current device;
        // with no current device, nothing is sent.
        DeviceMessageSender connection = DeviceManager.INSTANCE.getDevice(DeviceManager.INSTANCE.getCurrentDeviceId());
        if (connection != null) {
            RanUtils.getVersion(connection.getConnectionId());
            RanUtils.selectMode(connection.getConnectionId(), 3);
            RanUtils.getConfig(connection.getConnectionId());
        }
    }
    
    @Override
    public void showGuitarTip(Object obj, DonnerWebView.Callback callback) {
        FrameLayout container = getBinding().animContainer;
        animator.showTip(container);
    }
    
    @Override
    public void hideGuitarTip(Object obj, DonnerWebView.Callback callback) {
        FrameLayout container = getBinding().animContainer;
        animator.hideTip(container);
    }
    
    @Override
    public void getConnectState(Object obj, DonnerWebView.Callback callback) {
        try {
            JSONObject object = new JSONObject();
            object.put("rc", 1);
            JSONObject data = new JSONObject();
            DeviceServerRegistry registry = DeviceServerRegistry.INSTANCE;
            // The state comes from the server registry, looked up by type, rather than from
            // DeviceManager's current device.
            DeviceMessageSender connection = registry.findServerByType("SMART_GUITAR");
            // Example: no server found, or a server found but disconnected, gives
            // {"rc":1,"data":{"state":0}}; a connected one gives state 1.
            data.put("state", connection == null || !connection.isConnected() ? 0 : 1);
            object.put("data", data);
            sendCallback(callback, object);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    @Override
    public void onConnectRequest(Object obj, DonnerWebView.Callback callback) {
        // With no activity, nothing happens. If the prompt is enabled and the activity is alive,
        // the prompt is shown only while this fragment is added, not detached and not removing;
        // otherwise nothing is sent. If the prompt is disabled or the activity is finishing or
        // destroyed, the page gets onConnectDialogNotNow at once.
        super.onConnectRequest(obj, callback);
        FragmentActivity activity = (FragmentActivity) ActivityUtilsKt.findActivity(getActivity());
        if (activity != null) {
            GuitarConnectGate gate = GuitarConnectGate.INSTANCE;
            if (gate.isPromptEnabled("SMART_GUITAR") && !activity.isFinishing() && !activity.isDestroyed()) {
                if (isAdded() && !isDetached() && !isRemoving()) {
                    // Runs when the user declines the prompt: it tells the page and logs
                    // ConnectGuitarNotnow with entrance lesson_connect.
                    final class NotNowAction extends Lambda<Unit> implements Function0<Unit> {
                        public NotNowAction() {
                            super(0);
                        }

                        public final void onNotNow() {
                            notifyConnectDialogNotNow(SmartGuitarPage.this);
                            Bundle bundle = new Bundle();
                            bundle.putString("entrance_name", "lesson_connect");
                            AnalyticsTracker.INSTANCE.logEvent("ConnectGuitarNotnow", bundle, true);
                        }

                        @Override
                        public Unit invoke() {
                            onNotNow();
                            return Unit.INSTANCE;
                        }
                    }
                    // Choosing to connect runs BluetoothScanAction, which opens the device scan;
                    // declining runs NotNowAction.
                    GuitarConnectGate.showConnectPrompt$default(gate, activity, false, "SMART_GUITAR",
                            new BluetoothScanAction(activity), new NotNowAction(), false, 32, null);
                    return;
                }
            } else {
                notifyConnectDialogNotNow(this);
            }
        }
    }
    
    @Override
    public void playNumberAnimation(Object obj, DonnerWebView.Callback callback) {
        JSONObject object;
        if (obj instanceof JSONObject) {
            object = (JSONObject) obj;
        } else {
            object = null;
        }
        if (object != null) {
            JSONObject data = object.optJSONObject("data");
            if (data != null) {
                // Expects {"data":{"num":n}}, and a missing or unparsable num gives 1; for
                // example, {"data":{}} plays number 1. A payload that is not a JSONObject, or that
                // lacks data, plays nothing.
                int num = data.optInt("num", 1);
                FrameLayout container = getBinding().animContainer;
                animator.playNumber(container, num);
            }
        }
    }
    
    @Override
    public void stopGuitarAnimation(Object obj, DonnerWebView.Callback callback) {
        FrameLayout container = getBinding().animContainer;
        animator.stop(container);
    }
    
    @Override
    public void pauseGuitarAnimation(Object obj, DonnerWebView.Callback callback) {
        FrameLayout container = getBinding().animContainer;
        animator.pause(container);
    }
    
    @Override
    public void resumeGuitarAnimation(Object obj, DonnerWebView.Callback callback) {
        FrameLayout container = getBinding().animContainer;
        animator.resume(container);
    }
    
    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice device, boolean connected) {
        try {
            // Events for other device types, or for a null device, are ignored.
            if ("SMART_GUITAR".equals(device != null ? device.getType() : null)) {
                Logger.INSTANCE.info("quarolio device connect state change " + connected);
                JSONObject object = new JSONObject();
                object.put("rc", 1);
                JSONObject data = new JSONObject();
                data.put("state", connected ? 1 : 0);
                object.put("data", data);
                DeviceMessageSender connection = DeviceManager.INSTANCE.getDevice(DeviceManager.INSTANCE.getCurrentDeviceId());
                // A missing current device maps to 0 through firstNonNull, so it takes the delayed
                // path just like a connection id of 0. For example, no device gives 0 and is
                // delayed, while a device with id 42 is notified at once.
                if (((Number) FormatUtilsKt.firstNonNull(connection != null ? Long.valueOf(connection.getConnectionId()) : null, Long.valueOf(0L))).longValue() != 0L) {
                    notifyConnectStateChange(this, object);
                    return;
                }
                if (getWeakHandler() == null) {
                    setWeakHandler(new BasePageFragment.WeakFragmentHandler(this));
                }
                // No native handle yet: notify the page after a delay
                Handler weakHandler = getWeakHandler();
                if (weakHandler != null) {
                    // The delayed call runs on the main thread after 1200 ms and sends mode and
                    // config only if a device is registered by then. onDestroy cancels it if it is
                    // still pending.
                    weakHandler.postDelayed(() -> notifyConnectStateChange(this, object), 1200L);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    // Rethrows any throwable (including checked JSON exceptions) unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The type parameter is inferred as RuntimeException at each call site and the erased cast
        // cannot fail, so any throwable leaves unchanged with no throws clause needed. The
        // declared return value is never produced; it exists only so callers can write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
