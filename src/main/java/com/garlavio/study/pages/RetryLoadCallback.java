/*
 * Retry action for the page-1 network error in CourseHistoryActivity: clears the error, shows the
 * loading overlay again and asks the view model to reload.
 */
package com.garlavio.study.pages;

import com.garlavio.doriff.R;
import com.garlavio.study.viewmodels.CourseViewModel;

import dialog.DialogUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import loading.LoadingDialogs;

public final class RetryLoadCallback extends Lambda<Unit> implements Function0<Unit> {
    public final CourseHistoryActivity activity;

    public RetryLoadCallback(CourseHistoryActivity courseHistoryActivity) {
        super(0);
        this.activity = courseHistoryActivity;
    }

    public final void retry() {
        DialogUtil.hideError(this.activity);
        LoadingDialogs.showLoading(this.activity, R.id.loading_layout, 0, 2, null);
        // The result arrives through the activity's videos observer, which hides the overlay
        // again.
        this.activity.getViewModel().loadVideos(false);
    }

    @Override
    public Unit invoke() {
        retry();
        return Unit.INSTANCE;
    }
}
