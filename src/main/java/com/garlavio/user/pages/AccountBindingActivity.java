package com.garlavio.user.pages;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelLazy;

import com.garlavio.data.BindGoogleResult;
import com.garlavio.data.BoundAccountsResult;
import com.garlavio.doriff.R;
import com.garlavio.user.viewmodels.AccountBindingViewModel;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.json.JSONException;
import org.json.JSONObject;

import app.binding.ActivityAccountBindingBinding;
import app.binding.ThirdPartyItemBinding;
import app.common.DeviceInfo;
import app.ext.ToastUtils;
import app.ext.ViewUtils;
import loading.LoadingDialogs;
import logging.Logger;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

/**
 * Account binding screen outside China: shows the bound email, the password state and the Google
 * account. Email and password rows open the add or change flows; an unbound Google row starts the
 * Google sign-in and binds the account it returns. The global variant of
 * {@link AccountSafeCNActivity}.
 */
public final class AccountBindingActivity extends Hilt_AccountBindingActivity {
    public ActivityAccountBindingBinding binding;
    public ActivityResultLauncher<Intent> addPasswordLauncher;
    public ActivityResultLauncher<Intent> googleSignInLauncher;
    public GoogleSignInClient googleSignInClient;

    public final Lazy viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AccountBindingViewModel.class),
            new ViewModelStoreGetter(this), new DefaultFactoryGetter(this), new CreationExtrasGetter(null, this));

    public final AccountBindingViewModel getViewModel() {
        return (AccountBindingViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDefault();
        this.binding = ActivityAccountBindingBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        this.binding.title.titleText.setText(R.string.account_and_safe);
        this.binding.emailLayout.title.setText(R.string.email);
        this.binding.passwordLayout.title.setText(R.string.sign_in_password);

        // Both launchers must be registered before the activity is started.
        this.addPasswordLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onAddPasswordResult);
        this.googleSignInLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onGoogleSignInResult);
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().requestIdToken(DeviceInfo.getGoogleClientId()).build();
        this.googleSignInClient = GoogleSignIn.getClient((Activity) this, gso);

        getViewModel().getAccounts().observe(this, new FunctionObserver(new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object value) {
                ViewUtils.gone(binding.loading);
                if (value != null) {
                    showAccounts((BoundAccountsResult.Data) value);
                }
                return Unit.INSTANCE;
            }
        }));
        getViewModel().getBindAccountResult().observe(this, new FunctionObserver(new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object value) {
                onBindResult((BindGoogleResult) value);
                return Unit.INSTANCE;
            }
        }));

        this.binding.emailLayout.root.setOnClickListener(view -> {
            BoundAccountsResult.Data data = (BoundAccountsResult.Data) getViewModel().getAccounts().getValue();
            // With no email bound yet the add flow opens; otherwise the change flow.
            if (data == null || TextUtils.isEmpty(data.getEmailIdentifier())) {
                startActivity(new Intent(this, AddEmailPrepareActivity.class));
            } else {
                startActivity(new Intent(this, ChangeEmailPrepareActivity.class).putExtra("is_bind_email", true));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        this.binding.passwordLayout.root.setOnClickListener(view -> {
            BoundAccountsResult.Data data = (BoundAccountsResult.Data) getViewModel().getAccounts().getValue();
            if (data != null && data.getPasswordState() == 1) {
                startActivity(new Intent(this, ChangePasswordTypeActivity.class));
            } else {
                this.addPasswordLauncher.launch(new Intent(this, AddPasswordActivity.class));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Email added or changed elsewhere: reload what is bound.
        LiveEventBus.get("account_binding_changed").observe(this, any -> getViewModel().loadBoundAccounts());

        ViewUtils.show(this.binding.loading);
        getViewModel().loadBoundAccounts();
    }

    public final void onAddPasswordResult(ActivityResult result) {
        // RESULT_OK: a password was set, so the row switches to the change flow without a reload.
        if (result.getResultCode() == Activity.RESULT_OK) {
            BoundAccountsResult.Data data = (BoundAccountsResult.Data) getViewModel().getAccounts().getValue();
            if (data != null) {
                data.setPasswordState(1);
            }
            setPasswordState(true);
        }
    }

    public final void showAccounts(BoundAccountsResult.Data data) {
        String email = data.getEmailIdentifier();
        this.binding.emailLayout.subtitle.setText(TextUtils.isEmpty(email) ? getString(R.string.no_bind) : email);
        setPasswordState(data.getPasswordState() == 1);
        showGoogleAccount(data.getGoogleIdentifier());
    }

    private final void setPasswordState(boolean isSet) {
        this.binding.passwordLayout.subtitle.setText(getString(isSet ? R.string.change_password : R.string.unset));
    }

    public final void showGoogleAccount(String identifier) {
        ThirdPartyItemBinding google = this.binding.googleLayout;
        google.thirdPartyIcon.setImageResource(R.drawable.ic_login_google);
        google.thirdPartyBrand.setText(R.string.google);
        if (TextUtils.isEmpty(identifier)) {
            google.thirdPartyUserName.setText(R.string.no_bind);
            google.getRoot().setOnClickListener(view -> {
                startGoogleSignIn();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        } else {
            // A bound account only shows its identifier.
            google.thirdPartyUserName.setText(identifier);
            google.getRoot().setOnClickListener(null);
        }
    }

    public final void startGoogleSignIn() {
        LoadingDialogs.show(this);
        this.googleSignInLauncher.launch(this.googleSignInClient.getSignInIntent());
    }

    /**
     * The account the Google sign-in returns is bound through its id token.
     */
    public final void onGoogleSignInResult(ActivityResult result) {
        try {
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(result.getData()).getResult(ApiException.class);
            JSONObject params = new JSONObject();
            params.put("idToken", account.getIdToken());
            getViewModel().bindAccount(params);
        } catch (ApiException e) {
            Logger.warn("signInResult:failed code=" + e.getStatusCode());
            LoadingDialogs.dismiss(this);
        } catch (JSONException e) {
            LoadingDialogs.dismiss(this);
            throw new IllegalStateException(e);
        }
    }

    public final void onBindResult(BindGoogleResult result) {
        LoadingDialogs.dismiss(this);
        if (result.isSucceed()) {
            BindGoogleResult.Data data = result.getData();
            showGoogleAccount(data != null ? data.getGoogleIdentifier() : null);
            return;
        }
        String msg = result.msgForUi();
        ToastUtils.showTextToast(this, msg == null ? "error" : msg, 0);
    }
}
