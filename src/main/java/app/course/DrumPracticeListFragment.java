/*
 * Shows the basic practices of one PracticeType, read from the fragment arguments, and fills the
 * list page by page from a DrumCoursesViewModel kept in this fragment's own ViewModelStore.
 * onViewCreated builds the empty message, the adapter, a result observer and a load-more listener,
 * then starts the first load. Results return through the view model's LiveData to
 * PracticeListResultHandler. A first-page success replaces the items and asks for another page
 * when more exist, and later pages are appended. A first-page failure shows a retry tip, and
 * tapping an item opens DrumBasicPracticeActivity and logs an event.
 */
package app.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.BasicPractice;
import com.garlavio.data.PracticeListResult;
import com.garlavio.data.PracticeType;
import com.garlavio.doriff.R;
import com.garlavio.drum.pages.DrumBasicPracticeActivity;
import com.garlavio.study.viewmodels.DrumCoursesViewModel;

import decoration.ItemSpacingDecoration;

import app.ext.ContextUtilsKt;
import app.ext.DimensionUtilsKt;
import app.ext.ViewUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collection;

import dialog.DialogUtil;

import app.binding.ActionItemBinding;
import app.binding.FragmentListBinding;

import app.config.MessageView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import analytics.AnalyticsTracker;

import app.adapter2.PracticeAdapter;

public final class DrumPracticeListFragment extends ComponentFragment {
    /**
     * Set in onCreateView and read by every handler below, so they all assume the view has already
     * been inflated.
     */
    public FragmentListBinding binding;

    /**
     * Stored only when the "practice_type" argument parses. Every load request reads it, and none
     * is set up without it.
     */
    public PracticeType practiceType;

    /**
     * Built in onViewCreated after the type is read, so it stays null when the arguments are
     * missing, and updateEmptyState then does nothing.
     */
    public MessageView emptyViewHelper;

    /**
     * Resolves the view model on the first getValue. The store, extras and factory providers all
     * share one owner Lazy that points back at this fragment.
     */
    public final Lazy viewModel$delegate;

