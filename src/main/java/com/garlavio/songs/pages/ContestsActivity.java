/*
 * Screen listing song contests in two sections, ongoing and history, each shown as a title header
 * followed by its items inside one ConcatAdapter. onCreate inflates the layout and subscribes to
 * two LiveData streams of the lazily resolved SongContestViewModel. It then builds the adapters,
 * starts the loads and hooks load-more paging to the list. Ongoing results replace their section;
 * history results replace it on page 1 and append to it on later pages. A header has a row only
 * while its section holds items, so it is refreshed after its section is replaced. Tapping any
 * contest opens its detail screen.
 */
package com.garlavio.songs.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.ContestListResult;
import com.garlavio.data.SongContest;
import com.garlavio.doriff.R;
import com.garlavio.songs.viewmodels.SongContestViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.ext.ViewUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.adapters2.ContestAdapter;

import java.util.ArrayList;
import java.util.List;

import app.binding.ActivityAllContestBinding;
import app.binding.LayoutContestTypeTitleBinding;

import app.contest.decor.SectionSpacingDecoration;

import kotlin.Lazy;
import kotlin.Unit;

public final class ContestsActivity extends Hilt_ContestsActivity {
    /**
     * Set once in onCreate. Every read goes through a null check that throws the Kotlin
     * uninitialized-property exception, so no member may use it before onCreate.
     */
    public ActivityAllContestBinding binding;

    /**
     * Resolved on the first getContestViewModel call, using the activity's store, factory and
     * creation extras. The null extras producer given to ContestsActivity$l means the default
     * extras are always used.
     */
    public final Lazy contestViewModel;

    /**
     * Holds, in this order, the ongoing header, the ongoing items, the history header and the
     * history items, as added in onCreate.
     */
    public final ConcatAdapter concatAdapter;

    /**
     * Type 1, so it is titled and sized as the history section.
     */
    public final ContestHeaderAdapter historyHeader;

    /**
     * Created in onCreate; until then, any read through the accessors or result handlers throws.
     */
    public ContestAdapter historyAdapter;

    public ContestAdapter onGoingAdapter;

    /**
     * Type 0, titled as ongoing and sized by the ongoing adapter.
     */
    public final ContestHeaderAdapter onGoingHeader;

