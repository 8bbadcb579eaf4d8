/*
 * Runs a Reddit OAuth authorization flow in a web view. onCreate builds the authorize URL with a
 * fresh random state value and loads it; onPageLoaded inspects each finished page URL for the
 * redirect. A redirect with a matching state returns the authorization code, an access-denied
 * redirect returns an error, and in both cases the activity sets its result and finishes.
 */
package com.garlavio.user.pages;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.lifecycle.ViewModelLazy;

import app.core.AuthConfig;
import app.binding.SigninRedditBinding;

import com.garlavio.doriff.R;
import com.garlavio.user.viewmodels.ProfileViewModel;
import com.garlavio.webview.DonnerWebView;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.UUID;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import logging.Logger;

@AndroidEntryPoint
public final class SigninRedditActivity extends Hilt_SigninRedditActivity {
    public SigninRedditBinding binding;
    /**
     * Random state for the current authorization request; a redirect is accepted only if it
     * carries this same value back.
     */
    private String oauthState;
    public final Lazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ProfileViewModel.class), new SigninRedditActivity$SigninRedditStoreProvider(this), new SigninRedditActivity$SigninRedditFactoryProvider(this), new SigninRedditActivity$SigninRedditExtrasProvider(null, this));

    /**
     * Throws if called before onCreate has set the binding.
     */
    public final SigninRedditBinding getBinding() {
        SigninRedditBinding signinRedditBinding = this.binding;
        if (signinRedditBinding != null) {
            return signinRedditBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(SigninRedditBinding signinRedditBinding) {
        Intrinsics.checkNotNullParameter(signinRedditBinding, "<set-?>");
        this.binding = signinRedditBinding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDefault();
        SigninRedditBinding binding = SigninRedditBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        setBinding(binding);
        setContentView(getBinding().getRoot());
        getBinding().titleLayout.titleText.setText(getString(R.string.sign_in));
        DonnerWebView webView = getWebView();
        getBinding().container.addView(getContainer());
        String clientId = AuthConfig.INSTANCE.getApiKey();
        UUID deviceID = UUID.randomUUID();
        // A new value is drawn on every onCreate, so after the activity is recreated a redirect
        // made for the earlier request no longer matches.
        this.oauthState = deviceID.toString();
        String redirectUri = AuthConfig.INSTANCE.getRedirectUri();
        // Asks only for the identity scope and the code response type; the same UUID is used as
        // the state parameter.
        String url = "https://www.reddit.com/api/v1/authorize?client_id=" + clientId + "&response_type=code&state=" + deviceID + "&redirect_uri=" + redirectUri + "&scope=identity";
        webView.loadUrl(url);
        JSHookAop.loadUrl(webView, url);
    }

    @Override
    public void onPageLoaded(WebView view, String url) {
        Logger.INSTANCE.debug("onPageFinished:" + url);
        // Case-sensitive match of "?code=" or "&code=" anywhere in the URL, e.g.
        // ".../callback?state=abc&code=xyz" matches on "&code=".
        if ((url != null && StringsKt.contains(url, "?code=", false)) || (url != null && StringsKt.contains(url, "&code=", false))) {
            Uri uri = Uri.parse(url);
            String returnedState = uri.getQueryParameter("state");
            // A missing or different state drops the code, and the page stays open without setting
            // any result.
            if (this.oauthState == null || !Intrinsics.areEqual(this.oauthState, returnedState)) {
                Logger.INSTANCE.debug("State mismatch, authorization code ignored");
                return;
            }
            String code = uri.getQueryParameter("code");
            // Logs only whether a code was present, never the code itself.
            Logger.INSTANCE.debug("CODE received: " + (code != null));
            Intent result = new Intent().putExtra("code", code);
            // RESULT_OK is used for both success and denial; callers must read the "code" or
            // "error" extra to tell them apart.
            setResult(RESULT_OK, result);
            finish();
            return;
        }
        // Checked only when no code parameter matched above.
        if (url != null && StringsKt.contains(url, "error=access_denied", false)) {
            Logger.INSTANCE.debug("ACCESS_DENIED_HERE");
            Intent result2 = new Intent().putExtra("error", "ACCESS_DENIED_HERE");
            setResult(RESULT_OK, result2);
            finish();
        }
    }

    @Override
    public boolean shouldInterceptUrl(String url, Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Logger.INSTANCE.debug("shouldOverrideUrlLoading:" + url);
        // Returning false lets the web view load every URL itself; this override only logs.
        return false;
    }

    @Override
    public void onProgressUpdate(WebView view, int newProgress) {
    }
}
