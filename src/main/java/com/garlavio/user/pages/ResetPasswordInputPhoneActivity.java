/*
 * Runs the phone step of the password reset: the user types a phone number, requests a code,
 * enters it, and after a successful check is sent on to the final step with both values. Text
 * watchers keep phoneValid and the finish button in step with the phone field. A one-second
 * handler message drives the resend countdown from a stored send time. The view model reports send
 * and check results back through an observer and a callback, a reset-succeeded event closes the
 * screen, and logged-in users are redirected before any layout is built.
 */
package com.garlavio.user.pages;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import app.binding.ResetPasswordInputPhoneBinding;
import app.config.AppPreferences;
import app.config.InputValidator;
import app.config.UserSession;
import app.ext.ToastUtils;
import logging.Logger;

import com.garlavio.data.BaseResult;
import com.garlavio.data.User;
import com.garlavio.doriff.R;
import com.garlavio.user.viewmodels.ResetPasswordViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class ResetPasswordInputPhoneActivity extends Hilt_ResetPasswordInputPhoneActivity {
    /**
     * Set in onCreate. Every access checks it and throws an uninitialized-property error if it is
     * still null, as on the logged-in redirect path, which returns before inflating.
     */
    public ResetPasswordInputPhoneBinding binding;
    /**
     * Written only by the phone text handler and read by the get-code click and updateNextButton.
     * It starts false, so the get-code button only toasts an error until a valid number is typed.
     */
    public boolean phoneValid;
    /**
     * Resolved on the first getViewModel call, not in the constructor.
     */
    public final Lazy viewModelLazy;

    /**
     * Builds the lazy from the three getters. The null extras producer makes it use the activity's
     * default creation extras.
     */
    public ResetPasswordInputPhoneActivity() {
        ResetPasswordInputPhoneActivity$DefaultFactoryGetter factoryGetter = new ResetPasswordInputPhoneActivity$DefaultFactoryGetter(this);
        this.viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ResetPasswordViewModel.class),
                new ResetPasswordInputPhoneActivity$ViewModelStoreGetter(this), factoryGetter,
                new ResetPasswordInputPhoneActivity$CreationExtrasGetter(null, this));
    }

    /**
     * These static bridges let the local handler classes reach this activity's members and state.
     * refreshResendButton is the one the code-send handler calls after a successful send.
     */
    public static final void access$updateNextButton(ResetPasswordInputPhoneActivity activity) {
        activity.updateNextButton();
    }

    public static final void refreshResendButton(ResetPasswordInputPhoneActivity activity) {
        activity.updateResendCountdown();
    }

    public static final ResetPasswordInputPhoneBinding access$getBinding$p(ResetPasswordInputPhoneActivity activity) {
        return activity.binding;
    }

    public static final boolean access$getPhoneValid$p(ResetPasswordInputPhoneActivity activity) {
        return activity.phoneValid;
    }

    public static final void access$navigateToFinal(ResetPasswordInputPhoneActivity activity, String verifyCode) {
        activity.navigateToFinal(verifyCode);
    }

    public static final void access$setPhoneValid$p(ResetPasswordInputPhoneActivity activity, boolean valid) {
        activity.phoneValid = valid;
    }

    /**
     * Get-code click: with an invalid phone only an error toast shows; otherwise the raw phone
     * text goes to sendPhoneCode, and the outcome arrives later through getPhoneCodeResult. The
     * click is reported to the tracking helper in both branches.
     */
    public static final void onNextClick$lambda$1(ResetPasswordInputPhoneActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (!this$0.phoneValid) {
            ToastUtils.showToast$default(this$0, R.string.phone_invalid, 0, 2, null);
        } else {
            ResetPasswordViewModel viewModel = this$0.getViewModel();
            ResetPasswordInputPhoneBinding resetPasswordInputPhoneBinding = this$0.binding;
            if (resetPasswordInputPhoneBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                resetPasswordInputPhoneBinding = null;
            }
            viewModel.sendPhoneCode(resetPasswordInputPhoneBinding.inputPhone.getText());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    /**
     * Finish click: trims surrounding whitespace so " 123456 " is checked as "123456", then hands
     * the code to requestVerifyCode. It does not check phoneValid itself.
     */
    public static final void onNextClick$lambda$2(ResetPasswordInputPhoneActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ResetPasswordInputPhoneBinding resetPasswordInputPhoneBinding = this$0.binding;
        if (resetPasswordInputPhoneBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            resetPasswordInputPhoneBinding = null;
        }
        this$0.requestVerifyCode(StringsKt.trim(resetPasswordInputPhoneBinding.inputCode.getText()).toString());
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    /**
     * Reacts to the reset-succeeded event by closing this screen.
     */
    public static final void onResetSucceed$lambda$0(ResetPasswordInputPhoneActivity this$0, Unit it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    /**
     * The first call creates or fetches the view model from the activity's store; later calls
     * return the same instance.
     */
    public final ResetPasswordViewModel getViewModel() {
        return (ResetPasswordViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logged-in users skip phone entry. The stored user's mobile number, or null when there is
        // no user, is forwarded to the verify-code screen, and this screen finishes. It returns
        // before any binding, listener or observer is set up.
        if (UserSession.INSTANCE.isLoggedIn()) {
            User.UserInfo user = UserSession.INSTANCE.getUser();
            startActivity(new Intent(this, ResetPasswordVerifyCodePhoneActivity.class).putExtra("phone", user != null ? user.getMobilePhone() : null));
            finish();
            return;
        }
        setStatusBarDefault();
        // The binding must be assigned before setContentView and before any listener below reads
        // it.
        ResetPasswordInputPhoneBinding inflate = ResetPasswordInputPhoneBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        ResetPasswordInputPhoneBinding resetPasswordInputPhoneBinding = null;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        ResetPasswordInputPhoneBinding resetPasswordInputPhoneBinding2 = this.binding;
        if (resetPasswordInputPhoneBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            resetPasswordInputPhoneBinding2 = null;
        }
        resetPasswordInputPhoneBinding2.title.getRoot().setTitleText(R.string.forget_password2);
        // Observed with this activity as lifecycle owner, so the subscription follows the
        // activity's lifecycle.
        LiveEventBus.<Unit>get("reset_password_succeed").observe(this, it -> onResetSucceed$lambda$0(this, it));

        // Reports the result of requesting a new verification code
        final class PhoneCodeResultHandler extends Lambda implements Function1 {
            public PhoneCodeResultHandler() {
                super(1);
            }

            /**
             * A successful send shows a toast and restarts the countdown display. A failure shows
             * the result's UI message instead and leaves the button as it is.
             */
            public final void invoke(BaseResult result) {
                Logger.INSTANCE.log("Code resent result." + (result != null ? result.toString() : null));
                if (result.isSucceed()) {
                    ToastUtils.showToast$default(ResetPasswordInputPhoneActivity.this, R.string.code_resent_succeed, 0, 2, null);
                    ResetPasswordInputPhoneActivity.refreshResendButton(ResetPasswordInputPhoneActivity.this);
                    return;
                }
                ToastUtils.showToastText$default(ResetPasswordInputPhoneActivity.this, result.msgForUi(), 0, 2, null);
            }

            @Override
            public Object invoke(Object o) {
                invoke((BaseResult) o);
                return Unit.INSTANCE;
            }
        }
        // The observer wrapper passes each posted send result to the handler above.
        getViewModel().getPhoneCodeResult().observe(this, new ResetPasswordInputPhoneActivity$FunctionObserver(new PhoneCodeResultHandler()));
        ResetPasswordInputPhoneBinding resetPasswordInputPhoneBinding3 = this.binding;
        if (resetPasswordInputPhoneBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            resetPasswordInputPhoneBinding3 = null;
        }
        resetPasswordInputPhoneBinding3.getCode.setOnClickListener(view -> onNextClick$lambda$1(this, view));
        ResetPasswordInputPhoneBinding resetPasswordInputPhoneBinding4 = this.binding;
        if (resetPasswordInputPhoneBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            resetPasswordInputPhoneBinding = resetPasswordInputPhoneBinding4;
        }
        resetPasswordInputPhoneBinding.finish.setOnClickListener(view -> onNextClick$lambda$2(this, view));
        // The watchers install the length caps and the validation. The countdown call then sets
        // the get-code button from the stored send time, so a countdown still running when the
        // screen opens is shown and continued.
        setupInputWatchers();
        updateResendCountdown();
    }

    @Override
    public void handleMsg(Message msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        super.handleMsg(msg);
        if (msg.what == 100) {
            updateResendCountdown();
        }
    }

    /**
     * Checks the code against the current phone text. On success the callback moves on with the
     * same code; otherwise a toast shows the result's message.
     */
    public final void requestVerifyCode(String verifyCode) {
        ResetPasswordViewModel viewModel = getViewModel();
        ResetPasswordInputPhoneBinding resetPasswordInputPhoneBinding = this.binding;
        if (resetPasswordInputPhoneBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            resetPasswordInputPhoneBinding = null;
        }

        // Moves on to the final step once the code has been accepted
        final class VerifyCodeResultHandler extends Lambda implements Function1 {
            public VerifyCodeResultHandler() {
                super(1);
            }

            /**
             * The phone number is not captured here; navigateToFinal reads the field again when it
             * runs.
             */
            public final void invoke(BaseResult it) {
                Intrinsics.checkNotNullParameter(it, "it");
                if (it.isSucceed()) {
                    ResetPasswordInputPhoneActivity.access$navigateToFinal(ResetPasswordInputPhoneActivity.this, verifyCode);
                    return;
                }
                ToastUtils.showToastText$default(ResetPasswordInputPhoneActivity.this, it.msgForUi(), 0, 2, null);
            }

            @Override
            public Object invoke(Object o) {
                invoke((BaseResult) o);
                return Unit.INSTANCE;
            }
        }
        viewModel.checkPhoneCode(resetPasswordInputPhoneBinding.inputPhone.getText(), verifyCode, new VerifyCodeResultHandler());
    }

    /**
     * Passes the phone field text and the code as the "phone" and "verify_code" extras. This
     * screen is not finished here; the reset-succeeded event closes it.
     */
    public final void navigateToFinal(String verifyCode) {
        Intent intent = new Intent(this, ResetPasswordFinalActivity.class);
        ResetPasswordInputPhoneBinding resetPasswordInputPhoneBinding = this.binding;
        if (resetPasswordInputPhoneBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            resetPasswordInputPhoneBinding = null;
        }
        startActivity(intent.putExtra("phone", resetPasswordInputPhoneBinding.inputPhone.getText()).putExtra("verify_code", verifyCode));
    }

    private final void setupInputWatchers() {
        ResetPasswordInputPhoneBinding resetPasswordInputPhoneBinding = this.binding;
        ResetPasswordInputPhoneBinding resetPasswordInputPhoneBinding2 = null;
        if (resetPasswordInputPhoneBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            resetPasswordInputPhoneBinding = null;
        }
        // Caps the phone field at 11 characters; a null Editable skips the cap.
        Editable text = resetPasswordInputPhoneBinding.inputPhone.getEditTextView().getText();
        if (text != null) {
            text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        }
        ResetPasswordInputPhoneBinding resetPasswordInputPhoneBinding3 = this.binding;
        if (resetPasswordInputPhoneBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            resetPasswordInputPhoneBinding3 = null;
        }

        // Validates the phone number on every change and updates the error and next button
        final class PhoneTextHandler extends Lambda implements Function1 {
            public PhoneTextHandler() {
                super(1);
            }

            /**
             * Three outcomes: null or empty text shows the empty-phone error, text that fails
             * validation shows the invalid error, and a valid number clears the error. Each path
             * sets phoneValid and refreshes the finish button.
             */
            public final void invoke(CharSequence sequence) {
                ResetPasswordInputPhoneBinding phoneBinding = null;
                if (sequence != null && sequence.length() != 0) {
                    // With the field capped at 11 characters, the length test means only an
                    // 11-character string that passes isPhone counts. A 10-digit entry sets the
                    // invalid error and disables the finish button.
                    if (InputValidator.INSTANCE.isPhone(sequence.toString()) && sequence.toString().length() >= 11) {
                        ResetPasswordInputPhoneBinding currentBinding = ResetPasswordInputPhoneActivity.access$getBinding$p(ResetPasswordInputPhoneActivity.this);
                        if (currentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            currentBinding = null;
                        }
                        currentBinding.inputPhone.setError((Integer) null);
                        // Only flips the flag when it is currently false; the result is true
                        // either way.
                        if (!ResetPasswordInputPhoneActivity.access$getPhoneValid$p(ResetPasswordInputPhoneActivity.this)) {
                            ResetPasswordInputPhoneActivity.access$setPhoneValid$p(ResetPasswordInputPhoneActivity.this, true);
                        }
                        ResetPasswordInputPhoneActivity.access$updateNextButton(ResetPasswordInputPhoneActivity.this);
                        return;
                    }
                    ResetPasswordInputPhoneBinding currentBinding = ResetPasswordInputPhoneActivity.access$getBinding$p(ResetPasswordInputPhoneActivity.this);
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        phoneBinding = currentBinding;
                    }
                    phoneBinding.inputPhone.setError(R.string.phone_invalid);
                    ResetPasswordInputPhoneActivity.access$setPhoneValid$p(ResetPasswordInputPhoneActivity.this, false);
                    ResetPasswordInputPhoneActivity.access$updateNextButton(ResetPasswordInputPhoneActivity.this);
                    return;
                }
                ResetPasswordInputPhoneBinding currentBinding = ResetPasswordInputPhoneActivity.access$getBinding$p(ResetPasswordInputPhoneActivity.this);
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    phoneBinding = currentBinding;
                }
                phoneBinding.inputPhone.setError(R.string.phone_empty);
                ResetPasswordInputPhoneActivity.access$setPhoneValid$p(ResetPasswordInputPhoneActivity.this, false);
                ResetPasswordInputPhoneActivity.access$updateNextButton(ResetPasswordInputPhoneActivity.this);
            }

            @Override
            public Object invoke(Object o) {
                invoke((CharSequence) o);
                return Unit.INSTANCE;
            }
        }
        resetPasswordInputPhoneBinding3.inputPhone.addTextChangedCallback(new PhoneTextHandler());
        ResetPasswordInputPhoneBinding resetPasswordInputPhoneBinding4 = this.binding;
        if (resetPasswordInputPhoneBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            resetPasswordInputPhoneBinding4 = null;
        }
        // The verification code field is capped at 6 characters; a null Editable leaves it
        // uncapped.
        Editable text2 = resetPasswordInputPhoneBinding4.inputCode.getEditTextView().getText();
        if (text2 != null) {
            text2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        }
        ResetPasswordInputPhoneBinding resetPasswordInputPhoneBinding5 = this.binding;
        if (resetPasswordInputPhoneBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            resetPasswordInputPhoneBinding2 = resetPasswordInputPhoneBinding5;
        }
        // The code field gets no validation, only a state refresh on each change and after it.
        // beforeTextChanged does nothing.
        resetPasswordInputPhoneBinding2.inputCode.getEditTextView().addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                ResetPasswordInputPhoneBinding codeBinding = ResetPasswordInputPhoneActivity.access$getBinding$p(ResetPasswordInputPhoneActivity.this);
                if (codeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    codeBinding = null;
                }
                codeBinding.inputCode.refreshInputState();
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                ResetPasswordInputPhoneBinding codeBinding = ResetPasswordInputPhoneActivity.access$getBinding$p(ResetPasswordInputPhoneActivity.this);
                if (codeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    codeBinding = null;
                }
                codeBinding.inputCode.refreshInputState();
            }
        });
    }

    /**
     * Full opacity and enabled when phoneValid is true; half opacity and disabled otherwise.
     */
    private final void updateNextButton() {
        boolean valid = this.phoneValid;
        ResetPasswordInputPhoneBinding resetPasswordInputPhoneBinding = this.binding;
        ResetPasswordInputPhoneBinding resetPasswordInputPhoneBinding2 = null;
        if (resetPasswordInputPhoneBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            resetPasswordInputPhoneBinding = null;
        }
        resetPasswordInputPhoneBinding.finish.setAlpha(valid ? 1.0f : 0.5f);
        ResetPasswordInputPhoneBinding resetPasswordInputPhoneBinding3 = this.binding;
        if (resetPasswordInputPhoneBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            resetPasswordInputPhoneBinding2 = resetPasswordInputPhoneBinding3;
        }
        resetPasswordInputPhoneBinding2.finish.setEnabled(valid);
    }

    /**
     * Seconds left are 60 minus the whole seconds since the stored send time. A missing key reads
     * as 0, so the elapsed time is huge, the result is negative and the button is enabled.
     */
    public final void updateResendCountdown() {
        long sentTime = AppPreferences.INSTANCE.getPreferences().getLong("sent_verify_code_time", 0);
        long current = System.currentTimeMillis();
        ResetPasswordInputPhoneBinding resetPasswordInputPhoneBinding = null;
        // Example: a send 15.8 seconds ago gives 15 whole seconds by integer division, so delta is
        // 45 and the label reads the resend text plus "(45s)".
        long delta = 60 - ((current - sentTime) / 1000);
        // At zero or below, the button returns to its clickable, full-opacity, theme-coloured
        // get-code state, and no further tick is posted, which ends the countdown.
        if (delta <= 0) {
            ResetPasswordInputPhoneBinding resetPasswordInputPhoneBinding2 = this.binding;
            if (resetPasswordInputPhoneBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                resetPasswordInputPhoneBinding2 = null;
            }
            resetPasswordInputPhoneBinding2.getCode.setAlpha(1.0f);
            ResetPasswordInputPhoneBinding resetPasswordInputPhoneBinding3 = this.binding;
            if (resetPasswordInputPhoneBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                resetPasswordInputPhoneBinding3 = null;
            }
            resetPasswordInputPhoneBinding3.getCode.setTextColor(getColor(R.color.theme1_new));
            ResetPasswordInputPhoneBinding resetPasswordInputPhoneBinding4 = this.binding;
            if (resetPasswordInputPhoneBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                resetPasswordInputPhoneBinding4 = null;
            }
            resetPasswordInputPhoneBinding4.getCode.setClickable(true);
            ResetPasswordInputPhoneBinding resetPasswordInputPhoneBinding5 = this.binding;
            if (resetPasswordInputPhoneBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                resetPasswordInputPhoneBinding = resetPasswordInputPhoneBinding5;
            }
            resetPasswordInputPhoneBinding.getCode.setText(getText(R.string.get_verification_code));
            return;
        }
        ResetPasswordInputPhoneBinding resetPasswordInputPhoneBinding6 = this.binding;
        if (resetPasswordInputPhoneBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            resetPasswordInputPhoneBinding6 = null;
        }
        // While waiting, the button is dimmed, unclickable, and its label shows the seconds left.
        resetPasswordInputPhoneBinding6.getCode.setAlpha(0.5f);
        ResetPasswordInputPhoneBinding resetPasswordInputPhoneBinding7 = this.binding;
        if (resetPasswordInputPhoneBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            resetPasswordInputPhoneBinding7 = null;
        }
        resetPasswordInputPhoneBinding7.getCode.setClickable(false);
        ResetPasswordInputPhoneBinding resetPasswordInputPhoneBinding8 = this.binding;
        if (resetPasswordInputPhoneBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            resetPasswordInputPhoneBinding8 = null;
        }
        resetPasswordInputPhoneBinding8.getCode.setText(getText(R.string.resend) + "(" + delta + "s)");
        ResetPasswordInputPhoneBinding resetPasswordInputPhoneBinding9 = this.binding;
        if (resetPasswordInputPhoneBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            resetPasswordInputPhoneBinding = resetPasswordInputPhoneBinding9;
        }
        resetPasswordInputPhoneBinding.getCode.setTextColor(getColor(R.color.theme7));
        // Any pending tick is removed before the next one is posted a second ahead. Repeated calls
        // from onCreate, the send result and handleMsg therefore keep at most one tick queued.
        Handler weakHandler = getWeakHandler();
        if (weakHandler != null) {
            weakHandler.removeMessages(100);
        }
        Handler weakHandler2 = getWeakHandler();
        if (weakHandler2 != null) {
            weakHandler2.sendEmptyMessageDelayed(100, 1000);
        }
    }
}
