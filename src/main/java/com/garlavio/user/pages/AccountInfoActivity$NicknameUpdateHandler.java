/*
 * Applies a chosen age range to the account form. It stores the string on the activity, reads it
 * back to format the age label through AgeRangeLabelFormatter using the activity as context,
 * writes that label to the ageState row, and refreshes the save button.
 */
package com.garlavio.user.pages;

import android.widget.TextView;

import app.binding.AccountInfoBinding;

import app.labels.AgeRangeLabelFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Applies the chosen age range, refreshes its label and the save button state.
 */
public final class AccountInfoActivity$NicknameUpdateHandler extends Lambda implements Function1 {
    public final AccountInfoActivity $receiver;

    public AccountInfoActivity$NicknameUpdateHandler(AccountInfoActivity $receiver) {
        super(1);
        this.$receiver = $receiver;
    }

    public final void invoke(String ageRange) {
        // A null range throws before the activity is touched.
        Intrinsics.checkNotNullParameter(ageRange, "it");
        AccountInfoActivity.access$setAgeRange$p($receiver, ageRange);
        AccountInfoBinding accountInfoBinding = AccountInfoActivity.access$getBinding$p($receiver);
        if (accountInfoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            accountInfoBinding = null;
        }
        TextView line = accountInfoBinding.ageState.text;
        AgeRangeLabelFormatter ageRangeLabelFormatter = AgeRangeLabelFormatter.INSTANCE;
        AccountInfoActivity activity = $receiver;
        // The label is formatted from the value stored on the activity, not from the parameter, so
        // the shown text always matches the stored state.
        line.setText(ageRangeLabelFormatter.format(activity, AccountInfoActivity.access$getAgeRange$p(activity)));
        AccountInfoActivity.access$updateSaveButton($receiver);
    }

    @Override
    public Object invoke(Object ageRange) {
        // Bridge for the generic call. An argument that is not a String fails the cast with
        // ClassCastException.
        invoke((String) ageRange);
        return Unit.INSTANCE;
    }
}
