/*
 * Zero-argument callback that only shows a short toast with a fixed literal string on the post
 * activity; it opens no editor and sends no request.
 */
package com.garlavio.medo.pages;

import app.ext.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditAction extends Lambda implements Function0 {
    public final MedoSongPostActivity activity;

    public EditAction(MedoSongPostActivity medoSongPostActivity) {
        super(0);
        this.activity = medoSongPostActivity;
    }

    public final void showEditTip() {
        ToastUtils.showToast(this.activity, "\u7f16\u8f91", 0, 2, null);
    }

    @Override
    public Object invoke() {
        showEditTip();
        return Unit.INSTANCE;
    }
}
