/*
 * Runs the change-password screen, with current, new and confirm fields, an update button, a
 * cancel button and a forgot-password link. Each field's watcher sets one validity flag and then
 * calls updateButtonState, which enables the button only when all three flags are true. On click,
 * the old and new passwords are RSA-encrypted and sent as JSON to the view model. Its result
 * LiveData shows a toast and closes the screen on success. onCreate must assign binding before it
 * wires the watchers or the button, because every use of binding throws when it is unset. The
 * screen also closes on an OK result from the reset flow or on a "reset_password_succeed" bus
 * event.
 */
package com.garlavio.user.pages;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import com.garlavio.data.BaseResult;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.user.viewmodels.ChangePasswordViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import analytics.AnalyticsTracker;
import config.EnvironmentConfig;
import app.core.CryptoUtils;
import app.binding.ChangePasswordBinding;
import app.ext.ContextUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

public final class ChangePasswordActivity extends Hilt_ChangePasswordActivity {

    /**
     * Set once in onCreate. Every read checks for null and throws an uninitialized-property
     * exception, so code that touches it before onCreate fails at once instead of doing nothing.
     */
    public ChangePasswordBinding binding;

    /**
     * All three flags start false, so the update button starts disabled. Each flag is written only
     * by its own field's watcher and is read by updateButtonState and the submit click.
     */
    public boolean oldPasswordValid;
    public boolean newPasswordValid;
    public boolean confirmPasswordValid;

    /**
     * Created on the first getViewModel call from this activity's store, factory and extras, and
     * then cached. Later calls return the same instance.
     */
    public final Lazy viewModel$delegate;

