/*
 * Shows a paged, two-column grid of drum timbres for one style and hands the timbre a user picks
 * to a host listener. The constructor only sets up lazy holders for the view model, the
 * ToneListAdapter and the empty-state view, so nothing touches the view or context until it is
 * needed. onCreateView must run first because it sets the binding that every later step reads.
 * onViewCreated then copies the fragment arguments into FKDrumStylesViewModel, wires up the list,
 * observes the result LiveData and asks for the first load. Scrolling asks for more pages, and a
 * result with page 1 replaces the list while later pages are appended.
 */
package com.garlavio.flowkey.pages;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterTypeCheck;
import app.binding.ActionItemBinding;
import app.binding.RefreshListBinding;
import app.config.MessageView;
import app.device3.DeviceEventAdapter;
import app.devicepage.HiltFlowKeyFragment;
import app.ext.FormatUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;
import androidx.lifecycle.Observer;
import app.timbre.ToneListAdapter;

import com.garlavio.data.G1TimbreRes;
import com.garlavio.data.G1TimbreResListResult;
import com.garlavio.data.Page;
import com.garlavio.doriff.R;
import com.garlavio.flowkey.viewmodels.FKDrumStylesViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class DrumStylesFragment extends HiltFlowKeyFragment {
    /**
     * Set in onCreateView; each read before then goes through the uninitialized-property check and
     * throws.
     */
    public RefreshListBinding binding;
    /**
     * Null until setListener is called; TimbreSelectCallback reads this field at click time and
     * skips the call while it is null.
     */
    public OnTimbreSelectedListener listener;
    /**
     * Returned by getListener as the DeviceEventAdapter for the HiltFlowKeyFragment base class.
     */
    public final DrumStylesPageConfig pageConfig = new DrumStylesPageConfig();
    /**
     * Built on the first getTimbreAdapter call, which needs an attached context because the
     * provider calls requireContext.
     */
    public final Lazy adapterLazy;
    /**
     * Built once on the first getEmptyView call, which must come after onCreateView; it keeps the
     * emptyLayout of whatever binding existed at that moment.
     */
    public final Lazy emptyViewLazy;
    /**
     * Resolved on the first getViewModel call; the first use here is in onViewCreated.
     */
    public final Lazy viewModelLazy;

    public interface OnTimbreSelectedListener {
        void onTimbreSelected(G1TimbreRes timbre);
    }

    /**
     * Supplies the adapter for adapterLazy and passes it both click callbacks, each bound to this
     * fragment.
     */
    private final class TimbreAdapterProvider extends Lambda implements Function0 {
        TimbreAdapterProvider() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final ToneListAdapter invoke() {
            Context requireContext = DrumStylesFragment.this.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            // The select callback forwards a tapped timbre to listener, and the error callback
            // shows a toast on this fragment.
            return new ToneListAdapter(requireContext, true, null, new TimbreSelectCallback(DrumStylesFragment.this), new TimbreErrorCallback(DrumStylesFragment.this));
        }
    }

    /**
     * Supplies emptyViewLazy: a MessageView over the binding's empty layout, titled with the
     * no-result text.
     */
    private final class EmptyViewProvider extends Lambda implements Function0 {
        EmptyViewProvider() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final MessageView invoke() {
            RefreshListBinding refreshListBinding = DrumStylesFragment.this.binding;
            if (refreshListBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                refreshListBinding = null;
            }
            ActionItemBinding actionItemBinding2 = refreshListBinding.emptyLayout;
            Intrinsics.checkNotNullExpressionValue(actionItemBinding2, "emptyLayout");
            MessageView messageView = new MessageView(actionItemBinding2);
            messageView.setTitleRes(R.string.no_result_tips);
            return messageView;
        }
    }

    public DrumStylesFragment() {
        // One unsynchronized owner lazy is shared by the store, extras and factory providers, so
        // all three resolve the same owner, and only when the view model is first requested.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(new FragmentProvider(this)));
        Function0 extrasProvider = new CreationExtrasProvider(null, ownerLazy);
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FKDrumStylesViewModel.class), new ViewModelStoreProvider(ownerLazy), extrasProvider, new ViewModelFactoryProvider(this, ownerLazy));
        this.adapterLazy = LazyKt.lazy(new TimbreAdapterProvider());
        this.emptyViewLazy = LazyKt.lazy(new EmptyViewProvider());
    }

    public final ToneListAdapter getTimbreAdapter() {
        return (ToneListAdapter) this.adapterLazy.getValue();
    }

    public final MessageView getEmptyView() {
        return (MessageView) this.emptyViewLazy.getValue();
    }

    public final FKDrumStylesViewModel getViewModel() {
        return (FKDrumStylesViewModel) this.viewModelLazy.getValue();
    }

    @Override // app.devicepage.HiltFlowKeyFragment
    public DeviceEventAdapter getListener() {
        return this.pageConfig;
    }

    /**
     * A later call replaces the earlier listener; only the most recent one receives selections.
     */
    public final void setListener(OnTimbreSelectedListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    /**
     * Marks the given timbre as selected in the adapter. If the adapter has not been built yet,
     * this builds it, which needs the fragment to be attached.
     */
    public final void addTimbre(G1TimbreRes g1TimbreRes) {
        Intrinsics.checkNotNullParameter(g1TimbreRes, "res");
        getTimbreAdapter().selectTone(g1TimbreRes);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with attachToParent false because the fragment framework adds the returned root
        // to the container itself.
        RefreshListBinding inflate = RefreshListBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        return inflate.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FKDrumStylesViewModel viewModel = getViewModel();
        Bundle arguments = getArguments();
        String styleType = arguments != null ? arguments.getString("style_type") : null;
        // A missing bundle or a missing key yields an empty string rather than null.
        viewModel.setGenreStyleType(styleType == null ? "" : styleType);
        FKDrumStylesViewModel viewModel2 = getViewModel();
        Bundle arguments2 = getArguments();
        String styleCode = arguments2 != null ? arguments2.getString("style_code") : null;
        viewModel2.setStyleCode(styleCode == null ? "" : styleCode);
        FKDrumStylesViewModel viewModel3 = getViewModel();
        Bundle arguments3 = getArguments();
        // The page index falls back to 0 both when the key is absent (getInt default) and when
        // there are no arguments at all (firstNonNull default).
        viewModel3.setPageIndex(((Number) FormatUtilsKt.firstNonNull(arguments3 != null ? Integer.valueOf(arguments3.getInt("pick_position", 0)) : null, 0)).intValue());
        RefreshListBinding refreshListBinding = this.binding;
        if (refreshListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            refreshListBinding = null;
        }
        // Pull-to-refresh is switched off; the listener below only reloads if a refresh is started
        // some other way.
        refreshListBinding.refreshView.setEnabled(false);
        RefreshListBinding refreshListBinding2 = this.binding;
        if (refreshListBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            refreshListBinding2 = null;
        }
        refreshListBinding2.refreshView.setOnRefreshListener(() -> reloadStyles(this));
        RefreshListBinding refreshListBinding3 = this.binding;
        if (refreshListBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            refreshListBinding3 = null;
        }
        RecyclerView recyclerView = refreshListBinding3.list;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "list");
        // Load-more is attached before the context check, so it is in place even when the rest of
        // the setup is skipped.
        ViewUtils.attachLoadMore(recyclerView, new LoadMoreAction());
        RefreshListBinding refreshListBinding4 = this.binding;
        if (refreshListBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            refreshListBinding4 = null;
        }
        RecyclerView recyclerView2 = refreshListBinding4.list;
        Context context = getContext();
        // With no context, the list gets no layout manager, adapter, observer or initial load.
        if (context != null) {
            // Two spans, matching GridSpacingDecoration, which treats even positions as the left
            // column and odd positions as the right.
            recyclerView2.setLayoutManager(new GridLayoutManager(context, 2));
            RefreshListBinding refreshListBinding5 = this.binding;
            if (refreshListBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                refreshListBinding5 = null;
            }
            refreshListBinding5.list.addItemDecoration(new GridSpacingDecoration());
            RefreshListBinding refreshListBinding6 = this.binding;
            if (refreshListBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                refreshListBinding6 = null;
            }
            refreshListBinding6.list.setAdapter(getTimbreAdapter());
            // Observing with the view's lifecycle owner removes this observer when the view is
            // destroyed, so a recreated view does not end up with stacked observers.
            getViewModel().getStyleListLiveData().observe(getViewLifecycleOwner(), new Observer() {
                public void handleResult(G1TimbreResListResult g1TimbreResListResult) {
                    Intrinsics.checkNotNullParameter(g1TimbreResListResult, "value");
                    if (g1TimbreResListResult.isSucceed()) {
                        Page page = g1TimbreResListResult.getPage();
                        Integer currentPage;
                        int pageNumber;
                        // A result with no page or no currentPage counts as page 1 and replaces
                        // the list; for example, currentPage 3 goes to addTones and is appended.
                        if (page != null && (currentPage = page.getCurrentPage()) != null) {
                            pageNumber = currentPage;
                        } else {
                            pageNumber = 1;
                        }
                        // The first page replaces the list, later pages are appended
                        if (pageNumber == 1) {
                            ToneListAdapter timbreAdapter = DrumStylesFragment.this.getTimbreAdapter();
                            G1TimbreResListResult.Data data = g1TimbreResListResult.getData();
                            // The view model's isLocalHistory flag is passed along with the
                            // replacement list.
                            timbreAdapter.updateList(data != null ? data.getList() : null, DrumStylesFragment.this.getViewModel().isLocalHistory());
                            // The empty state is only rechecked after a first-page replacement,
                            // not after appends.
                            DrumStylesFragment.this.updateEmptyState();
                            return;
                        }
                        ToneListAdapter timbreAdapter2 = DrumStylesFragment.this.getTimbreAdapter();
                        G1TimbreResListResult.Data data2 = g1TimbreResListResult.getData();
                        timbreAdapter2.addTones(data2 != null ? data2.getList() : null);
                        return;
                    }
                    // Any failed result, whatever its page, shows the result's UI message as a
                    // toast and leaves the list untouched.
                    ToastUtils.showToast(DrumStylesFragment.this, g1TimbreResListResult.msgForUi(), 0, 2, null);
                }

                @Override
                public void onChanged(Object o) {
                    handleResult((G1TimbreResListResult) o);
                }
            });
            // Initial request uses false, the same argument as reloadStyles; only LoadMoreAction
            // passes true.
            getViewModel().loadStyles(false);
        }
    }

    /**
     * Static target of the refresh listener; it asks for the same load as the initial request.
     */
    public static final void reloadStyles(DrumStylesFragment drumStylesFragment) {
        Intrinsics.checkNotNullParameter(drumStylesFragment, "this$0");
        drumStylesFragment.getViewModel().loadStyles(false);
    }

    /**
     * Passed to ViewUtils.attachLoadMore, which invokes it as a Function0; each call asks the view
     * model to load with true, unlike the initial load and reloads.
     */
    public final class LoadMoreAction extends Lambda implements Function0 {
        public final void loadMore() {
            DrumStylesFragment.this.getViewModel().loadStyles(true);
        }

        LoadMoreAction() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public Object invoke() {
            loadMore();
            return Unit.INSTANCE;
        }
    }

    /**
     * Called after each first-page replacement.
     */
    private final void updateEmptyState() {
        MessageView emptyView = getEmptyView();
        RefreshListBinding refreshListBinding = this.binding;
        if (refreshListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            refreshListBinding = null;
        }
        RecyclerView.Adapter adapter = refreshListBinding.list.getAdapter();
        // Visible only when the list has an adapter and AdapterTypeCheck.isListAdapter accepts it;
        // otherwise hidden.
        emptyView.setVisible(adapter != null && AdapterTypeCheck.isListAdapter(adapter));
    }
}
