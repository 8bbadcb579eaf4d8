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
import com.garlavio.user.viewmodels.AddEmailViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.json.JSONException;
import org.json.JSONObject;

import app.binding.AddEmailVerifyCodeBinding;
import app.config.AppPreferences;
import app.ext.ToastUtils;
import app.text.TextInputListener;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

/**
 * Screen where the user enters the six-character code sent to the email being added; the email
 * and the encrypted password come from the launching intent and are resent with every code
 * request. The add variant of {@link ChangeEmailVerifyCodeActivity}.
 */
public final class AddEmailVerifyCodeActivity extends Hilt_AddEmailVerifyCodeActivity {
    public AddEmailVerifyCodeBinding binding;
    public String email;
    public String userPassword;

    public final Lazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AddEmailViewModel.class),
            new ViewModelStoreGetter(this), new DefaultFactoryGetter(this), new CreationExtrasGetter(null, this));

    private final AddEmailViewModel obtainViewModel() {
        return (AddEmailViewModel) viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStatusBarDefault();
        Intent intent = getIntent();
        this.email = intent != null ? intent.getStringExtra("email") : null;
        this.userPassword = intent != null ? intent.getStringExtra("user_password") : null;
        this.binding = AddEmailVerifyCodeBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        this.binding.title.getRoot().setTitleText(R.string.confirmation_code);
        this.binding.tips.setText(R.string.register_wait_code_tips);
        this.binding.inputCode.setOnVerificationCodeChangedListener(new TextInputListener() {
            @Override
            public void onInputCompleted(CharSequence charSequence) {
                String code = String.valueOf(binding.inputCode.getText());
                if (TextUtils.isEmpty(code) || StringsKt.trim(code).toString().length() != 6) {
                    return;
                }
                hideKeyboardsInThisPage();
                verify(StringsKt.trim(code).toString());
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        this.binding.resend.setOnClickListener(view -> onResendClicked(this, view));
        obtainViewModel().getSendResult().observe(this, new FunctionObserver(new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object value) {
                onSendResult((BaseResult) value);
                return Unit.INSTANCE;
            }
        }));
        obtainViewModel().getVerifyResult().observe(this, new FunctionObserver(new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object value) {
                onVerifyResult((BaseResult) value);
                return Unit.INSTANCE;
            }
        }));
        updateResendButton();
    }

    public static final void onResendClicked(AddEmailVerifyCodeActivity activity, View view) {
        activity.sendVerificationCode();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private final void sendVerificationCode() {
        try {
            JSONObject params = new JSONObject();
            params.put("email", this.email);
            params.put("userPassword", this.userPassword);
            obtainViewModel().sendEmail(params);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private final void verify(String code) {
        try {
            JSONObject params = new JSONObject();
            params.put("email", this.email);
            params.put("verificationCode", code);
            obtainViewModel().verifyEmail(params);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public final void onSendResult(BaseResult result) {
        if (result.isSucceed()) {
            AppPreferences.getStore().putLong("sent_verify_code_time", System.currentTimeMillis());
            ToastUtils.showResToast(this, R.string.code_resent_succeed, 0);
            updateResendButton();
            return;
        }
        String msg = result.msgForUi();
        ToastUtils.showTextToast(this, msg == null ? "error" : msg, 0);
    }

    /**
     * On success the other screens are told the account binding changed, and this screen closes.
     */
    public final void onVerifyResult(BaseResult result) {
        if (result.isSucceed()) {
            LiveEventBus.get("account_binding_changed").post(1);
            finish();
            return;
        }
        String msg = result.msgForUi();
        ToastUtils.showTextToast(this, msg == null ? "error" : msg, 0);
    }

    private final void updateResendButton() {
        long sentTime = AppPreferences.getStore().getLong("sent_verify_code_time", 0L);
        long remainingSeconds = 60 - ((System.currentTimeMillis() - sentTime) / 1000);
        if (remainingSeconds > 0) {
            this.binding.resend.setAlpha(0.5f);
            this.binding.resend.setClickable(false);
            this.binding.resend.setText(getText(R.string.resend) + "(" + remainingSeconds + "s)");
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
