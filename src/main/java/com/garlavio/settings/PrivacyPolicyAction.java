/*
 * Singleton click action for the privacy-policy settings row. It opens the privacy-policy URL and
 * then logs a click event. The event carries the entrance name "profile_setting" and whether a
 * user is logged in, read from the session at click time.
 */
package com.garlavio.settings;

import android.os.Bundle;

import analytics.AnalyticsTracker;

import app.common.WebUrls;

import app.ext.ContextUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.config.DeviceUtils;
import app.config.UserSession;

public final class PrivacyPolicyAction extends Lambda implements Function0 {
    public static final PrivacyPolicyAction INSTANCE = new PrivacyPolicyAction();

    public PrivacyPolicyAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        openPrivacyPolicy();
        return Unit.INSTANCE;
    }

    public final void openPrivacyPolicy() {
        // Mask 2 marks the second openUrl parameter as defaulted, so the false passed before it is
        // replaced by that parameter's default.
        DeviceUtils.openUrl$default(WebUrls.INSTANCE.getPrivacyPolicyUrl(), false, 2, null);
        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
        Bundle bundle = new Bundle();
        ContextUtilsKt.putStringSafe(bundle, "entrance_name", "profile_setting");
        bundle.putBoolean("is_login", UserSession.INSTANCE.isLoggedIn());
        analyticsTracker.logEvent("Privacypolicy_click", bundle, true);
    }
}
