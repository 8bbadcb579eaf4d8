/*
 * Runs the screen where the user enters a six-digit code to confirm changing the account email.
 * onCreate reads the new email and password from the intent, builds the views, wires the code
 * input and resend button, and observes the confirm result. A successful send stores its time in
 * preferences, and that time drives a 60-second resend cooldown redrawn once a second through
 * handler message 100. Six trimmed characters trigger confirmation: success posts to
 * "account_binding_changed" and finishes, and failure shows the server message or "error" as a
 * toast.
 */
package com.garlavio.user.pages;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;

import com.garlavio.data.BaseResult;
import com.garlavio.doriff.R;
import com.garlavio.user.viewmodels.ChangeEmailViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.ChangeEmailVerifyCodeBinding;
import app.config.AppPreferences;
import app.ext.ToastUtils;
import app.ext.ViewUtils;
import app.text.TextInputListener;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.text.StringsKt;

import kotlin.Lazy;
import kotlin.Unit;

public final class ChangeEmailVerifyCodeActivity extends Hilt_ChangeEmailVerifyCodeActivity {
    /**
     * Assigned in onCreate; any access through the null checks below before that throws.
     */
    public ChangeEmailVerifyCodeBinding binding;
    /**
     * Taken from the "email" extra and sent as "newEmail"; null if the extra is absent.
     */
    public String email;
    /**
     * Taken from the "user_password" extra and sent with every code request.
     */
    public String userPassword;
    /**
     * Created on first getValue and kept in this activity's ViewModelStore, so every
     * obtainViewModel call returns the same instance.
     */
    public final Lazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ChangeEmailViewModel.class), new ViewModelStoreGetter(this), new DefaultFactoryGetter(this), new CreationExtrasGetter(null, this));

    private final ChangeEmailViewModel obtainViewModel() {
        return (ChangeEmailViewModel) viewModel.getValue();
    }

    /**
     * Click handler for resend: requests a new code first, then reports the click to the analytics
     * helper.
     */
    public static final void onResendClicked(ChangeEmailVerifyCodeActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.sendVerificationCode();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Guards the one-time registration of the send-result observer.
     */
    private boolean sendObserverRegistered;

    /**
     * The send observer is added on the first call only, so later resends reuse it and each
     * result is handled once.
     */
    private final void sendVerificationCode() {
        try {
            if (!this.sendObserverRegistered) {
                this.sendObserverRegistered = true;
                obtainViewModel().getSendResult().observe(this, new FunctionObserver(new SendCodeResultHandler()));
            }
            // The request carries the new email and password, which the view model sends on to
            // request a code.
            JSONObject params = new JSONObject();
            params.put("newEmail", this.email);
            params.put("userPassword", this.userPassword);
            obtainViewModel().sendEmailChange(params);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Derives the seconds left from the stored send time. Example: sent 25.4 s ago gives 25400 /
     * 1000 = 25 by integer division, so 60 - 25 = 35 and the button reads the resend text plus
     * "(35s)". With no stored time the default 0 makes elapsed time huge, so the button is
     * enabled.
     */
    private final void updateResendButton() {
        long cooldownSeconds = 60;
        long sentTime = AppPreferences.INSTANCE.getStore().getLong("sent_verify_code_time", 0L);
        long remainingSeconds = cooldownSeconds - ((System.currentTimeMillis() - sentTime) / 1000);
        ChangeEmailVerifyCodeBinding changeEmailVerifyCodeBinding = null;
        if (remainingSeconds > 0) {
            ChangeEmailVerifyCodeBinding changeEmailVerifyCodeBinding2 = this.binding;
            if (changeEmailVerifyCodeBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                changeEmailVerifyCodeBinding2 = null;
            }
            // While cooling down, the button is dimmed, not clickable and shows the countdown.
            changeEmailVerifyCodeBinding2.resend.setAlpha(0.5f);
            ChangeEmailVerifyCodeBinding changeEmailVerifyCodeBinding3 = this.binding;
            if (changeEmailVerifyCodeBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                changeEmailVerifyCodeBinding3 = null;
            }
            changeEmailVerifyCodeBinding3.resend.setClickable(false);
            ChangeEmailVerifyCodeBinding changeEmailVerifyCodeBinding4 = this.binding;
            if (changeEmailVerifyCodeBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                changeEmailVerifyCodeBinding = changeEmailVerifyCodeBinding4;
            }
            changeEmailVerifyCodeBinding.resend.setText(((Object) getText(R.string.resend)) + "(" + remainingSeconds + "s)");
            // Tick again in one second until the cooldown is over.
            Handler handler = getWeakHandler();
            if (handler != null) {
                // Removing any pending tick first keeps only one pending message, so repeated
                // calls from onCreate, a send success and the ticks themselves do not stack and
                // speed up the countdown.
                handler.removeMessages(100);
            }
            Handler delayedHandler = getWeakHandler();
            // With no handler, no tick is scheduled and the button keeps its last countdown until
            // another update.
            if (delayedHandler != null) {
                delayedHandler.sendEmptyMessageDelayed(100, 1000L);
                return;
            }
            return;
        }
        // Cooldown over, including remaining exactly 0: full opacity, clickable, plain resend
        // text.
        ChangeEmailVerifyCodeBinding changeEmailVerifyCodeBinding5 = this.binding;
        if (changeEmailVerifyCodeBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            changeEmailVerifyCodeBinding5 = null;
        }
        changeEmailVerifyCodeBinding5.resend.setAlpha(1.0f);
        ChangeEmailVerifyCodeBinding changeEmailVerifyCodeBinding6 = this.binding;
        if (changeEmailVerifyCodeBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            changeEmailVerifyCodeBinding6 = null;
        }
        changeEmailVerifyCodeBinding6.resend.setClickable(true);
        ChangeEmailVerifyCodeBinding changeEmailVerifyCodeBinding7 = this.binding;
        if (changeEmailVerifyCodeBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            changeEmailVerifyCodeBinding = changeEmailVerifyCodeBinding7;
        }
        changeEmailVerifyCodeBinding.resend.setText(getText(R.string.resend));
    }

    @Override
    public void handleMsg(Message message) {
        Intrinsics.checkNotNullParameter(message, "msg");
        super.handleMsg(message);
        // Only message 100, the countdown tick, is handled here; the superclass sees every message
        // first.
        if (message.what != 100) {
            return;
        }
        updateResendButton();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStatusBarDefault();
        Intent intent = getIntent();
        // Extras are read before the views are built so the send request has them.
        this.email = intent != null ? intent.getStringExtra("email") : null;
        Intent intent2 = getIntent();
        this.userPassword = intent2 != null ? intent2.getStringExtra("user_password") : null;
        ChangeEmailVerifyCodeBinding inflate = ChangeEmailVerifyCodeBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        // The binding's root must be the content view before the title, tips and listeners are set
        // on its children.
        setContentView(inflate.getRoot());
        ChangeEmailVerifyCodeBinding changeEmailVerifyCodeBinding = this.binding;
        if (changeEmailVerifyCodeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            changeEmailVerifyCodeBinding = null;
        }
        changeEmailVerifyCodeBinding.titleBar.getRoot().setTitleText(R.string.confirmation_code);
        ChangeEmailVerifyCodeBinding changeEmailVerifyCodeBinding2 = this.binding;
        if (changeEmailVerifyCodeBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            changeEmailVerifyCodeBinding2 = null;
        }
        changeEmailVerifyCodeBinding2.tips.setText(R.string.change_email_tips);
        ChangeEmailVerifyCodeBinding changeEmailVerifyCodeBinding3 = this.binding;
        if (changeEmailVerifyCodeBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            changeEmailVerifyCodeBinding3 = null;
        }
        // Confirmation starts from the input's completion callback; plain text changes are
        // ignored.
        changeEmailVerifyCodeBinding3.inputCode.setOnVerificationCodeChangedListener(new TextInputListener() {
            @Override
            public void onInputCompleted(CharSequence charSequence) {
                try {
                    ChangeEmailVerifyCodeBinding changeEmailVerifyCodeBinding4 = ChangeEmailVerifyCodeActivity.this.binding;
                    if (changeEmailVerifyCodeBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        changeEmailVerifyCodeBinding4 = null;
                    }
                    String code = String.valueOf(changeEmailVerifyCodeBinding4.inputCode.getText());
                    // Ignores input unless it trims to exactly six characters: " 123456 " is
                    // accepted as "123456", "12345" is ignored.
                    if (TextUtils.isEmpty(code) || StringsKt.trim(code).toString().length() != 6) {
                        return;
                    }
                    // Keyboard is hidden before the request; the trimmed code goes to the view
                    // model under "verificationCode".
                    ChangeEmailVerifyCodeActivity.this.hideKeyboardsInThisPage();
                    JSONObject params = new JSONObject();
                    params.put("verificationCode", StringsKt.trim(code).toString());
                    ChangeEmailVerifyCodeActivity.this.obtainViewModel().confirmEmailChange(params);
                } catch (JSONException e) {
                    throw sneakyThrow(e);
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        ChangeEmailVerifyCodeBinding changeEmailVerifyCodeBinding4 = this.binding;
        if (changeEmailVerifyCodeBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            changeEmailVerifyCodeBinding4 = null;
        }
        TextView textView = changeEmailVerifyCodeBinding4.resend;
        Intrinsics.checkNotNullExpressionValue(textView, "resend");
        ViewUtils.applyStyle(textView);
        ChangeEmailVerifyCodeBinding changeEmailVerifyCodeBinding5 = this.binding;
        if (changeEmailVerifyCodeBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            changeEmailVerifyCodeBinding = changeEmailVerifyCodeBinding5;
        }
        changeEmailVerifyCodeBinding.resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ChangeEmailVerifyCodeActivity.onResendClicked(ChangeEmailVerifyCodeActivity.this, view);
            }
        });
        // Registered once here, unlike the send observer, which is added on the first resend.
        obtainViewModel().getConfirmResult().observe(this, new FunctionObserver(new ConfirmResultHandler()));
        // Sets the initial button state, resuming a countdown if a stored send time is less than
        // 60 seconds old.
        updateResendButton();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Adapts confirm results for FunctionObserver: invoke casts the value to BaseResult and
     * returns Unit.
     */
    public final class ConfirmResultHandler extends Lambda implements Function1 {
        public ConfirmResultHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            onResult((BaseResult) obj);
            return Unit.INSTANCE;
        }

        public final void onResult(BaseResult baseResult) {
            // On success, posts 1 under "account_binding_changed" so observers of that key can
            // react, then closes the screen.
            if (baseResult.isSucceed()) {
                LiveEventBus.get("account_binding_changed").post(1);
                ChangeEmailVerifyCodeActivity.this.finish();
            } else {
                ChangeEmailVerifyCodeActivity changeEmailVerifyCodeActivity = ChangeEmailVerifyCodeActivity.this;
                String msgForUi = baseResult.msgForUi();
                // On failure, the screen stays open and the user can edit the code.
                ToastUtils.showTextToast(changeEmailVerifyCodeActivity, msgForUi != null ? msgForUi : "error", 0, 2, null);
            }
            Intent intent = ChangeEmailVerifyCodeActivity.this.getIntent();
            if (intent != null) {
                intent.getBooleanExtra("is_bind_email", false);
            }
        }
    }

    /**
     * Adapts send results for FunctionObserver, like ConfirmResultHandler.
     */
    public final class SendCodeResultHandler extends Lambda implements Function1 {
        public SendCodeResultHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            onResult((BaseResult) obj);
            return Unit.INSTANCE;
        }

        public final void onResult(BaseResult baseResult) {
            if (baseResult.isSucceed()) {
                // The time is stored before updateResendButton runs, so it computes 60 - 0 = 60
                // and starts a full countdown.
                AppPreferences.INSTANCE.getStore().putLong("sent_verify_code_time", System.currentTimeMillis());
                ToastUtils.showResToast(ChangeEmailVerifyCodeActivity.this, R.string.code_resent_succeed, 0, 2, null);
                ChangeEmailVerifyCodeActivity.this.updateResendButton();
                return;
            }
            // A failed send stores no time, so the cooldown does not start and the button stays
            // usable.
            ChangeEmailVerifyCodeActivity changeEmailVerifyCodeActivity = ChangeEmailVerifyCodeActivity.this;
            String msgForUi = baseResult.msgForUi();
            ToastUtils.showTextToast(changeEmailVerifyCodeActivity, msgForUi != null ? msgForUi : "error", 0, 2, null);
        }
    }
}
