package com.garlavio.user.pages;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import com.garlavio.data.BaseResult;
import com.garlavio.data.User;
import com.garlavio.doriff.R;
import com.garlavio.user.viewmodels.ResetPasswordViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.ResetPasswordInputEmailBinding;
import app.config.InputValidator;
import app.config.UserSession;
import app.ext.ToastUtils;
import app.ext.ViewUtils;
import logging.Logger;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

/**
 * First step of the password reset flow by email: the user enters the account email and asks for
 * a code, which the next screen checks. A signed-in user with an email goes straight to the code
 * screen for the account's own email, as in the phone flow.
 */
public final class ResetPasswordInputEmailActivity extends Hilt_ResetPasswordInputEmailActivity {
    public ResetPasswordInputEmailBinding binding;
    public boolean emailValid;

    public final Lazy viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ResetPasswordViewModel.class),
            new ViewModelStoreGetter(this), new DefaultFactoryGetter(this), new CreationExtrasGetter(null, this));

    public final ResetPasswordViewModel getViewModel() {
        return (ResetPasswordViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (UserSession.INSTANCE.isLoggedIn()) {
            User.UserInfo user = UserSession.INSTANCE.getUser();
            String accountEmail = user != null ? user.getEmail() : null;
            if (!TextUtils.isEmpty(accountEmail)) {
                startActivity(new Intent(this, ResetPasswordVerifyCodeActivity.class).putExtra("email", accountEmail));
                finish();
                return;
            }
        }
        setStatusBarDefault();
        this.binding = ResetPasswordInputEmailBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        this.binding.titleBar.getRoot().setTitleText(R.string.forget_password2);
        // The flow's last screen reports success through this event; this step closes with it.
        LiveEventBus.<Unit>get("reset_password_succeed").observe(this, it -> finish());

        getViewModel().getEmailCodeResult().observe(this, new FunctionObserver(new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object value) {
                onSendResult((BaseResult) value);
                return Unit.INSTANCE;
            }
        }));
        this.binding.inputEmail.setOnTextChangedListener(new Function1<CharSequence, Unit>() {
            @Override
            public Unit invoke(CharSequence text) {
                validateEmail(text);
                return Unit.INSTANCE;
            }
        });
        this.binding.goButton.setOnClickListener(view -> onGoClick(this, view));
        updateGoButton();
    }

    /**
     * Same order of checks as the change-email screen: empty, longer than 50, not an email.
     */
    public final void validateEmail(CharSequence it) {
        if (it == null || it.length() == 0) {
            this.binding.inputEmail.setError(R.string.email_empty);
            this.emailValid = false;
        } else if (it.length() > 50) {
            this.binding.inputEmail.setError(R.string.email_too_long);
            this.emailValid = false;
        } else if (!InputValidator.INSTANCE.isEmail(StringsKt.trim(it).toString())) {
            this.binding.inputEmail.setError(R.string.email_invalid);
            this.emailValid = false;
        } else {
            this.binding.inputEmail.setError((Integer) null);
            this.emailValid = true;
        }
        updateGoButton();
    }

    private final void updateGoButton() {
        this.binding.goButton.setAlpha(this.emailValid ? 1.0f : 0.5f);
        this.binding.goButton.setEnabled(this.emailValid);
    }

    public static final void onGoClick(ResetPasswordInputEmailActivity this$0, View it) {
        this$0.hideKeyboardsInThisPage();
        if (this$0.emailValid) {
            ViewUtils.show(this$0.binding.loadingLayout);
            this$0.getViewModel().sendEmailCode(this$0.currentEmail());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    public final String currentEmail() {
        return StringsKt.trim((CharSequence) this.binding.inputEmail.getText()).toString();
    }

    /**
     * A sent code opens the code screen for the typed email; otherwise the server message shows.
     */
    public final void onSendResult(BaseResult result) {
        ViewUtils.gone(this.binding.loadingLayout);
        Logger.log("Reset email code result." + result);
        if (result.isSucceed()) {
            startActivity(new Intent(this, ResetPasswordVerifyCodeActivity.class).putExtra("email", currentEmail()));
            return;
        }
        String msg = result.msgForUi();
        ToastUtils.showTextToast(this, msg == null ? "error" : msg, 0);
    }
}
