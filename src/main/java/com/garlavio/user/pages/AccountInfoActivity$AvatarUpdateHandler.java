/*
 * Routes the avatar action choice from an int index. A zero or positive index is passed to the
 * activity's photo-source picker. A negative index resets the avatar to the default drawable,
 * clears the pending URL and path in the view model, and clears the avatar URL on the user info
 * when there is one.
 */
package com.garlavio.user.pages;

import com.garlavio.data.User;
import com.garlavio.doriff.R;

import app.binding.AccountInfoBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the avatar action choice: a non-negative index picks a photo source,
 * a negative one removes the current avatar.
 */
public final class AccountInfoActivity$AvatarUpdateHandler extends Lambda implements Function1 {
    public final AccountInfoActivity $receiver;

    public AccountInfoActivity$AvatarUpdateHandler(AccountInfoActivity $receiver) {
        super(1);
        this.$receiver = $receiver;
    }

    public final void invoke(int sourceType) {
        if (sourceType >= 0) {
            // Returning here keeps a picked source from also running the removal steps below.
            AccountInfoActivity.access$choosePhotoSource($receiver, sourceType);
            return;
        }
        AccountInfoBinding userInfoBinding = AccountInfoActivity.access$getBinding$p($receiver);
        // If the activity's binding has not been assigned yet, the Kotlin intrinsic throws, so
        // removal needs a created view.
        if (userInfoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            userInfoBinding = null;
        }
        userInfoBinding.avatar.setImageResource(R.drawable.ic_profile_avatar);
        AccountInfoActivity.access$getViewModel($receiver).setPendingAvatarUrl(null);
        AccountInfoActivity.access$getViewModel($receiver).setPendingAvatarPath(null);
        // A null user info is allowed: the view and the view model are already cleared, and only
        // the stored avatar URL update is skipped.
        User.UserInfo userInfo = $receiver.getUserInfo();
        if (userInfo == null) {
            return;
        }
        userInfo.setAvatarUrl(null);
    }

    @Override
    public Object invoke(Object value) {
        // Bridge for the generic Function1 call: it unboxes the Number argument and returns Unit.
        invoke(((Number) value).intValue());
        return Unit.INSTANCE;
    }
}
