package com.garlavio.base.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import app.binding.FragmentWebViewBinding;

import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.drum.data.DrumRunningState;
import com.garlavio.webview.DonnerWebView;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import app.transport.DeviceMessageSender;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import midi.PlayMidiInfo;

/**
 * The app's H5 page: shows the page named by the "url" argument in a FragmentWebViewBinding and
 * answers the page's calls. Each call the page can make (onConnectRequest, onPageAttached ...) is
 * registered with the WebView under its own name and runs the method of that name, which a
 * device page overrides; by default a call does nothing. Hosts hear of title changes through
 * their ConnectionCallback.
 */
public class WebFragment extends BaseHiltWebViewFragment {
    public FragmentWebViewBinding binding;
    public ConnectionCallback callback;
    /** True while the page is asked whether it handles a back press. */
    private boolean backPending;

    /** What a host is told about the page. */
    public interface ConnectionCallback {
        void onTitleChanged(String title);
    }

    /** One call of the page: its name and what answers it. */
    public static final class BridgeHandler {
        private final String name;
        private final Function2<Object, DonnerWebView.WebCallback, Unit> handler;

        public BridgeHandler(String name, Function2<Object, DonnerWebView.WebCallback, Unit> handler) {
            this.name = name;
            this.handler = handler;
        }

        public final String getName() {
            return name;
        }

        public final Function2<Object, DonnerWebView.WebCallback, Unit> getHandler() {
            return handler;
        }
    }

    /** A page call handled by one of the methods below. */
    private interface PageCall {
        void call(Object data, DonnerWebView.Callback callback);
    }

    public WebFragment() {
        super();
    }

    public final FragmentWebViewBinding getBinding() {
        return binding;
    }

    public final FragmentWebViewBinding webBinding() {
        return binding;
    }

    public final void setCallback(ConnectionCallback callback) {
        this.callback = callback;
    }

    public static final void setBackPending(WebFragment fragment, boolean pending) {
        fragment.backPending = pending;
    }

    /** Goes back in the page's history, or closes the screen when there is none. */
    public static final void popBackStack(WebFragment fragment) {
        fragment.popBackStack();
    }

