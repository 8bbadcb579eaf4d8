/*
 * Zero-argument callback that opens ReportActivity for the current post when a user is logged in,
 * and otherwise starts the sign-in screen with its defaults instead.
 */
package com.garlavio.medo.pages;

import android.content.Intent;

import com.garlavio.user.pages.SignInActivity;

import app.config.UserSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReportAction extends Lambda implements Function0 {
    public final MedoSongPostActivity activity;

    public final void openReport() {
        if (UserSession.INSTANCE.isLoggedIn()) {
            // The post id travels as the "post_id" extra and is not checked first, so whatever
            // value the activity holds is put in the Intent.
            this.activity.startActivity(new Intent(this.activity, ReportActivity.class).putExtra("post_id", MedoSongPostActivity.access$getPostId$p(this.activity)));
            return;
        }
        SignInActivity.Companion.startWithDefaults(this.activity, null);
    }

    public ReportAction(MedoSongPostActivity medoSongPostActivity) {
        super(0);
        this.activity = medoSongPostActivity;
    }

    @Override
    public Object invoke() {
        openReport();
        return Unit.INSTANCE;
    }
}
