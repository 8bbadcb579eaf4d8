/*
 * Runs the sign-up confirmation screen. onCreate reads the email, nick name and password from the
 * launching intent, wires the six-character code input to ProfileViewModel.signupVerifyCode, and
 * wires the resend button to sendVerifyCode. sendVerifyCode posts email, nick name and
 * RSA-encrypted password to resendVerifyCode and shows its result as a toast. The resend button
 * holds a 60-second countdown computed from a stored send time; updateResendButton redraws it and
 * posts handler message 100, and handleMsg calls it again once a second until the wait reaches
 * zero.
 */
package com.garlavio.user.pages;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import app.binding.VerifyCodeBinding;
import app.config.AppPreferences;
import app.core.CryptoUtils;
import app.ext.ToastUtils;
import app.ext.ViewUtils;
import app.text.TextInputListener;

import com.garlavio.data.BaseResult;
import com.garlavio.doriff.R;
import com.garlavio.user.viewmodels.ProfileViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import dagger.hilt.android.AndroidEntryPoint;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import logging.Logger;

import org.json.JSONObject;

@AndroidEntryPoint
public final class SignUpVerifyCodeActivity extends Hilt_SignUpVerifyCodeActivity {
    /**
     * Resolved on the first getViewModel call, from this activity's store, default factory and
     * default extras; later calls return the same instance.
     */
    public final Lazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ProfileViewModel.class), new SignUpVerifyCodeActivity$ViewModelStoreProvider(this), new SignUpVerifyCodeActivity$ViewModelFactoryProvider(this), new SignUpVerifyCodeActivity$CreationExtrasProvider(null, this));
    /**
     * The three sign-up values come from intent extras in onCreate and are null when an extra is
     * absent.
     */
    public String email;
    public String nickName;
    public String password;
    public VerifyCodeBinding binding;
    /**
     * Ensures the resend-result observer is attached at most once; each click builds a new
     * function object, so without this flag every click would add another observer and one result
     * would show several toasts.
     */
    private boolean resendObserved;

    public SignUpVerifyCodeActivity() {
    }

    private final ProfileViewModel getViewModel() {
        return (ProfileViewModel) viewModel$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDefault();
        Intent data = getIntent();
        // A missing intent or extra leaves the field null rather than failing here.
        email = data != null ? data.getStringExtra("email") : null;
        Intent data_nick_name = getIntent();
        nickName = data_nick_name != null ? data_nick_name.getStringExtra("nick_name") : null;
        Intent userPassword = getIntent();
        password = userPassword != null ? userPassword.getStringExtra("user_password") : null;
        VerifyCodeBinding verifyCodeBinding = VerifyCodeBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(verifyCodeBinding, "inflate(...)");
        binding = verifyCodeBinding;
        VerifyCodeBinding binding2 = null;
        // Throws if binding is unset; it was just assigned above, so this branch does not run
        // here.
        if (verifyCodeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            verifyCodeBinding = null;
        }
        setContentView(verifyCodeBinding.getRoot());
        VerifyCodeBinding verifyCodeBinding2 = binding;
        if (verifyCodeBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            verifyCodeBinding2 = null;
        }
        verifyCodeBinding2.title.getRoot().setTitleText(R.string.confirmation_code);
        VerifyCodeBinding verifyCodeBinding3 = binding;
        if (verifyCodeBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            verifyCodeBinding3 = null;
        }
        verifyCodeBinding3.tips.setText(R.string.register_wait_code_tips);
        VerifyCodeBinding verifyCodeBinding4 = binding;
        if (verifyCodeBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            verifyCodeBinding4 = null;
        }
        verifyCodeBinding4.inputCode.setOnVerificationCodeChangedListener(new TextInputListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onInputCompleted(CharSequence s) {
                try {
                    VerifyCodeBinding currentBinding = SignUpVerifyCodeActivity.this.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        currentBinding = null;
                    }
                    String verifyCode = String.valueOf(currentBinding.inputCode.getText());
                    // Example: " 123456 " trims to six characters and is sent as "123456"; "12345"
                    // or an empty input sends nothing and shows no message.
                    if (!TextUtils.isEmpty(verifyCode) && StringsKt.trim(verifyCode).toString().length() == 6) {
                        SignUpVerifyCodeActivity.this.hideKeyboardsInThisPage();
                        JSONObject bodyHolder = new JSONObject();
                        bodyHolder.put("email", SignUpVerifyCodeActivity.this.email);
                        bodyHolder.put("verificationCode", StringsKt.trim(verifyCode).toString());
                        SignUpVerifyCodeActivity.this.getViewModel().signupVerifyCode(bodyHolder);
                    }
                } catch (Throwable throwable) {
                    // Rethrows a JSONException from put unchanged instead of wrapping it.
                    throw sneakyThrow(throwable);
                }
            }
        });
        VerifyCodeBinding verifyCodeBinding5 = binding;
        if (verifyCodeBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            verifyCodeBinding5 = null;
        }
        TextView textView = verifyCodeBinding5.resend;
        Intrinsics.checkNotNullExpressionValue(textView, "resend");
        ViewUtils.applyTextStyle(textView);
        VerifyCodeBinding verifyCodeBinding6 = binding;
        if (verifyCodeBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding2 = verifyCodeBinding6;
        }
        binding2.resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onResendClick(SignUpVerifyCodeActivity.this, view);
            }
        });
        // Sets the button's starting state from the stored send time, so a countdown that began
        // before this screen opened carries on here.
        updateResendButton();
    }

    private final void sendVerifyCode() {
        try {
            JSONObject bodyHolder = new JSONObject();
            bodyHolder.put("email", this.email);
            bodyHolder.put("nickName", this.nickName);
            // A null password is encrypted as the empty string.
            bodyHolder.put("userPassword", CryptoUtils.INSTANCE.encryptRSA(this.password == null ? "" : this.password));
            ProfileViewModel viewModel = getViewModel();
            LiveData<BaseResult> resendResult = viewModel.getResendCodeResult();
            LifecycleOwner lifecycleOwner = this;
            Function1<BaseResult, Unit> resendObserver = new Function1<BaseResult, Unit>() {
                @Override
                public Unit invoke(BaseResult result) {
                    // Only the first click registers this observer, so each result shows the
                    // toast once.
                    Logger.INSTANCE.info("Code resent result." + (result != null ? result.toString() : null));
                    if (result.isSucceed()) {
                        ToastUtils.showToast(SignUpVerifyCodeActivity.this, R.string.code_resent_succeed, 0, 2, null);
                        // Redraws the button from the stored send time, which starts the countdown
                        // again if that time was refreshed.
                        SignUpVerifyCodeActivity.this.updateResendButton();
                        return Unit.INSTANCE;
                    }
                    ToastUtils.showError(SignUpVerifyCodeActivity.this, result.msgForUi(), 0, 2, null);
                    return Unit.INSTANCE;
                }
            };
            // The observer is attached before the request goes out, and LiveData delivers to it
            // only while this activity is at least started.
            if (!resendObserved) {
                resendObserved = true;
                resendResult.observe(lifecycleOwner, new SignUpVerifyCodeActivity$FunctionObserver(resendObserver));
            }
            // A request is sent on every click; only the observer registration is one-time.
            getViewModel().resendVerifyCode(bodyHolder);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Sends the resend request first, then reports the click to the analytics tracker.
     */
    public static final void onResendClick(SignUpVerifyCodeActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.sendVerifyCode();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void handleMsg(Message msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        super.handleMsg(msg);
        // Message 100 is the countdown tick posted by updateResendButton; any other message goes
        // only to the superclass.
        if (msg.what == 100) {
            updateResendButton();
        }
    }

    private final void updateResendButton() {
        // Stored in milliseconds; with no stored time the default 0 makes diff far below zero, so
        // the button starts enabled.
        long preText = AppPreferences.INSTANCE.get().getLong("sent_verify_code_time", 0L);
        // Seconds left before another code may be requested.
        long diff = 60 - ((System.currentTimeMillis() - preText) / 1000);
        VerifyCodeBinding verifyCodeBinding = null;
        // Example: a code sent 15.4 s ago gives 15400 / 1000 = 15 by integer division, so diff =
        // 45 and the label reads the resend text followed by "(45s)".
        if (diff > 0) {
            VerifyCodeBinding verifyCodeBinding2 = this.binding;
            if (verifyCodeBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                verifyCodeBinding2 = null;
            }
            // While waiting, the button is dimmed to half opacity and ignores clicks.
            verifyCodeBinding2.resend.setAlpha(0.5f);
            VerifyCodeBinding verifyCodeBinding3 = this.binding;
            if (verifyCodeBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                verifyCodeBinding3 = null;
            }
            verifyCodeBinding3.resend.setClickable(false);
            VerifyCodeBinding verifyCodeBinding4 = this.binding;
            if (verifyCodeBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                verifyCodeBinding = verifyCodeBinding4;
            }
            verifyCodeBinding.resend.setText(((Object) getText(R.string.resend)) + "(" + diff + "s)");
            Handler weakHandler = getWeakHandler();
            if (weakHandler != null) {
                // Clears any pending tick first, so only one once-a-second chain runs even when a
                // click and a tick both call this method.
                weakHandler.removeMessages(100);
            }
            Handler weakHandler2 = getWeakHandler();
            if (weakHandler2 != null) {
                // Each tick calls back into this method, so the chain stops by itself once diff is
                // zero or less, since that branch posts nothing.
                weakHandler2.sendEmptyMessageDelayed(100, 1000L);
                return;
            }
            return;
        }
        // Wait over (diff <= 0): restore full opacity, clicks and the plain resend label.
        VerifyCodeBinding verifyCodeBinding5 = this.binding;
        if (verifyCodeBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            verifyCodeBinding5 = null;
        }
        verifyCodeBinding5.resend.setAlpha(1.0f);
        VerifyCodeBinding verifyCodeBinding6 = this.binding;
        if (verifyCodeBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            verifyCodeBinding6 = null;
        }
        verifyCodeBinding6.resend.setClickable(true);
        VerifyCodeBinding verifyCodeBinding7 = this.binding;
        if (verifyCodeBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            verifyCodeBinding = verifyCodeBinding7;
        }
        verifyCodeBinding.resend.setText(getText(R.string.resend));
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
