/*
 * Base activity for screens that sign the user in. onCreate subscribes to "signin" events on
 * LiveEventBus and builds a Google sign-in client and result launcher. startGoogleSignIn shows a
 * loading dialog and launches Google's sign-in intent; onGoogleSignInResult hands the account to
 * onSignInAccount, or logs the failure and dismisses the dialog. onSigninResult dismisses the
 * dialog, calls onLoginSucceeded on success and shows an error toast otherwise. Subclasses
 * override onSignInAccount, which does nothing here, and onLoginSucceeded, which finishes the
 * activity by default.
 */
package com.garlavio.user.pages;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.common.DeviceInfo;
import app.ext.ToastUtils;

import com.garlavio.base.page.DonnerActivity;
import com.garlavio.data.User;
import com.garlavio.doriff.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.jeremyliao.liveeventbus.LiveEventBus;

import loading.LoadingDialogs;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

public abstract class SigninableActivity extends DonnerActivity {
    /**
     * Both this and signInLauncher are null until onCreate runs initGoogleSignIn.
     */
    public GoogleSignInClient googleSignInClient;
    public ActivityResultLauncher<Intent> signInLauncher;

    public final GoogleSignInClient getGoogleSignInClient() {
        return this.googleSignInClient;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final SigninableActivity activity = this;
        // Bound to this activity's lifecycle, so events are delivered only while it is active and
        // the observer is removed when it is destroyed.
        LiveEventBus.<User>get("signin").observe(this, authResult -> onSigninResult(activity, authResult));
        // Registration runs in onCreate because AndroidX requires registerForActivityResult to be
        // called before the activity is started.
        initGoogleSignIn();
    }

    public static final void onSigninResult(SigninableActivity this$0, User authResult) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The loading dialog is dismissed whatever the outcome.
        LoadingDialogs.dismiss(this$0);
        if (authResult.isSucceed()) {
            Intrinsics.checkNotNull(authResult);
            this$0.onLoginSucceeded(authResult);
        } else {
            Drawable icon = this$0.getResources().getDrawable(R.drawable.ic_toast_error);
            // Tints the error icon opaque black (0xFF000000).
            icon.setTint(-16777216);
            String msg = authResult.getMsg();
            // A null message falls back to "error".
            ToastUtils.showToastWithIcon(this$0, icon, msg == null ? "error" : msg, 0, 4, null);
        }
        authResult.getLoginType();
    }

    /**
     * Default handling just closes the screen.
     */
    public void onLoginSucceeded(User authResult) {
        Intrinsics.checkNotNullParameter(authResult, "user");
        finish();
    }

    public void onSignInAccount(GoogleSignInAccount account) {
        Intrinsics.checkNotNullParameter(account, "account");
    }

    private final void initGoogleSignIn() {
        // Asks Google for the user's email and an ID token for the configured client id.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().requestIdToken(DeviceInfo.getGoogleClientId()).build();
        Intrinsics.checkNotNullExpressionValue(gso, "build(...)");
        this.googleSignInClient = GoogleSignIn.getClient((Activity) this, gso);
        this.signInLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                SigninableActivity.onGoogleSignInResult(SigninableActivity.this, result);
            }
        });
    }

    public static final void onGoogleSignInResult(SigninableActivity this$0, ActivityResult it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(it.getData());
        Intrinsics.checkNotNullExpressionValue(task, "getSignedInAccountFromIntent(...)");
        try {
            // getResult throws ApiException when sign-in failed or was cancelled; its status code
            // is logged below.
            GoogleSignInAccount account = (GoogleSignInAccount) task.getResult(ApiException.class);
            Intrinsics.checkNotNullExpressionValue(account, "getResult(...)");
            this$0.onSignInAccount(account);
        } catch (ApiException e) {
            Logger.INSTANCE.warn("signInResult:failed code=" + e.getStatusCode());
            Logger.INSTANCE.error(e);
            // The dialog is dismissed only on failure; on success it stays up until onSigninResult
            // dismisses it when a "signin" event arrives.
            LoadingDialogs.dismiss(this$0);
        }
    }

    /**
     * Relies on initGoogleSignIn having run, so it should be called only after onCreate.
     */
    public final void startGoogleSignIn() {
        LoadingDialogs.show(this);
        GoogleSignInClient googleSignInHelper = this.googleSignInClient;
        if (googleSignInHelper != null) {
            Intent signInIntent = googleSignInHelper.getSignInIntent();
            Intrinsics.checkNotNullExpressionValue(signInIntent, "getSignInIntent(...)");
            ActivityResultLauncher<Intent> it = this.signInLauncher;
            if (it != null) {
                it.launch(signInIntent);
            }
        }
    }
}
