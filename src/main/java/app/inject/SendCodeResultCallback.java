/*
 * Handles the result of sending a verification code. It always toasts the result's UI message. On
 * success it stores the current time and tells the fragment to start its resend countdown.
 */
package app.inject;

import com.garlavio.data.BaseResult;

import app.ext.ToastUtils;
import app.config.AppPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class SendCodeResultCallback extends Lambda implements Function1 {
    public final PhoneSignInFragment2 fragment;

    public SendCodeResultCallback(PhoneSignInFragment2 fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final void onResult(BaseResult it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ToastUtils.showToastMessage(this.fragment, it.msgForUi(), 0, 2, (Object)null);
        if (it.isSucceed()) {
            long currentTimeMillis = System.currentTimeMillis();
            // This key must match the one updateResendButton reads, because the stored time drives
            // the 60-second cooldown.
            AppPreferences.instance.getPrefs().putLong("sent_verify_code_time", currentTimeMillis);
            PhoneSignInFragment2.onVerifyCodeSent(this.fragment);
        }

    }

    @Override
    public Object invoke(Object result) {
        // Adapts the untyped Function1 call. The argument must be a BaseResult or the cast throws.
        this.onResult((BaseResult)result);
        return Unit.INSTANCE;
    }
}
