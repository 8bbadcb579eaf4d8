/*
 * Shows library scores as a paged list. onCreate inflates the layout, observes the view model's
 * scores LiveData, sets up the RecyclerView with a click handler and a load-more listener, and
 * then starts the first load. Each result hides the loading view. The view model's current page
 * then decides the next step: page 1 replaces the list and later pages append to it. A failed
 * first page shows a retry layout that runs loadScores() again. A click opens a score only when it
 * is unlocked, the network is up and it has a process id.
 */
package com.garlavio.library.pages;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.score.ScoreListAdapter;

import app.binding.ScoresBinding;

import com.garlavio.data.Score;
import com.garlavio.data.ScoresResult;
import com.garlavio.doriff.R;
import com.garlavio.library.viewmodels.LibraryScoreViewModel;

import app.core.NetworkStatus;

import dialog.DialogUtil;

import app.ext.ToastUtils;
import app.ext.ViewUtils;

import kotlin.Function;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import loading.LoadingDialogs;

import router.ProcessRouter;

public final class ScoresActivity extends Hilt_ScoresActivity {

    public ScoresBinding binding;

    /**
     * Built at construction but resolved only on the first getValue(). Here that happens in
     * onCreate after super.onCreate(), so each producer reads the activity's own store, Hilt
     * factory and extras.
     */
    public final Lazy viewModel = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(LibraryScoreViewModel.class),
            new StoreProducer(),
            new FactoryProducer(),
            new ExtrasProducer(null)
    );

    public final LibraryScoreViewModel getViewModel() {
        return (LibraryScoreViewModel) this.viewModel.getValue();
    }

    /**
     * These static accessors let the nested handlers reach the binding and the private
     * loadScores(). RetryHandler holds no outer instance, so it needs them.
     */
    public static final ScoresBinding getBinding(ScoresActivity activity) {
        return activity.binding;
    }

    public static final void reloadScores(ScoresActivity activity) {
        activity.loadScores();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStatusBarDefault();
        this.binding = ScoresBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.getRoot());
        this.binding.titleBar.titleText.setText(this.getString(R.string.scores));
        // Tied to this activity's lifecycle, so ResultHandler runs only while the activity is at
        // least started.
        this.getViewModel().getScores().observe(this, new ScoresObserver(new ResultHandler()));
        this.binding.list.setLayoutManager(new LinearLayoutManager(this));
        this.binding.list.setAdapter(new ScoreListAdapter(new ScoreClickHandler()));
        RecyclerView list = this.binding.list;
        // Load-more goes straight to the view model with true. It skips the dialog dismissal and
        // the loading view that loadScores() adds.
        ViewUtils.setLoadMoreListener(list, new LoadMoreHandler());
        this.loadScores();
    }

    /**
     * Used for the first load and for retry; later pages go through LoadMoreHandler instead.
     */
    private final void loadScores() {
        // Dialogs from an earlier attempt are dismissed before the loading view appears.
        DialogUtil.dismissAll(this);
        LoadingDialogs.showLoading(this, R.id.loading_layout, 0, 2, (Object) null);
        this.getViewModel().loadScores(false);
    }

    private final class StoreProducer extends Lambda implements Function0 {
        StoreProducer() {
            super(0);
        }

        @Override
        public final ViewModelStore invoke() {
            return ScoresActivity.this.getViewModelStore();
        }
    }

    private final class FactoryProducer extends Lambda implements Function0 {
        FactoryProducer() {
            super(0);
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            return ScoresActivity.this.getDefaultViewModelProviderFactory();
        }
    }

    /**
     * Always built here with a null producer, so invoke() returns the activity's default creation
     * extras.
     */
    private final class ExtrasProducer extends Lambda implements Function0 {
        private final Function0 extrasProducer;

        ExtrasProducer(Function0 extrasProducer) {
            super(0);
            this.extrasProducer = extrasProducer;
        }

        @Override
        public final CreationExtras invoke() {
            // Falls back to the activity's extras when no producer is given or it yields none
            if (this.extrasProducer != null) {
                CreationExtras extras = (CreationExtras) this.extrasProducer.invoke();
                if (extras != null) {
                    return extras;
                }
            }
            return ScoresActivity.this.getDefaultViewModelCreationExtras();
        }
    }

    /**
     * Adapts a Kotlin function to a LiveData Observer. equals and hashCode defer to the wrapped
     * function, so two adapters around the same function count as the same observer.
     */
    static final class ScoresObserver implements Observer, FunctionAdapter {
        private final Function1 function;

        ScoresObserver(Function1 function) {
            this.function = function;
        }

        @Override
        public final void onChanged(Object value) {
            this.function.invoke(value);
        }

        @Override
        public final boolean equals(Object other) {
            // Only observers that also expose a function delegate can match. A plain Observer
            // always compares unequal.
            if (other instanceof Observer && other instanceof FunctionAdapter) {
                return Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
            }
            return false;
        }

        @Override
        public final Function<?> getFunctionDelegate() {
            return this.function;
        }

        @Override
        public final int hashCode() {
            return this.getFunctionDelegate().hashCode();
        }
    }

    private final class ScoreClickHandler extends Lambda implements Function1 {
        ScoreClickHandler() {
            super(1);
        }

        public final void handleScore(Score s) {
            // A locked score shows the unlock hint and goes no further, even with the network up.
            if (s.isLocked()) {
                ToastUtils.show$default(ScoresActivity.this, R.string.course_need_unlock_tips, 0, 2, null);
                return;
            }
            // Checked before navigation, so an offline tap only shows the network error toast.
            if (!NetworkStatus.INSTANCE.isNetworkAvailable()) {
                ToastUtils.show$default(ScoresActivity.this, R.string.net_work_error, 0, 2, null);
                return;
            }
            ProcessRouter navigator = ProcessRouter.INSTANCE;
            ScoresActivity activity = ScoresActivity.this;
            String scoreProcessId = s.getScoreProcessId();
            // A score that passes both checks but has no process id is silently ignored.
            if (scoreProcessId == null) {
                return;
            }
            navigator.openScore(activity, scoreProcessId);
        }

        @Override
        public Object invoke(Object score) {
            this.handleScore((Score) score);
            return Unit.INSTANCE;
        }
    }

    private final class ResultHandler extends Lambda implements Function1 {
        ResultHandler() {
            super(1);
        }

        public final void handleResult(ScoresResult it) {
            // The loading view is hidden on every result, success or failure.
            LoadingDialogs.hideLoading(ScoresActivity.this);
            if (it.isSucceed()) {
                // The first page replaces the list, later pages are appended
                if (ScoresActivity.this.getViewModel().getCurrentPage() == 1) {
                    RecyclerView.Adapter adapter = ScoresActivity.getBinding(ScoresActivity.this).list.getAdapter();
                    // The adapter's type is checked rather than assumed, so with any other adapter
                    // this step does nothing.
                    ScoreListAdapter scoreAdapter = adapter instanceof ScoreListAdapter ? (ScoreListAdapter) adapter : null;
                    if (scoreAdapter != null) {
                        ScoresResult.Data data = it.getData();
                        // When the data block is null, replaceItems receives null rather than an
                        // empty list.
                        scoreAdapter.replaceItems(data != null ? data.getList() : null);
                    }
                    return;
                }

                RecyclerView.Adapter adapter = ScoresActivity.getBinding(ScoresActivity.this).list.getAdapter();
                ScoreListAdapter scoreAdapter = adapter instanceof ScoreListAdapter ? (ScoreListAdapter) adapter : null;
                if (scoreAdapter != null) {
                    ScoresResult.Data data = it.getData();
                    // The same null rule applies on append: no data block passes null to
                    // appendItems.
                    scoreAdapter.appendItems(data != null ? data.getList() : null);
                }
            } else if (ScoresActivity.this.getViewModel().getCurrentPage() == 1) {
                ScoresActivity activity = ScoresActivity.this;
                // The retry action calls reloadScores, which dismisses this error layout's dialogs
                // and shows the loading view again.
                DialogUtil.showErrorLayout$default(activity, R.id.net_work_error, 0, new RetryHandler(activity), 2, null);
            }
        }

        @Override
        public Object invoke(Object result) {
            this.handleResult((ScoresResult) result);
            return Unit.INSTANCE;
        }
    }

    /**
     * Static, so it holds the activity through its field rather than through an enclosing
     * reference.
     */
    static final class RetryHandler extends Lambda implements Function0 {
        private final ScoresActivity activity;

        RetryHandler(ScoresActivity activity) {
            super(0);
            this.activity = activity;
        }

        public final void invokeAction() {
            ScoresActivity.reloadScores(this.activity);
        }

        @Override
        public Object invoke() {
            this.invokeAction();
            return Unit.INSTANCE;
        }
    }

    private final class LoadMoreHandler extends Lambda implements Function0 {
        LoadMoreHandler() {
            super(0);
        }

        public final void invokeAction() {
            // true asks for a further page. ResultHandler then sees a current page other than 1
            // and appends the result.
            ScoresActivity.this.getViewModel().loadScores(true);
        }

        @Override
        public Object invoke() {
            this.invokeAction();
            return Unit.INSTANCE;
        }
    }
}
