package com.garlavio.user.pages;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import com.garlavio.data.BaseResult;
import com.garlavio.doriff.R;
import com.garlavio.user.viewmodels.ProfileViewModel;
import com.garlavio.user.viewmodels.SubmitFeedbackKt;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.ActivityAccountDeleteConfirmBinding;
import app.ext.ToastUtils;
import loading.LoadingDialogs;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

/**
 * Last step of deleting the account: the confirm button sends the deletion request (reason and
 * contact email from the launching intent) and, once it is accepted, signs the user out.
 */
public final class AccountDeleteConfirmActivity extends Hilt_AccountDeleteConfirmActivity {
    public ActivityAccountDeleteConfirmBinding binding;

    public final Lazy viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ProfileViewModel.class),
            new ViewModelStoreGetter(this), new DefaultFactoryGetter(this), new CreationExtrasGetter(null, this));

    public final ProfileViewModel getViewModel() {
        return (ProfileViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDefault();
        this.binding = ActivityAccountDeleteConfirmBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        this.binding.title.titleText.setText(R.string.delete_account);
        this.binding.confirmButton.setOnClickListener(view -> onConfirmClick(this, view));
    }

    public static final void onConfirmClick(AccountDeleteConfirmActivity this$0, View it) {
        String reason = this$0.getIntent().getStringExtra("reason");
        String email = this$0.getIntent().getStringExtra("email");
        LoadingDialogs.show(this$0);
        SubmitFeedbackKt.submitFeedback(this$0.getViewModel(), email, null, "DELETE_ACCOUNT", reason == null ? "" : reason,
                new Function1<Object, Unit>() {
                    @Override
                    public Unit invoke(Object value) {
                        this$0.onRequestResult((BaseResult) value);
                        return Unit.INSTANCE;
                    }
                });
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    /**
     * An accepted request signs the user out; the sign-out event then closes every open screen
     * and leads back to sign-in. A refused one shows the server message.
     */
    public final void onRequestResult(BaseResult result) {
        LoadingDialogs.dismiss(this);
        if (result.isSucceed()) {
            getViewModel().signOut();
            return;
        }
        String msg = result.msgForUi();
        ToastUtils.showTextToast(this, msg == null ? "error" : msg, 0);
    }
}
