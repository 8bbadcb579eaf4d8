/*
 * Shows past search queries using a G1SearchViewModel taken from the host activity's store.
 * onViewCreated observes the ViewModel's history LiveData, and each value shows or hides the whole
 * page, goes to a RecyclerView adapter and rebuilds a FlexboxLayout of item views, so one history
 * is drawn in two places. onResume calls loadHistory, and drawing happens only in that observer.
 * Taps and deletes change the held list and call saveHistory, while manage mode switches the
 * delete icons in both views.
 */
package g1.search.pages;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SearchHistoryBinding;
import app.binding.SearchHistoryItemBinding;
import com.google.android.flexbox.FlexboxItemDecoration;
import ui2.ConfirmDialog;
import app.ext.ContextUtilsKt;
import app.ext.DimensionUtilsKt;
import app.ext.ViewUtils;

import com.garlavio.base.page.BasePageFragment;
import com.garlavio.data.SearchHistory;
import com.garlavio.doriff.R;
import com.garlavio.g1.search.viewmodels.G1SearchViewModel;
import com.garlavio.ui.views.YYConstraintLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import chord.practice.SearchHistoryAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.List;

/* Fragment representing the search history page in G1 search.
 * Displays past queries, allows managing single entries and clearing the history.
 * Shows the history in a RecyclerView with a FlexboxLayoutManager and in a flex layout of item views.
 */
 public final class SearchHistoryFragment extends BasePageFragment {
    /**
     * This is resolved on the first getViewModel call from the activity's store, default extras
     * and default factory. It therefore yields the same instance the activity would get, and that
     * first call needs the fragment attached.
     */
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(G1SearchViewModel.class), new ActivityViewModelStoreProvider(this), new ActivityCreationExtrasProvider(null, this), new ActivityViewModelFactoryProvider(this));

    /**
     * Filled on the first getAdapter call; the adapter then lives as long as this fragment and is
     * reused when the view is recreated.
     */
    public final Lazy adapter$delegate;

    /**
     * Assigned in onCreateView; every read goes through a null check that throws
     * UninitializedPropertyAccessException before then.
     */
    public SearchHistoryBinding binding;
    /**
     * Shows the delete controls by entering manage mode, then reports the click to the auto-track
     * helper.
     */
    public static void onManageClick(SearchHistoryFragment this$0, View view){
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.setManageMode(true);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /* Clear confirmation dialog click handler for delete all history.
       Shows a confirmation dialog and clears all history on confirm. */
    public static void onClearAllClick(SearchHistoryFragment this$0, View view){
        Intrinsics.checkNotNullParameter(this$0, "this$0");
                Context context = this$0.getContext();
        // getContext is null when the fragment is detached; then no dialog is built and only the
        // click is tracked.
        if (context == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(context, false, 2, null);
        dialog.setPositiveButton(R.string.delete, false);
        dialog.setNegativeButton(R.string.cancel, true);
        dialog.setTitleRes(R.string.delete_all_history_tips);
        dialog.setMessageRes(R.string.can_not_de_undone);
        // On confirm, the dialog is cancelled and resetState runs, which leaves manage mode and
        // asks the ViewModel to clear history; the negative button only cancels.
        dialog.setOnConfirmListener(new ClearConfirmListener(this$0));
        dialog.setOnNegativeListener(new DialogCancelListener());
        dialog.show();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static void onDoneClick(SearchHistoryFragment this$0, View view){
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.setManageMode(false);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /* Item click handler for a single search history entry.
       Updates the timestamp, saves the list and adds the key to the history again. */
    public static void onHistoryClick(SearchHistory $item, SearchHistoryFragment this$0, View view){
        Intrinsics.checkNotNullParameter($item, "$item");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Same steps as HistoryItemClickAction, but for rows in the flex layout rather than the
        // RecyclerView.
        $item.setTime(System.currentTimeMillis());
        G1SearchViewModel viewModel = this$0.getViewModel();
        List<SearchHistory> mutableList = (List<SearchHistory>) this$0.getViewModel().getHistory().getValue();
        if (mutableList == null) {
            mutableList = new ArrayList<>();
        }
        viewModel.saveHistory(mutableList);
        this$0.getViewModel().addToHistory($item.getKey());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Deletes a row shown in the flex layout: it removes the entry from the held list, saves, and
     * then removes that row's view directly; the adapter is not called here.
     */
    public static void onHistoryRemoveClick(SearchHistoryFragment this$0, SearchHistory $item, SearchHistoryItemBinding $itemBinding, View view){
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($item, "$item");
        Intrinsics.checkNotNullParameter($itemBinding, "$itemBinding");
        List list = (List) this$0.getViewModel().getHistory().getValue();
        if (list != null) {
            // equals decides which entry goes; if there is no match, the list is unchanged.
            list.remove($item);
        }
        G1SearchViewModel viewModel = this$0.getViewModel();
        List history = (List) this$0.getViewModel().getHistory().getValue();
        if (history == null) {
            history = new ArrayList();
        }
        viewModel.saveHistory(history);
        SearchHistoryBinding searchHistoryBinding = this$0.binding;
        if (searchHistoryBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            searchHistoryBinding = null;
        }
        // $itemBinding is the binding captured when this row was rendered, so exactly that view is
        // removed.
        searchHistoryBinding.flexLayout.removeView($itemBinding.getRoot());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    public SearchHistoryFragment() {
        /* Creates the SearchHistoryAdapter with the item click and remove handlers. */
        final class AdapterFactory extends Lambda implements Function0 {
            AdapterFactory() {
                super(0);
            }

            @Override
            public final SearchHistoryAdapter invoke() {
                return new SearchHistoryAdapter(new HistoryItemClickAction(SearchHistoryFragment.this), new HistoryItemRemoveAction(SearchHistoryFragment.this));
            }
        }
        // Only the lazy is created here; the adapter and its two handlers are built on the first
        // getAdapter call.
        adapter$delegate = LazyKt.lazy(new AdapterFactory());
    }

    public final SearchHistoryAdapter getAdapter() {
        return (SearchHistoryAdapter) this.adapter$delegate.getValue();
    }

    /**
     * The first call creates the ViewModel or looks it up in the activity's store; later calls
     * return the cached one.
     */
    final G1SearchViewModel getViewModel() {
        return (G1SearchViewModel) this.viewModel$delegate.getValue();
    }

    /* Inflates the fragment layout using ViewBinding. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        this.binding = SearchHistoryBinding.inflate(inflater, container, false);
        return getBinding().getRoot();
    }

    /* Loads the search history from the view model when the fragment resumes. */
    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so history is requested again each time the page returns. Any
        // result reaches the views only through the observer registered in onViewCreated.
        getViewModel().loadHistory();
    }

    /* Observes the search history LiveData, sets up the views and leaves manage mode. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The view lifecycle owner removes this observer when the view is destroyed, so each new
        // view registers a fresh one without stacking duplicates.
        LiveData<List<SearchHistory>> history = getViewModel().getHistory();
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        /* Shows or hides the page, updates the adapter and renders the history into the flex layout. */
        class HistoryListHandler extends Lambda implements Function1 {
            HistoryListHandler() {
                super(1);
            }
            public final void handleHistory(List list) {
                List historyList = (List) list;
                // A null or empty list hides the page's whole root, not just the list.
                if (historyList == null || historyList.isEmpty()) {
                    ConstraintLayout root = getBinding().getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    ViewUtils.hide(root);
                } else {
                    ConstraintLayout root2 = getBinding().getRoot();
                    Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
                    ViewUtils.show(root2);
                }
                // Both views are refreshed on every emission, even while hidden, so they stay in
                // step.
                getAdapter().setHistories(list);
                renderHistory(list);
            }

            @Override
            public Object invoke(Object o) {
                handleHistory((List) o);
                return Unit.INSTANCE;
            }
        }

        // FunctionObserver lets HistoryListHandler act as the LiveData Observer. A held value is
        // delivered only once the view lifecycle reaches STARTED, after setupViews has wired the
        // views.
        history.observe(lifecycleOwner, new FunctionObserver(new HistoryListHandler()));
        setupViews();
        // Each new view starts outside manage mode, with the delete group hidden and the adapter's
        // edit mode off.
        setManageMode(false);
    }

    /* Resets the fragment state by exiting manage mode and clearing the history. */
    final void resetState() {
        setManageMode(false);
        // The views are redrawn only if the LiveData emits again.
        getViewModel().clearHistory();
    }

    /* Sets up the views, including the manage mode toggle, clear all button, and the RecyclerView with FlexboxLayoutManager.
       Configures an item decoration for spacing between history items. */
    private void setupViews() {
        // The listeners turn manage mode on, open the clear-all confirmation, and turn manage mode
        // off.
        getBinding().deleteManageIcon.setOnClickListener((view) -> {onManageClick(this,view);});

        getBinding().deleteAllText.setOnClickListener((view) -> {onClearAllClick(this,view);});

        getBinding().doneText.setOnClickListener((view) -> {onDoneClick(this,view);});

        // FlexboxItemDecoration uses the drawable's size as the gap between items, so only its 8dp
        // by 10dp size matters.
        GradientDrawable drawable = new GradientDrawable();
        Context context = getContext();
        // With no context, the color falls back to 0, which is also fully transparent ARGB.
        drawable.setColor(context != null ? context.getColor(R.color.transparent) : 0);
        drawable.setSize(DimensionUtilsKt.dpToPx(8), DimensionUtilsKt.dpToPx(10));

        RecyclerView recyclerView = getBinding().list;
        // The RecyclerView is re-inflated with every view, so this decoration is added once per
        // view instance.
        FlexboxItemDecoration itemDecoration = new FlexboxItemDecoration(getContext());

        itemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(itemDecoration);

        RecyclerView recyclerView2 = getBinding().list;
        Context context2 = getContext();
        // FlexboxLayoutManager wraps items into lines, which matches the flex layout's
        // arrangement.
        recyclerView2.setLayoutManager(new FlexboxLayoutManager(context2));
        // The same adapter is attached to every recreated RecyclerView and keeps its current
        // histories.
        getBinding().list.setAdapter(getAdapter());
    }

    private final SearchHistoryBinding getBinding(){
        SearchHistoryBinding searchHistoryBinding=this.binding;
        if (binding!=null){
            return searchHistoryBinding;
        }
        // This call always throws, so null is never returned; any call before onCreateView fails
        // here.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    /**
     * Called with true by the manage icon and with false by done, resetState and onViewCreated.
     * The manage icon and the delete group are always in opposite visibility.
     */
    public final void setManageMode(boolean isManaging) {
        if (isManaging) {
            AppCompatImageView appCompatImageView = getBinding().deleteManageIcon;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "deleteManageIcon");
            ViewUtils.hide(appCompatImageView);
            Group group = getBinding().deleteGroup;
            Intrinsics.checkNotNullExpressionValue(group, "deleteGroup");
            ViewUtils.show(group);
        } else {
            AppCompatImageView appCompatImageView2 = getBinding().deleteManageIcon;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "deleteManageIcon");
            ViewUtils.show(appCompatImageView2);
            Group group2 = getBinding().deleteGroup;
            Intrinsics.checkNotNullExpressionValue(group2, "deleteGroup");
            ViewUtils.hide(group2);
        }
        // The adapter uses this flag for its own rows, and renderHistory reads it back; the loop
        // below covers the flex layout.
        getAdapter().setEditMode(isManaging);
        ViewGroup flexLayout = getBinding().flexLayout;
        // The children come from renderHistory, so each one is a search history item view.
        int childCount = flexLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            SearchHistoryItemBinding bind = SearchHistoryItemBinding.bind(flexLayout.getChildAt(i));
            // Hidden delete icons are GONE, so they take no space in the row.
            bind.deleteIcon.setVisibility(isManaging ? View.VISIBLE : View.GONE);
        }
    }
    /**
     * Rebuilds the flex layout from scratch: all children are removed, then one item view is
     * inflated per entry in list order. The list must be non-null and contain SearchHistory
     * objects, because it is iterated with that cast.
     */
    public final void renderHistory(List list) {
        getBinding().flexLayout.removeAllViews();
        for ( SearchHistory history : (List<SearchHistory>) list) {
            // Inflated without a parent; the FlexboxLayout params are supplied in addView below.
            SearchHistoryItemBinding binding = SearchHistoryItemBinding.inflate(LayoutInflater.from(getContext()), null, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            binding.text.setText(history.getKey());
            int sideMarginDp = 16;
            // Example: with a 1080px screen and dpToPx(16) giving 48px, the maximum width is 1080
            // − 96 = 984px, or 888px in edit mode. The width is computed only here, so toggling
            // manage mode keeps the width from the last render.
            binding.text.setMaxWidth(ContextUtilsKt.getScreenWidth() - (DimensionUtilsKt.dpToPx(sideMarginDp) * 2) - (getAdapter().isEditMode() ? DimensionUtilsKt.dpToPx(sideMarginDp) * 2 : 0));
            View view = binding.deleteIcon;
            // Taken from the adapter, so a re-render keeps the current manage mode.
            boolean managing = getAdapter().isEditMode();
            view.setVisibility(managing ? View.VISIBLE : View.GONE);
            // Each lambda captures its own entry and binding, so a row acts only on its item.
            binding.getRoot().setOnClickListener((view2) -> {
                onHistoryClick(history,this, view2);
            });

            /* Delete icon click handler for a single search history entry.
                Removes the item, resaves the list, and updates the view. */
           binding.deleteIcon.setOnClickListener((view2) -> {onHistoryRemoveClick(this,history,binding, view2);});

           ViewGroup flexLayout = getBinding().flexLayout;
           YYConstraintLayout item0 = binding.getRoot();
            // WRAP_CONTENT in both directions, so each entry is as wide as its text.
            ViewGroup.MarginLayoutParams param = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 6dp on each side gives 12dp between neighbours in a line, and the 12dp bottom margin
            // separates the lines.
            param.setMarginStart(DimensionUtilsKt.dpToPx(6));
            param.setMarginEnd(DimensionUtilsKt.dpToPx(6));
            param.bottomMargin = DimensionUtilsKt.dpToPx(12);
            flexLayout.addView(item0, param);
        }
    }
}
