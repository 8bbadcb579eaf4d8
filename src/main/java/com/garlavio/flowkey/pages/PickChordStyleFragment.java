/*
 * Shows a paged two-column grid of timbre resources for one chord-style slot and lets the user
 * select, favourite or unfavourite them. onViewCreated copies the fragment arguments into
 * FKPickChordStyleListViewModel, observes the page, favourite and edit-selection results, wires
 * the list and loads the first page. Page 1 replaces the adapter's items and pre-checks the timbre
 * that matches the device's current style; later pages are appended. When the device reports that
 * the file at filePath has been sent, the fragment hides loading and chains a time-signature
 * picker and a BPM picker that end in updateChordStyle.
 */
package com.garlavio.flowkey.pages;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterTypeCheck;
import app.adapter.ListUpdater;

import app.binding.ActionItemBinding;
import app.binding.RefreshListBinding;

import chords.PadDrawableFactory;

import com.garlavio.data.BaseResult;
import com.garlavio.data.G1TimbreRes;
import com.garlavio.data.G1TimbreResListResult;
import com.garlavio.data.Page;
import com.garlavio.doriff.R;
import com.garlavio.flowkey.data.FKChordStyle;
import com.garlavio.flowkey.data.FKStyleSettings;
import com.garlavio.flowkey.viewmodels.FKPickChordStyleListViewModel;
import com.garlavio.flowkey.viewmodels.FKPresetEditViewModel;
import com.garlavio.views.recycler.LoadMoreGridLayoutManager;

import app.device3.ConnectedDevice;
import app.device3.DeviceEventAdapter;

import app.devicepage.HiltFlowKeyFragmentB;

import app.ext.ToastUtils;
import app.ext.ViewUtils;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.TypeIntrinsics;

import loading.LoadingDialogs;

import androidx.lifecycle.Observer;

import picker.ListPickerDialog;

import app.timbre.ToneListAdapter;

import app.transport.DeviceMessageSender;

import app.config.MessageView;

public final class PickChordStyleFragment extends HiltFlowKeyFragmentB {

    /**
     * Created on first use by AdapterFactory, which calls requireContext, so it must not be read
     * before the fragment is attached.
     */
    public final Lazy adapter;

    /**
     * Scoped to this fragment: its owner lazy resolves through FragmentSupplier to the fragment
     * itself.
     */
    public final Lazy chordStyleViewModel;

    /**
     * Obtained through ActivityViewModelStoreProvider rather than the fragment-owned store used by
     * chordStyleViewModel; it handles timbre selection and chord-style updates.
     */
    public final Lazy editChordStyleViewModel;

    /**
     * Not final because onCreateView replaces it with a fresh lazy, so the MessageView is built
     * from the current binding's emptyLayout and not from a previous view's.
     */
    public Lazy emptyState;

    /**
     * Kept so the empty-state lazy can be recreated for each new view.
     */
    private final Function0 emptyStateFactory;

    /**
     * Acts only on send events whose path equals filePath; events for other files reach only the
     * base adapter's handlers.
     */
    public final DeviceEventAdapter fileSendListener;

    /**
     * Path of the file whose send result this fragment waits for; it is compared with the path in
     * each device event.
     */
    public String filePath;

    /**
     * Copied from the is_from_creating argument; false when the argument is absent.
     */
    public boolean isCreating;

    /**
     * Null until onCreateView; each read checks it and throws UninitializedPropertyAccessException
     * while it is still null.
     */
    public RefreshListBinding binding;

