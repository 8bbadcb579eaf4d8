/*
 * Shows the account-and-security screen with two password options, one row per option. The phone
 * verification-code row opens ResetPasswordInputPhoneActivity, and the sign-in-password row opens
 * ChangePasswordActivity. onCreate inflates the layout and sets the title, then gives both rows
 * the same look: enter icon shown, primary text color for the label and secondary color for the
 * second text. The screen also closes itself when "reset_password_succeed" is posted on
 * LiveEventBus.
 */
package com.garlavio.user.pages;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.garlavio.doriff.R;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.ChangePasswordTypeBinding;
import app.binding.SettingItemBinding;
import app.ext.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordTypeActivity extends Hilt_ChangePasswordTypeActivity {

    public ChangePasswordTypeBinding binding;

    /**
     * Bus handler: closes this screen once a password reset reports success.
     */
    public static final void onCreate$lambda$5(ChangePasswordTypeActivity this$0, Unit unit) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    public static final void onCreate$lambda$6(ChangePasswordTypeActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Always opens the phone reset screen, whatever the login config, whereas
        // ChangePasswordActivity's forgot-password link chooses between phone and email.
        this$0.startActivity(new Intent(this$0, ResetPasswordInputPhoneActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onCreate$lambda$7(ChangePasswordTypeActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Opens ChangePasswordActivity with a plain startActivity and waits for no result, so this
        // screen stays underneath it.
        this$0.startActivity(new Intent(this$0, ChangePasswordActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDefault();
        ChangePasswordTypeBinding inflated = ChangePasswordTypeBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        // checkNotNullExpressionValue has already thrown on a null inflate result, so the null
        // branch below is never taken.
        this.binding = inflated;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflated = null;
        }

        setContentView(inflated.getRoot());
        ChangePasswordTypeBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        currentBinding.title.getRoot().setTitleText(R.string.account_and_safe);
        ChangePasswordTypeActivity activity = this;
        // Observing with this activity as owner ties the subscription to its lifecycle, so it is
        // removed when the screen is destroyed.
        LiveEventBus.get("reset_password_succeed").observe(this, unit -> onCreate$lambda$5(activity, (Unit) unit));
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        // Label, icon visibility, icon image and colors are set in code on the included row, and
        // the whole row is clickable.
        SettingItemBinding verifyLayout = currentBinding.verifyLayout;
        verifyLayout.settingItemText.setText(getString(R.string.phone_verification_code));
        ImageView verifyIcon = verifyLayout.settingItemIcon;
        Intrinsics.checkNotNullExpressionValue(verifyIcon, "settingItemIcon");
        ViewUtils.show(verifyIcon);
        verifyLayout.settingItemIcon.setImageResource(R.drawable.ic_chord_enter);
        verifyLayout.settingItemText.setTextColor(getColor(R.color.text_1));
        verifyLayout.settingItemText2.setTextColor(getColor(R.color.text_3));
        verifyLayout.getRoot().setOnClickListener(view -> onCreate$lambda$6(activity, view));
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        SettingItemBinding passwordLayout = currentBinding.passwordLayout;
        // Same styling as the verification row, but here the label text and icon are set after the
        // colors, each after reading binding again.
        passwordLayout.settingItemText.setTextColor(getColor(R.color.text_1));
        passwordLayout.settingItemText2.setTextColor(getColor(R.color.text_3));
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        currentBinding.passwordLayout.settingItemText.setText(getString(R.string.sign_in_password));
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        ImageView passwordIcon = currentBinding.passwordLayout.settingItemIcon;
        // Throws if the row has no icon view, before show and setImageResource are called on it.
        Intrinsics.checkNotNull(passwordIcon);
        ViewUtils.show(passwordIcon);
        passwordIcon.setImageResource(R.drawable.ic_chord_enter);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        currentBinding.passwordLayout.getRoot().setOnClickListener(view -> onCreate$lambda$7(activity, view));
    }
}
