package com.garlavio.user.pages;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import app.binding.AccountDeleteBinding;
import app.config.UserSession;
import app.selection.ui.DeleteReasonAdapter;
import com.garlavio.data.User;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * First step of deleting the account: the user picks a reason and may leave a contact email, then
 * moves on to the confirmation screen, which sends the request.
 */
public final class AccountDeleteActivity extends Hilt_AccountDeleteActivity {
    public AccountDeleteBinding binding;
    public DeleteReasonAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDefault();
        this.binding = AccountDeleteBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        this.binding.title.titleText.setText(R.string.delete_account);

        List<String> reasons = ArraysKt.toMutableList(getResources().getStringArray(R.array.delete_account_reasons));
        this.adapter = new DeleteReasonAdapter(this, reasons, null, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String value) {
                adapter.selectValue(value);
                return Unit.INSTANCE;
            }
        });
        this.binding.list.setLayoutManager(new LinearLayoutManager(this));
        this.binding.list.setAdapter(this.adapter);

        // The account's email is offered as the contact address.
        User.UserInfo user = UserSession.INSTANCE.getUser();
        if (user != null && !TextUtils.isEmpty(user.getEmail())) {
            this.binding.emailText.setText(user.getEmail());
        }

        this.binding.cancel.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        this.binding.deleteAccount.setOnClickListener(view -> onDeleteClick(this, view));
    }

    public static final void onDeleteClick(AccountDeleteActivity this$0, View it) {
        String reason = this$0.adapter.getSelectedValue();
        String email = StringsKt.trim((CharSequence) this$0.binding.emailText.getText().toString()).toString();
        this$0.startActivity(new Intent(this$0, AccountDeleteConfirmActivity.class)
                .putExtra("reason", reason == null ? "" : reason)
                .putExtra("email", email));
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }
}
