/*
 * Shows the user's active batch invite share: a countdown to its end, how many of its codes are
 * used, the list of codes, and a share button that sends an invite text with a link built from the
 * share code. On creation it asks SharedInBatchDetailViewModel for the active share; that callback
 * starts the countdown, fills the used/total label, stores shareCode and only then requests the
 * code list for that code. shareCode links the load to the share button, which does nothing until
 * it is set. When opened with share_immediately, the share button is pressed right after a
 * successful load.
 */
package com.garlavio.invite.pages;

import helpers.ShareHelper;
import app.config.UserSession;

import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garlavio.doriff.R;
import com.garlavio.data.InviteShareActiveResult;
import com.garlavio.data.ShareInBatchListResult;
import com.garlavio.data.User;
import com.garlavio.invite.viewmodels.SharedInBatchDetailViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.config.DateFormatter;

import app.common.WebUrls;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.binding.ActivitySharedInBatchDetailBinding;

import adapters.InviteCodeAdapter;

import com.garlavio.home.SpaceItemDecoration;

import java.util.Arrays;
import java.util.List;

import kotlin.text.StringsKt;

public final class SharedInBatchDetailActivity extends Hilt_SharedInBatchDetailActivity {

    /**
     * Resolved on first getValue() from this activity's ViewModelStore, so the loads are requested
     * on the instance that outlives configuration changes.
     */
    public final Lazy viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SharedInBatchDetailViewModel.class), () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory(), () -> getDefaultViewModelCreationExtras());
    /**
     * Assigned once in onCreate; every read throws UninitializedPropertyAccessException if it is
     * still null.
     */
    public ActivitySharedInBatchDetailBinding binding;

    /**
     * Null until the active-share response carries a code; the share button checks it before
     * building the invite.
     */
    public String shareCode;

    public final SharedInBatchDetailViewModel getViewModel() {
        return (SharedInBatchDetailViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStatusBarDefault();
        ActivitySharedInBatchDetailBinding inflated = ActivitySharedInBatchDetailBinding.inflate(LayoutInflater.from(this));
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        ActivitySharedInBatchDetailBinding activityBinding = null;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflated = null;
        }
        setContentView(inflated.getRoot());
        ActivitySharedInBatchDetailBinding activitySharedInBatchDetailBinding = this.binding;
        if (activitySharedInBatchDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activitySharedInBatchDetailBinding = null;
        }
        activitySharedInBatchDetailBinding.titleBar.ivRight.setImageResource(R.drawable.svg_more_vertical);
        ActivitySharedInBatchDetailBinding activitySharedInBatchDetailBinding2 = this.binding;
        if (activitySharedInBatchDetailBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activitySharedInBatchDetailBinding2 = null;
        }
        activitySharedInBatchDetailBinding2.titleBar.tvTitle.setText(R.string.shared_refferal_invite_code);
        ActivitySharedInBatchDetailBinding activitySharedInBatchDetailBinding3 = this.binding;
        if (activitySharedInBatchDetailBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activitySharedInBatchDetailBinding3 = null;
        }
        activitySharedInBatchDetailBinding3.rvCodes.addItemDecoration(new SpaceItemDecoration());
        ActivitySharedInBatchDetailBinding activitySharedInBatchDetailBinding4 = this.binding;
        if (activitySharedInBatchDetailBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activitySharedInBatchDetailBinding4 = null;
        }
        // 1 is RecyclerView.VERTICAL and false keeps the normal order, so codes list top to
        // bottom.
        activitySharedInBatchDetailBinding4.rvCodes.setLayoutManager(new LinearLayoutManager(this, 1, false));
        ActivitySharedInBatchDetailBinding activitySharedInBatchDetailBinding5 = this.binding;
        if (activitySharedInBatchDetailBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            activityBinding = activitySharedInBatchDetailBinding5;
        }
        activityBinding.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Without a loaded share code the click only records analytics and shares nothing.
                if (!TextUtils.isEmpty(SharedInBatchDetailActivity.this.shareCode)) {
                    SharedInBatchDetailActivity sharedInBatchDetailActivity = SharedInBatchDetailActivity.this;
                    String string = sharedInBatchDetailActivity.getString(R.string.invite_content);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    User.UserInfo userInfo = UserSession.getUserInfo();
                    // The invite_content string is formatted with the user's nickname; when no
                    // user info is stored the argument is null, which String.format renders as the
                    // text null.
                    String format = String.format(string, Arrays.copyOf(new Object[]{userInfo != null ? userInfo.getNickName() : null}, 1));
                    Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                    ShareHelper shareHelper = ShareHelper.INSTANCE;
                    SharedInBatchDetailActivity sharedInBatchDetailActivity2 = SharedInBatchDetailActivity.this;
                    String code = SharedInBatchDetailActivity.this.shareCode;
                    Intrinsics.checkNotNull(code);
                    // The formatted invite is passed alone as the second argument and again,
                    // followed by a newline and the invite link for the code, as the third.
                    shareHelper.share(sharedInBatchDetailActivity2, format, format + "\n" + WebUrls.getInviteLink(code));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // This request drives the rest of the screen; a result that is not a success is ignored,
        // leaving the countdown, label and list as inflated.
        getViewModel().loadActiveInviteShare(new Function1<InviteShareActiveResult, Unit>() {

            @Override
            public Unit invoke(InviteShareActiveResult inviteShareActiveResult) {
                invoke2(inviteShareActiveResult);
                return Unit.INSTANCE;
            }

            public final void invoke2(InviteShareActiveResult it) {
                Intrinsics.checkNotNullParameter(it, "it");
                if (it.isSucceed()) {
                    InviteShareActiveResult.Data data = it.getData();
                    long endTime;
                    if (data != null) {
                        endTime = data.getEndTime();
                    } else {
                        // Here getData() was already null, so reading it again gives null too and
                        // endTime ends as 0.
                        InviteShareActiveResult.Data currentData = it.getData();
                        endTime = 0L - (currentData != null ? currentData.getCurrentTime() : 0L);
                    }
                    // showCountdown keeps redrawing from this endTime every second until onDestroy
                    // clears the handler.
                    SharedInBatchDetailActivity.this.showCountdown(endTime);
                    InviteShareActiveResult.Data data2 = it.getData();
                    Integer valueOf = data2 != null ? Integer.valueOf(data2.getUsedCount()) : null;
                    InviteShareActiveResult.Data data3 = it.getData();
                    // Builds the used/total text; usedCount 3 and totalCount 10 give "3/10", and
                    // with no data both parts print as null.
                    SpannableString spannableString = new SpannableString(valueOf + "/" + (data3 != null ? Integer.valueOf(data3.getTotalCount()) : null));
                    // Only the part before the slash, "3" in that example, is coloured black; the
                    // total keeps the view's own text colour.
                    spannableString.setSpan(new ForegroundColorSpan(SharedInBatchDetailActivity.this.getColor(R.color.black)), 0, StringsKt.indexOf(spannableString, "/", 0, false), 34);
                    ActivitySharedInBatchDetailBinding activitySharedInBatchDetailBinding6 = null;
                    ActivitySharedInBatchDetailBinding activitySharedInBatchDetailBinding7 = SharedInBatchDetailActivity.this.binding;
                    if (activitySharedInBatchDetailBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        activitySharedInBatchDetailBinding7 = null;
                    }
                    activitySharedInBatchDetailBinding7.tvUsedCount.setText(spannableString);
                    ActivitySharedInBatchDetailBinding activitySharedInBatchDetailBinding8 = SharedInBatchDetailActivity.this.binding;
                    if (activitySharedInBatchDetailBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        activitySharedInBatchDetailBinding8 = null;
                    }
                    activitySharedInBatchDetailBinding8.tvUsedCount.setMovementMethod(LinkMovementMethod.getInstance());
                    InviteShareActiveResult.Data data4 = it.getData();
                    if (data4 != null) {
                        String shareCode = data4.getShareCode();
                        if (shareCode != null) {
                            final SharedInBatchDetailActivity sharedInBatchDetailActivity = SharedInBatchDetailActivity.this;
                            // shareCode is stored before loadDetail is requested and before the
                            // share_immediately click below, so that click finds it set whenever
                            // the response carried a code.
                            sharedInBatchDetailActivity.shareCode = shareCode;
                            sharedInBatchDetailActivity.getViewModel().loadDetail(shareCode, new Function1<ShareInBatchListResult, Unit>() {

                                @Override
                                public Unit invoke(ShareInBatchListResult shareInBatchListResult) {
                                    invoke2(shareInBatchListResult);
                                    return Unit.INSTANCE;
                                }

                                // A missing data or list leaves the RecyclerView as it was;
                                // otherwise a new InviteCodeAdapter replaces any earlier adapter.
                                public final void invoke2(ShareInBatchListResult listResult) {
                                    Intrinsics.checkNotNullParameter(listResult, "listResult");
                                    ShareInBatchListResult.Data data5 = listResult.getData();
                                    if (data5 != null) {
                                        List<ShareInBatchListResult.SharedInBatchCodeListItem> list = data5.getList();
                                        if (list != null) {
                                            ActivitySharedInBatchDetailBinding activitySharedInBatchDetailBinding10 = sharedInBatchDetailActivity.binding;
                                            if (activitySharedInBatchDetailBinding10 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                activitySharedInBatchDetailBinding10 = null;
                                            }
                                            activitySharedInBatchDetailBinding10.rvCodes.setAdapter(new InviteCodeAdapter(list));
                                        }
                                    }
                                }
                            });
                        }
                    }
                    // The automatic share fires after a successful response and does not wait for
                    // the code list requested through loadDetail.
                    if (SharedInBatchDetailActivity.this.getIntent().getBooleanExtra("share_immediately", false)) {
                        ActivitySharedInBatchDetailBinding activitySharedInBatchDetailBinding9 = SharedInBatchDetailActivity.this.binding;
                        if (activitySharedInBatchDetailBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        } else {
                            activitySharedInBatchDetailBinding6 = activitySharedInBatchDetailBinding9;
                        }
                        // performClick goes through the same listener, so it also records
                        // analytics and shares nothing if shareCode is still null.
                        activitySharedInBatchDetailBinding6.btnShare.performClick();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Removing every pending callback and dropping the handler before super.onDestroy ends the
        // showCountdown loop, so no tick writes to the views of a destroyed activity.
        Handler weakHandler = getWeakHandler();
        if (weakHandler != null) {
            weakHandler.removeCallbacksAndMessages(null);
        }
        setWeakHandler(null);
        super.onDestroy();
    }

    /**
     * Reschedules itself every second for as long as the weak handler exists. The same timeMillis
     * is passed on every tick; DateFormatter.formatCountdown counts the time left from now.
     */
    public final void showCountdown(final long timeMillis) {
        ActivitySharedInBatchDetailBinding activitySharedInBatchDetailBinding = this.binding;
        if (activitySharedInBatchDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activitySharedInBatchDetailBinding = null;
        }
        activitySharedInBatchDetailBinding.tvCountdown.setText(DateFormatter.formatCountdown(timeMillis));
        Handler weakHandler = getWeakHandler();
        if (weakHandler != null) {
            // Refresh the countdown text every second
            weakHandler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    SharedInBatchDetailActivity.this.showCountdown(timeMillis);
                }
            }, 1000L);
        }
    }
}
