package com.garlavio.user.pages;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import com.garlavio.data.BaseResult;
import com.garlavio.doriff.R;
import com.garlavio.user.viewmodels.ProfileViewModel;
import com.garlavio.user.viewmodels.SendEmailCodeKt;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.json.JSONException;
import org.json.JSONObject;

import app.binding.SignInVerifyCodeBinding;
import app.config.AppPreferences;
import app.ext.ToastUtils;
import app.text.TextInputListener;
import loading.LoadingDialogs;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

/**
 * Sign-in with a six-character code sent to the email passed as the "email" extra. The result
 * arrives on the "signin" bus, which the base class turns into the usual sign-in handling.
 */
public final class SignInVerifyCodeActivity extends Hilt_SignInVerifyCodeActivity {
    public SignInVerifyCodeBinding binding;
    public String email;

    public final Lazy viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ProfileViewModel.class),
            new ViewModelStoreGetter(this), new DefaultFactoryGetter(this), new CreationExtrasGetter(null, this));

    public final ProfileViewModel getViewModel() {
        return (ProfileViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDefault();
        Intent intent = getIntent();
        this.email = intent != null ? intent.getStringExtra("email") : null;
        this.binding = SignInVerifyCodeBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        this.binding.title.getRoot().setTitleText(R.string.verification_code_sign_in);
        this.binding.tips.setText(R.string.register_wait_code_tips);
        this.binding.inputCode.setOnVerificationCodeChangedListener(new TextInputListener() {
            @Override
            public void onInputCompleted(CharSequence charSequence) {
                String code = String.valueOf(binding.inputCode.getText());
                // Only a code of exactly six characters after trimming is sent.
                if (TextUtils.isEmpty(code) || StringsKt.trim(code).toString().length() != 6) {
                    return;
                }
                hideKeyboardsInThisPage();
                signIn(StringsKt.trim(code).toString());
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        this.binding.resend.setOnClickListener(view -> onResendClicked(this, view));
        // A page opened while no countdown is running sends the first code itself.
        if (remainingSeconds() <= 0) {
            sendCode();
        }
        updateResendButton();
    }

    public static final void onResendClicked(SignInVerifyCodeActivity activity, View view) {
        activity.sendCode();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void sendCode() {
        SendEmailCodeKt.sendEmailCode(getViewModel(), this.email == null ? "" : this.email, new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object value) {
                BaseResult result = (BaseResult) value;
                if (result.isSucceed()) {
                    AppPreferences.getPreferences().putLong("sent_verify_code_time", System.currentTimeMillis());
                    ToastUtils.showResToast(SignInVerifyCodeActivity.this, R.string.code_resent_succeed, 0);
                    updateResendButton();
                } else {
                    String msg = result.msgForUi();
                    ToastUtils.showTextToast(SignInVerifyCodeActivity.this, msg == null ? "error" : msg, 0);
                }
                return Unit.INSTANCE;
            }
        });
    }

    public final void signIn(String code) {
        try {
            JSONObject params = new JSONObject();
            params.put("email", this.email);
            params.put("verificationCode", code);
            // Closed by the base class when the "signin" result arrives.
            LoadingDialogs.show(this);
            getViewModel().loginWithEmailCode(params);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private final long remainingSeconds() {
        long sentTime = AppPreferences.getPreferences().getLong("sent_verify_code_time", 0L);
        return 60 - ((System.currentTimeMillis() - sentTime) / 1000);
    }

    public final void updateResendButton() {
        long remaining = remainingSeconds();
        if (remaining > 0) {
            this.binding.resend.setAlpha(0.5f);
            this.binding.resend.setClickable(false);
            this.binding.resend.setText(getText(R.string.resend) + "(" + remaining + "s)");
            Handler handler = getWeakHandler();
            if (handler != null) {
                handler.removeMessages(100);
                handler.sendEmptyMessageDelayed(100, 1000L);
            }
            return;
        }
        this.binding.resend.setAlpha(1.0f);
        this.binding.resend.setClickable(true);
        this.binding.resend.setText(getText(R.string.resend));
    }

    @Override
    public void handleMsg(Message message) {
        super.handleMsg(message);
        if (message.what == 100) {
            updateResendButton();
        }
    }
}