    public PickChordStyleFragment() {
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // NONE mode: the owner lazy has no synchronisation and is resolved on its first use.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerSupplier(fragmentSupplier));
        this.chordStyleViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(FKPickChordStyleListViewModel.class), new ViewModelStoreProvider(ownerLazy),
                new FragmentCreationExtras(null, ownerLazy), new FragmentViewModelFactory(this, ownerLazy));
        this.editChordStyleViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(FKPresetEditViewModel.class), new ActivityViewModelStoreProvider(this),
                new CreationExtrasProvider(null, this), new ViewModelFactoryProvider(this));
        this.fileSendListener = new DeviceEventAdapter() {
            @Override
            public void onFileSentComplete(DeviceMessageSender server, int fileIndex, String filePath) {
                Intrinsics.checkNotNullParameter(server, "server");
                Intrinsics.checkNotNullParameter(filePath, "filePath");
                super.onFileSentComplete(server, fileIndex, filePath);
                // Only the awaited file triggers UI. A null filePath field never matches, because
                // the event path has already been checked non-null.
                if (Intrinsics.areEqual(PickChordStyleFragment.this.filePath, filePath)) {
                    LoadingDialogs.hideLoading(PickChordStyleFragment.this);
                    ToastUtils.showToast(PickChordStyleFragment.this, "\u6587\u4ef6\u53d1\u9001\u6210\u529f", 0, 2, null);
                    PickChordStyleFragment fragment = PickChordStyleFragment.this;
                    // The event's path equals this.filePath here, so the BPM dialog later forwards
                    // this same file's name to updateChordStyle.
                    fragment.jumpToEdit(new BpmDialogCallback(fragment, filePath));
                }
            }

            @Override
            public void onFileSentFailed(DeviceMessageSender server, int fileIndex, String filePath, int errorCode) {
                Intrinsics.checkNotNullParameter(server, "server");
                Intrinsics.checkNotNullParameter(filePath, "filePath");
                super.onFileSentFailed(server, fileIndex, filePath, errorCode);
                if (Intrinsics.areEqual(PickChordStyleFragment.this.filePath, filePath)) {
                    LoadingDialogs.hideLoading(PickChordStyleFragment.this);
                    // The failure toast appends errorCode, and no edit dialogs follow, so the user
                    // stays on the list.
                    ToastUtils.showToast(PickChordStyleFragment.this,
                            "\u6587\u4ef6\u53d1\u9001\u5931\u8d25\uff0c\u9519\u8bef\u7801\uff1a" + errorCode, 0, 2, null);
                }
            }
        };
        final class AdapterFactory extends Lambda implements Function0 {
            public AdapterFactory() {
                super(0);
            }

            @Override
            public final ToneListAdapter invoke() {
                Context context = PickChordStyleFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                String instrumentType = PickChordStyleFragment.this.getChordStyleViewModel().getInstrumentType();
                OnItemSelectedCallback onItemSelected = new OnItemSelectedCallback(PickChordStyleFragment.this);
                OnFavoriteToggledCallback onFavoriteToggled = new OnFavoriteToggledCallback(PickChordStyleFragment.this);
                // Passes the two callbacks so that taps and favourite toggles reach the view
                // models through this fragment.
                return new ToneListAdapter(context, false, null, onItemSelected, onFavoriteToggled);
            }
        }
        this.adapter = LazyKt.lazy(new AdapterFactory());
        final class EmptyStateFactory extends Lambda implements Function0 {
            public EmptyStateFactory() {
                super(0);
            }

            @Override
            public final MessageView invoke() {
                RefreshListBinding currentBinding = PickChordStyleFragment.this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    currentBinding = null;
                }
                ActionItemBinding emptyLayout = currentBinding.emptyLayout;
                Intrinsics.checkNotNullExpressionValue(emptyLayout, "emptyLayout");
                MessageView messageView = new MessageView(emptyLayout);
                // One MessageView is built per lazy; updateEmptyState switches its visibility
                // later.
                messageView.setTitleRes(R.string.no_result_tips);
                return messageView;
            }
        }
        this.emptyStateFactory = new EmptyStateFactory();
        // Initial lazy for construction; onCreateView replaces it before any view can read it.
        this.emptyState = LazyKt.lazy(this.emptyStateFactory);
    }

    /**
     * Static accessors let this package's callback classes reach members such as the private
     * getAdapter and updateEmptyState.
     */
    public static final FKPresetEditViewModel access$getEditChordStyleViewModel(PickChordStyleFragment fragment) {
        return fragment.getEditChordStyleViewModel();
    }

    public static final ToneListAdapter access$getAdapter(PickChordStyleFragment fragment) {
        return fragment.getAdapter();
    }

    public static final RefreshListBinding access$getBinding(PickChordStyleFragment fragment) {
        return fragment.binding;
    }

    public static final String access$getFilePath(PickChordStyleFragment fragment) {
        return fragment.filePath;
    }

    public static final FKPickChordStyleListViewModel access$getChordStyleViewModel(PickChordStyleFragment fragment) {
        return fragment.getChordStyleViewModel();
    }

    public static final void access$updateEmptyState(PickChordStyleFragment fragment) {
        fragment.updateEmptyState();
    }

    private final ToneListAdapter getAdapter() {
        return (ToneListAdapter)this.adapter.getValue();
    }

    public final FKPresetEditViewModel getEditChordStyleViewModel() {
        return (FKPresetEditViewModel)this.editChordStyleViewModel.getValue();
    }

    private final MessageView getEmptyState() {
        return (MessageView)this.emptyState.getValue();
    }

    /**
     * Returns the same listener object, created in the constructor, on every call.
     */
    @Override
    public DeviceEventAdapter getListener() {
        return this.fileSendListener;
    }

    public final FKPickChordStyleListViewModel getChordStyleViewModel() {
        return (FKPickChordStyleListViewModel)this.chordStyleViewModel.getValue();
    }

    // Asks for a time signature first, then passes it on to the callback.
    public final void jumpToEdit(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // Offers 3/4, 4/4 and 6/8 with 4/4 preselected; TimeSignaturePickCallback cancels this
        // dialog before passing the pick on.
        new ListPickerDialog(context, null, "4/4", CollectionsKt.mutableListOf(new String[]{"3/4", "4/4", "6/8"}), new TimeSignaturePickCallback(callback)).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Static target of the pull-to-refresh lambda. loadPage(false) is the same reload used on
     * first display and on filter changes, unlike loadPage(true), which load-more uses.
     */
    public static final void onPullRefresh(PickChordStyleFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getChordStyleViewModel().loadPage(false);
    }

    /**
     * Sets the view model's local-history flag, then reloads with loadPage(false) so the list
     * reflects the new filter.
     */
    public final void setCreatingFilter(boolean enabled) {
        this.getChordStyleViewModel().setUseLocalHistory(enabled);
        this.getChordStyleViewModel().loadPage(false);
    }

    /**
     * Same pattern for the favourites-only flag: set it, then reload.
     */
    public final void setFavorFilter(boolean enabled) {
        this.getChordStyleViewModel().setBeFavor(enabled);
        this.getChordStyleViewModel().loadPage(false);
    }

    private final void updateEmptyState() {
        MessageView messageView = this.getEmptyState();
        RefreshListBinding refreshListBinding = this.binding;
        if(refreshListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            refreshListBinding = null;
        }
        RecyclerView.Adapter listAdapter = refreshListBinding.list.getAdapter();
        // The message shows only when the list has an adapter and AdapterTypeCheck reports it
        // empty; with no adapter attached, it stays hidden.
        messageView.setVisible(listAdapter != null && AdapterTypeCheck.isEmpty(listAdapter));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        RefreshListBinding inflatedBinding = RefreshListBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(...)");
        this.binding = inflatedBinding;
        // A new lazy for each view, because the previous MessageView wrapped the old binding's
        // emptyLayout.
        this.emptyState = LazyKt.lazy(this.emptyStateFactory);
        if(inflatedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflatedBinding = null;
        }
        return inflatedBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        String instrumentType;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FKPickChordStyleListViewModel positionViewModel = this.getChordStyleViewModel();
        Bundle positionArguments = this.getArguments();
        // Missing arguments fall back to slot 0, empty instrument and style codes, and favourites
        // off; all of these are set before the first loadPage at the end of this method.
        positionViewModel.setPosition((positionArguments == null ? 0 : positionArguments.getInt("pick_position", 0)));
        FKPickChordStyleListViewModel instrumentViewModel = this.getChordStyleViewModel();
        Bundle instrumentArguments = this.getArguments();
        String emptyText = "";
        if(instrumentArguments == null || (instrumentType = instrumentArguments.getString("instrument_type")) == null) {
            instrumentType = "";
        }
        instrumentViewModel.setInstrumentType(instrumentType);
        FKPickChordStyleListViewModel genreViewModel = this.getChordStyleViewModel();
        Bundle genreArguments = this.getArguments();
        String genreStyle = "";
        if(genreArguments == null || (genreStyle = genreArguments.getString("genre_style")) == null) {
            genreStyle = emptyText;
        }
        genreViewModel.setStyleCode(genreStyle);
        FKPickChordStyleListViewModel favorViewModel = this.getChordStyleViewModel();
        Bundle favorArguments = this.getArguments();
        boolean isFavor = favorArguments != null && favorArguments.getBoolean("is_favor", false);
        favorViewModel.setBeFavor(isFavor);
        Bundle creatingArguments = this.getArguments();
        this.isCreating = creatingArguments != null && creatingArguments.getBoolean("is_from_creating");
        // Each page result stops the refresh spinner; then a successful page 1 replaces the list,
        // while later pages are appended.
        this.getChordStyleViewModel().getTimbreResLiveData().observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object object) {
                this.onResult(((G1TimbreResListResult)object));
            }

            public void onResult(G1TimbreResListResult result) {
                Intrinsics.checkNotNullParameter(result, "value");
                boolean hasMore = true;
                RefreshListBinding resultBinding = PickChordStyleFragment.this.binding;
                if(resultBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding = null;
                }
                resultBinding.refreshView.setRefreshing(false);
                if(result.isSucceed()) {
                    Page page = result.getPage();
                    Integer currentPage;
                    // A result without page info counts as page 1; for example, a null page gives
                    // pageIndex 1 and a full replace.
                    int pageIndex = page == null || (currentPage = page.getCurrentPage()) == null ? 1 : ((int)currentPage);
                    if(pageIndex == 1) {
                        ConnectedDevice connectedDevice = PickChordStyleFragment.this.getCurrentState();
                        FKStyleSettings styleSettings;
                        // Pre-checks the timbre that matches this slot's style on the connected
                        // device; with no device, no style settings or no style for this position,
                        // nothing is checked.
                        if(connectedDevice != null && (styleSettings = connectedDevice.getStyleSettings()) != null) {
                            FKChordStyle chordStyle = styleSettings.getChordStyle(PickChordStyleFragment.this.getChordStyleViewModel().getPosition());
                            if(chordStyle != null) {
                                PickChordStyleFragment fragment = PickChordStyleFragment.this;
                                G1TimbreResListResult.Data styleData = result.getData();
                                List timbres = styleData == null ? null : styleData.getList();
                                if(timbres == null) {
                                    timbres = CollectionsKt.emptyList();
                                }
                                Iterator iterator = timbres.iterator();
                                // Check the first timbre that matches the style currently set on the device
                                while(true) {
                                    if(!iterator.hasNext()) {
                                        break;
                                    }
                                    G1TimbreRes timbre = (G1TimbreRes)iterator.next();
                                    int styleInstrument = chordStyle.getInstrumentType();
                                    PadDrawableFactory padDrawableFactory = PadDrawableFactory.INSTANCE;
                                    String instrument = fragment.getChordStyleViewModel().getInstrumentType();
                                    if(instrument == null) {
                                        instrument = "";
                                    }
                                    // Skips a timbre unless the device style's instrument id
                                    // equals the id of this list's instrument type and the
                                    // timbre's file name equals the style's pick file name. The
                                    // instrument test does not depend on the timbre, so a mismatch
                                    // there leaves every item unchecked.
                                    if(styleInstrument != padDrawableFactory.getInstrumentId(instrument) || !Intrinsics.areEqual(timbre.getResFileName(), chordStyle.getPickStyleFileName())) {
                                        continue;
                                    }
                                    timbre.setChecked(true);
                                    // Only the first match is checked.
                                    break;
                                }
                            }
                        }
                        ListUpdater listUpdater = PickChordStyleFragment.this.getAdapter();
                        G1TimbreResListResult.Data firstPageData = result.getData();
                        List firstPage = firstPageData == null ? null : firstPageData.getList();
                        // A list that is not a Kotlin MutableList is replaced by null before
                        // replaceItems.
                        if(!TypeIntrinsics.isMutableList(firstPage)) {
                            firstPage = null;
                        }
                        // hasMore starts true and turns false when the view model reports no
                        // further page.
                        if(!PickChordStyleFragment.this.getChordStyleViewModel().getHasMorePage()) {
                            hasMore = false;
                        }
                        listUpdater.replaceItems(((List)firstPage), hasMore);
                        // The empty state is refreshed only after a full replace, not after an
                        // append.
                        PickChordStyleFragment.this.updateEmptyState();
                    }
                    else {
                        ToneListAdapter toneAdapter = PickChordStyleFragment.this.getAdapter();
                        G1TimbreResListResult.Data nextPageData = result.getData();
                        List nextPage = null;
                        if(nextPageData != null) {
                            nextPage = nextPageData.getList();
                        }
                        // Appended pages skip both the device match and the empty check; nextPage
                        // stays null when the result has no data.
                        toneAdapter.addTones(nextPage);
                    }
                }
                else {
                    // A failure leaves the current items unchanged and only shows the result's UI
                    // message.
                    ToastUtils.showToast(PickChordStyleFragment.this, result.msgForUi(), 0, 2, null);
                }
            }
        });
        this.getEditChordStyleViewModel().getResultLiveData().observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object object) {
                this.onResult(((Pair)object));
            }

            public void onResult(Pair value) {
                G1TimbreRes checkedTimbre;
                G1TimbreRes selectedTimbre;
                Intrinsics.checkNotNullParameter(value, "value");
                // Hidden on every edit result, which closes the loading dialog that
                // OnItemSelectedCallback opened.
                LoadingDialogs.hideLoading(PickChordStyleFragment.this);
                Pair selection = (Pair)value.getSecond();
                // Acts only when the result names a selection, that selection's position equals
                // this slot and the first flag is true. For example, (true, (2, t)) on slot 2
                // checks t and selects it in the adapter, while the same result on slot 1 is
                // ignored.
                if(selection != null && ((Number)selection.getFirst()).intValue() == PickChordStyleFragment.this.getChordStyleViewModel().getPosition() && (Boolean)value.getFirst()) {
                    Pair checkedSelection = (Pair)value.getSecond();
                    if(checkedSelection != null) {
                        checkedTimbre = (G1TimbreRes)checkedSelection.getSecond();
                    }
                    else {
                        checkedTimbre = null;
                    }
                    if(checkedTimbre != null) {
                        checkedTimbre.setChecked(true);
                    }
                    ToneListAdapter toneAdapter = PickChordStyleFragment.this.getAdapter();
                    Pair selectedPair = (Pair)value.getSecond();
                    if(selectedPair != null && (selectedTimbre = (G1TimbreRes)selectedPair.getSecond()) != null) {
                        toneAdapter.selectTone(selectedTimbre);
                    }
                }
            }
        });
        this.getChordStyleViewModel().getFavorResultLiveData().observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object object) {
                this.onResult(((Pair)object));
            }

            public void onResult(Pair value) {
                Intrinsics.checkNotNullParameter(value, "value");
                // Only a successful request changes the adapter, passing the first value and true
                // to updateFavorite; failures are dropped silently.
                if(((BaseResult)value.getSecond()).isSucceed()) {
                    PickChordStyleFragment.this.getAdapter().updateFavorite(((Number)value.getFirst()).intValue(), true);
                }
            }
        });
        this.getChordStyleViewModel().getUnfavorResultLiveData().observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object object) {
                this.onResult(((Pair)object));
            }

            public void onResult(Pair value) {
                Intrinsics.checkNotNullParameter(value, "value");
                // Mirror of the favour observer: on success it clears the favourite flag by
                // passing false.
                if(((BaseResult)value.getSecond()).isSucceed()) {
                    PickChordStyleFragment.this.getAdapter().updateFavorite(((Number)value.getFirst()).intValue(), false);
                }
            }
        });
        RefreshListBinding refreshBinding = this.binding;
        if(refreshBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            refreshBinding = null;
        }
        refreshBinding.refreshView.setOnRefreshListener(() -> onPullRefresh(this));
        RefreshListBinding layoutBinding = this.binding;
        if(layoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            layoutBinding = null;
        }
        RecyclerView recyclerView = layoutBinding.list;
        Context context = this.getContext();
        // Without a context, the list setup and the initial load are skipped; the observers above
        // are already registered.
        if(context == null) {
            return;
        }
        ToneListAdapter toneAdapter = this.getAdapter();
        Intrinsics.checkNotNull(toneAdapter);
        // Two spans, matching the position % 2 column rule in GridSpacingDecoration.
        recyclerView.setLayoutManager(new LoadMoreGridLayoutManager(context, 2, toneAdapter));
        RefreshListBinding decorationBinding = this.binding;
        if(decorationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            decorationBinding = null;
        }
        // The binding is inflated afresh in onCreateView, so each new RecyclerView receives this
        // decoration once.
        decorationBinding.list.addItemDecoration(new GridSpacingDecoration());
        RefreshListBinding adapterBinding = this.binding;
        if(adapterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            adapterBinding = null;
        }
        adapterBinding.list.setAdapter(this.getAdapter());
        RefreshListBinding loadMoreBinding = this.binding;
        if(loadMoreBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            loadMoreBinding = null;
        }
        RecyclerView loadMoreList = loadMoreBinding.list;
        Intrinsics.checkNotNullExpressionValue(loadMoreList, "list");
        // Loads the next page unless a pull-to-refresh is running
        final class LoadMoreAction extends Lambda implements Function0 {
            public LoadMoreAction() {
                super(0);
            }

            public final void loadMore() {
                RefreshListBinding currentBinding = PickChordStyleFragment.this.binding;
                if(currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    currentBinding = null;
                }
                if(!currentBinding.refreshView.isRefreshing()) {
                    PickChordStyleFragment.this.getChordStyleViewModel().loadPage(true);
                }
            }

            @Override
            public Object invoke() {
                loadMore();
                return Unit.INSTANCE;
            }
        }
        ViewUtils.setOnLoadMore(loadMoreList, new LoadMoreAction());
        // Initial load, run after the arguments are in the view model and the observers are
        // attached, so the first result is handled.
        this.getChordStyleViewModel().loadPage(false);
    }
}
