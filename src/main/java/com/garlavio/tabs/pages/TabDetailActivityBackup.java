/*
 * Shows one web page whose address comes from the "url" intent extra, and closes at once when that
 * extra is missing or empty. onCreate inflates the binding, shows a loading indicator, places the
 * base class's container in the layout and loads the URL into the base class's web view. The
 * web-view callbacks that follow do nothing extra; URL interception declines every request.
 */
package com.garlavio.tabs.pages;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import app.binding.TabDetailBackupBinding;

import com.garlavio.doriff.R;
import com.garlavio.webview.DonnerWebView;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import loading.LoadingDialogs;

public final class TabDetailActivityBackup extends Hilt_TabDetailActivityBackup {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    public String url;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public TabDetailBackupBinding binding;

    /**
     * Throws if read before onCreate assigns the binding, for example after onCreate has finished
     * early because the url was empty.
     */
    public final TabDetailBackupBinding getBinding() {
        TabDetailBackupBinding tabDetailBackupBinding = this.binding;
        if (tabDetailBackupBinding != null) {
            return tabDetailBackupBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(TabDetailBackupBinding tabDetailBackupBinding) {
        Intrinsics.checkNotNullParameter(tabDetailBackupBinding, "<set-?>");
        this.binding = tabDetailBackupBinding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.url = getIntent().getStringExtra("url");
        // TextUtils.isEmpty is true for both null and "", so the non-null check made before
        // loading cannot fail once this point is passed.
        if (TextUtils.isEmpty(this.url)) {
            finish();
            return;
        }
        setStatusBarDefault();
        TabDetailBackupBinding inflate = TabDetailBackupBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        setBinding(inflate);
        setContentView(getBinding().getRoot());
        LoadingDialogs.showLoading(this, R.id.loading, 0, 2, null);
        DonnerWebView webView = getWebView();
        // What goes into the layout slot is the container from the base class, not the web view
        // object itself.
        getBinding().webViewContainer.addView(getContainer());
        String str = this.url;
        Intrinsics.checkNotNull(str);
        webView.loadUrl(str);
        // After the load starts, the same view and URL are also passed to the Sensors Data SDK's
        // JS bridge hook.
        JSHookAop.loadUrl(webView, str);
    }

    @Override
    public void onProgressUpdate(WebView view, int progress) {
    }

    @Override
    public void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
    }

    @Override
    public void onPageLoaded(WebView view, String url) {
    }

    @Override
    public boolean shouldInterceptUrl(String url, Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        // Returning false leaves every URL to load normally, with no special handling.
        return false;
    }
}
