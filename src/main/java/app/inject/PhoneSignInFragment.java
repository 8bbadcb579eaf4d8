/*
 * Phone-and-password sign-in screen. Text listeners validate both fields on every change, and the
 * sign-in button is enabled only while both are valid. Tapping it requires privacy consent, then
 * shows a loading dialog and sends the formatted user name and RSA-encrypted password to a
 * ProfileViewModel shared with the host activity. Any event posted under the "signin" bus key
 * dismisses that dialog.
 */
package app.inject;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.binding.FragmentSignInCnBinding;
import app.config.InputValidator;
import app.core.CryptoUtils;
import config.EnvironmentConfig;
import app.ext.ContextUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;
import loading.LoadingDialogs;

import analytics.AnalyticsTracker;

import com.garlavio.base.page.DonnerActivity;
import com.garlavio.doriff.R;
import com.garlavio.ui.activity.QuarolioActivity;
import com.garlavio.ui.views.YYButton;
import com.garlavio.user.pages.ResetPasswordInputPhoneActivity;
import com.garlavio.user.viewmodels.ProfileViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

import kotlin.Lazy;
import kotlin.Unit;

public final class PhoneSignInFragment
extends HiltPhoneSignInFragment {
    public FragmentSignInCnBinding binding;
    /**
     * Builds the view model from the host activity's store, extras and factory, so it is the same
     * instance the activity and its other fragments see. It is created on first getValue.
     */
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ProfileViewModel.class), new ActivityViewModelStoreProducer(this), new CreationExtrasProducer(null, this), new ViewModelFactoryProducer(this));
    /**
     * Both flags start false, so the button stays disabled until each field has passed its check
     * at least once.
     */
    public boolean phoneValid;
    public boolean passwordValid;

    /**
     * These static accessors let the nested callback classes read and change this fragment's
     * binding and flags.
     */
    public static final FragmentSignInCnBinding access$getBinding$p(PhoneSignInFragment $this) {
        return $this.binding;
    }

    public static final boolean access$isPasswordValid$p(PhoneSignInFragment $this) {
        return $this.passwordValid;
    }

    public static final boolean access$isPhoneValid$p(PhoneSignInFragment $this) {
        return $this.phoneValid;
    }

    public static final void access$setPasswordValid$p(PhoneSignInFragment $this, boolean valid) {
        $this.passwordValid = valid;
    }

    public static final void access$setPhoneValid$p(PhoneSignInFragment $this, boolean valid) {
        $this.phoneValid = valid;
    }

    public static final void access$refreshSignInState(PhoneSignInFragment $this) {
        $this.updateSignInButton();
    }

    private final void setupValidation() {
        FragmentSignInCnBinding fragmentSignInCnBinding = this.binding;
        EditText editText = fragmentSignInCnBinding.inputPhone.getEditTextView();
        Editable editable = editText.getText();
        if (editable != null) {
            // Caps entry at 11 characters. The filter is set on the Editable returned right now.
            editable.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        }
        fragmentSignInCnBinding = this.binding;
        // Validates the phone number on every change and refreshes the sign-in button
        final class PhoneTextCallback extends Lambda<Unit> implements Function1<CharSequence, Unit> {
            PhoneTextCallback() {
                super(1);
            }

            public final void onTextChanged(CharSequence text) {
                // Null or empty text marks the phone invalid with the empty-phone message.
                if (text == null || text.length() == 0) {
                    FragmentSignInCnBinding fragmentSignInCnBinding = PhoneSignInFragment.access$getBinding$p(PhoneSignInFragment.this);
                    fragmentSignInCnBinding.inputPhone.setError(R.string.phone_empty);
                    PhoneSignInFragment.this.phoneValid = false;
                } else if (InputValidator.INSTANCE.isPhone(text.toString()) && text.toString().length() >= 11) {
                    FragmentSignInCnBinding fragmentSignInCnBinding = PhoneSignInFragment.access$getBinding$p(PhoneSignInFragment.this);
                    fragmentSignInCnBinding.inputPhone.setError((Integer) null);
                    if (!PhoneSignInFragment.access$isPhoneValid$p(PhoneSignInFragment.this)) {
                        PhoneSignInFragment.this.phoneValid = true;
                    }
                } else {
                    FragmentSignInCnBinding fragmentSignInCnBinding = PhoneSignInFragment.access$getBinding$p(PhoneSignInFragment.this);
                    fragmentSignInCnBinding.inputPhone.setError(R.string.phone_invalid);
                    PhoneSignInFragment.this.phoneValid = false;
                }
                // Runs after every branch, so the button always reflects the latest phone result.
                PhoneSignInFragment.access$refreshSignInState(PhoneSignInFragment.this);
            }

            @Override
            public Unit invoke(CharSequence text) {
                this.onTextChanged(text);
                return Unit.INSTANCE;
            }
        }
        fragmentSignInCnBinding.inputPhone.setOnTextChangedListener(new PhoneTextCallback());
        fragmentSignInCnBinding = this.binding;
        // Validates the password length (8 to 30) on every change and refreshes the sign-in button
        final class PasswordTextCallback extends Lambda<Unit> implements Function1<CharSequence, Unit> {
            PasswordTextCallback() {
                super(1);
            }

            public final void onTextChanged(CharSequence text) {
                // Valid length is 8 to 30 characters inclusive. For example, 7 characters gives
                // password_too_short, 31 gives password_too_long, and 8 or 30 passes.
                if (text == null || text.length() < 8) {
                    FragmentSignInCnBinding fragmentSignInCnBinding = PhoneSignInFragment.access$getBinding$p(PhoneSignInFragment.this);
                    fragmentSignInCnBinding.inputPassword.setError(R.string.password_too_short);
                    PhoneSignInFragment.this.passwordValid = false;
                } else if (text.length() > 30) {
                    FragmentSignInCnBinding fragmentSignInCnBinding = PhoneSignInFragment.access$getBinding$p(PhoneSignInFragment.this);
                    fragmentSignInCnBinding.inputPassword.setError(R.string.password_too_long);
                    PhoneSignInFragment.this.passwordValid = false;
                } else {
                    FragmentSignInCnBinding fragmentSignInCnBinding = PhoneSignInFragment.access$getBinding$p(PhoneSignInFragment.this);
                    fragmentSignInCnBinding.inputPassword.setError((Integer) null);
                    if (!PhoneSignInFragment.access$isPasswordValid$p(PhoneSignInFragment.this)) {
                        PhoneSignInFragment.this.passwordValid = true;
                    }
                }
                PhoneSignInFragment.access$refreshSignInState(PhoneSignInFragment.this);
            }

            @Override
            public Unit invoke(CharSequence text) {
                this.onTextChanged(text);
                return Unit.INSTANCE;
            }
        }
        fragmentSignInCnBinding.inputPassword.setOnTextChangedListener(new PasswordTextCallback());
    }

    private final void updateSignInButton() {
        // Both checks must pass, and this is re-evaluated after every keystroke in either field.
        boolean enabled = this.phoneValid && this.passwordValid;
        FragmentSignInCnBinding fragmentSignInCnBinding = this.binding;
        YYButton signinButton = fragmentSignInCnBinding.signin;
        ViewUtils.setViewEnabled(signinButton, enabled);
    }

    /**
     * The first call creates or fetches the activity-scoped instance, so the fragment must be
     * attached.
     */
    private final ProfileViewModel getViewModel() {
        Lazy lazy = this.viewModel$delegate;
        return (ProfileViewModel)lazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment machinery adds the returned
        // root itself.
        FragmentSignInCnBinding layout = FragmentSignInCnBinding.inflate(inflater, container, false);
        this.binding = layout;
        layout = this.binding;
        return layout.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentSignInCnBinding fragmentSignInCnBinding;
        super.onViewCreated(view, savedInstanceState);
        // Listeners are installed before the initial refresh. With both flags still false, that
        // refresh leaves the button disabled.
        this.setupValidation();
        this.updateSignInButton();
        fragmentSignInCnBinding = this.binding;
        fragmentSignInCnBinding.forgetPassword.setOnClickListener(new View.OnClickListener(){

            @Override
            public final void onClick(View it) {
                // Opens the reset-by-phone screen and logs ForgotpasswordClick with entrance
                // register_signin.
                PhoneSignInFragment.this.startActivity(new Intent(PhoneSignInFragment.this.requireActivity(), ResetPasswordInputPhoneActivity.class));
                AnalyticsTracker instance = AnalyticsTracker.instance;
                Bundle bundle = new Bundle();
                ContextUtilsKt.putStringSafe(bundle, "entrance_name", "register_signin");
                instance.logEvent("ForgotpasswordClick", bundle, true);
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
            }
        });
        fragmentSignInCnBinding = this.binding;
        fragmentSignInCnBinding.signin.setOnClickListener(new View.OnClickListener(){

            @Override
            public final void onClick(View it) {
                PhoneSignInFragment.this.attemptSignIn();
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
            }
        });
        // Any post under "signin" dismisses the loading dialog, whatever its payload. The observer
        // follows this fragment's lifecycle.
        LiveEventBus.get("signin").observe(this, user -> LoadingDialogs.dismissLoading(this));
    }

    public final void attemptSignIn() {
        try {
            FragmentActivity fragmentActivity = this.getActivity();
            // The keyboard is hidden only when the host is a DonnerActivity; for any other host,
            // activity is null and the step is skipped.
            QuarolioActivity activity = !(fragmentActivity instanceof DonnerActivity) ? null : (DonnerActivity)fragmentActivity;
            if (activity != null) {
                activity.hideKeyboardsInThisPage();
            }
            // Comparing to true means both null and false block sign-in with a toast, before any
            // loading dialog appears.
            if (!Intrinsics.areEqual(this.getViewModel().getPrivacyAgreed().getValue(), true)) {
                ToastUtils.showToast$default(this, R.string.please_agree_privacy_and_service_tips, 0, 2, null);
                return;
            }
            LoadingDialogs.showLoading(this);
            JSONObject args = new JSONObject();
            FragmentSignInCnBinding fragmentSignInCnBinding = this.binding;
            String phone = fragmentSignInCnBinding.inputPhone.getText();
            EnvironmentConfig environmentConfig = EnvironmentConfig.instance;
            // The raw phone text goes through formatUserName before being sent as userName.
            args.put("userName", environmentConfig.formatUserName(phone));
            fragmentSignInCnBinding = this.binding;
            CryptoUtils cryptoUtils = CryptoUtils.INSTANCE;
            // The password is RSA-encrypted by CryptoUtils before it is placed in the request.
            args.put("userPassword", cryptoUtils.encryptRSA(fragmentSignInCnBinding.inputPassword.getText()));
            // Completion is not awaited here. The dialog closes only through the "signin" observer
            // set in onViewCreated.
            this.getViewModel().signin(args);
        } catch (Throwable throwable) {
            // JSONObject.put can throw the checked JSONException; rethrow propagates it unchanged,
            // without wrapping.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, including checked ones such as JSONException, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable leave a method that declares none, so the
        // declared return type is never reached.
        throw (T) thrown;
    }
}
