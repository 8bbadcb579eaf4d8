/*
 * Retry callback for TabDetailActivity's error view. It hides the error view, shows the loading
 * indicator and requests the tab detail again using the activity's tab id.
 */
package com.garlavio.tabs.pages;

import dialog.DialogUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import loading.LoadingDialogs;

public final class RetryAction extends Lambda implements Function0 {
    public final TabDetailActivity activity;

    public RetryAction(TabDetailActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final void retry() {
        DialogUtil.hideErrorView(activity);
        LoadingDialogs.showLoading(activity, 0, 0, 3, null);
        TabDetailActivity.viewModelOf(activity).loadTabDetail(activity.getTabId());
    }

    @Override
    public Object invoke() {
        retry();
        // Returns Unit to satisfy the Kotlin Function0 contract.
        return Unit.INSTANCE;
    }
}