    public DrumPracticeListFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // NONE mode skips synchronization, so this owner lazy must only be read from one thread.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(fragmentProvider));
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DrumCoursesViewModel.class), new ViewModelStoreProvider(owner), new CreationExtrasProvider(null, owner), new ViewModelFactoryProvider(this, owner));
    }

    /**
     * These static accessors let the local handler classes and RetryLoadAction reach this
     * fragment's binding, type, view model and empty-state update.
     */
    public static final FragmentListBinding accessBinding(DrumPracticeListFragment fragment) {
        return fragment.binding;
    }

    public static final PracticeType accessPracticeType(DrumPracticeListFragment fragment) {
        return fragment.practiceType;
    }

    public static final DrumCoursesViewModel accessCoursesViewModel(DrumPracticeListFragment fragment) {
        return fragment.getCoursesViewModel();
    }

    public static final void accessUpdateEmptyState(DrumPracticeListFragment fragment) {
        fragment.updateEmptyState();
    }

    /**
     * Only valid while the fragment is attached, because the first call reads this fragment's
     * ViewModelStore.
     */
    private final DrumCoursesViewModel getCoursesViewModel() {
        return (DrumCoursesViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Shows the empty message when the list has no adapter or the adapter holds zero items, and
     * hides it otherwise.
     */
    private final void updateEmptyState() {
        MessageView messageView = this.emptyViewHelper;
        if (messageView == null) {
            return;
        }
        if (messageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("emptyViewHelper");
            messageView = null;
        }
        FragmentListBinding g1 = this.binding;
        if (g1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            g1 = null;
        }
        RecyclerView.Adapter adapter = g1.list.getAdapter();
        // Example: a first page with 0 items gives 0 <= 0, so the message shows; 3 items give 3 <=
        // 0, which is false, so it hides.
        messageView.setVisible((adapter != null ? adapter.getItemCount() : 0) <= 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The root is not attached to container here, because the fragment manager adds the
        // returned view itself.
        FragmentListBinding inflate = FragmentListBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        return inflate.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        PracticeType type;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments or no parcelable type the method returns at once. No adapter,
        // observer, listener or load is set up, and the list stays blank.
        if (bundle == null || (type = (PracticeType) ContextUtilsKt.getParcelableCompat(bundle, "practice_type", PracticeType.class)) == null) {
            return;
        }
        this.practiceType = type;
        FragmentListBinding fragmentListBinding = this.binding;
        FragmentListBinding fragmentListBinding2 = null;
        if (fragmentListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentListBinding = null;
        }
        ActionItemBinding emptyLayout = fragmentListBinding.emptyLayout;
        Intrinsics.checkNotNullExpressionValue(emptyLayout, "emptyLayout");
        MessageView messageView = new MessageView(emptyLayout);
        // The message text is fixed to the no-result tip, and updateEmptyState drives only its
        // visibility.
        messageView.setContentRes(R.string.no_result_tips);
        this.emptyViewHelper = messageView;
        FragmentListBinding fragmentListBinding3 = this.binding;
        if (fragmentListBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentListBinding3 = null;
        }
        fragmentListBinding3.list.setLayoutManager(new LinearLayoutManager(getContext()));
        FragmentListBinding fragmentListBinding4 = this.binding;
        if (fragmentListBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentListBinding4 = null;
        }
        // Spacing values are given in dp and converted to pixels, so they scale with screen
        // density.
        fragmentListBinding4.list.addItemDecoration(new ItemSpacingDecoration(DimensionUtilsKt.dpToPx(1), 0, DimensionUtilsKt.dpToPx(52), 0, 2, null));
        Bundle bundle2 = getArguments();
        // Defaults to false when absent. The click handler captures it to pick the analytics
        // phrase type and forwards it to the next activity.
        final boolean isRudiments = bundle2 != null ? bundle2.getBoolean("is_rudiments", false) : false;
        FragmentListBinding fragmentListBinding5 = this.binding;
        if (fragmentListBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentListBinding5 = null;
        }
        // Opens the chosen practice and reports the click
        final class PracticeClickHandler extends Lambda implements Function1 {
            PracticeClickHandler() {
                super(1);
            }

            /**
             * A detached fragment has no context, so a click arriving then is ignored without
             * opening or logging anything.
             */
            public final void onPracticeClick(BasicPractice it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Context context = DrumPracticeListFragment.this.getContext();
                if (context == null) {
                    return;
                }
                // The practice is sent twice, its id as "practice_id" and the whole object as
                // "practice_type". "is_only_practice" is always true from this list.
                DrumPracticeListFragment.this.startActivity(new Intent(context, DrumBasicPracticeActivity.class).putExtra("is_only_practice", true).putExtra("practice_id", it.getPracticeId()).putExtra("is_rudiments", isRudiments).putExtra("practice_type", it));
                AnalyticsTracker tracker = AnalyticsTracker.instance;
                Bundle bundleOf = new Bundle();
                boolean isRudiments2 = isRudiments;
                ContextUtilsKt.putStringSafe(bundleOf, "phrase_name", it.getPracticeName());
                ContextUtilsKt.putStringSafe(bundleOf, "phrase_id", it.getPracticeId());
                // Rudiments are logged without a genre, while a groove logs its type code as
                // "groove_genre".
                if (isRudiments2) {
                    ContextUtilsKt.putStringSafe(bundleOf, "phrase_type", "Rudiments");
                } else {
                    ContextUtilsKt.putStringSafe(bundleOf, "phrase_type", "Groove");
                    ContextUtilsKt.putStringSafe(bundleOf, "groove_genre", it.getTypeCode());
                }
                Unit unit = Unit.INSTANCE;
                AnalyticsTracker.logEvent$default(tracker, "PhraseClick", bundleOf, false, 4, null);
            }

            @Override
            public Object invoke(Object o) {
                onPracticeClick((BasicPractice) o);
                return Unit.INSTANCE;
            }
        }
        // The adapter starts with an empty list, so the empty message is only judged after the
        // first result arrives.
        fragmentListBinding5.list.setAdapter(new PracticeAdapter(new ArrayList(), new PracticeClickHandler()));
        LiveData data = getCoursesViewModel().getLiveData();
        // Observing with the view lifecycle owner ties the observer to this view. It is removed
        // when the view is destroyed, and a recreated view's observer receives the latest result
        // again once it is active.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Fills the list from a loaded page, or offers a retry when the first page fails
        final class PracticeListResultHandler extends Lambda implements Function1 {
            PracticeListResultHandler() {
                super(1);
            }

            /**
             * Worked path: page 1 succeeds with 20 items and getHasMorePage true. The items are
             * replaced, another load is requested with the true flag, and the empty message hides.
             * That later result arrives with getCurrentPage not 1, so it is appended. A failure
             * when the page is not 1 is dropped, and the list keeps its items.
             */
            public final void onResult(PracticeListResult it) {
                if (it.isSucceed()) {
                    if (DrumPracticeListFragment.accessCoursesViewModel(DrumPracticeListFragment.this).getCurrentPage() != 1) {
                        FragmentListBinding fragmentListBinding6 = DrumPracticeListFragment.accessBinding(DrumPracticeListFragment.this);
                        PracticeAdapter practiceListAdapter = null;
                        if (fragmentListBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            fragmentListBinding6 = null;
                        }
                        RecyclerView.Adapter adapter = fragmentListBinding6.list.getAdapter();
                        if (adapter instanceof PracticeAdapter) {
                            practiceListAdapter = (PracticeAdapter) adapter;
                        }
                        // If the list holds some other adapter, the new page is dropped.
                        if (practiceListAdapter == null) {
                            return;
                        }
                        PracticeListResult.Data data1 = it.getData();
                        practiceListAdapter.appendItems(data1 != null ? data1.getList() : null);
                        return;
                    }
                    FragmentListBinding fragmentListBinding7 = DrumPracticeListFragment.accessBinding(DrumPracticeListFragment.this);
                    PracticeAdapter practiceListAdapter2 = null;
                    if (fragmentListBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        fragmentListBinding7 = null;
                    }
                    RecyclerView.Adapter adapter2 = fragmentListBinding7.list.getAdapter();
                    if (adapter2 instanceof PracticeAdapter) {
                        practiceListAdapter2 = (PracticeAdapter) adapter2;
                    }
                    if (practiceListAdapter2 != null) {
                        PracticeListResult.Data data2 = it.getData();
                        practiceListAdapter2.setItems(data2 != null ? data2.getList() : null);
                    }
                    // The next request is made only when the first page was non-empty and the view
                    // model reports more pages, so an empty first page stops paging.
                    PracticeListResult.Data data3 = it.getData();
                    Collection list = (Collection) (data3 != null ? data3.getList() : null);
                    if (list != null && !list.isEmpty() && DrumPracticeListFragment.accessCoursesViewModel(DrumPracticeListFragment.this).getHasMorePage()) {
                        DrumCoursesViewModel coursesViewModel = DrumPracticeListFragment.accessCoursesViewModel(DrumPracticeListFragment.this);
                        PracticeType practiceType = DrumPracticeListFragment.accessPracticeType(DrumPracticeListFragment.this);
                        if (practiceType == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("type");
                            practiceType = null;
                        }
                        coursesViewModel.loadPracticeList(practiceType.getTypeCode(), true);
                    }
                    // Only first-page results refresh the empty message; appended pages return
                    // earlier without touching it.
                    DrumPracticeListFragment.accessUpdateEmptyState(DrumPracticeListFragment.this);
                    return;
                } else if (DrumPracticeListFragment.accessCoursesViewModel(DrumPracticeListFragment.this).getCurrentPage() != 1) {
                    return;
                } else {
                    final DrumPracticeListFragment drumPracticeListFragment = DrumPracticeListFragment.this;
                    // The tip shows the network-error text and runs RetryLoadAction, which reloads
                    // with the same false flag used for the first load.
                    DialogUtil.showTip(drumPracticeListFragment, R.string.net_work_error, 0, new RetryLoadAction(drumPracticeListFragment), 2, (Object) null);
                }
            }

            @Override
            public Object invoke(Object o) {
                onResult((PracticeListResult) o);
                return Unit.INSTANCE;
            }
        }
        final PracticeListResultHandler function1 = new PracticeListResultHandler();
        // FunctionObserver adapts the handler to the Observer interface that LiveData expects.
        data.observe(viewLifecycleOwner, new FunctionObserver(function1));
        FragmentListBinding fragmentListBinding6 = this.binding;
        if (fragmentListBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            fragmentListBinding2 = fragmentListBinding6;
        }
        RecyclerView list = fragmentListBinding2.list;
        Intrinsics.checkNotNullExpressionValue(list, "list");
        // Requests the next page of the current practice type
        final class LoadMoreHandler extends Lambda implements Function0 {
            LoadMoreHandler() {
                super(0);
            }

            /**
             * Requests another page for the stored type with the true flag, the same call made
             * after a successful first page.
             */
            public final void loadMore() {
                DrumCoursesViewModel coursesViewModel = DrumPracticeListFragment.accessCoursesViewModel(DrumPracticeListFragment.this);
                PracticeType practiceType2 = DrumPracticeListFragment.accessPracticeType(DrumPracticeListFragment.this);
                if (practiceType2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("type");
                    practiceType2 = null;
                }
                coursesViewModel.loadPracticeList(practiceType2.getTypeCode(), true);
            }

            @Override
            public Object invoke() {
                loadMore();
                return Unit.INSTANCE;
            }
        }
        // LoadMoreHandler is registered on this view's list, so it lives only as long as the view.
        ViewUtils.setOnRefreshListener(list, new LoadMoreHandler());
        DrumCoursesViewModel coursesViewModel = getCoursesViewModel();
        PracticeType type2 = this.practiceType;
        if (type2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("type");
            type2 = null;
        }
        // Starts the first load with the false flag, after the adapter, observer and listener
        // exist, so the result has a handler and a list to fill.
        coursesViewModel.loadPracticeList(type2.getTypeCode(), false);
    }
}
