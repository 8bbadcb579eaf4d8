/*
 * Shows a screen where the user types an invitation code, submits it to a MyCodesViewModel and
 * reacts to the verification result the view model publishes. onCreate inflates the binding, sizes
 * and styles the window by orientation subclass, and wires the buttons, focus and text listeners,
 * all of which read binding afterwards. A successful result broadcasts an event, shows a dialog
 * and finishes with RESULT_OK once the dialog is dismissed. A failure shows a toast and inline
 * error tips, which the next edit or loss of focus hides again.
 */
package com.garlavio.invite.pages;

import app.config.AppSettingsHelper;

import app.config.DeviceUtils;

import app.ext.ContextUtilsKt;
import app.ext.DimensionUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;

import kotlin.text.StringsKt;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelLazy;

import com.garlavio.data.BaseResult;
import com.garlavio.invite.viewmodels.MyCodesViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.Unit;
import kotlin.Lazy;

import app.common.WebUrls;

import app.binding.VerifyInvitationCode2Binding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;

import invite.InvitationVerifiedDialog;

public class VerifyInvitationCodeActivity2 extends Hilt_VerifyInvitationCodeActivity2 {
    public static final Companion Companion = new Companion(null);
    public static final int STABILITY = 8;

    /**
     * Built on the first getValue, which getViewModel triggers in onCreate; the store, factory and
     * extras are passed as functions, so the activity is asked for them only at that point.
     */
    public final Lazy viewModel;
    public VerifyInvitationCode2Binding binding;

