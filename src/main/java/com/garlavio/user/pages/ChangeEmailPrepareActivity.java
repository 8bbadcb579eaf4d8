/*
 * Screen that takes a new email and the current password, checks both as the user types, and asks
 * the view model to send an email-change request. Text listeners on the two inputs set emailValid
 * and passwordValid, and updateSubmitButton enables the go button only when both are true. A tap
 * on go sends the trimmed email and the encryptRSA output of the password through sendEmailChange.
 * The observed sendResult then either opens the verification screen with the same values or shows
 * a toast. The forgot-password link and any "account_binding_changed" event both finish this
 * screen.
 */
package com.garlavio.user.pages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import com.garlavio.data.BaseResult;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.user.viewmodels.ChangeEmailViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import analytics.AnalyticsTracker;

import app.binding.ChangeEmailBinding;
import app.config.AppPreferences;
import app.config.InputValidator;
import app.core.CryptoUtils;
import app.ext.ContextUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

import kotlin.text.StringsKt;

import kotlin.Lazy;
import kotlin.Unit;

public final class ChangeEmailPrepareActivity extends Hilt_ChangeEmailPrepareActivity {
    /**
     * Assigned once in onCreate. Every read is followed by a null check that throws an
     * uninitialized-property error, so a listener running before onCreate would throw.
     */
    public ChangeEmailBinding binding;
    /**
     * The view model is built on the first getViewModel call. It uses this activity's store and
     * default factory, and ExtrasProvider gets a null producer, so the activity's default creation
     * extras are used.
     */
    public final Lazy viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ChangeEmailViewModel.class), new StoreProvider(this), new FactoryProvider(this), new ExtrasProvider(null, this));
    /**
     * Both flags start false, so the go button stays disabled until each validator has accepted
     * some input.
     */
    public boolean emailValid;
    public boolean passwordValid;

    /**
     * Resolves the lazy delegate, which hands back the same instance on later calls.
     */
    public final ChangeEmailViewModel getViewModel() {
        return (ChangeEmailViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDefault();
        ChangeEmailBinding inflate = ChangeEmailBinding.inflate(LayoutInflater.from(this));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        // This check cannot fire here, because binding was assigned on the line above.
        ChangeEmailBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        setContentView(binding.getRoot());
        binding.title.titleText.setText(R.string.change_your_email);
        binding.forgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ChangeEmailPrepareActivity.onCreate$lambda$0(ChangeEmailPrepareActivity.this, view);
            }
        });
        binding.goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ChangeEmailPrepareActivity.onCreate$lambda$1(ChangeEmailPrepareActivity.this, view);
            }
        });
        // Runs once for each value sendResult emits. On success or the listed rc it moves to the
        // verification screen; on any other result it only shows a message.
        final class SendResultHandler extends Lambda<Unit> implements Function1<BaseResult, Unit> {
            SendResultHandler() {
                super(1);
            }

            @Override
            public Unit invoke(BaseResult baseResult) {
                handle(baseResult);
                return Unit.INSTANCE;
            }

            public final void handle(BaseResult result) {
                // An rc of -1005 also moves on to the verification screen, without recording the send time.
                if (result.isSucceed() || result.getRc() == -1005) {
                    if (result.isSucceed()) {
                        // Stores the send time only on a real success.
                        AppPreferences.Companion.getPrefs().putLong("sent_verify_code_time", System.currentTimeMillis());
                    }
                    ChangeEmailBinding current = ChangeEmailPrepareActivity.this.binding;
                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        current = null;
                    }
                    Context ctx = ChangeEmailPrepareActivity.this;
                    // Reads the fields again when the result arrives, rather than reusing the
                    // request payload. The email is trimmed and the password passed through
                    // encryptRSA again. is_bind_email is copied from this activity's own intent
                    // and defaults to false.
                    ctx.startActivity(new Intent(ChangeEmailPrepareActivity.this, ChangeEmailVerifyCodeActivity.class).putExtra("email", StringsKt.trim((CharSequence) current.inputEmail.getText()).toString()).putExtra("user_password", CryptoUtils.INSTANCE.encryptRSA(current.inputPassword.getText())).putExtra("is_bind_email", ChangeEmailPrepareActivity.this.getIntent().getBooleanExtra("is_bind_email", false)));
                    return;
                }
                String msg = result.msgForUi();
                // Falls back to the literal "error" when the result has no UI message.
                ToastUtils.show$default(ChangeEmailPrepareActivity.this, msg == null ? "error" : msg, 0, 2, null);
            }
        }
        // Observing with this activity as lifecycle owner means results are delivered only while
        // it is active, and the observer is removed on destroy.
        getViewModel().getSendResult().observe(this, new FunctionObserver(new SendResultHandler()));
        LiveEventBus.get("account_binding_changed").observe(this, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                // The Integer carried by the event is ignored; any event closes the screen.
                ChangeEmailPrepareActivity.onCreate$lambda$2(ChangeEmailPrepareActivity.this, (Integer) obj);
            }
        });
        // Validators are attached first. The following updateSubmitButton call then disables the
        // button, since both flags are still false.
        bindValidators();
        updateSubmitButton();
    }

    /**
     * Opens ResetPasswordInputEmailActivity and logs "ForgotpasswordClick" with entrance_name
     * "email_change". It then finishes this screen, so Back from the reset flow does not come back
     * here.
     */
    public static final void onCreate$lambda$0(ChangeEmailPrepareActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Context ctx = this$0;
        ctx.startActivity(new Intent(this$0, ResetPasswordInputEmailActivity.class));
        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
        Bundle params = new Bundle();
        ContextUtilsKt.putStringSafe(params, "entrance_name", "email_change");
        Unit unit = Unit.INSTANCE;
        analyticsTracker.logEvent("ForgotpasswordClick", params, true);
        this$0.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    public static final void onCreate$lambda$1(ChangeEmailPrepareActivity this$0, View it) {
        try {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            ChangeEmailBinding binding = this$0.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            String email = StringsKt.trim((CharSequence) binding.inputEmail.getText()).toString();
            String password = binding.inputPassword.getText();
            JSONObject params = new JSONObject();
            params.put("newEmail", email);
            params.put("userPassword", CryptoUtils.INSTANCE.encryptRSA(password));
            this$0.getViewModel().sendEmailChange(params);
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final void onCreate$lambda$2(ChangeEmailPrepareActivity this$0, Integer it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    /**
     * Attaches a text-changed validator to each input. Every keystroke re-checks that field and
     * refreshes the go button.
     */
    private final void bindValidators() {
        ChangeEmailBinding passwordBinding = this.binding;
        ChangeEmailBinding emailBinding = null;
        if (passwordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            passwordBinding = null;
        }
        final class PasswordValidator extends Lambda<Unit> implements Function1<CharSequence, Unit> {
            PasswordValidator() {
                super(1);
            }

            @Override
            public Unit invoke(CharSequence charSequence) {
                validate(charSequence);
                return Unit.INSTANCE;
            }

            public final void validate(CharSequence it) {
                ChangeEmailBinding current = ChangeEmailPrepareActivity.this.binding;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    current = null;
                }
                // Accepted lengths are 8 to 30 inclusive. For example, 7 characters shows
                // password_too_short, 31 shows password_too_long, and null counts as too short.
                if (it == null || it.length() < 8) {
                    current.inputPassword.setError(R.string.password_too_short);
                    ChangeEmailPrepareActivity.this.passwordValid = false;
                } else if (it.length() > 30) {
                    current.inputPassword.setError(R.string.password_too_long);
                    ChangeEmailPrepareActivity.this.passwordValid = false;
                } else {
                    // A null resource clears any error shown before.
                    current.inputPassword.setError((Integer) null);
                    if (!ChangeEmailPrepareActivity.this.passwordValid) {
                        ChangeEmailPrepareActivity.this.passwordValid = true;
                    }
                }
                // The button is recomputed on every change, so making either field invalid
                // disables it again at once.
                ChangeEmailPrepareActivity.this.updateSubmitButton();
            }
        }
        passwordBinding.inputPassword.setOnTextChangedListener(new PasswordValidator());
        ChangeEmailBinding current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            emailBinding = current;
        }
        // Unlike the password check, EmailValidator is a named nested class and gets the activity
        // passed in.
        emailBinding.inputEmail.setOnTextChangedListener(new EmailValidator(this));
    }

    /**
     * Enables go only when both flags are true. ViewUtils applies the state to the YYButton.
     */
    private final void updateSubmitButton() {
        boolean enabled = this.passwordValid && this.emailValid;
        ChangeEmailBinding changeEmailBinding = this.binding;
        if (changeEmailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            changeEmailBinding = null;
        }
        YYButton go = changeEmailBinding.goButton;
        Intrinsics.checkNotNullExpressionValue(go, "go");
        ViewUtils.setEnabled(go, enabled);
    }

    /**
     * These static accessors give code outside the class body access to binding, the two flags and
     * updateSubmitButton.
     */
    public static final ChangeEmailBinding access$getBinding(ChangeEmailPrepareActivity $this) {
        return $this.binding;
    }

    public static final boolean access$isPasswordValid$p(ChangeEmailPrepareActivity $this) {
        return $this.passwordValid;
    }

    public static final void access$setPasswordValid$p(ChangeEmailPrepareActivity $this, boolean z) {
        $this.passwordValid = z;
    }

    public static final boolean access$isEmailValid$p(ChangeEmailPrepareActivity $this) {
        return $this.emailValid;
    }

    public static final void access$setEmailValid$p(ChangeEmailPrepareActivity $this, boolean z) {
        $this.emailValid = z;
    }

    public static final void access$updateSubmitButton(ChangeEmailPrepareActivity $this) {
        $this.updateSubmitButton();
    }

    /**
     * Holds the activity and checks the email field against three rules in order, writing the
     * outcome to emailValid.
     */
    public static final class EmailValidator extends Lambda<Unit> implements Function1<CharSequence, Unit> {
        final ChangeEmailPrepareActivity activity;

        EmailValidator(ChangeEmailPrepareActivity activity) {
            super(1);
            this.activity = activity;
        }

        @Override
        public Unit invoke(CharSequence charSequence) {
            validate(charSequence);
            return Unit.INSTANCE;
        }

        public final void validate(CharSequence it) {
            ChangeEmailBinding current = this.activity.binding;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                current = null;
            }
            // The checks run in order: empty, then longer than 50, then isEmail. A malformed
            // 51-character string therefore reports email_too_long. The text checked here is
            // untrimmed, while the submit path trims it.
            if (it == null || it.length() == 0) {
                current.inputEmail.setError(R.string.email_empty);
                this.activity.emailValid = false;
            } else if (it.length() > 50) {
                current.inputEmail.setError(R.string.email_too_long);
                this.activity.emailValid = false;
            } else if (!InputValidator.INSTANCE.isEmail(it.toString())) {
                current.inputEmail.setError(R.string.email_invalid);
                this.activity.emailValid = false;
            } else {
                current.inputEmail.setError((Integer) null);
                if (!this.activity.emailValid) {
                    this.activity.emailValid = true;
                }
            }
            // Like the password check, every change refreshes the go button.
            this.activity.updateSubmitButton();
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no ClassCastException occurs and the throwable is thrown
        // unchanged. The return type lets callers write "throw sneakyThrow(...)" so the compiler
        // sees the branch end.
        throw (T) thrown;
    }
}
