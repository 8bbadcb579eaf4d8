/*
 * Lets the user share several invite codes in one batch: it shows how many codes are available,
 * takes a count and an optional expiry day, and asks ShareInBatchViewModel to create the batch.
 * The available count comes from the launching intent and is stored in the view model before any
 * view reads it, so the count label and updateSubmitButton both see it. Picking a date goes
 * through applyExpireTime, which fills selectedExpireTime for the later confirm click. On success
 * the screen opens SharedInBatchDetailActivity with share_immediately set and closes itself; on
 * failure it stays open and shows a toast.
 */
package com.garlavio.invite.pages;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import com.garlavio.doriff.R;
import com.garlavio.data.ShareInBatchResult;
import com.garlavio.invite.viewmodels.ShareInBatchViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.config.DateFormatter;

import app.ext.ContextUtilsKt;
import app.ext.ToastUtils;

import loading.LoadingDialogs;

import dialogs.DateSelectDialog;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.binding.ActivityShareInBatchBinding;

import java.util.Calendar;

import logging.Logger;

public final class ShareInBatchActivity extends Hilt_ShareInBatchActivity {

    /**
     * Resolved on the first getValue() call from this activity's ViewModelStore, so the same view
     * model instance, and the share count stored in it, outlives configuration changes.
     */
    public final Lazy viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ShareInBatchViewModel.class), () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory(), () -> getDefaultViewModelCreationExtras());
    /**
     * Epoch millis of the chosen expiry, written only by applyExpireTime; it stays 0 until a date
     * is picked, and that 0 is then what shareInBatch receives.
     */
    public long selectedExpireTime;
    /**
     * Assigned once in onCreate; every read checks it and throws
     * UninitializedPropertyAccessException if it is still null, so views must not be touched
     * before onCreate has inflated the layout.
     */
    public ActivityShareInBatchBinding binding;

    public final ShareInBatchViewModel getViewModel() {
        return (ShareInBatchViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStatusBarDefault();
        // Integer.MIN_VALUE is the bit of
        // WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which has to be set for
        // the transparent status bar colour on the next line to take effect.
        getWindow().addFlags(Integer.MIN_VALUE);
        getWindow().setStatusBarColor(0);
        Intent intent = getIntent();
        // A missing intent or extra gives 0, which keeps the confirm button disabled because
        // updateSubmitButton requires a positive share count.
        getViewModel().setShareCount(intent != null ? intent.getIntExtra("available_codes_count", 0) : 0);
        ActivityShareInBatchBinding inflated = ActivityShareInBatchBinding.inflate(LayoutInflater.from(this));
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflated = null;
        }
        setContentView(inflated.getRoot());
        ViewGroup.MarginLayoutParams layoutParams = null;
        ActivityShareInBatchBinding activityShareInBatchBinding = null;
        ActivityShareInBatchBinding activityShareInBatchBinding6 = this.binding;
        if (activityShareInBatchBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityShareInBatchBinding6 = null;
        }
        // With the status bar transparent, content draws beneath it, so the back icon is pushed
        // down by the status bar height; this happens only when the icon's params are
        // ConstraintLayout params, otherwise its margins are left as inflated.
        ViewGroup.LayoutParams layoutParams2 = activityShareInBatchBinding6.ivBack.getLayoutParams();
        if (layoutParams2 instanceof ConstraintLayout.LayoutParams) {
            layoutParams = (ConstraintLayout.LayoutParams) layoutParams2;
        }
        if (layoutParams != null) {
            layoutParams.topMargin = ContextUtilsKt.getStatusHeight();
            ActivityShareInBatchBinding activityShareInBatchBinding7 = this.binding;
            if (activityShareInBatchBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityShareInBatchBinding7 = null;
            }
            activityShareInBatchBinding7.ivBack.setLayoutParams(layoutParams);
        }
        ActivityShareInBatchBinding activityShareInBatchBinding8 = this.binding;
        if (activityShareInBatchBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityShareInBatchBinding8 = null;
        }
        // Shows the same count that updateSubmitButton uses as the upper limit for the typed
        // number.
        activityShareInBatchBinding8.tvAvailableCount.setText(String.valueOf(getViewModel().getShareCount()));
        ActivityShareInBatchBinding activityShareInBatchBinding9 = this.binding;
        if (activityShareInBatchBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityShareInBatchBinding9 = null;
        }
        activityShareInBatchBinding9.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ShareInBatchActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        ActivityShareInBatchBinding activityShareInBatchBinding10 = this.binding;
        if (activityShareInBatchBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityShareInBatchBinding10 = null;
        }
        activityShareInBatchBinding10.tvExpireTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Both bounds of the picker are read at click time, so each opening of the dialog
                // recomputes the range from the current clock.
                long currentTimeMillis = System.currentTimeMillis();
                // Latest selectable date: 90 days from now
                long currentTimeMillis2 = 7776000000L + System.currentTimeMillis();
                String string = ShareInBatchActivity.this.getString(R.string.never_expire);
                ShareInBatchActivity shareInBatchActivity = ShareInBatchActivity.this;
                DateSelectDialog dateSelectDialog = new DateSelectDialog(shareInBatchActivity, currentTimeMillis, currentTimeMillis2, 0L, new DateSelectDialog.OnDateSelectListener() {
                    @Override
                    public void onDateSelected(DialogInterface dialog, long timeMillis) {
                        Intrinsics.checkNotNullParameter(dialog, "dialog");
                        // The picked time is moved to the end of its day, stored and displayed by
                        // applyExpireTime.
                        ShareInBatchActivity.this.applyExpireTime(timeMillis);
                    }
                }, string, 0, 72, null);
                dateSelectDialog.setCancelable(false);
                dateSelectDialog.setTitleVisible(false);
                dateSelectDialog.setTodayVisible(false);
                dateSelectDialog.show();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        ActivityShareInBatchBinding activityShareInBatchBinding11 = this.binding;
        if (activityShareInBatchBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityShareInBatchBinding11 = null;
        }
        activityShareInBatchBinding11.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                int parseInt;
                try {
                    ActivityShareInBatchBinding activityShareInBatchBinding12 = ShareInBatchActivity.this.binding;
                    if (activityShareInBatchBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        activityShareInBatchBinding12 = null;
                    }
                    // An empty or non-numeric field, or a number outside int range, makes parseInt
                    // throw; the click is then tracked and ignored with no message to the user.
                    parseInt = Integer.parseInt(activityShareInBatchBinding12.etCount.getText().toString());
                } catch (Exception e) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Zero or negative counts are ignored the same way; the upper limit against the
                // available count is enforced only through the enabled state that
                // updateSubmitButton sets.
                if (parseInt < 1) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // The loading dialog stays up until the result callback below hides it, whatever
                // the outcome.
                LoadingDialogs.showLoading(ShareInBatchActivity.this);
                ShareInBatchActivity.this.getViewModel().shareInBatch(parseInt, ShareInBatchActivity.this.selectedExpireTime, new Function1<ShareInBatchResult, Unit>() {

                    @Override
                    public Unit invoke(ShareInBatchResult shareInBatchResult) {
                        invoke2(shareInBatchResult);
                        return Unit.INSTANCE;
                    }

                    // Runs with the batch result; success opens the detail screen with
                    // share_immediately true, which makes it press its share button after its data
                    // loads, then finishes this screen so back does not return here.
                    public final void invoke2(ShareInBatchResult it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        LoadingDialogs.hideLoading(ShareInBatchActivity.this);
                        if (it.isSucceed()) {
                            ShareInBatchActivity shareInBatchActivity = ShareInBatchActivity.this;
                            shareInBatchActivity.startActivity(new Intent(shareInBatchActivity, SharedInBatchDetailActivity.class).putExtra("share_immediately", true));
                            ShareInBatchActivity.this.finish();
                            return;
                        }
                        ShareInBatchActivity shareInBatchActivity2 = ShareInBatchActivity.this;
                        // On failure the screen stays open with the typed count and chosen date
                        // intact, so the user can retry.
                        ToastUtils.showToast(shareInBatchActivity2, it.msgForUi(), 0, 2, null);
                    }
                });
                // Analytics tracking runs on every exit path of this listener, including both
                // early returns above.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        ActivityShareInBatchBinding activityShareInBatchBinding12 = this.binding;
        if (activityShareInBatchBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            activityShareInBatchBinding = activityShareInBatchBinding12;
        }
        activityShareInBatchBinding.etCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Each edit re-evaluates the confirm button against the available count.
                ShareInBatchActivity.this.updateSubmitButton();
            }
        });
        // Initial evaluation: the field starts empty, which counts as 0, so the button starts
        // disabled at half alpha.
        updateSubmitButton();
    }

    /**
     * Moves the picked time to the last millisecond of its local day, so a batch expires at the
     * end of the chosen date rather than at whatever time of day the picker returned, then stores
     * and shows it.
     */
    public final void applyExpireTime(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        // Fields 11 to 14 are Calendar.HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND; a pick at any
        // time on the 10th becomes 23:59:59.999 on the 10th in the device time zone.
        calendar.set(11, 23);
        calendar.set(12, 59);
        calendar.set(13, 59);
        calendar.set(14, 999);
        this.selectedExpireTime = calendar.getTimeInMillis();
        Logger.INSTANCE.log("onSelect:" + this.selectedExpireTime);
        ActivityShareInBatchBinding activityShareInBatchBinding = this.binding;
        if (activityShareInBatchBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityShareInBatchBinding = null;
        }
        // The label shows the normalized value, the same one that the confirm click sends.
        activityShareInBatchBinding.tvExpireTime.setText(DateFormatter.INSTANCE.format(this.selectedExpireTime));
    }

    /**
     * Enables the confirm button only when the typed count n satisfies 0 < n <= share count, and
     * dims it to half alpha otherwise; with 5 codes available, 3 enables it while 0, 7 or an empty
     * field disable it.
     */
    public final void updateSubmitButton() {
        ActivityShareInBatchBinding activityShareInBatchBinding;
        try {
            ActivityShareInBatchBinding activityShareInBatchBinding2 = this.binding;
            if (activityShareInBatchBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityShareInBatchBinding = null;
            } else {
                activityShareInBatchBinding = activityShareInBatchBinding2;
            }
            CharSequence text = activityShareInBatchBinding.etCount.getText().toString();
            // Treating empty text as 0 makes a cleared field disable the button instead of
            // throwing.
            if (TextUtils.isEmpty(text)) {
                text = "0";
            }
            boolean enabled = true;
            // If parseInt throws here for text that is not an int, the catch below leaves the
            // button's alpha and enabled state as they were before this edit.
            if (getViewModel().getShareCount() < Integer.parseInt(text.toString()) || getViewModel().getShareCount() <= 0 || Integer.parseInt(text.toString()) <= 0) {
                enabled = false;
            }
            ActivityShareInBatchBinding activityShareInBatchBinding3 = this.binding;
            if (activityShareInBatchBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityShareInBatchBinding3 = null;
            }
            activityShareInBatchBinding3.btnConfirm.setAlpha(enabled ? 1.0f : 0.5f);
            ActivityShareInBatchBinding activityShareInBatchBinding4 = this.binding;
            if (activityShareInBatchBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityShareInBatchBinding4 = null;
            }
            activityShareInBatchBinding4.btnConfirm.setEnabled(enabled);
        } catch (Exception e) {
        }
    }
}
