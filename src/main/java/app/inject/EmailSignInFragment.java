/*
 * Drives an email-and-password sign-in form inside a fragment. onCreateView inflates the binding,
 * and onViewCreated wires the field validators, click listeners and a bus observer. Each text
 * change revalidates one field, sets or clears its error, and refreshes the sign-in button from
 * the shared flags emailValid and passwordValid. Tapping sign in records policy agreement and
 * initializes SDKs on first use, shows a loading dialog, and hands the email plus an RSA-encrypted
 * password to the activity-scoped ProfileViewModel. Any event on the "signin" bus channel hides
 * the dialog, and the binding must be set in onCreateView before any other method reads it.
 */
package app.inject;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.user.pages.ResetPasswordInputEmailActivity;
import com.garlavio.user.viewmodels.ProfileViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.ext.ActivityUtilsKt;
import app.ext.ContextUtilsKt;
import app.ext.ViewUtils;

import app.config.FirebaseInitializer;
import app.config.InputValidator;

import app.binding.FragmentSignInBinding;

import analytics.AnalyticsTracker;

import app.core.CryptoUtils;

import loading.LoadingDialogs;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.json.JSONException;
import org.json.JSONObject;

import privacy.policy.PrivacyPolicyStore;

import kotlin.Lazy;
import kotlin.Unit;

