package com.garlavio.user.pages;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import com.garlavio.data.BaseResult;
import com.garlavio.doriff.R;
import com.garlavio.user.viewmodels.ResetPasswordViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.ResetPasswordFinalBinding;
import app.core.CryptoUtils;
import app.ext.ToastUtils;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

/**
 * Last step of the password reset flow: the user types the new password twice. The phone or the
 * email and the verified code come from the launching intent ("phone" / "email", "verify_code").
 * On success the other screens of the flow are closed through "reset_password_succeed".
 */
public final class ResetPasswordFinalActivity extends Hilt_ResetPasswordFinalActivity {
    public ResetPasswordFinalBinding binding;
    public boolean passwordValid;
    public boolean confirmValid;
    public String phone;
    public String email;
    public String verifyCode;

    public final Lazy viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ResetPasswordViewModel.class),
            new ViewModelStoreGetter(this), new DefaultFactoryGetter(this), new CreationExtrasGetter(null, this));

    public final ResetPasswordViewModel getViewModel() {
        return (ResetPasswordViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDefault();
        this.phone = getIntent().getStringExtra("phone");
        this.email = getIntent().getStringExtra("email");
        this.verifyCode = getIntent().getStringExtra("verify_code");
        this.binding = ResetPasswordFinalBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        this.binding.title.getRoot().setTitleText(R.string.forget_password2);
        setupTextWatchers();
        this.binding.updatePassword.setOnClickListener(view -> onSubmitClick(this, view));
        this.binding.cancel.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Both flows report through their own LiveData; the handling is the same.
        Observer<Object> resultObserver = new FunctionObserver(new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object value) {
                onResetResult((BaseResult) value);
                return Unit.INSTANCE;
            }
        });
        getViewModel().getResetByPhoneResult().observe(this, resultObserver);
        getViewModel().getResetByEmailResult().observe(this, resultObserver);
    }

    /**
     * Success closes this screen and, through the event, the earlier steps of the flow; failure
     * shows the server message and keeps the screen open.
     */
    public final void onResetResult(BaseResult result) {
        if (result.isSucceed()) {
            LiveEventBus.get("reset_password_succeed").post(Unit.INSTANCE);
            finish();
            return;
        }
        String msg = result.msgForUi();
        ToastUtils.showTextToast(this, msg == null ? "error" : msg, 0);
    }

    /**
     * Same checks as the add-password screen: 8 to 30 characters, and the confirmation must equal
     * the new password.
     */
    private final void setupTextWatchers() {
        this.binding.newPassword.getEditTextView().addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null || s.length() < 8) {
                    binding.newPassword.setError(R.string.password_too_short);
                    passwordValid = false;
                } else if (s.length() > 30) {
                    binding.newPassword.setError(R.string.password_too_long);
                    passwordValid = false;
                } else {
                    binding.newPassword.setError((Integer) null);
                    passwordValid = true;
                }
            }
        });
        this.binding.confirmPassword.getEditTextView().addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null || s.length() < 8) {
                    binding.confirmPassword.setError(R.string.password_too_short);
                    confirmValid = false;
                } else if (s.length() > 30) {
                    binding.confirmPassword.setError(R.string.password_too_long);
                    confirmValid = false;
                } else if (!s.toString().equals(binding.newPassword.getText())) {
                    binding.confirmPassword.setError(R.string.not_same_password);
                    confirmValid = false;
                } else {
                    binding.confirmPassword.setError((Integer) null);
                    confirmValid = true;
                }
            }
        });
    }

    /**
     * Writing "" into an empty field runs its watcher, so an untouched field shows its error too.
     * The password leaves this screen RSA-encrypted only.
     */
    public static final void onSubmitClick(ResetPasswordFinalActivity this$0, View it) {
        this$0.hideKeyboardsInThisPage();
        String newPassword = this$0.binding.newPassword.getText();
        if (TextUtils.isEmpty(newPassword)) {
            this$0.binding.newPassword.getEditTextView().setText("");
        }
        String confirmPassword = this$0.binding.confirmPassword.getText();
        if (TextUtils.isEmpty(confirmPassword)) {
            this$0.binding.confirmPassword.getEditTextView().setText("");
        }
        if (this$0.passwordValid && this$0.confirmValid && !TextUtils.isEmpty(newPassword)
                && newPassword.equals(confirmPassword)) {
            String encrypted = CryptoUtils.instance.encryptRSA(newPassword);
            if (this$0.email != null) {
                this$0.getViewModel().resetPasswordByEmail(this$0.email, this$0.verifyCode, encrypted);
            } else {
                this$0.getViewModel().resetPasswordByPhone(this$0.phone, this$0.verifyCode, encrypted);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }
}
