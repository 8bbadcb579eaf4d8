/*
 * One-argument callback run with a BaseResult for LordazoListActivity. It closes the loading
 * dialog on the activity and then reloads the fretboards. The result argument is not examined, so
 * every result leads to a reload.
 */
package com.garlavio.lordazo.pages;

import com.garlavio.data.BaseResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import loading.LoadingDialogs;

public final class ResultHandler extends Lambda<Unit> implements Function1<BaseResult, Unit> {
    public final LordazoListActivity activity;

    public ResultHandler(LordazoListActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final void handleResult(BaseResult it) {
        // The loading dialog is closed before the reload is started, so it does not stay open
        // while the fretboard reload runs.
        LoadingDialogs.dismiss(activity);
        activity.reloadFretboards();
    }

    @Override
    public Unit invoke(BaseResult result) {
        handleResult(result);
        return Unit.INSTANCE;
    }
}