    public ContestsActivity() {
        contestViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SongContestViewModel.class), new ContestsActivity$k(this), new ContestsActivity$j(this),
                new ContestsActivity$l(null, this));
        concatAdapter = new ConcatAdapter();
        onGoingHeader = new ContestHeaderAdapter(0);
        historyHeader = new ContestHeaderAdapter(1);
    }

    /**
     * Accessors that let the header adapter and the local callback classes in onCreate reach the
     * activity's adapters and handlers.
     */
    public static final ContestAdapter access$getHistoryAdapter$p(ContestsActivity activity) {
        return activity.historyAdapter;
    }

    public static final ContestAdapter access$getOnGoingAdapter$p(ContestsActivity activity) {
        return activity.onGoingAdapter;
    }

    public static final void access$openContestDetail(ContestsActivity activity, SongContest contest) {
        activity.openContestDetail(contest);
    }

    public static final void access$handleOngoingResult(ContestsActivity activity, ContestListResult result) {
        activity.handleOngoingResult(result);
    }

    public static final void access$handleHistoryResult(ContestsActivity activity, ContestListResult result) {
        activity.handleHistoryResult(result);
    }

    /**
     * Ignores unsuccessful results. On success, the ongoing section is replaced with the result's
     * list, or with null when the result has no data, and the ongoing header is told to recount.
     * Example: a list of three contests makes the header count 1; an empty list makes it 0 and
     * hides the header.
     */
    public final void handleOngoingResult(ContestListResult result) {
        if (result.isSucceed()) {
            ContestAdapter adapter = this.onGoingAdapter;
            List<SongContest> list = null;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("onGoingAdapter");
                adapter = null;
            }
            ContestListResult.Data data = result.getData();
            if (data != null) {
                list = data.getList();
            }
            adapter.replaceItems(list);
            this.onGoingHeader.notifyDataSetChanged();
        }
    }

    /**
     * Chooses between replacing and appending by the view model's current page. Example: at page 1
     * the history items are replaced and the header recounts; at page 2 the new list goes to
     * appendItems and the header is not refreshed. Failed results change nothing.
     */
    public final void handleHistoryResult(ContestListResult result) {
        if (result.isSucceed()) {
            if (getContestViewModel().getCurrentPage() == 1) {
                ContestAdapter adapter = this.historyAdapter;
                List<SongContest> list = null;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("historyAdapter");
                    adapter = null;
                }
                ContestListResult.Data data = result.getData();
                if (data != null) {
                    list = data.getList();
                }
                adapter.replaceItems(list);
                this.historyHeader.notifyDataSetChanged();
            } else {
                ContestAdapter adapter2 = this.historyAdapter;
                List<SongContest> list2 = null;
                if (adapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("historyAdapter");
                    adapter2 = null;
                }
                ContestListResult.Data data2 = result.getData();
                if (data2 != null) {
                    list2 = data2.getList();
                }
                adapter2.appendItems(list2);
            }
        }
    }

    /**
     * Creates the view model on the first call; onCreate makes that first call when it registers
     * the observers.
     */
    public final SongContestViewModel getContestViewModel() {
        return (SongContestViewModel) this.contestViewModel.getValue();
    }

    /**
     * Opens the detail screen for the tapped contest, passing only its contest id.
     */
    public final void openContestDetail(SongContest contest) {
        ContestActivity.Companion.start(this, contest.getContestId());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDefault();
        ActivityAllContestBinding inflate = ActivityAllContestBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        ActivityAllContestBinding binding2 = binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        binding2.title.titleText.setText(getString(R.string.song_challenge));
        final class OngoingResultCallback extends Lambda implements Function1 {
            public OngoingResultCallback() {
                super(1);
            }

            public final void onResult(ContestListResult result) {
                ContestsActivity activity = ContestsActivity.this;
                Intrinsics.checkNotNull(result);
                ContestsActivity.access$handleOngoingResult(activity, result);
            }

            @Override
            public Object invoke(Object o) {
                onResult((ContestListResult) o);
                return Unit.INSTANCE;
            }
        }
        // LiveData delivers values only once the activity is started. So these observers,
        // registered before the adapters exist, find the adapters already created by the end of
        // onCreate.
        getContestViewModel().getContestListLiveData().observe(this, new ContestsActivity$i(new OngoingResultCallback()));
        final class HistoryResultCallback extends Lambda implements Function1 {
            public HistoryResultCallback() {
                super(1);
            }

            public final void onResult(ContestListResult result) {
                ContestsActivity activity = ContestsActivity.this;
                Intrinsics.checkNotNull(result);
                ContestsActivity.access$handleHistoryResult(activity, result);
            }

            @Override
            public Object invoke(Object o) {
                onResult((ContestListResult) o);
                return Unit.INSTANCE;
            }
        }
        // The page results feed the history section through a separate observer, where the current
        // page decides between replace and append.
        getContestViewModel().getPagesLiveData().observe(this, new ContestsActivity$i(new HistoryResultCallback()));
        ActivityAllContestBinding binding3 = binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding3 = null;
        }
        binding3.list.setLayoutManager(new LinearLayoutManager(this));
        ActivityAllContestBinding binding4 = binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding4 = null;
        }
        binding4.list.addItemDecoration(new SectionSpacingDecoration());
        final class OngoingItemClick extends Lambda implements Function1 {
            public OngoingItemClick() {
                super(1);
            }

            public final void onItemClick(SongContest it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ContestsActivity.access$openContestDetail(ContestsActivity.this, it);
            }

            @Override
            public Object invoke(Object o) {
                onItemClick((SongContest) o);
                return Unit.INSTANCE;
            }
        }
        // Both sections start from an empty list, and both send taps to openContestDetail.
        this.onGoingAdapter = new ContestAdapter(this, new ArrayList(), new OngoingItemClick());
        final class HistoryItemClick extends Lambda implements Function1 {
            public HistoryItemClick() {
                super(1);
            }

            public final void onItemClick(SongContest it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ContestsActivity.access$openContestDetail(ContestsActivity.this, it);
            }

            @Override
            public Object invoke(Object o) {
                onItemClick((SongContest) o);
                return Unit.INSTANCE;
            }
        }
        this.historyAdapter = new ContestAdapter(this, new ArrayList(), new HistoryItemClick());
        // The adapters must already exist at this point, since each is read through a null check
        // that would throw.
        this.concatAdapter.addAdapter(this.onGoingHeader);
        ConcatAdapter concatAdapter = this.concatAdapter;
        ContestAdapter contestAdapter = this.onGoingAdapter;
        if (contestAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onGoingAdapter");
            contestAdapter = null;
        }
        concatAdapter.addAdapter(contestAdapter);
        this.concatAdapter.addAdapter(this.historyHeader);
        ConcatAdapter concatAdapter2 = this.concatAdapter;
        ContestAdapter contestAdapter2 = this.historyAdapter;
        if (contestAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("historyAdapter");
            contestAdapter2 = null;
        }
        concatAdapter2.addAdapter(contestAdapter2);
        ActivityAllContestBinding activityAllContestBinding = binding;
        if (activityAllContestBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityAllContestBinding = null;
        }
        // The list gets its adapter only after all four sections have been added, so its first
        // layout already sees every section.
        activityAllContestBinding.list.setAdapter(this.concatAdapter);
        // Starts the ongoing list load and a page load with the flag false; load-more below passes
        // true. Neither error callback does anything with the error code it receives.
        getContestViewModel().loadContestList();
        getContestViewModel().loadNextPage(false, OngoingEmptyCallback.INSTANCE);
        ActivityAllContestBinding activityAllContestBinding2 = binding;
        if (activityAllContestBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityAllContestBinding2 = null;
        }
        RecyclerView list = activityAllContestBinding2.list;
        Intrinsics.checkNotNullExpressionValue(list, "list");
        final class LoadMoreCallback extends Lambda implements Function0 {
            public LoadMoreCallback() {
                super(0);
            }

            public final void loadMore() {
                ContestsActivity.this.getContestViewModel().loadNextPage(true, LoadEmptyCallback.INSTANCE);
            }

            @Override
            public Object invoke() {
                loadMore();
                return Unit.INSTANCE;
            }
        }
        // ViewUtils calls LoadMoreCallback on the list to request another page, with the flag set
        // to true.
        ViewUtils.setupLoadMore(list, new LoadMoreCallback());
    }

    /**
     * Single-row RecyclerView adapter that shows a section title. Its row count follows the size
     * of the matching contest adapter, so it must be notified whenever that section is replaced.
     */
    public final class ContestHeaderAdapter extends RecyclerView.Adapter {
        public final int headerType;

        public ContestHeaderAdapter(int headerType) {
            this.headerType = headerType;
        }

        public final int getHeaderType() {
            return this.headerType;
        }

        public void bindHeader(ContestViewHolder holder, int i) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            // Header type 0 gets the ongoing title; any other type gets the history title.
            holder.getBinding().title.setText(getString(this.headerType == 0 ? R.string.ongoing : R.string.history));
        }

        @Override
        public ContestViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // attachToRoot is false because RecyclerView attaches the row itself.
            LayoutContestTypeTitleBinding inflate = LayoutContestTypeTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
            return new ContestViewHolder(inflate);
        }

        // A header is shown only while its section has items.
        @Override
        public int getItemCount() {
            // Type 0 checks the ongoing adapter and any other type the history adapter; each
            // returns 1 for a non-empty section and 0 otherwise. It throws if asked before
            // onCreate has created the adapters.
            int i = this.headerType;
            ContestAdapter contestAdapter = null;
            if (i == 0) {
                ContestAdapter contestAdapter2 = ContestsActivity.access$getOnGoingAdapter$p(ContestsActivity.this);
                if (contestAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onGoingAdapter");
                } else {
                    contestAdapter = contestAdapter2;
                }
                return contestAdapter.getItemCount() > 0 ? 1 : 0;
            }
            ContestAdapter contestAdapter3 = ContestsActivity.access$getHistoryAdapter$p(ContestsActivity.this);
            if (contestAdapter3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("historyAdapter");
            } else {
                contestAdapter = contestAdapter3;
            }
            return contestAdapter.getItemCount() > 0 ? 1 : 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            // The ConcatAdapter passes this adapter only holders that it created, so the cast to
            // ContestViewHolder holds.
            bindHeader((ContestViewHolder) viewHolder, i);
        }
    }

    /**
     * Holder for one section-title row; it keeps the inflated binding so bindHeader can set the
     * title text.
     */
    public final class ContestViewHolder extends RecyclerView.ViewHolder {
        public final LayoutContestTypeTitleBinding binding;

        public ContestViewHolder(LayoutContestTypeTitleBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final LayoutContestTypeTitleBinding getBinding() {
            return this.binding;
        }
    }
}
