package com.garlavio.user.pages;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import com.garlavio.data.BaseResult;
import com.garlavio.doriff.R;
import com.garlavio.user.viewmodels.AddEmailViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.json.JSONException;
import org.json.JSONObject;

import app.binding.ActivityAddEmailBinding;
import app.config.AppPreferences;
import app.config.InputValidator;
import app.core.CryptoUtils;
import app.ext.ToastUtils;
import app.ext.ViewUtils;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

/**
 * Screen where an account without email enters an email and a password; the button asks the
 * server to send a code to that email and, on success, opens the verification-code screen. The
 * add variant of {@link ChangeEmailPrepareActivity}.
 */
public final class AddEmailPrepareActivity extends Hilt_AddEmailPrepareActivity {
    public ActivityAddEmailBinding binding;
    public boolean emailValid;
    public boolean passwordValid;

    public final Lazy viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AddEmailViewModel.class),
            new ViewModelStoreGetter(this), new DefaultFactoryGetter(this), new CreationExtrasGetter(null, this));

    public final AddEmailViewModel getViewModel() {
        return (AddEmailViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDefault();
        this.binding = ActivityAddEmailBinding.inflate(LayoutInflater.from(this));
        setContentView(this.binding.getRoot());
        this.binding.title.titleText.setText(R.string.add_email);
        this.binding.go.setOnClickListener(view -> onGoClick(this, view));
        getViewModel().getSendResult().observe(this, new FunctionObserver(new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object value) {
                onSendResult((BaseResult) value);
                return Unit.INSTANCE;
            }
        }));
        // The verification screen posts this once the email is bound; this screen closes with it.
        LiveEventBus.get("account_binding_changed").observe(this, it -> finish());
        bindValidators();
        updateSubmitButton();
    }

    /**
     * A sent code stores the send time for the resend countdown and opens the code screen with the
     * trimmed email and the encrypted password.
     */
    public final void onSendResult(BaseResult result) {
        if (result.isSucceed()) {
            AppPreferences.getPrefs().putLong("sent_verify_code_time", System.currentTimeMillis());
            startActivity(new Intent(this, AddEmailVerifyCodeActivity.class)
                    .putExtra("email", currentEmail())
                    .putExtra("user_password", CryptoUtils.instance.encryptRSA(this.binding.inputPassword.getText())));
            return;
        }
        String msg = result.msgForUi();
        ToastUtils.showTextToast(this, msg == null ? "error" : msg, 0);
    }

    public final String currentEmail() {
        return StringsKt.trim((CharSequence) this.binding.inputEmail.getText()).toString();
    }

    public static final void onGoClick(AddEmailPrepareActivity this$0, View it) {
        try {
            JSONObject params = new JSONObject();
            params.put("email", this$0.currentEmail());
            params.put("userPassword", CryptoUtils.instance.encryptRSA(this$0.binding.inputPassword.getText()));
            this$0.getViewModel().sendEmail(params);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    /**
     * Same rules as the change-email screen: a password of 8 to 30 characters, and an email that
     * is non-empty, at most 50 characters and well formed.
     */
    private final void bindValidators() {
        this.binding.inputPassword.setOnTextChangedListener(new Function1<CharSequence, Unit>() {
            @Override
            public Unit invoke(CharSequence it) {
                if (it == null || it.length() < 8) {
                    binding.inputPassword.setError(R.string.password_too_short);
                    passwordValid = false;
                } else if (it.length() > 30) {
                    binding.inputPassword.setError(R.string.password_too_long);
                    passwordValid = false;
                } else {
                    binding.inputPassword.setError((Integer) null);
                    passwordValid = true;
                }
                updateSubmitButton();
                return Unit.INSTANCE;
            }
        });
        this.binding.inputEmail.setOnTextChangedListener(new Function1<CharSequence, Unit>() {
            @Override
            public Unit invoke(CharSequence it) {
                if (it == null || it.length() == 0) {
                    binding.inputEmail.setError(R.string.email_empty);
                    emailValid = false;
                } else if (it.length() > 50) {
                    binding.inputEmail.setError(R.string.email_too_long);
                    emailValid = false;
                } else if (!InputValidator.INSTANCE.isEmail(it.toString())) {
                    binding.inputEmail.setError(R.string.email_invalid);
                    emailValid = false;
                } else {
                    binding.inputEmail.setError((Integer) null);
                    emailValid = true;
                }
                updateSubmitButton();
                return Unit.INSTANCE;
            }
        });
    }

    private final void updateSubmitButton() {
        this.binding.go.setAlpha(this.passwordValid && this.emailValid ? 1.0f : 0.5f);
        this.binding.go.setEnabled(this.passwordValid && this.emailValid);
    }
}