    public VerifyInvitationCodeActivity2() {
        super();
        VerifyInvitationCodeActivity2 verifyInvitationCodeActivity2 = this;
        Function0 function0 = new DefaultFactoryProvider(verifyInvitationCodeActivity2);
        Function0 function02 = new ViewModelStoreProvider(verifyInvitationCodeActivity2);
        // With a null producer the extras always come from the activity's default creation extras.
        Function0 viewModelCreationExtras = new CreationExtrasProvider(null, verifyInvitationCodeActivity2);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MyCodesViewModel.class), function02, function0, viewModelCreationExtras);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VerifyInvitationCode2Binding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // The portrait subclass pads the root below the status bar plus 48dp and keeps the bar
        // visible; every other case, the landscape subclass included, goes full screen.
        if (this instanceof VerifyInvitationCodeActivityPortrait) {
            binding.getRoot().setPadding(0, ContextUtilsKt.getStatusHeight() + DimensionUtilsKt.dp(48), 0, 0);
        } else {
            AppSettingsHelper immersiveHelper = AppSettingsHelper.INSTANCE;
            immersiveHelper.setFullScreen(this);
            // API 30 and above hide the status bar through WindowInsetsController; older versions
            // set FLAG_FULLSCREEN on the window the helper returns, and do nothing if it returns
            // null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowInsetsController windowInsetsController = getWindow().getDecorView().getWindowInsetsController();
                if (windowInsetsController != null) {
                    windowInsetsController.hide(WindowInsets.Type.statusBars());
                }
            } else {
                Window activityWindow = immersiveHelper.getActivityWindow(this);
                if (activityWindow != null) {
                    activityWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            }
        }

        binding.closeButton.setOnClickListener(v -> onCloseClick(this, v));

        // Observed with this activity as lifecycle owner; the cast assumes every emitted value is
        // a BaseResult.
        getViewModel().getVerifyResult().observe(this, new FunctionObserver(value -> {
            BaseResult result = (BaseResult) value;
            if (result.isSucceed()) {
                // The posted value is null, so listeners on this bus key learn only that a
                // verification succeeded.
                LiveEventBus.get("invitation_code_verified").post(null);
                InvitationVerifiedDialog resultDialog = new InvitationVerifiedDialog(VerifyInvitationCodeActivity2.this);
                // The result is set and the activity finished only on dismissal, so the caller
                // receives RESULT_OK after the user closes the dialog.
                resultDialog.setOnDismissListener(dialog -> {
                    setResult(Activity.RESULT_OK);
                    finish();
                });
                resultDialog.show();
            } else {
                ToastUtils.show(this, result.msgForUi(), 0, 2, null);
                // The tips stay visible until an edit or a loss of focus hides them.
                ViewUtils.show(binding.errorTips);
            }

            return Unit.INSTANCE;
        }));

        binding.submitButton.setOnClickListener(v -> onSubmitClick(this, v));

        binding.helpButton.setOnClickListener(VerifyInvitationCodeActivity2::onHelpClick);

        binding.clearCode.setOnClickListener(v -> onClearClick(this, v));

        binding.codeInput.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(this, v, hasFocus));
        // Initial state: submit enabled only if the input already holds text, and the unfocused
        // background, which also hides the error tips.
        refreshSubmitState();
        addCodeTextWatcher();
        updateInputBackground(false);
    }

    private MyCodesViewModel getViewModel() {
        return (MyCodesViewModel) viewModel.getValue();
    }

    /**
     * Called from the focus listener; losing focus also hides the error tips, while gaining focus
     * leaves them as they are.
     */
    public final void updateInputBackground(boolean hasFocus) {
        // Drawable resource ids for the focused and unfocused input backgrounds
        if (hasFocus) {
            binding.codeInput.setBackgroundResource(2131230902);
        } else {
            binding.codeInput.setBackgroundResource(2131230904);
            ViewUtils.hide(binding.errorTips);
        }
    }

    private void addCodeTextWatcher() {
        binding.codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshSubmitState();
                ViewUtils.hide(binding.errorTips);

                if (String.valueOf(s).length() == 0) {
                    ViewUtils.hide(binding.clearCode);
                } else {
                    ViewUtils.show(binding.clearCode);
                }
            }
        });
    }

    public final void refreshSubmitState() {
        // Any text of length above zero enables submit. onSubmitClick checks the value again after
        // trimming it.
        boolean enabled = binding.codeInput.getText().length() > 0;
        binding.submitButton.setAlpha(enabled ? 1f : 0.5f);
        binding.submitButton.setEnabled(enabled);
    }

    /**
     * Every click handler here reports the view to SensorsDataAutoTrackHelper after its own
     * action.
     */
    public static final void onCloseClick(VerifyInvitationCodeActivity2 this$0, View it) {
        this$0.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    public static final void onSubmitClick(VerifyInvitationCodeActivity2 this$0, View it) {
        // For example, "  AB12 " is submitted as "AB12", while three spaces pass the length check
        // in refreshSubmitState yet trim to empty and send nothing.
        String invitationCode = StringsKt.trim(this$0.binding.codeInput.getText().toString()).toString();
        if (TextUtils.isEmpty(invitationCode)) {
            // An empty code is still tracked as a click.
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
            return;
        }

        this$0.getViewModel().submitCode(invitationCode);
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    private static final void onHelpClick(View it) {
        DeviceUtils.openUrl$default(WebUrls.getRedeemUrl(), false, 2, null);
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    public static final void onClearClick(VerifyInvitationCodeActivity2 this$0, View it) {
        // Setting empty text fires the text watcher, which then disables submit and hides the
        // clear button.
        this$0.binding.codeInput.setText("");
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    public static final void onFocusChanged(VerifyInvitationCodeActivity2 this$0, View view, boolean hasFocus) {
        this$0.updateInputBackground(hasFocus);
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    /**
     * Adds nothing of its own; the instanceof check in onCreate gives this type the padded layout
     * with the status bar visible.
     */
    public static final class VerifyInvitationCodeActivityPortrait extends VerifyInvitationCodeActivity2 {
    }

    /**
     * Adds nothing of its own, so it takes the full-screen branch in onCreate, as the base class
     * does.
     */
    public static final class VerifyInvitationCodeActivityLandscape extends VerifyInvitationCodeActivity2 {
    }
}
