/*
 * Runs the sign-up form. Each of three text inputs is validated on every change, and its validator
 * sets a flag and refreshes the sign-up button. A click with all three flags set records privacy
 * consent, shows a loading dialog and sends the email, the nickname and the RSA-encrypted password
 * to the ProfileViewModel shared with the activity. The result LiveData, observed for the life of
 * the view, hides the dialog and then either shows an error toast or opens
 * SignUpVerifyCodeActivity with the entered values. The binding must be inflated in onCreateView
 * before any other method touches it.
 */
package app.inject;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.garlavio.data.BaseResult;
import com.garlavio.doriff.R;
import com.garlavio.user.pages.SignUpVerifyCodeActivity;
import com.garlavio.user.viewmodels.ProfileViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.ext.ActivityUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;

import app.core.CryptoUtils;

import app.binding.SignUpBinding;

import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import loading.LoadingDialogs;

import org.json.JSONObject;

import kotlin.text.StringsKt;

import privacy.policy.PrivacyPolicyStore;

import app.config.FirebaseInitializer;
import app.config.InputValidator;

public final class SignUpFragment extends HiltBaseFragment {
    /**
     * Assigned in onCreateView. Every later method dereferences it, so none of them may run before
     * the view exists.
     */
    public SignUpBinding binding;
    /**
     * The three flags start false and change only inside the text callbacks, so the button stays
     * off until each field has been edited into a valid state.
     */
    public boolean nicknameValid;
    public boolean emailValid;
    public boolean passwordValid;
    /**
     * Resolved lazily on the first getValue from the activity's store, extras and factory, so this
     * fragment shares one ProfileViewModel with its activity.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(ProfileViewModel.class), new RequireActivityViewModelStore(this),
            new CreationExtrasProvider(null, this), new ViewModelFactoryProvider(this));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SignUpBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupInputValidation();
        // Runs before any text has arrived, so with all flags false the button starts in its
        // invalid state.
        updateSignUpButton();
        // Tied to the view lifecycle owner, so the observer is removed when the fragment's view is
        // destroyed.
        getViewModel().getBaseResultLiveData().observe(getViewLifecycleOwner(),
                new LiveDataObserver((Function1<BaseResult, Unit>) result -> {
                    onSignupResult(result);
                    return Unit.INSTANCE;
                }));
        binding.signUpButton.setOnClickListener(v -> onSignUpClick(v));
    }

    private ProfileViewModel getViewModel() {
        return (ProfileViewModel) viewModel.getValue();
    }

    private void setupInputValidation() {
        binding.nameInput.setTextChangedCallback((Function1<CharSequence, Unit>) text -> {
            // Blank names are rejected after trimming; three spaces, for example, trim to length
            // 0. The 40-character limit is checked on the untrimmed text, so leading and trailing
            // spaces count toward it.
            if (text == null || StringsKt.trim(text).length() == 0) {
                binding.nameInput.setError(R.string.nickname_empty);
                nicknameValid = false;
            } else if (text.length() > 40) {
                // The limit of 40 is formatted into the message, so it must stay in step with the
                // check above.
                binding.nameInput.setError(String.format(getResources().getString(R.string.nickname_too_long), 40));
                nicknameValid = false;
            } else {
                binding.nameInput.setError((Integer) null);
                if (!nicknameValid) {
                    nicknameValid = true;
                }
            }
            // Called on every change, valid or not, so the button always reflects the current
            // flags.
            updateSignUpButton();
            return Unit.INSTANCE;
        });

        binding.emailInput.setTextChangedCallback((Function1<CharSequence, Unit>) text -> {
            // Checks run in order and stop at the first failure: empty, then over 50 characters,
            // then format. A 60-character malformed address therefore reports only the length
            // error.
            if (text == null || text.length() == 0) {
                binding.emailInput.setError(R.string.email_empty);
                emailValid = false;
            } else if (text.length() > 50) {
                binding.emailInput.setError(R.string.email_too_long);
                emailValid = false;
            } else if (!InputValidator.INSTANCE.isEmail(text.toString())) {
                binding.emailInput.setError(R.string.email_invalid);
                emailValid = false;
            } else {
                binding.emailInput.setError((Integer) null);
                if (!emailValid) {
                    emailValid = true;
                }
            }
            updateSignUpButton();
            return Unit.INSTANCE;
        });

        binding.passwordInput.setTextChangedCallback((Function1<CharSequence, Unit>) text -> {
            // Accepts 8 to 30 characters inclusive. Seven characters reports too short, 31 reports
            // too long, and null counts as too short.
            if (text == null || text.length() < 8) {
                binding.passwordInput.setError(R.string.password_too_short);
                passwordValid = false;
            } else if (text.length() > 30) {
                binding.passwordInput.setError(R.string.password_too_long);
                passwordValid = false;
            } else {
                binding.passwordInput.setError((Integer) null);
                if (!passwordValid) {
                    passwordValid = true;
                }
            }
            updateSignUpButton();
            return Unit.INSTANCE;
        });
    }

    private void updateSignUpButton() {
        // This combined flag is passed to ViewUtils.setVisible for the sign-up button; a single
        // invalid field makes it false.
        boolean allValid = nicknameValid && emailValid && passwordValid;
        ViewUtils.setVisible(binding.signUpButton, allValid);
    }

    private void onSignUpClick(View view) {
        // Checks the flags again, so a click that arrives while any field is invalid submits
        // nothing.
        if (nicknameValid && emailValid && passwordValid) {
            initAnalytics();
            submitSignUp();
        }
        // The click is reported to the analytics helper whether or not anything was submitted.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void initAnalytics() {
        PrivacyPolicyStore store = PrivacyPolicyStore.INSTANCE;
        // The body runs only until consent is recorded; once the flag is true, later clicks skip
        // SDK initialisation.
        if (!store.isGlobalPolicyAgreed()) {
            store.setGlobalPolicyAgreed(true);
            FragmentActivity activity = getActivity();
            // Activity and application can both be null when the fragment is detached. The SDKs
            // are initialised only when an Application is found.
            Activity activeActivity = activity != null ? (FragmentActivity) ActivityUtilsKt.ensureActive(activity) : null;
            Application application = activeActivity != null ? activeActivity.getApplication() : null;
            if (application != null) {
                FirebaseInitializer.INSTANCE.initSdks(application);
            }
        }
    }

    public final void submitSignUp() {
        // The dialog stays up until onSignupResult hides it.
        LoadingDialogs.showLoading(this);
        try {
            JSONObject params = new JSONObject();
            params.put("email", binding.emailInput.getText());
            params.put("nickName", binding.nameInput.getText());
            // Only the password is encrypted before sending; the email and nickname go as typed.
            params.put("userPassword", CryptoUtils.INSTANCE.encryptRSA(binding.passwordInput.getText()));
            getViewModel().signupPrepare(params);
        } catch (Throwable thrown) {
            // JSONObject.put declares the checked JSONException. rethrow passes it, or any other
            // throwable, on unchanged without wrapping it.
            throw rethrow(thrown);
        }
    }

    private void onSignupResult(BaseResult result) {
        // Hidden first, so the dialog closes on both the error path and the success path.
        LoadingDialogs.hideLoading(this);
        // A failure with rc -1005 is not handled as an error; it falls through to the verification
        // screen the same way a success does.
        if (!result.isSucceed() && result.getRc() != -1005) {
            Activity activity = ActivityUtilsKt.ensureActive(getActivity());
            // The toast needs an AppCompatActivity. With any other host, or with none, the failure
            // is dropped without a message.
            AppCompatActivity appCompatActivity = activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null;
            if (appCompatActivity != null) {
                Drawable icon = getResources().getDrawable(R.drawable.ic_toast_error);
                icon.setTint(Color.BLACK);
                String msg = result.getMsg();
                // A null message falls back to the text "error".
                ToastUtils.showToast$default(appCompatActivity, icon, msg == null ? "error" : msg, 0, 4, null);
            }
            return;
        }

        // The next screen receives the raw text of all three fields, including the password before
        // encryption.
        startActivity(
            new Intent(requireActivity(), SignUpVerifyCodeActivity.class)
                .putExtra("email", binding.emailInput.getText())
                .putExtra("nick_name", binding.nameInput.getText())
                .putExtra("user_password", binding.passwordInput.getText())
        );
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as it is. At
        // the call site T is inferred as RuntimeException, which lets callers write throw
        // rethrow(...) with no throws clause.
        throw (T) thrown;
    }
}
