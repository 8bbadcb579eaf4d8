/*
 * Fragment that links a phone number to a login: the user enters an 11-digit phone and a 6-digit
 * code, requests the code through ProfileViewModel.verifyIdentity, then submits. Text watchers
 * keep phoneValid and codeValid current, and every change re-runs updateSubmitButton, so submit is
 * enabled only when both hold. The send-code reply in SendCodeCallback records the send time,
 * which starts a 60-second countdown driven by handler message 100, and sets hasRegistered, which
 * makes submit ask for confirmation first. bindPhone verifies the code and then calls
 * loginWithWechat with the stored wechatCode; the loading dialog it opens is closed by a failure
 * result or by a "signin" bus event.
 */
package app.inject;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import app.binding.FragmentWechatBindAndSignInBinding;
import app.config.AppPreferences;
import app.config.InputValidator;
import app.core.CryptoUtils;
import ui2.ConfirmDialog;
import app.ext.FragmentUtilsKt;
import app.ext.ToastUtils;
import loading.LoadingDialogs;

import com.garlavio.base.page.DonnerActivity;
import com.garlavio.data.BaseResult;
import com.garlavio.data.User;
import com.garlavio.doriff.R;
import com.garlavio.user.viewmodels.ProfileViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class BindPhoneFragment extends HiltDonnerFragment {
    /**
     * Set by PhoneInputHandler; true only while the field passes InputValidator.isPhone with at
     * least 11 characters.
     */
    public boolean phoneValid;
    /**
     * True when the trimmed code is exactly 6 characters; together with phoneValid it gates the
     * submit button.
     */
    public boolean codeValid;
    /**
     * Set from the send-code response; when true, submit shows a confirmation dialog before
     * calling bindPhone.
     */
    public boolean hasRegistered;
    /**
     * Read from the "wechat_code" argument in onViewCreated; bindPhone passes it to
     * loginWithWechat and stops before the login call when it is null.
     */
    public String wechatCode;
    /**
     * Assigned in onCreateView; every view access below assumes it is non-null, so none of that
     * code may run before the view is created.
     */
    public FragmentWechatBindAndSignInBinding binding;
    /**
     * Lazily created ProfileViewModel; ViewModelStoreProvider hands it the host activity's store,
     * so the instance is shared with the activity instead of being tied to this fragment.
     */
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ProfileViewModel.class), new ViewModelStoreProvider(this), new CreationExtrasProvider(null, this), new ViewModelFactoryProvider(this));

    // Static accessors used by the callback classes.
    public static final void access$bindPhone(BindPhoneFragment fragment) {
        fragment.bindPhone();
    }

    public static final FragmentWechatBindAndSignInBinding access$getBinding(BindPhoneFragment fragment) {
        return fragment.binding;
    }

    public static final boolean access$getPhoneValid$p(BindPhoneFragment fragment) {
        return fragment.phoneValid;
    }

    public static final ProfileViewModel access$getViewModel(BindPhoneFragment fragment) {
        return fragment.getViewModel();
    }

    public static final String access$getWechatCode$p(BindPhoneFragment fragment) {
        return fragment.wechatCode;
    }

    public static final void access$setHasRegistered$p(BindPhoneFragment fragment, boolean hasRegistered) {
        fragment.hasRegistered = hasRegistered;
    }

    public static final void access$setPhoneValid$p(BindPhoneFragment fragment, boolean phoneValid) {
        fragment.phoneValid = phoneValid;
    }

    public static final void access$setCodeValid$p(BindPhoneFragment fragment, boolean codeValid) {
        fragment.codeValid = codeValid;
    }

    public static final void access$updateSendCodeButton(BindPhoneFragment fragment) {
        fragment.updateSendCodeButton();
    }

    public static final void access$updateSubmitButton(BindPhoneFragment fragment) {
        fragment.updateSubmitButton();
    }

    /**
     * Runs on each phone text change. Input that is empty, fails isPhone, or is shorter than 11
     * characters clears phoneValid; with the 11-character filter, only a full-length valid number
     * sets it and clears the field error. Every path ends in updateSubmitButton.
     */
    class PhoneInputHandler extends Lambda<Unit> implements Function1<CharSequence, Unit> {
        public PhoneInputHandler() {
            super(1);
        }

        @Override
        public Unit invoke(CharSequence charSequence) {
            CharSequence it = charSequence;
            if (it != null && it.length() != 0) {
                int length = it.length();
                if (InputValidator.INSTANCE.isPhone(it.toString())) {
                    if (length >= 11) {
                        BindPhoneFragment.access$getBinding(BindPhoneFragment.this).inputPhone.setError((Integer) null);
                        if (!BindPhoneFragment.this.phoneValid) {
                            BindPhoneFragment.this.phoneValid = true;
                        }
                        BindPhoneFragment.this.updateSubmitButton();
                    } else {
                        BindPhoneFragment.this.phoneValid = false;
                        BindPhoneFragment.this.updateSubmitButton();
                    }
                } else {
                    BindPhoneFragment.this.phoneValid = false;
                    BindPhoneFragment.this.updateSubmitButton();
                }
            } else {
                BindPhoneFragment.this.phoneValid = false;
                BindPhoneFragment.this.updateSubmitButton();
            }
            return Unit.INSTANCE;
        }
    }

    private final void initInputs() {
        // Caps the phone at 11 characters, so the length test in PhoneInputHandler passes only at
        // exactly 11.
        this.binding.inputPhone.getEditTextView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

        this.binding.inputPhone.doOnTextChanged(new PhoneInputHandler());

        // Code length is capped at 6, matching the exact-length test in onTextChanged.
        this.binding.inputCode.getEditTextView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});

        this.binding.inputCode.getEditTextView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean complete = false;
                BindPhoneFragment.access$getBinding(BindPhoneFragment.this).inputCode.refreshState();
                BindPhoneFragment bindPhoneFragment = BindPhoneFragment.this;
                if (s != null) {
                    // Trimming means a 6-character entry such as " 12345" with a leading space has
                    // trimmed length 5 and stays invalid.
                    CharSequence trimmed = StringsKt.trim(s);
                    if (trimmed != null && trimmed.length() == 6) {
                        complete = true;
                    }
                }
                bindPhoneFragment.codeValid = complete;
                BindPhoneFragment.this.updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
                BindPhoneFragment.access$getBinding(BindPhoneFragment.this).inputCode.refreshState();
            }
        });
    }

    /**
     * The first call creates the view model through the lazy delegate; later calls return the same
     * instance.
     */
    private final ProfileViewModel getViewModel() {
        return (ProfileViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Observer target for the "signin" event: it only closes the loading dialog opened by
     * bindPhone and does not read the User.
     */
    public static final void onSignIn(BindPhoneFragment bindPhoneFragment, User user) {
        LoadingDialogs.dismissLoading(bindPhoneFragment);
    }

    /**
     * Close button: finishes the host activity instead of popping this fragment, then records the
     * click.
     */
    public static final void onBackClick(final BindPhoneFragment bindPhoneFragment, View view) {
        FragmentUtilsKt.finishHostActivity(bindPhoneFragment);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Requests a code only for a valid phone, sending the untrimmed field text, and
     * SendCodeCallback handles the reply. The countdown makes the button unclickable; this method
     * does not check the cooldown itself.
     */
    public static final void onSendCodeClick(BindPhoneFragment bindPhoneFragment, View view) {
        if (bindPhoneFragment.phoneValid) {
            bindPhoneFragment.getViewModel().verifyIdentity(bindPhoneFragment.binding.inputPhone.getText(), new SendCodeCallback(
                bindPhoneFragment
            ));
        } else {
            ToastUtils.showToastRes(bindPhoneFragment, R.string.phone_invalid, 0, 2, null);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Submit: if hasRegistered is false, binding starts at once. Otherwise a confirmation dialog
     * opens, whose positive action (DialogConfirmListener) calls bindPhone and whose negative
     * action only cancels it.
     */
    public static final void onSubmitClick(BindPhoneFragment bindPhoneFragment, View view) {
        if (!bindPhoneFragment.hasRegistered) {
            bindPhoneFragment.bindPhone();
        } else {
            Context context = bindPhoneFragment.getContext();
            // Without an attached context no dialog can be built, so the click is tracked and
            // otherwise ignored.
            if (context == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            ConfirmDialog confirmDialog = new ConfirmDialog(context, false, 2, null);
            confirmDialog.setTitleText(R.string.bind_remind);
            confirmDialog.setMessageText(R.string.binded_remind_tips);
            confirmDialog.setNegativeText(R.string.no_bind, false);
            confirmDialog.setPositiveText(R.string.continue_bind, true);
            confirmDialog.setNegativeListener(new DialogCancelListener(confirmDialog));
            confirmDialog.setPositiveListener(new DialogConfirmListener(bindPhoneFragment));

            confirmDialog.show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Derives the cooldown from the persisted send time. Example: a code sent 25.4 s ago gives 60
     * - 25400/1000 = 60 - 25 = 35, shown as resend "(35s)". A time never set reads as 0, which
     * gives a large negative value and an active button. While time remains, the method posts
     * message 100 one second later and handleMsg calls back here, so the display ticks until the
     * count reaches 0.
     */
    private final void updateSendCodeButton() {
        long sentTime = AppPreferences.INSTANCE.getPrefs().getLong("sent_verify_code_time", 0);
        long remainingSeconds = 60 - ((System.currentTimeMillis() - sentTime) / 1000);
        if (remainingSeconds <= 0) {
            this.binding.getCode.setClickable(true);
            this.binding.getCode.setText(getText(R.string.get_verification_code));
            this.binding.getCode.setTextColor(requireContext().getColor(R.color.theme1_new));
            return;
        }
        this.binding.getCode.setClickable(false);
        this.binding.getCode.setText(((Object) getText(R.string.resend)) + "(" + remainingSeconds + "s)");
        // Dropping any pending tick first keeps a single countdown loop when this is called from
        // both SendCodeCallback and handleMsg.
        weakHandler().removeMessages(100);
        weakHandler().sendEmptyMessageDelayed(100, 1000L);
        this.binding.getCode.setTextColor(requireContext().getColor(R.color.theme7));
    }

    private final void updateSubmitButton() {
        // The button is disabled and drawn at half opacity unless both fields are valid.
        boolean enabled = this.phoneValid && this.codeValid;
        this.binding.signin.setAlpha(enabled ? 1.0f : 0.5f);
        this.binding.signin.setEnabled(enabled);
    }

    @Override
    public void handleMsg(Message msg) {
        super.handleMsg(msg);
        // Message 100 is the countdown tick posted by updateSendCodeButton.
        if (msg.what == 100) {
            updateSendCodeButton();
        }
    }

    /**
     * Binds in two server steps. verifyPhoneCode checks the code against the RSA-encrypted,
     * trimmed phone, and on success loginWithWechat sends wechatCode, the encrypted phone and the
     * code. Called from the submit click or from the confirmation dialog.
     */
    public final void bindPhone() {
        FragmentActivity activity = getActivity();
        DonnerActivity donnerActivity = activity instanceof DonnerActivity ? (DonnerActivity) activity : null;
        if (donnerActivity != null) {
            donnerActivity.hideKeyboardsInThisPage();
        }
        // This guard returns before the loading dialog is shown, so these paths need no dismissal.
        if (!this.phoneValid || StringsKt.trim(this.binding.inputCode.getText()).toString().length() == 0) {
            return;
        }
        LoadingDialogs.showLoading(this);
        ProfileViewModel viewModel = getViewModel();
        String code = StringsKt.trim(this.binding.inputCode.getText()).toString();
        viewModel.verifyPhoneCode(code, CryptoUtils.instance.encryptRSA(StringsKt.trim(this.binding.inputPhone.getText()).toString()), new Function1<BaseResult, Unit>() {
            @Override
            public Unit invoke(BaseResult result) {
                // The success path does not dismiss the loading dialog; onSignIn closes it when a
                // "signin" event arrives.
                if (result.isSucceed()) {
                    ProfileViewModel profileViewModel = BindPhoneFragment.this.getViewModel();
                    String wechatCode = BindPhoneFragment.this.wechatCode;
                    if (wechatCode == null) {
                        return Unit.INSTANCE;
                    }
                    // The phone is encrypted again here from the field text as it reads when the
                    // result arrives.
                    String encryptedPhone = CryptoUtils.instance.encryptRSA(StringsKt.trim(BindPhoneFragment.access$getBinding(BindPhoneFragment.this).inputPhone.getText()).toString());
                    profileViewModel.loginWithWechat(wechatCode, encryptedPhone, StringsKt.trim(BindPhoneFragment.access$getBinding(BindPhoneFragment.this).inputCode.getText()).toString());
                } else {
                    // Failure closes the loading dialog and shows the server's message.
                    LoadingDialogs.dismissLoading(BindPhoneFragment.this);
                    ToastUtils.showToast(BindPhoneFragment.this, result.msgForUi(), 0, 2, null);
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root view itself.
        FragmentWechatBindAndSignInBinding inflate = FragmentWechatBindAndSignInBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = inflate;
        return inflate.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        // Missing arguments leave wechatCode null, which makes bindPhone stop after code
        // verification.
        this.wechatCode = arguments != null ? arguments.getString("wechat_code") : null;
        initInputs();
        // Both flags start false, so submit starts disabled at 0.5 alpha.
        updateSubmitButton();

        // Observed with this fragment as the lifecycle owner of the subscription.
        LiveEventBus
            .get("signin")
            .observe(this, new Observer() {
                @Override
                public final void onChanged(Object obj) {
                    BindPhoneFragment.onSignIn(BindPhoneFragment.this, (User) obj);
                }
            });

        this.binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                BindPhoneFragment.onBackClick(BindPhoneFragment.this, view2);
            }
        });

        this.binding.getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                BindPhoneFragment.onSendCodeClick(BindPhoneFragment.this, view2);
            }
        });
        this.binding.signin.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                BindPhoneFragment.onSubmitClick(BindPhoneFragment.this, view2);
            }
        });
        // Resumes a countdown for a code sent within the last 60 seconds, because the send time
        // lives in preferences and not in the fragment.
        updateSendCodeButton();
    }

}
