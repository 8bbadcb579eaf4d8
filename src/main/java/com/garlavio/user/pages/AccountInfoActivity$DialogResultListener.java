/*
 * Handles the gender picker's selection. It stores the chosen pair on the activity, shows the
 * pair's second element as the label on the gender row, and then refreshes the save button.
 */
package com.garlavio.user.pages;

import android.content.DialogInterface;

import app.binding.AccountInfoBinding;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import ui.dialog.SelectionDialog;

/**
 * Gender-picker listener: stores the selected option and shows its label on the
 * profile form.
 */
public final class AccountInfoActivity$DialogResultListener implements SelectionDialog.OnSelectListener {
    public final AccountInfoActivity activity;

    public AccountInfoActivity$DialogResultListener(AccountInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(DialogInterface dialogInterface, Pair genderInfo) {
        // A null dialog throws here before any state changes.
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        AccountInfoActivity.access$setGenderSelection$p(activity, genderInfo);
        AccountInfoBinding accountInfoBinding = AccountInfoActivity.access$getBinding$p(activity);
        if (accountInfoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            accountInfoBinding = null;
        }
        // A null pair clears the label. A non-null pair must hold a String as its second element,
        // or the cast throws.
        accountInfoBinding.gender.text.setText(genderInfo != null ? (String) genderInfo.getSecond() : null);
        // This runs after the selection is stored, so the button refresh sees the new value.
        AccountInfoActivity.access$updateSaveButton(activity);
    }
}
