/*
 * Handles the send-code reply for BindPhoneFragment. It always toasts the server message. On
 * success it stores the send time, then updates the fragment's countdown and registered flag
 * through static accessors.
 */
package app.inject;

import com.garlavio.data.VerifyCodeResult;

import app.config.AppPreferences;
import app.ext.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SendCodeCallback extends Lambda<Unit> implements Function1<VerifyCodeResult, Unit> {
    public final BindPhoneFragment fragment;

    public SendCodeCallback(BindPhoneFragment bindPhoneFragment) {
        super(1);
        this.fragment = bindPhoneFragment;
    }

    @Override
    public Unit invoke(VerifyCodeResult result) {
        ToastUtils.showToast(this.fragment, result.msgForUi(), 0, 2, null);
        if (result.isSucceed()) {
            // Written before updateSendCodeButton so that call reads the new time: an elapsed time
            // of 0 gives 60 - 0 = 60, and the button shows "(60s)".
            AppPreferences.INSTANCE.getPrefs().putLong("sent_verify_code_time", System.currentTimeMillis());
            BindPhoneFragment.access$updateSendCodeButton(this.fragment);
            BindPhoneFragment bindPhoneFragment = this.fragment;
            VerifyCodeResult.Data data = result.getData();
            // Missing data counts as not registered, so submit then binds without a confirmation
            // prompt.
            BindPhoneFragment.access$setHasRegistered$p(bindPhoneFragment, data == null ? false : data.getHasRegistered());
        }
        return Unit.INSTANCE;
    }
}
