/*
 * Reacts to the result of an update started from SmartGuitarControlActivity. On failure it cancels
 * the activity's update dialog, if there is one, and shows the update_error toast; on success it
 * does nothing.
 */
package com.garlavio.smartguitar.pages;

import android.app.Dialog;

import com.garlavio.doriff.R;

import kotlin.jvm.functions.Function1;

import app.ext.ToastUtils;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class UpdateResultHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final SmartGuitarControlActivity activity;

    public UpdateResultHandler(SmartGuitarControlActivity smartGuitarControlActivity) {
        super(1);
        this.activity = smartGuitarControlActivity;
    }

    public final void onUpdateResult(boolean success) {
        if (!success) {
            Dialog dialog = SmartGuitarControlActivity.access$getUpdateDialog(this.activity);
            // The dialog may be absent, and in that case only the toast is shown.
            if (dialog != null) {
                dialog.cancel();
            }
            ToastUtils.showToast(this.activity, R.string.update_error, 0, 2, null);
        }
    }

    @Override
    public Unit invoke(Boolean result) {
        // Unboxes the result, so a null Boolean would throw here.
        onUpdateResult(result.booleanValue());
        return Unit.INSTANCE;
    }
}