    private void popBackStack() {
        DonnerWebView webView = getWebView();
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Asks the page whether it handles the back press itself; BackPressHandler goes back when it
     * does not. A second press while the page has not answered yet is ignored.
     */
    public final void onBackPressed() {
        if (backPending) {
            return;
        }
        DonnerWebView webView = getWebView();
        if (webView == null) {
            popBackStack();
            return;
        }
        backPending = true;
        webView.callHandler("onBackPress", null, new BackPressHandler(this));
    }

    /** Calls the page's handler name with data; the page's answer is not awaited. */
    public final void callJsMethod(String name, Object data) {
        DonnerWebView webView = getWebView();
        if (webView != null) {
            webView.callHandler(name, data, new NoOpCallback());
        }
    }

    /** Answers a call of the page. */
    public final void sendCallback(DonnerWebView.Callback callback, Object data) {
        if (callback != null) {
            callback.onResult(data);
        }
    }

    public final void replyToWeb(DonnerWebView.Callback callback, Object data) {
        sendCallback(callback, data);
    }

    public final void sendResponse(DonnerWebView.Callback callback, Object data) {
        sendCallback(callback, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWebViewBinding.inflate(inflater, container, false);
        setupWebView(binding.webViewContainer);
        return binding.getRoot();
    }

    /**
     * For a page with its own layout that includes the web page's (FragmentWebViewBinding): that
     * included part becomes this page's binding and holds the WebView.
     */
    public final void setupWebView(FragmentWebViewBinding webBinding) {
        this.binding = webBinding;
        setupWebView(webBinding.webViewContainer);
    }

    public final void attachWebView(FragmentWebViewBinding webBinding) {
        setupWebView(webBinding);
    }

    /** Puts the page's WebView (with its progress bar) into container. */
    public final void setupWebView(ViewGroup container) {
        View root = getWebViewRoot();
        if (root.getParent() instanceof ViewGroup) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
        container.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DonnerWebView webView = getWebView();
        if (webView == null) {
            return;
        }
        for (BridgeHandler handler : bridgeHandlers()) {
            webView.jsHandler(handler.getName(), new WebCallbackBridge(handler));
        }
        Bundle arguments = getArguments();
        String url = arguments == null ? null : arguments.getString("url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
            JSHookAop.loadUrl(webView, url);
        }
    }

    private List<BridgeHandler> bridgeHandlers() {
        List<BridgeHandler> handlers = new ArrayList<>();
        add(handlers, "onPageAttached", this::onPageAttached);
        add(handlers, "onPageDetached", this::onPageDetached);
        add(handlers, "onConnectRequest", this::onConnectRequest);
        add(handlers, "onQueryConnectState", this::onQueryConnectState);
        add(handlers, "getConnectState", this::getConnectState);
        add(handlers, "onConnectLost", this::onConnectLost);
        add(handlers, "onConnectionLost", this::onConnectionLost);
        add(handlers, "onQueryDeviceState", this::onQueryDeviceState);
        add(handlers, "onOpenUsbConnect", this::onOpenUsbConnect);
        add(handlers, "onModeChange", this::onModeChange);
        add(handlers, "onSetMode", this::onSetMode);
        add(handlers, "onDrumStart", this::onDrumStart);
        add(handlers, "onWalkStart", this::onWalkStart);
        add(handlers, "onDrumNoteLabel", this::onDrumNoteLabel);
        add(handlers, "onHitNote", this::onHitNote);
        add(handlers, "onComboUpdate", this::onComboUpdate);
        add(handlers, "onComboUpdateBasic", this::onComboUpdateBasic);
        add(handlers, "onComboCountUpdate", this::onComboCountUpdate);
        add(handlers, "showComboAnimation", this::showComboAnimation);
        add(handlers, "hideComboAnimation", this::hideComboAnimation);
        add(handlers, "onShowAnim", this::onShowAnim);
        add(handlers, "onHideAnim", this::onHideAnim);
        add(handlers, "onClearState", this::onClearState);
        add(handlers, "onDrumPanelToggle", this::onDrumPanelToggle);
        add(handlers, "onWalkingPanelToggle", this::onWalkingPanelToggle);
        add(handlers, "onWalkingData", this::onWalkingData);
        add(handlers, "onWebEventIgnored", this::onWebEventIgnored);
        add(handlers, "showGuitarTip", this::showGuitarTip);
        add(handlers, "hideGuitarTip", this::hideGuitarTip);
        add(handlers, "playNumberAnimation", this::playNumberAnimation);
        add(handlers, "stopGuitarAnimation", this::stopGuitarAnimation);
        add(handlers, "pauseGuitarAnimation", this::pauseGuitarAnimation);
        add(handlers, "resumeGuitarAnimation", this::resumeGuitarAnimation);
        return handlers;
    }

    private static void add(List<BridgeHandler> handlers, String name, PageCall call) {
        handlers.add(new BridgeHandler(name, (data, webCallback) -> {
            call.call(data, webCallback == null ? null : webCallback::onCallback);
            return Unit.INSTANCE;
        }));
    }

    @Override
    public void onTitleChanged(WebView view, String title) {
        super.onTitleChanged(view, title);
        ConnectionCallback callback = this.callback;
        if (callback != null) {
            callback.onTitleChanged(title);
        }
    }

    /** With the need_tell_web_lifecycle argument the page hears when the app shows and hides. */
    private boolean tellsWebLifecycle() {
        Bundle arguments = getArguments();
        return arguments != null && arguments.getBoolean("need_tell_web_lifecycle", false);
    }

    @Override
    public void onResume() {
        super.onResume();
        DonnerWebView webView = getWebView();
        if (webView != null && tellsWebLifecycle()) {
            webView.callHandler("onAppShow", null, new AppShowLogger());
        }
    }

    @Override
    public void onPaused() {
        super.onPaused();
        DonnerWebView webView = getWebView();
        if (webView != null && tellsWebLifecycle()) {
            webView.callHandler("onAppHide", null, new AppHideLogger());
        }
    }

    // ---- calls of the page; a device page overrides those it answers ----

    public void onPageAttached(Object data, DonnerWebView.Callback callback) {
    }

    public void onPageDetached(Object data, DonnerWebView.Callback callback) {
    }

    public void onConnectRequest(Object data, DonnerWebView.Callback callback) {
    }

    public void onQueryConnectState(Object data, DonnerWebView.Callback callback) {
    }

    public void getConnectState(Object data, DonnerWebView.Callback callback) {
    }

    public void onConnectLost(Object data, DonnerWebView.Callback callback) {
    }

    public void onConnectionLost(Object data, DonnerWebView.Callback callback) {
    }

    public void onQueryDeviceState(Object data, DonnerWebView.Callback callback) {
    }

    public void onOpenUsbConnect(Object data, DonnerWebView.Callback callback) {
    }

    public void onModeChange(Object data, DonnerWebView.Callback callback) {
    }

    public void onSetMode(Object data, DonnerWebView.Callback callback) {
    }

    public void onDrumStart(Object data, DonnerWebView.Callback callback) {
    }

    public void onWalkStart(Object data, DonnerWebView.Callback callback) {
    }

    public void onDrumNoteLabel(Object data, DonnerWebView.Callback callback) {
    }

    public void onHitNote(Object data, DonnerWebView.Callback callback) {
    }

    public void onComboUpdate(Object data, DonnerWebView.Callback callback) {
    }

    public void onComboUpdateBasic(Object data, DonnerWebView.Callback callback) {
    }

    public void onComboCountUpdate(Object data, DonnerWebView.Callback callback) {
    }

    public void showComboAnimation(Object data, DonnerWebView.Callback callback) {
    }

    public void hideComboAnimation(Object data, DonnerWebView.Callback callback) {
    }

    public void onShowAnim(Object data, DonnerWebView.Callback callback) {
    }

    public void onHideAnim(Object data, DonnerWebView.Callback callback) {
    }

    public void onClearState(Object data, DonnerWebView.Callback callback) {
    }

    public void onDrumPanelToggle(Object data, DonnerWebView.Callback callback) {
    }

    public void onWalkingPanelToggle(Object data, DonnerWebView.Callback callback) {
    }

    public void onWalkingData(Object data, DonnerWebView.Callback callback) {
    }

    public void onWebEventIgnored(Object data, DonnerWebView.Callback callback) {
    }

    public void showGuitarTip(Object data, DonnerWebView.Callback callback) {
    }

    public void hideGuitarTip(Object data, DonnerWebView.Callback callback) {
    }

    public void playNumberAnimation(Object data, DonnerWebView.Callback callback) {
    }

    public void stopGuitarAnimation(Object data, DonnerWebView.Callback callback) {
    }

    public void pauseGuitarAnimation(Object data, DonnerWebView.Callback callback) {
    }

    public void resumeGuitarAnimation(Object data, DonnerWebView.Callback callback) {
    }

    // ---- device events, passed on by the host screen or a device page ----

    public void onQuarolioDeviceConnectStateResult(QuarolioDevice device, boolean connected) {
    }

    public void onPlayMidiInfo(DeviceMessageSender sender, PlayMidiInfo info) {
    }

    public void onDrumNote(DeviceMessageSender sender, byte note) {
    }

    public void onRunningState(DeviceMessageSender sender, DrumRunningState state) {
    }

    public void onDeviceStatus(DeviceMessageSender sender, byte status) {
    }
}
