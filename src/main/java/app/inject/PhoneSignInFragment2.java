/*
 * Sign-in screen that takes a phone number and a verification code. onCreateView inflates the
 * binding. onViewCreated installs a weak handler, attaches input listeners that keep phoneValid
 * and codeValid current and refresh the submit button, and observes the "signin" event to close
 * the loading dialog. Sending a code goes through ProfileViewModel, which lives in the activity
 * store, with SendCodeResultCallback; on success the send time is stored and a 60-second resend
 * countdown ticks through handler message 100. Submitting checks privacy consent, the phone and a
 * non-empty code, then sends the trimmed code and formatted phone to loginWithPhoneCode.
 */
package app.inject;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.garlavio.base.page.BasePageFragment;
import com.garlavio.base.page.DonnerActivity;
import com.garlavio.data.User;
import com.garlavio.doriff.R;
import com.garlavio.ui.activity.QuarolioActivity;
import com.garlavio.user.viewmodels.ProfileViewModel;
import com.garlavio.user.viewmodels.SendPhoneCodeKt;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.SignInCnVerifyCodeBinding;
import app.config.AppPreferences;
import app.config.InputValidator;
import app.ext.ToastUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import loading.LoadingDialogs;

import config.EnvironmentConfig;

import org.json.JSONObject;

