/*
 * Single-argument callback that takes a user id string and starts UserProfileActivity for it from
 * the post activity, using the companion's launcher builder.
 */
package com.garlavio.medo.pages;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenUserProfileAction extends Lambda implements Function1 {
    public final MedoSongPostActivity activity;

    public OpenUserProfileAction(MedoSongPostActivity medoSongPostActivity) {
        super(1);
        this.activity = medoSongPostActivity;
    }

    public final void openUserProfile(String userId) {
        // A null id throws here before any screen is started; an empty string is passed through
        // unchecked.
        Intrinsics.checkNotNullParameter(userId, "userId");
        UserProfileActivity.Companion.createLauncher(this.activity).setUserId(userId).start();
    }

    @Override
    public Object invoke(Object o) {
        openUserProfile((String) o);
        return Unit.INSTANCE;
    }
}