public final class EmailSignInFragment extends HiltEmailSignInFragment {
    /**
     * Created lazily on the first getValue from the host activity's store, extras and default
     * factory, so the instance is shared with the activity; first access before attachment throws.
     */
    public final Lazy profileViewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(ProfileViewModel.class),
            new ActivityViewModelStoreSupplier(this),
            new ActivityCreationExtrasSupplier(null, this),
            new ActivityViewModelFactorySupplier(this)
    );

    /**
     * Set in onCreateView; every reader throws UninitializedPropertyAccessException if it is read
     * before then.
     */
    public FragmentSignInBinding binding;
    /**
     * Both flags start false and are set only by the text-change validators, so the sign-in button
     * stays disabled until both fields have passed.
     */
    public boolean emailValid;
    public boolean passwordValid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager attaches the returned root itself.
        FragmentSignInBinding inflate = FragmentSignInBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        binding = inflate;
        FragmentSignInBinding fragmentSignInBinding = binding;
        if (fragmentSignInBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentSignInBinding = null;
        }
        return fragmentSignInBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        bindValidators();
        final EmailSignInFragment emailSignInFragment = this;
        // Syncs the button with the current flags; on a fresh fragment both are false, so the
        // button starts disabled.
        updateSignInButton();

        FragmentSignInBinding fragmentSignInBinding = binding;
        if (fragmentSignInBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentSignInBinding = null;
        }
        fragmentSignInBinding.forgetPassword.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Opens the password reset screen, then logs a ForgotpasswordClick event tagged
                // with the register_signin entrance.
                startActivity(new Intent(requireActivity(), ResetPasswordInputEmailActivity.class));
                AnalyticsTracker tracker = AnalyticsTracker.instance;
                Bundle bundle = new Bundle();
                ContextUtilsKt.putStringSafe(bundle, "entrance_name", "register_signin");
                tracker.logEvent("ForgotpasswordClick", bundle, true);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        FragmentSignInBinding currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }
        currentBinding.signIn.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // submitSignIn does not check the validity flags itself; it relies on the button
                // being disabled while either field is invalid.
                emailSignInFragment.submitSignIn();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Observed with the fragment as lifecycle owner, so delivery follows its lifecycle; any
        // value posted on the channel, whatever its payload, hides the loading dialog shown by
        // submitSignIn.
        LiveEventBus.get("signin").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object user) {
                LoadingDialogs.hideLoading(emailSignInFragment);
            }
        });
    }

    /**
     * Each listener recomputes only its own flag and then calls updateSignInButton, so the button
     * reflects both fields after every change.
     */
    private final void bindValidators() {
        FragmentSignInBinding fragmentSignInBinding = binding;

        if (fragmentSignInBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentSignInBinding = null;
        }
        fragmentSignInBinding.inputEmail.setOnTextChanged(new Function1() {
            @Override
            public Object invoke(Object o) {
                CharSequence it = (CharSequence) o;
                FragmentSignInBinding fragmentSignInBinding = null;
                // Rules are checked in order and the first failure sets the error: empty, longer
                // than 50 characters, then InputValidator.isEmail. A 51-character string reports
                // email_too_long without reaching the format check.
                if (it == null || it.length() == 0) {
                    FragmentSignInBinding current = EmailSignInFragment.this.binding;
                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        fragmentSignInBinding = current;
                    }
                    fragmentSignInBinding.inputEmail.setError(R.string.email_empty);
                    emailValid = false;
                } else if (it.length() > 50) {
                    FragmentSignInBinding current = binding;
                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        fragmentSignInBinding = current;
                    }
                    fragmentSignInBinding.inputEmail.setError(R.string.email_too_long);
                    emailValid = false;
                } else if (!InputValidator.INSTANCE.isEmail(it.toString())) {
                    FragmentSignInBinding current = binding;
                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        fragmentSignInBinding = current;
                    }
                    fragmentSignInBinding.inputEmail.setError(R.string.email_invalid);
                    emailValid = false;
                } else {
                    FragmentSignInBinding current = binding;
                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        current = null;
                    }
                    // A null resource id clears the error once the email passes every check.
                    current.inputEmail.setError((Integer) null);

                    if (!emailValid) {
                        emailValid = true;
                    }
                }

                updateSignInButton();
                return Unit.INSTANCE;
            }
        });

        FragmentSignInBinding passwordBinding = binding;
        if (passwordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            passwordBinding = null;
        }
        passwordBinding.inputPassword.setOnTextChanged(new Function1() {
            @Override
            public Object invoke(Object o) {
                CharSequence it = (CharSequence) o;
                FragmentSignInBinding fragmentSignInBinding = null;
                // Valid length is 8 to 30 characters inclusive: 7 characters gives
                // password_too_short, 31 gives password_too_long, and 8 or 30 clears the error.
                // Null text counts as too short.
                if (it == null || it.length() < 8) {
                    FragmentSignInBinding current = EmailSignInFragment.this.binding;
                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        fragmentSignInBinding = current;
                    }
                    fragmentSignInBinding.inputPassword.setError(R.string.password_too_short);
                    passwordValid = false;
                } else if (it.length() > 30) {
                    FragmentSignInBinding current = binding;
                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        fragmentSignInBinding = current;
                    }
                    fragmentSignInBinding.inputPassword.setError(R.string.password_too_long);
                    passwordValid = false;
                } else {
                    FragmentSignInBinding current = binding;
                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        current = null;
                    }
                    current.inputPassword.setError((Integer) null);

                    if (!passwordValid) {
                        passwordValid = true;
                    }
                }

                updateSignInButton();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * The loading dialog shown here is hidden only by the signin bus observer registered in
     * onViewCreated.
     */
    private final void submitSignIn() {
        try {
            // Runs before the request so first-time policy agreement and SDK setup happen before
            // sign-in proceeds.
            initSdkOnce();
            LoadingDialogs.showLoading(this);
            JSONObject obj = new JSONObject();
            FragmentSignInBinding fragmentSignInBinding = binding;
            FragmentSignInBinding passwordSource = null;
            if (fragmentSignInBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                fragmentSignInBinding = null;
            }
            // The email goes under userName as the field returns it; only the password is
            // transformed.
            obj.put("userName", fragmentSignInBinding.inputEmail.getText());

            CryptoUtils cryptoUtils = CryptoUtils.INSTANCE;
            FragmentSignInBinding current = binding;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                passwordSource = current;
            }
            // Only the value returned by CryptoUtils.encryptRSA is stored under userPassword,
            // never the field text itself.
            obj.put("userPassword", cryptoUtils.encryptRSA(passwordSource.inputPassword.getText()));

            getViewModel().signin(obj);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    private final void updateSignInButton() {
        // True only when both flags are true; a valid email with a 5-character password leaves the
        // button disabled.
        boolean enabled = emailValid && passwordValid;
        FragmentSignInBinding fragmentSignInBinding = binding;
        if (fragmentSignInBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentSignInBinding = null;
        }
        YYButton signin = fragmentSignInBinding.signIn;
        Intrinsics.checkNotNullExpressionValue(signin, "signin");
        ViewUtils.setViewEnabled(signin, enabled);
    }

    private ProfileViewModel getViewModel() {
        // Goes through the lazy delegate, creating the activity-scoped view model on first use.
        return (ProfileViewModel) profileViewModel.getValue();
    }

    // On the first sign-in attempt, records the policy agreement and initializes the SDKs.
    private final void initSdkOnce() {
        PrivacyPolicyStore policyStore = PrivacyPolicyStore.instance;
        // Once agreement is stored, later attempts return here and skip SDK setup.
        if (policyStore.isGlobalPolicyAgreed()) {
            return;
        }
        // The flag is stored before initialization, so even if no application is found below,
        // later calls still return early and initSdks is not attempted again.
        policyStore.setGlobalPolicyAgreed(true);

        FirebaseInitializer sdkInitializer = FirebaseInitializer.INSTANCE;
        FragmentActivity activity = getActivity();
        Application application = null;
        // If the fragment has no activity, or ensureActive yields null, application stays null and
        // initSdks is not called.
        FragmentActivity hostActivity = activity != null ? (FragmentActivity) ActivityUtilsKt.ensureActive(activity) : null;
        if (hostActivity != null) {
            application = hostActivity.getApplication();
        }
        if (application != null) {
            sdkInitializer.initSdks(application);
        }
    }

    // Rethrows the checked exception unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The non-void return type only lets callers write throw sneakyThrow(e) so the compiler
        // sees the branch end.
        throw (T) thrown;
    }
}