import kotlin.text.StringsKt;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class PhoneSignInFragment2 extends HiltPhoneSignInFragment2 {
    /**
     * True only while the trimmed code text is exactly 6 characters. The code TextWatcher
     * recomputes it on every change.
     */
    public boolean codeValid;
    /**
     * Set by the phone listener. The submit button is enabled only while both this and codeValid
     * are true.
     */
    public boolean phoneValid;
    /**
     * Created on the first getValue, using the host activity's ViewModelStore as its store.
     * Anything else that asks that store for ProfileViewModel gets the same instance, including
     * its privacy-agreed state.
     */
    public final Lazy profileViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(com.garlavio.user.viewmodels.ProfileViewModel.class), new app.inject.ActivityViewModelStoreProvider(this), new app.inject.CreationExtrasProvider(null, this), new app.inject.ViewModelFactoryProvider(this));
    /**
     * Assigned in onCreateView. Each access checks for null and throws an uninitialized-property
     * exception, so it cannot be used before the view exists.
     */
    public app.binding.SignInCnVerifyCodeBinding binding;

    /**
     * Static accessors that let the local listener classes reach this fragment's binding and
     * validity flags.
     */
    public static final app.binding.SignInCnVerifyCodeBinding getBinding$p(PhoneSignInFragment2 $this) {
        return $this.binding;
    }

    public static final boolean isPhoneValid$p(PhoneSignInFragment2 $this) {
        return $this.phoneValid;
    }

    public static final void setCodeValid$p(PhoneSignInFragment2 $this, boolean newValue) {
        $this.codeValid = newValue;
    }

    public static final void setPhoneValid$p(PhoneSignInFragment2 $this, boolean newValue) {
        $this.phoneValid = newValue;
    }

    /**
     * Called by SendCodeResultCallback after a successful send, which starts the resend countdown.
     */
    public static final void onVerifyCodeSent(PhoneSignInFragment2 $this) {
        $this.updateResendButton();
    }

    public static final void refreshSubmitButton(PhoneSignInFragment2 $this) {
        $this.updateSubmitButton();
    }

    /**
     * Caps phone input at 11 characters and code input at 6. Phone text is validated on each
     * change. Code changes clear the error and recompute codeValid, and both paths refresh the
     * submit button.
     */
    private final void bindInputListeners() {
        app.binding.SignInCnVerifyCodeBinding ui = this.binding;
        if (ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            ui = null;
        }
        android.text.Editable $this$doOnTextChanged$iv = ui.inputPhoneLayout.getEditTextView().getText();
        if ($this$doOnTextChanged$iv != null) {
            // The length filter silently drops characters typed past 11.
            $this$doOnTextChanged$iv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        }

        app.binding.SignInCnVerifyCodeBinding ui2 = this.binding;
        if (ui2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            ui2 = null;
        }
        final class PhoneTextChangedListener extends Lambda implements Function1 {
            PhoneTextChangedListener() {
                super(1);
            }

            private final void validatePhone(CharSequence number) {
                if (number != null) {
                    // Null or empty text falls through to the phone_empty error below.
                    if (!(number.length() == 0)) {
                        final InputValidator validator = InputValidator.INSTANCE;

                        // Both isPhone and a length of at least 11 are required. With the
                        // 11-character filter this means exactly 11, so a 10-character entry gets
                        // phone_invalid even if isPhone accepts it.
                        if (validator.isPhone(number.toString()) && number.toString().length() >= 11) {
                            app.binding.SignInCnVerifyCodeBinding ui = PhoneSignInFragment2.getBinding$p(PhoneSignInFragment2.this);
                            if (ui == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                ui = null;
                            }
                            ui.inputPhoneLayout.setError((Integer) null);
                            if (!PhoneSignInFragment2.isPhoneValid$p(PhoneSignInFragment2.this)) {
                                PhoneSignInFragment2.setPhoneValid$p(PhoneSignInFragment2.this, true);
                            }
                            // The submit button is refreshed on every change so its state always
                            // follows phoneValid and codeValid.
                            PhoneSignInFragment2.refreshSubmitButton(PhoneSignInFragment2.this);
                            return;
                        }
                        app.binding.SignInCnVerifyCodeBinding ui2 = PhoneSignInFragment2.getBinding$p(PhoneSignInFragment2.this);
                        if (ui2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            ui2 = null;
                        }
                        // Marks the phone invalid whenever it fails either check, so a previously
                        // valid number is revoked as soon as it is edited into a bad one.
                        ui2.inputPhoneLayout.setError(R.string.phone_invalid);
                        PhoneSignInFragment2.setPhoneValid$p(PhoneSignInFragment2.this, false);
                        PhoneSignInFragment2.refreshSubmitButton(PhoneSignInFragment2.this);
                        return;
                    }
                }
                app.binding.SignInCnVerifyCodeBinding ui3 = PhoneSignInFragment2.getBinding$p(PhoneSignInFragment2.this);
                if (ui3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    ui3 = null;
                }
                // Reached for null or empty text, which sets the empty-phone error and clears
                // phoneValid.
                ui3.inputPhoneLayout.setError(R.string.phone_empty);
                PhoneSignInFragment2.setPhoneValid$p(PhoneSignInFragment2.this, false);
                PhoneSignInFragment2.refreshSubmitButton(PhoneSignInFragment2.this);
            }

            @Override
            public Object invoke(Object text) {
                validatePhone((CharSequence) text);
                return Unit.INSTANCE;
            }
        }
        ui2.inputPhoneLayout.setOnTextChangedListener(new PhoneTextChangedListener());

        app.binding.SignInCnVerifyCodeBinding ui3 = this.binding;
        if (ui3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            ui3 = null;
        }
        Editable $this$doOnTextChanged$iv2 = ui3.inputCodeLayout.getEditTextView().getText();
        if ($this$doOnTextChanged$iv2 != null) {
            // The 6-character cap matches the exact length of 6 that codeValid requires.
            $this$doOnTextChanged$iv2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        }

        app.binding.SignInCnVerifyCodeBinding ui4 = this.binding;
        if (ui4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            ui4 = null;
        }
       ui4.inputCodeLayout.getEditTextView().addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                SignInCnVerifyCodeBinding ui = PhoneSignInFragment2.getBinding$p(PhoneSignInFragment2.this);
                if (ui == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    ui = null;
                }
                // Clears the error again after the edit settles, alongside the clear in
                // onTextChanged.
                ui.inputCodeLayout.clearError();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                SignInCnVerifyCodeBinding ui = PhoneSignInFragment2.getBinding$p(PhoneSignInFragment2.this);
                if (ui == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    ui = null;
                }
                ui.inputCodeLayout.clearError();
                // Whitespace is trimmed before counting: for example "12345 " trims to 5
                // characters and gives false, while "123456" gives true.
                PhoneSignInFragment2.setCodeValid$p(PhoneSignInFragment2.this, charSequence != null && StringsKt.trim(charSequence).toString().length() == 6);
                PhoneSignInFragment2.refreshSubmitButton(PhoneSignInFragment2.this);
            }
        });
    }

    private final ProfileViewModel getProfileViewModel() {
        // The first call here creates the view model through the lazy delegate.
        return (ProfileViewModel) profileViewModelDelegate.getValue();
    }

    /**
     * Closes the loading dialog that submitPhoneLogin shows, whenever any User arrives on the
     * "signin" event.
     */
    public static final void onSignInEvent(PhoneSignInFragment2 $this, User it) {
        LoadingDialogs.dismiss($this);
    }

    public static final void onSendCodeClick(PhoneSignInFragment2 $this, View view) {
        Intrinsics.checkNotNullParameter($this, "this$0");
        // Only an explicit FALSE blocks sending. A null privacy value passes on to the phone
        // check, whereas submitPhoneLogin requires TRUE.
        if (Intrinsics.areEqual($this.getProfileViewModel().getPrivacyAgreed().getValue(), Boolean.FALSE)) {
            ToastUtils.showToast($this, R.string.please_agree_privacy_and_service_tips, 0, 2, (Object)null);

            FragmentActivity hostActivity = $this.getActivity();
            DonnerActivity donnerActivity = hostActivity instanceof DonnerActivity ? (DonnerActivity) hostActivity : null;
            if (donnerActivity != null) {
                donnerActivity.hideKeyboardsInThisPage();
            }

            // Every branch reports the click to the tracking helper before returning.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            if (!$this.phoneValid) {
               ToastUtils.showToast($this, R.string.phone_invalid, 0, 2, (Object)null);
               SensorsDataAutoTrackHelper.trackViewOnClick(view);
            } else {
                ProfileViewModel viewModel = $this.getProfileViewModel();
                SignInCnVerifyCodeBinding ui = $this.binding;
                if (ui == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    ui = null;
                }

                // Sends the raw phone text. SendCodeResultCallback toasts the result and, on
                // success, records the send time and starts the countdown.
                SendPhoneCodeKt.sendPhoneCode(viewModel, ui.inputPhoneLayout.getText(), new SendCodeResultCallback($this));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        }
    }

    public static final void onSubmitClick(PhoneSignInFragment2 $this, View view) {
        Intrinsics.checkNotNullParameter($this, "this$0");
        // The click is reported to the tracking helper after the submit attempt, whichever way the
        // checks turn out.
        $this.submitPhoneLogin();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Hides the keyboard, then runs checks in order: privacy consent, phone validity, non-empty
     * code. A toast shows the first failing check; otherwise it shows loading and calls
     * loginWithPhoneCode.
     */
    private final void submitPhoneLogin() {
        try {
            FragmentActivity hostActivity = this.getActivity();
            // The keyboard is hidden only when the host activity is a DonnerActivity.
            QuarolioActivity quarolioActivity = hostActivity instanceof DonnerActivity ? (DonnerActivity) hostActivity : null;
            if (quarolioActivity != null) {
                quarolioActivity.hideKeyboardsInThisPage();
            }

            // Consent must be exactly TRUE. Both null and FALSE show the privacy toast.
            if (!Intrinsics.areEqual(this.getProfileViewModel().getPrivacyAgreed().getValue(), Boolean.TRUE)) {
                ToastUtils.showToast(this, R.string.please_agree_privacy_and_service_tips, 0, 2, (Object)null);
            } else if (!this.phoneValid) {
                ToastUtils.showToast(this, R.string.phone_invalid, 0, 2, (Object)null);
            } else {
                SignInCnVerifyCodeBinding ui = this.binding;
                if (ui == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    ui = null;
                }

                // The raw length is checked here, but the trimmed code is what gets sent.
                if (ui.inputCodeLayout.getText().length() == 0) {
                    ToastUtils.showToast(this, R.string.please_enter_verification_code, 0, 2, (Object)null);
                } else {
                    // The dialog stays up until onSignInEvent dismisses it on a "signin" event.
                    LoadingDialogs.show(this);
                    JSONObject params = new JSONObject();
                    ui = this.binding;
                    if (ui == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        ui = null;
                    }

                    params.put("verificationCode", StringsKt.trim(ui.inputCodeLayout.getText()).toString());
                    EnvironmentConfig config = EnvironmentConfig.instance;
                    ui = this.binding;
                    if (ui == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        ui = null;
                    }

                    // The phone is trimmed first and then passed through
                    // EnvironmentConfig.formatPhone before being sent.
                    params.put("phone", config.formatPhone(StringsKt.trim(ui.inputPhoneLayout.getText()).toString()));
                    this.getProfileViewModel().loginWithPhoneCode(params);
                }
            }
        } catch (Throwable undeclared) {
            // Lets a checked exception from JSONObject.put escape unchanged without a throws
            // clause.
            throw rethrow(undeclared);
        }
    }

    // Counts down the resend cooldown once per second, then re-enables the button.
    private final void updateResendButton() {
        // The default of 0 when no code has ever been sent makes the remaining time very negative,
        // which leaves the button enabled.
        long lastSendTime = AppPreferences.instance.getPrefs().getLong("sent_verify_code_time", 0L);
        // Integer division truncates. Sent 15.4 s ago gives 60 - 15400/1000 = 60 - 15 = 45, shown
        // as the resend label with "(45s)".
        long time = 60L - (System.currentTimeMillis() - lastSendTime) / 1000;
        app.binding.SignInCnVerifyCodeBinding ui = null;
        if (time > 0L) {
            app.binding.SignInCnVerifyCodeBinding ui2 = this.binding;
            if (ui2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                ui2 = null;
            }
            ui2.getCodeText.setClickable(false);
            app.binding.SignInCnVerifyCodeBinding ui3 = this.binding;
            if (ui3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                ui3 = null;
            }
            ui3.getCodeText.setText(getText(R.string.resend) + "(" + time + "s)");
            Handler handler = getWeakHandler();
            if (handler != null) {
                // Any pending tick is removed before a new one is posted, so at most one message
                // 100 is queued. handleMsg calls back here every second until the time runs out.
                handler.removeMessages(100);
            }
            Handler handler2 = getWeakHandler();
            if (handler2 != null) {
                handler2.sendEmptyMessageDelayed(100, 1000L);
            }
            app.binding.SignInCnVerifyCodeBinding  ui4 = this.binding;
            if (ui4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                ui4 = null;
            }
            // Grey text while counting down. The button is not clickable until the time reaches 0.
            ui4.getCodeText.setTextColor(requireContext().getColor(R.color.text_3));
        } else {
            app.binding.SignInCnVerifyCodeBinding ui5 = this.binding;
            if (ui5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                ui5 = null;
            }
            // Cooldown over: restores the text colour, clickability and the get-code label.
            ui5.getCodeText.setTextColor(requireContext().getColor(R.color.text_9));
            app.binding.SignInCnVerifyCodeBinding ui6 = this.binding;
            if (ui6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                ui6 = null;
            }
            ui6.getCodeText.setClickable(true);
            app.binding.SignInCnVerifyCodeBinding ui7 = this.binding;
            if (ui7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                ui = ui7;
            }
            ui.getCodeText.setText(getText(R.string.get_verification_code));
        }
    }

    /**
     * Half alpha and disabled unless both phoneValid and codeValid are true.
     */
    public final void updateSubmitButton() {
        boolean enabled = phoneValid && codeValid;
        app.binding.SignInCnVerifyCodeBinding  firstUi = binding;
        if (firstUi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            firstUi = null;
        }

        firstUi.signInButton.setAlpha(enabled ? 1.0F : 0.5F);

        app.binding.SignInCnVerifyCodeBinding  secondUi = binding;
        if (secondUi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            secondUi = null;
        }

        secondUi.signInButton.setEnabled(enabled);
    }

    @Override
    public void handleMsg(Message msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        super.handleMsg(msg);
        // Only message 100 drives the resend countdown. Every message still goes to the superclass
        // first.
        if (msg.what == 100) {
            updateResendButton();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned root view itself.
        app.binding.SignInCnVerifyCodeBinding inflated = app.binding.SignInCnVerifyCodeBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        binding = inflated;
        app.binding.SignInCnVerifyCodeBinding ui = binding;
        if (ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            ui = null;
        }

        return ui.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The handler must exist before updateResendButton runs at the end of this method, because
        // that method posts countdown ticks to it.
        this.setWeakHandler(new BasePageFragment.WeakFragmentHandler(this));
        this.bindInputListeners();
        // Both flags start false, so the button starts disabled.
        this.updateSubmitButton();
        String signInEventKey = "signin";
        // Bound to this fragment's lifecycle through observe(this, …).
        LiveEventBus.get(signInEventKey).observe(this, (o) -> onSignInEvent(this, (User)o));
        SignInCnVerifyCodeBinding ui = this.binding;
        if (ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            ui = null;
        }

        ui.getCodeText.setOnClickListener((clickedView) -> {
            onSendCodeClick(this, clickedView);
        });

        ui = this.binding;
        if (ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            ui = null;
        }

        ui.signInButton.setOnClickListener((clickedView) -> {
            onSubmitClick(this, clickedView);
        });

        // Resumes the countdown if a code was sent within the last 60 seconds, for example after
        // the view is recreated.
        this.updateResendButton();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable T is erased and never checked, so the original throwable
        // is thrown. The RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }

}