    public ChangePasswordActivity() {
        super();
        // The null extras producer makes CreationExtrasProvider fall back to the activity's
        // default creation extras.
        viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ChangePasswordViewModel.class), new ChangePasswordActivity$ViewModelStoreProvider(this), new ChangePasswordActivity$DefaultFactoryProvider(this), new ChangePasswordActivity$CreationExtrasProvider(null, this));
    }

    // Accessors used by the local listener classes.
    public static final boolean access$getOldPasswordValid$p(ChangePasswordActivity activity) {
        return activity.oldPasswordValid;
    }

    public static final boolean access$getNewPasswordValid$p(ChangePasswordActivity activity) {
        return activity.newPasswordValid;
    }

    public static final void access$setConfirmPasswordValid$p(ChangePasswordActivity activity, boolean valid) {
        activity.confirmPasswordValid = valid;
    }

    public static final void access$setOldPasswordValid$p(ChangePasswordActivity activity, boolean valid) {
        activity.oldPasswordValid = valid;
    }

    public static final void access$setNewPasswordValid$p(ChangePasswordActivity activity, boolean valid) {
        activity.newPasswordValid = valid;
    }

    /**
     * Lets a watcher refresh the button right after it changes a flag.
     */
    public static final void access$updateButtonState(ChangePasswordActivity activity) {
        activity.updateButtonState();
    }

    public static final ChangePasswordBinding access$getBinding$p(ChangePasswordActivity activity) {
        return activity.binding;
    }

    public static final boolean access$getConfirmPasswordValid$p(ChangePasswordActivity activity) {
        return activity.confirmPasswordValid;
    }

    // Passwords are accepted when they are 8 to 30 characters long.
    private final void bindPasswordWatchers() {
        // Must run after binding is assigned. The local copies only guard the listener
        // registration; each watcher reads binding again through access$getBinding$p on every text
        // change.
        ChangePasswordBinding currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }
        // Checks length only. Length 7 sets the too-short error and clears the flag; lengths 8 to
        // 30 clear the error and set the flag; length 31 sets the too-long error and clears the
        // flag.
        final class CurrentPasswordWatcher extends Lambda implements Function1 {
            public CurrentPasswordWatcher() {
                super(1);
            }

            public final void invoke(CharSequence sequence) {
                // A null sequence takes the too-short branch, the same as an empty one.
                if (sequence != null && sequence.length() >= 8) {
                    if (sequence.length() > 30) {
                        ChangePasswordBinding watcherBinding = ChangePasswordActivity.access$getBinding$p(ChangePasswordActivity.this);
                        if (watcherBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            watcherBinding = null;
                        }
                        watcherBinding.currentPassword.setError(R.string.password_too_long);
                        ChangePasswordActivity.access$setOldPasswordValid$p(ChangePasswordActivity.this, false);
                    } else {
                        ChangePasswordBinding watcherBinding = ChangePasswordActivity.access$getBinding$p(ChangePasswordActivity.this);
                        if (watcherBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            watcherBinding = null;
                        }
                        watcherBinding.currentPassword.setError((Integer) null);
                        // The guard writes true only when the flag was false; the end state is the
                        // same as an unconditional write.
                        if (!ChangePasswordActivity.access$getOldPasswordValid$p(ChangePasswordActivity.this)) {
                            ChangePasswordActivity.access$setOldPasswordValid$p(ChangePasswordActivity.this, true);
                        }
                    }
                } else {
                    ChangePasswordBinding watcherBinding = ChangePasswordActivity.access$getBinding$p(ChangePasswordActivity.this);
                    if (watcherBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        watcherBinding = null;
                    }
                    watcherBinding.currentPassword.setError(R.string.password_too_short);
                    ChangePasswordActivity.access$setOldPasswordValid$p(ChangePasswordActivity.this, false);
                }
                // Runs after every branch, so the button always reflects the latest flags, even
                // when this flag did not change.
                ChangePasswordActivity.access$updateButtonState(ChangePasswordActivity.this);
            }

            @Override
            public Object invoke(Object o) {
                invoke((CharSequence) o);
                return Unit.INSTANCE;
            }
        }
        currentBinding.currentPassword.setOnTextChangeListener(new CurrentPasswordWatcher());
        ChangePasswordBinding newBinding = binding;
        if (newBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            newBinding = null;
        }
        // Same length rules as the current-password watcher, applied to newPassword and
        // newPasswordValid. It does not touch confirmPasswordValid, so editing the new password
        // leaves the confirm flag as it was until the confirm field changes again.
        final class NewPasswordWatcher extends Lambda implements Function1 {
            public NewPasswordWatcher() {
                super(1);
            }

            public final void invoke(CharSequence sequence) {
                if (sequence != null && sequence.length() >= 8) {
                    if (sequence.length() > 30) {
                        ChangePasswordBinding watcherBinding = ChangePasswordActivity.access$getBinding$p(ChangePasswordActivity.this);
                        if (watcherBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            watcherBinding = null;
                        }
                        watcherBinding.newPassword.setError(R.string.password_too_long);
                        ChangePasswordActivity.access$setNewPasswordValid$p(ChangePasswordActivity.this, false);
                    } else {
                        ChangePasswordBinding watcherBinding = ChangePasswordActivity.access$getBinding$p(ChangePasswordActivity.this);
                        if (watcherBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            watcherBinding = null;
                        }
                        watcherBinding.newPassword.setError((Integer) null);
                        if (!ChangePasswordActivity.access$getNewPasswordValid$p(ChangePasswordActivity.this)) {
                            ChangePasswordActivity.access$setNewPasswordValid$p(ChangePasswordActivity.this, true);
                        }
                    }
                } else {
                    ChangePasswordBinding watcherBinding = ChangePasswordActivity.access$getBinding$p(ChangePasswordActivity.this);
                    if (watcherBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        watcherBinding = null;
                    }
                    watcherBinding.newPassword.setError(R.string.password_too_short);
                    ChangePasswordActivity.access$setNewPasswordValid$p(ChangePasswordActivity.this, false);
                }
                ChangePasswordActivity.access$updateButtonState(ChangePasswordActivity.this);
            }

            @Override
            public Object invoke(Object o) {
                invoke((CharSequence) o);
                return Unit.INSTANCE;
            }
        }
        newBinding.newPassword.setOnTextChangeListener(new NewPasswordWatcher());
        ChangePasswordBinding confirmBinding = binding;
        if (confirmBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            confirmBinding = null;
        }
        final class ConfirmPasswordWatcher extends Lambda implements Function1 {
            public ConfirmPasswordWatcher() {
                super(1);
            }

            /**
             * Length is checked before equality. A 31-character confirmation gets the too-long
             * error even when it matches. With new "abcdefgh", confirm "abcdefgi" gets the
             * not-same error and a false flag, and "abcdefgh" clears the error.
             */
            public final void invoke(CharSequence sequence) {
                if (sequence != null && sequence.length() >= 8) {
                    if (sequence.length() > 30) {
                        ChangePasswordBinding watcherBinding = ChangePasswordActivity.access$getBinding$p(ChangePasswordActivity.this);
                        if (watcherBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            watcherBinding = null;
                        }
                        watcherBinding.confirmPassword.setError(R.string.password_too_long);
                        ChangePasswordActivity.access$setConfirmPasswordValid$p(ChangePasswordActivity.this, false);
                    } else {
                        String text = sequence.toString();
                        ChangePasswordBinding watcherBinding = ChangePasswordActivity.access$getBinding$p(ChangePasswordActivity.this);
                        if (watcherBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            watcherBinding = null;
                        }
                        // Compares against the new-password text as it stands at the moment the
                        // confirm field changes.
                        if (!Intrinsics.areEqual(text, watcherBinding.newPassword.getText())) {
                            ChangePasswordBinding errorBinding = ChangePasswordActivity.access$getBinding$p(ChangePasswordActivity.this);
                            if (errorBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                errorBinding = null;
                            }
                            errorBinding.confirmPassword.setError(R.string.not_same_password);
                            ChangePasswordActivity.access$setConfirmPasswordValid$p(ChangePasswordActivity.this, false);
                        } else {
                            ChangePasswordBinding clearBinding = ChangePasswordActivity.access$getBinding$p(ChangePasswordActivity.this);
                            if (clearBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                clearBinding = null;
                            }
                            clearBinding.confirmPassword.setError((Integer) null);
                            if (!ChangePasswordActivity.access$getConfirmPasswordValid$p(ChangePasswordActivity.this)) {
                                ChangePasswordActivity.access$setConfirmPasswordValid$p(ChangePasswordActivity.this, true);
                            }
                        }
                    }
                } else {
                    ChangePasswordBinding watcherBinding = ChangePasswordActivity.access$getBinding$p(ChangePasswordActivity.this);
                    if (watcherBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        watcherBinding = null;
                    }
                    watcherBinding.confirmPassword.setError(R.string.password_too_short);
                    ChangePasswordActivity.access$setConfirmPasswordValid$p(ChangePasswordActivity.this, false);
                }
                ChangePasswordActivity.access$updateButtonState(ChangePasswordActivity.this);
            }

            @Override
            public Object invoke(Object o) {
                invoke((CharSequence) o);
                return Unit.INSTANCE;
            }
        }
        confirmBinding.confirmPassword.setOnTextChangeListener(new ConfirmPasswordWatcher());
    }

    /**
     * Expects strings that are already encrypted. It builds {"oldUserPassword": old,
     * "newUserPassword": new} and hands it to the view model; the outcome comes back later through
     * getResult, which onCreate observes.
     */
    public final void changePassword(String oldPassword, String newPassword) {
        try {
            JSONObject params = new JSONObject();
            params.put("oldUserPassword", oldPassword);
            params.put("newUserPassword", newPassword);
            getViewModel().changePassword(params);
        } catch (Throwable throwable) {
            // sneakyThrow never returns. The outer throw only lets the catch block end in a throw,
            // and the original throwable, including a checked JSONException from put, propagates
            // unchanged.
            throw sneakyThrow(throwable);
        }
    }

    private final ChangePasswordViewModel getViewModel() {
        return (ChangePasswordViewModel) viewModel$delegate.getValue();
    }

    /**
     * Submit click handler. It always records the click with the tracking helper, whether or not a
     * request is sent.
     */
    public static final void onCreate$lambda$10$lambda$3(ChangePasswordActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.hideKeyboardsInThisPage();
        ChangePasswordBinding currentBinding = this$0.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        String oldPassword = currentBinding.currentPassword.getText();
        // An empty field gets an empty string written back into it. The value already read into
        // oldPassword is what the checks below use.
        if (TextUtils.isEmpty(oldPassword)) {
            ChangePasswordBinding fieldBinding = this$0.binding;
            if (fieldBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                fieldBinding = null;
            }

            fieldBinding.currentPassword.setEditText("");
        }

        ChangePasswordBinding newBinding = this$0.binding;
        if (newBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            newBinding = null;
        }

        String newPassword = newBinding.newPassword.getText();
        if (TextUtils.isEmpty(newPassword)) {
            ChangePasswordBinding fieldBinding = this$0.binding;
            if (fieldBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                fieldBinding = null;
            }

            fieldBinding.newPassword.setEditText("");
        }

        ChangePasswordBinding confirmBinding = this$0.binding;
        if (confirmBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            confirmBinding = null;
        }

        String confirmPassword = confirmBinding.confirmPassword.getText();
        if (TextUtils.isEmpty(confirmPassword)) {
            ChangePasswordBinding fieldBinding = this$0.binding;
            if (fieldBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                fieldBinding = null;
            }

            fieldBinding.confirmPassword.setEditText("");
        }

        // If any flag is false, nothing is sent and only the tracking call at the end runs.
        if (this$0.oldPasswordValid && this$0.newPasswordValid && this$0.confirmPasswordValid) {
            // Rechecks the raw texts because the flags can lag. With new "password1" and confirm
            // "password1", then new edited to "password2", all flags stay true, but the equality
            // fails here and nothing is sent.
            if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword) || !Intrinsics.areEqual(newPassword, confirmPassword)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            // Only the old and new passwords leave the screen, each RSA-encrypted through
            // CryptoUtils.instance. The confirmation is used only for the comparison above.
            CryptoUtils cryptoUtils = CryptoUtils.instance;
            this$0.changePassword(cryptoUtils.encryptRSA(oldPassword), cryptoUtils.encryptRSA(newPassword));
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Cancel: hides the keyboard and closes the screen without sending anything.
     */
    public static final void onCreate$lambda$10$lambda$4(ChangePasswordActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.hideKeyboardsInThisPage();
        this$0.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onCreate$lambda$10$lambda$5(ChangePasswordActivity this$0, ActivityResult it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        // -1 is Activity.RESULT_OK. Any other code, such as a cancelled reset, leaves this screen
        // open.
        if (it.getResultCode() == -1) {
            this$0.finish();
        }

    }

    public static final void onCreate$lambda$10$lambda$8(ActivityResultLauncher<Intent> $resetActivityResultLauncher, ChangePasswordActivity this$0, View view) {
        Intrinsics.checkNotNullParameter($resetActivityResultLauncher, "$resetActivityResultLauncher");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Chooses the phone or email reset entry from EnvironmentConfig.usePhoneLogin. Launching
        // through the registered launcher routes the reset screen's result to
        // handleResetPasswordResult.
        Intent intent = new Intent(this$0, EnvironmentConfig.instance.usePhoneLogin() ? ResetPasswordInputPhoneActivity.class : ResetPasswordInputEmailActivity.class);
        $resetActivityResultLauncher.launch(intent);
        AnalyticsTracker tracker = AnalyticsTracker.instance;
        Bundle bundle = new Bundle();
        // Records a ForgotpasswordClick analytics event whose entrance_name marks this screen as
        // the source.
        ContextUtilsKt.putStringSafe(bundle, "entrance_name", "password_change");
        Unit unit = Unit.INSTANCE;
        tracker.logEvent("ForgotpasswordClick", bundle, true);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Closes this screen when the reset flow posts its success event on the bus.
     */
    public static final void onCreate$lambda$10$lambda$9(ChangePasswordActivity this$0, Unit unit) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    /**
     * True only when all three flags are true. It is called by every watcher on each change and
     * once from onCreate, which disables the button at start.
     */
    private final void updateButtonState() {
        boolean enabled = false;
        if (oldPasswordValid && newPasswordValid && confirmPasswordValid) {
            enabled = true;
        }

        ChangePasswordBinding currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        YYButton updatePasswordButton = currentBinding.updatePassword;
        Intrinsics.checkNotNullExpressionValue(updatePasswordButton, "updatePassword");
        ViewUtils.setViewEnabled(updatePasswordButton, enabled);
    }

    /**
     * Named target for the activity-result callback registered in onCreate; it delegates to the
     * result lambda.
     */
    public static void handleResetPasswordResult(ChangePasswordActivity activity, ActivityResult result) {
        onCreate$lambda$10$lambda$5(activity, result);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDefault();
        // checkNotNullExpressionValue throws on a null inflate result, so the null branch after
        // the assignment is never taken.
        ChangePasswordBinding inflated = ChangePasswordBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        binding = inflated;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflated = null;
        }

        setContentView(inflated.getRoot());
        ChangePasswordBinding titleBinding = binding;
        if (titleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            titleBinding = null;
        }

        titleBinding.title.getRoot().setTitleText(R.string.change_password);
        // Watchers are attached before the first updateButtonState. That first call disables the
        // button, because all flags are still false.
        bindPasswordWatchers();
        updateButtonState();
        ChangePasswordBinding updateBinding = binding;
        if (updateBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            updateBinding = null;
        }

        ChangePasswordActivity activity = this;
        updateBinding.updatePassword.setOnClickListener(view -> onCreate$lambda$10$lambda$3(activity, view));
        ChangePasswordBinding cancelBinding = binding;
        if (cancelBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            cancelBinding = null;
        }

        cancelBinding.cancel.setOnClickListener(view -> onCreate$lambda$10$lambda$4(activity, view));
        // androidx requires registerForActivityResult to run before the activity reaches STARTED,
        // which is why it sits here in onCreate rather than in the click handler.
        ActivityResultLauncher<Intent> resetActivityResultLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> handleResetPasswordResult(this, (ActivityResult) result));
        ChangePasswordBinding forgetBinding = binding;
        if (forgetBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            forgetBinding = null;
        }

        forgetBinding.forgetPassword.setOnClickListener(view -> onCreate$lambda$10$lambda$8(resetActivityResultLauncher, activity, view));
        // Observing with this activity as owner means the handler runs only while the screen is at
        // least started, and it is removed on destroy.
        LiveData resultData = getViewModel().getResult();
        final class ChangePasswordResultHandler extends Lambda implements Function1 {
            public ChangePasswordResultHandler() {
                super(1);
            }

            public final void invoke(BaseResult result) {
                // On success it shows a fixed "Succeed" toast and closes the screen. On failure it
                // shows msgForUi for 3000 ms and stays open, so the user can edit the fields and
                // retry.
                if (result.isSucceed()) {
                    ToastUtils.showToast$default(ChangePasswordActivity.this, "Succeed", 0, 2, null);
                    ChangePasswordActivity.this.finish();
                    return;
                }
                ToastUtils.showToast(ChangePasswordActivity.this, result.msgForUi(), 3000);
            }

            @Override
            public Object invoke(Object o) {
                invoke((BaseResult) o);
                return Unit.INSTANCE;
            }
        }
        ChangePasswordResultHandler resultHandler = new ChangePasswordResultHandler();
        resultData.observe(this, new ChangePasswordActivity$FunctionObserver(resultHandler));
        // Listens for the same bus event as ChangePasswordTypeActivity, so a successful reset
        // closes this screen too.
        LiveEventBus.get("reset_password_succeed").observe(this, unit -> onCreate$lambda$10$lambda$9(activity, (Unit) unit));
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable passed in is thrown as it is,
        // whether checked or unchecked.
        throw (T) thrown;
    }
}
