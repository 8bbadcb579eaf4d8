/*
 * Shows the user's course browsing history as a paged list backed by CourseViewModel. onCreate
 * builds the views, shows a loading overlay, wires a load-more listener and observes the view
 * model's videos LiveData, while every onResume asks the view model to load again. Each result
 * reaches one observer, which hides the overlay. On page 1 it replaces the list, shows an empty
 * state, or offers a retry error on failure; later pages are appended. Binding and adapter are set
 * in onCreate and must exist before any getter runs.
 */
package com.garlavio.study.pages;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.course.adapter.HistoryAdapter;

import app.binding.CourseHistoryBinding;

import com.garlavio.data.CourseDetail;
import com.garlavio.data.CourseVideosResult;
import com.garlavio.doriff.R;
import com.garlavio.study.viewmodels.CourseViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import decoration.ListSpacingDecoration;

import dialog.DialogUtil;

import app.ext.ViewUtils;

import java.util.Collection;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import loading.LoadingDialogs;

public final class CourseHistoryActivity extends Hilt_CourseHistoryActivity {
    /**
     * Set once in onCreate, then filled by the videos observer; reading it earlier through
     * getAdapter throws.
     */
    public HistoryAdapter adapter;
    /**
     * Set in onCreate before setContentView; getBinding throws until then.
     */
    public CourseHistoryBinding binding;
    /**
     * Resolves CourseViewModel on first access, from this activity's ViewModelStore through its
     * default factory; the null producer given to CreationExtrasProvider means the activity's
     * default creation extras are always used.
     */
    public final Lazy viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(CourseViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new CreationExtrasProvider(null, this));

    /**
     * Empty-state button handler: posts a payload-free event under the history_more_explore_click
     * key for any observers of that key, then closes this page.
     */
    public static final void onMoreExploreClick$lambda$0(CourseHistoryActivity courseHistoryActivity, View view) {
        Intrinsics.checkNotNullParameter(courseHistoryActivity, "this$0");
        LiveEventBus.get("history_more_explore_click").post(null);
        courseHistoryActivity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStatusBarDefault();
        CourseHistoryBinding inflate = CourseHistoryBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // Must come before every getBinding call below, which would otherwise throw.
        setBinding(inflate);
        setContentView(getBinding().getRoot());
        // The overlay stays up until a videos result arrives, since only the observer hides it.
        LoadingDialogs.showLoading(this, R.id.loading_layout, 0, 2, null);
        getBinding().titleBar.titleText.setText(getString(R.string.browse_history));
        // Starts empty; the first successful page-1 result fills it through replaceVideos.
        setAdapter(new HistoryAdapter(this, new java.util.ArrayList<>()));
        getBinding().list.setLayoutManager(new LinearLayoutManager(this));
        getBinding().list.addItemDecoration(new ListSpacingDecoration());
        getBinding().list.setAdapter(getAdapter());
        getBinding().emptyView.action.setOnClickListener(view -> onMoreExploreClick$lambda$0(this, view));
        RecyclerView recyclerView = getBinding().list;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "list");

        final class LoadMoreCallback extends Lambda<Unit> implements Function0<Unit> {
            LoadMoreCallback() {
                super(0);
            }

            /**
             * Run by the load-more listener set on the list; passes true, while onResume and retry
             * pass false.
             */
            public final void loadMore() {
                // Only asks for more when the list already has items
                if (CourseHistoryActivity.this.getAdapter().getItemCount() > 0) {
                    CourseHistoryActivity.this.getViewModel().loadVideos(true);
                }
            }

            @Override
            public Unit invoke() {
                loadMore();
                return Unit.INSTANCE;
            }
        }
        ViewUtils.setOnLoadMoreListener(recyclerView, new LoadMoreCallback());
        LiveData videosLiveData = getViewModel().getVideosLiveData();

        final class ResultCallback extends Lambda<Unit> implements Function1<CourseVideosResult, Unit> {
            ResultCallback() {
                super(1);
            }

            /**
             * Branches on the view model's current page rather than on the result. With current
             * page 1, a success replaces the whole list; with current page 3, the same success
             * appends that page's items.
             */
            public final void onResult(CourseVideosResult result) {
                // Hidden before the success check, so a failed load never leaves the overlay
                // showing.
                LoadingDialogs.hideLoading(CourseHistoryActivity.this);
                if (result.isSucceed()) {
                    int currentPage = CourseHistoryActivity.this.getViewModel().getCurrentPage();
                    if (currentPage == 1) {
                        DialogUtil.hideError(CourseHistoryActivity.this);
                        CourseDetail data = result.getData();
                        // A result with null data passes a null list to replaceVideos.
                        CourseHistoryActivity.this.getAdapter().replaceVideos(data != null ? data.getList() : null);
                        CourseDetail refreshedData = result.getData();
                        Collection<?> items = refreshedData != null ? refreshedData.getList() : null;
                        if (items != null && !items.isEmpty()) {
                            return;
                        }
                        // First page came back empty: show the empty state
                        CourseHistoryActivity.this.getBinding().emptyView.content
                                .setText(CourseHistoryActivity.this.getString(R.string.no_history));
                        CourseHistoryActivity.this.getBinding().emptyView.action
                                .setText(CourseHistoryActivity.this.getString(R.string.exploring_more));
                        CourseHistoryActivity.this.getBinding().emptyView.title.setVisibility(View.GONE);
                        CourseHistoryActivity.this.getBinding().emptyView.getRoot().setVisibility(View.VISIBLE);
                        return;
                    }
                    // Later page: append its items, or pass null when the result has no data.
                    CourseDetail data = result.getData();
                    CourseHistoryActivity.this.getAdapter().addVideos(data != null ? data.getList() : null);
                    return;
                }
                // Failures past page 1 show nothing and keep the loaded items; a page-1 failure
                // shows the network error with RetryLoadCallback as its retry action.
                if (CourseHistoryActivity.this.getViewModel().getCurrentPage() == 1) {
                    CourseHistoryActivity activity = CourseHistoryActivity.this;
                    DialogUtil.showError(activity, R.id.net_work_error, 0, new RetryLoadCallback(activity), 2, null);
                }
            }

            @Override
            public Unit invoke(CourseVideosResult result) {
                onResult(result);
                return Unit.INSTANCE;
            }
        }
        final ResultCallback resultCallback = new ResultCallback();
        // Bound to this activity's lifecycle, so updates arrive only while it is started and stop
        // once it is destroyed.
        videosLiveData.observe(this, new FunctionObserver(resultCallback));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, which is the only
        // load request made at startup.
        getViewModel().loadVideos(false);
    }

    /**
     * Throws UninitializedPropertyAccessException if setAdapter has not run yet, so the null
     * return is never reached.
     */
    public final HistoryAdapter getAdapter() {
        HistoryAdapter styleAdapter = this.adapter;
        if (styleAdapter != null) {
            return styleAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        return null;
    }

    public final CourseHistoryBinding getBinding() {
        CourseHistoryBinding courseHistoryBinding = this.binding;
        if (courseHistoryBinding != null) {
            return courseHistoryBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final CourseViewModel getViewModel() {
        return (CourseViewModel) this.viewModel$delegate.getValue();
    }

    public final void setAdapter(HistoryAdapter styleAdapter) {
        Intrinsics.checkNotNullParameter(styleAdapter, "<set-?>");
        this.adapter = styleAdapter;
    }

    public final void setBinding(CourseHistoryBinding courseHistoryBinding) {
        Intrinsics.checkNotNullParameter(courseHistoryBinding, "<set-?>");
        this.binding = courseHistoryBinding;
    }
}
