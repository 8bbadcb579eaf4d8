/*
 * Shows one preset list (recent, user or official, taken from the "list_type" argument) as a
 * two-column grid with pull-to-refresh and load-more, backed by G1PresetListViewModel2. The view
 * model's list LiveData fills the adapter: page 1 replaces the items and other pages append.
 * Tapping an item selects it and notifies the PresetCallback listener. The item menu builds delete
 * and edit callbacks that call back into showDeleteDialog, setPendingPreset and launcher.
 * pendingPreset carries state through the edit flow: it is set before editing or uploading and is
 * marked checked and cleared by the activity-result callback. LiveEventBus "preset_delete" and
 * "preset_added" events keep the list in step with changes made elsewhere.
 */
package com.garlavio.g1.preset.pages;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActionItemBinding;
import app.binding.RefreshListBinding;
import app.callback2.BaseHiltFragment;
import app.config.MessageView;
import app.ext.ContextUtilsKt;
import app.ext.FragmentUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;
import app.timbre.G1PresetAdapter;

import analytics.AnalyticsTracker;

import com.garlavio.data.G1PresetListResult;
import com.garlavio.data.G1PresetWrapper;
import com.garlavio.data.Page;
import com.garlavio.g1.preset.viewmodels.G1PresetListViewModel2;
import com.jeremyliao.liveeventbus.LiveEventBus;

import ui2.ConfirmDialog;

import dialog.SheetMenuDialog;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.Observer;

import loading.LoadingDialogs;

import app.adapter.AdapterTypeCheck;
import app.adapter.ListUpdater;

import preset.PresetCallback;

/**
 * 预设列表页
 */
public final class PresetListFragment extends BaseHiltFragment {

    /**
     * Created on first access from binding.emptyLayout, so it must not be read before
     * onCreateView. Its title is chosen once from the list type at that moment.
     */
    private final Lazy emptyViewLazy;
    private RefreshListBinding binding;
    private final Lazy viewModelLazy;
    /**
     * Registered in the constructor, because the Activity Result API requires registration before
     * the fragment is started. It is package-visible so that EditPresetClickCallback can launch
     * the editor with it.
     */
    final ActivityResultLauncher launcher;
    /**
     * Null until onViewCreated creates it, and stays null if the context was missing there; every
     * use checks for null first.
     */
    G1PresetAdapter adapter;
    private PresetCallback listener;
    /**
     * The preset whose edit or upload is in progress. It is set by EditPresetClickCallback and
     * cleared by the launcher callback.
     */
    private G1PresetWrapper pendingPreset;

    public PresetListFragment() {
        final Function0 extrasProducer = null;
        final Function0 ownerProducer = new FragmentSupplier(this);
        // One owner lazy is shared by the store, extras and factory suppliers so that all three
        // resolve the same owner. LazyThreadSafetyMode.NONE skips synchronization.
        final Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerSupplier(ownerProducer));
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(G1PresetListViewModel2.class),
                new ViewModelStoreSupplier(lazy),
                new CreationExtrasSupplier(extrasProducer, lazy),
                new ViewModelFactorySupplier(this, lazy)
        );
        launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                it -> {
                    // Handles an editor result that reports a save. The saved preset from the
                    // "preset" extra replaces the list entry and becomes the checked item.
                    if (it.getData() != null && it.getData().getBooleanExtra("is_edit_save", false)) {
                        if (it.getData() != null) {
                            final G1PresetWrapper preset = (G1PresetWrapper) ContextUtilsKt.getParcelableExtraCompat(
                                    it.getData(), "preset", G1PresetWrapper.class
                            );
                            if (preset != null) {
                                // The posted task checks takeIfAlive again when it runs and skips
                                // the adapter update if that returns null.
                                weakHandler().post(() -> {
                                    if (FragmentUtilsKt.takeIfAlive(this) != null) {
                                        preset.setChecked(true);
                                        if (adapter != null) {
                                            adapter.replacePreset(preset);
                                        }
                                        if (adapter != null) {
                                            adapter.updateChecked(preset);
                                        }
                                        pendingPreset = null;
                                    }
                                });
                            }
                        }
                    } else if (it.getData() != null && it.getData().getBooleanExtra("is_params_changed", false)) {
                        // Changed parameters only clear the pending preset; nothing is marked
                        // checked.
                        pendingPreset = null;
                    } else {
                        // Any other result, including a cancelled editor that returns no intent,
                        // marks the pending preset as checked in the adapter and then clears it.
                        weakHandler().post(() -> {
                            if (FragmentUtilsKt.takeIfAlive(this) != null) {
                                if (pendingPreset != null) {
                                    pendingPreset.setChecked(true);
                                    if (adapter != null) {
                                        adapter.updateChecked(pendingPreset);
                                    }
                                }
                                pendingPreset = null;
                            }
                        });
                    }
                }
        );
        emptyViewLazy = LazyKt.lazy(new Function0() {
            @Override
            public final MessageView invoke() {
                final RefreshListBinding b = binding;
                final ActionItemBinding emptyLayout = b.emptyLayout;
                final MessageView messageView = new MessageView(emptyLayout);
                // The title follows the list type: RECENT gets has_not_use_preset_tips, USER gets
                // empty_custom_preset_tips, and OFFICIAL or any other value gets no_result_tips.
                final String type = getViewModel().getListType();
                messageView.setTitleRes(
                        "RECENT".equals(type)
                                ? com.garlavio.doriff.R.string.has_not_use_preset_tips
                                : "USER".equals(type)
                                ? com.garlavio.doriff.R.string.empty_custom_preset_tips
                                : com.garlavio.doriff.R.string.no_result_tips
                );
                return messageView;
            }
        });
    }

    /**
     * Logs a SetPreset event whose entrance name combines the "current_page" argument with the
     * list type. For example, "connected_fragment" with OFFICIAL gives "connections_officialedit",
     * and RECENT or any type other than USER or OFFICIAL gives the "recentedit" name.
     */
    void logSetPresetEvent() {
        AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
        final Bundle arguments = getArguments();
        String currentPage = null;
        if (arguments != null) {
            currentPage = arguments.getString("current_page");
        }
        // A null string would make the switch below throw NullPointerException, so a missing page
        // becomes "" and reaches the default case.
        if (currentPage == null) {
            currentPage = "";
        }
        final Bundle bundle = new Bundle();
        switch (currentPage) {
            case "creation_preset_select": {
                String listType = getViewModel().getListType();
                String entranceName;
                if ("USER".equals(listType)) {
                    entranceName = "creations_mineedit";
                } else if ("OFFICIAL".equals(listType)) {
                    entranceName = "creations_officialedit";
                } else {
                    entranceName = "creations_recentedit";
                }
                bundle.putString("entrance_name", entranceName);
                break;
            }
            case "g1_song_preset_select": {
                String listType = getViewModel().getListType();
                String entranceName;
                if ("USER".equals(listType)) {
                    entranceName = "song_mineedit";
                } else if ("OFFICIAL".equals(listType)) {
                    entranceName = "song_officialedit";
                } else {
                    entranceName = "song_recentedit";
                }
                bundle.putString("entrance_name", entranceName);
                break;
            }
            case "connected_fragment": {
                String listType = getViewModel().getListType();
                String entranceName;
                if ("USER".equals(listType)) {
                    entranceName = "connections_mineedit";
                } else if ("OFFICIAL".equals(listType)) {
                    entranceName = "connections_officialedit";
                } else {
                    entranceName = "connections_recentedit";
                }
                bundle.putString("entrance_name", entranceName);
                break;
            }
            // Unknown pages still log the event, with an empty bundle.
            default:
        }
        tracker.logEvent("SetPreset", bundle);
    }

    private final MessageView getEmptyView() {
        return (MessageView) emptyViewLazy.getValue();
    }

    /**
     * The first call creates the view model through viewModelLazy; later calls return the same
     * instance.
     */
    public final G1PresetListViewModel2 getViewModel() {
        return (G1PresetListViewModel2) viewModelLazy.getValue();
    }

    /**
     * Rebinds every item. It does nothing if takeIfAlive returns null or the adapter has not been
     * created yet.
     */
    public final void refreshAdapterState() {
        if (FragmentUtilsKt.takeIfAlive(this) != null) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public final void resetAdapterState() {
        if (FragmentUtilsKt.takeIfAlive(this) != null) {
            if (adapter != null) {
                adapter.resetPlayStates();
            }
        }
    }

    public final G1PresetWrapper getPendingPreset() {
        return pendingPreset;
    }

    /**
     * Called by EditPresetClickCallback before it opens the editor or starts an upload, so that
     * both result paths can find the preset.
     */
    public final void setPendingPreset(G1PresetWrapper g1PresetWrapper) {
        pendingPreset = g1PresetWrapper;
    }

    public final void setListener(PresetCallback presetCallback) {
        this.listener = presetCallback;
    }

    public final void clearChecked() {
        if (adapter != null) {
            adapter.clearChecked();
        }
    }

    public final void selectPreset(G1PresetWrapper preset) {
        if (adapter != null) {
            adapter.updateChecked(preset);
        }
    }

    /**
     * Only the wrapper is passed on, to adapter.replacePreset. It does nothing if takeIfAlive
     * returns null or the adapter is null.
     */
    public final void updatePresetItem(G1PresetWrapper wrapper, int position, String styleName) {
        if (FragmentUtilsKt.takeIfAlive(this) != null) {
            if (adapter != null) {
                adapter.replacePreset(wrapper);
            }
        }
    }

    /**
     * Pull-to-refresh issues the same loadList(false) call as the initial load, while the
     * load-more listener uses loadList(true).
     */
    private final void onRefresh() {
        getViewModel().loadList(false);
    }

    /**
     * Returns without showing anything when the fragment has no context. The message is
     * delete_preset_msg_tips formatted with the preset's name as its single argument.
     */
    void showDeleteDialog(final G1PresetWrapper wrapper) {
        final Context context = getContext();
        if (context == null) {
            return;
        }
        final ConfirmDialog dialog = new ConfirmDialog(context);
        String string = getString(com.garlavio.doriff.R.string.delete_preset_msg_tips);
        dialog.setMessageText(String.format(string, Arrays.copyOf(new Object[]{wrapper.getPresetName()}, 1)));
        dialog.setTitleRes(com.garlavio.doriff.R.string.delete_preset);
        dialog.setPositiveButton(com.garlavio.doriff.R.string.delete, true);
        dialog.setNegativeButton(com.garlavio.doriff.R.string.cancel, false);
        dialog.setPositiveListener(
                new ConfirmDialog.DialogActionListener() {
                    @Override
                    public void onClick(ConfirmDialog confirmDialog) {
                        // The dialog is cancelled before the delete request starts. The outcome
                        // goes to DeletePresetResultHandler together with this fragment and the
                        // wrapper.
                        confirmDialog.cancel();
                        getViewModel().deletePreset(
                                wrapper.getPresetId(),
                                new DeletePresetResultHandler(wrapper, PresetListFragment.this)
                        );
                    }
                }
        );
        dialog.setNegativeListener(new DialogCancelListener());
        dialog.show();
    }

    /**
     * Requires binding. The empty view is visible only when the list has an adapter and
     * AdapterTypeCheck reports it empty.
     */
    void updateEmptyView() {
        final MessageView emptyView = getEmptyView();
        final RefreshListBinding binding = this.binding;
        final RecyclerView.Adapter adapter = binding.list.getAdapter();
        emptyView.setVisible(adapter != null && AdapterTypeCheck.isEmpty(adapter));
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState
    ) {
        // The binding is stored here, and later methods read it without a null check, so they rely
        // on this having run first.
        final RefreshListBinding inflate = RefreshListBinding.inflate(inflater, container, false);
        binding = inflate;
        return inflate.getRoot();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list type falls back to "RECENT" when there are no arguments or no "list_type"
        // value. It must be set before the empty view's title is first chosen.
        getViewModel().setListType(
                (
                        getArguments() != null
                                ? getArguments().getString("list_type")
                                : null
                                ) == null
                        ? "RECENT"
                        : (
                                getArguments() != null
                                        ? getArguments().getString("list_type")
                                        : null)
        );
        // A missing "song_id" passes 0 to setSheetId.
        if (getArguments() != null) {
            final int song = getArguments().getInt("song_id", 0);
            getViewModel().setSheetId(song);
        }
        RefreshListBinding binding = this.binding;
        final RecyclerView list = binding.list;
        final Context context = getContext();
        // With no context, setup stops here: no adapter is created, no observers are registered
        // and nothing is loaded.
        if (context == null) {
            return;
        }
        // Two spans matches the even/odd column rule in PresetGridSpacingDecoration.
        list.setLayoutManager(new GridLayoutManager(context, 2));
        RefreshListBinding binding2 = this.binding;
        binding2.list.addItemDecoration(new PresetGridSpacingDecoration());
        Context context2 = getContext();
        if (context2 == null) {
            return;
        }
        adapter = new G1PresetAdapter(
                context2,
                new ArrayList(),
                new Function1() {
                    // Tapping an item updates the view model's selection first, then reports the
                    // preset and the current list type to the listener, if one is set.
                    private void onItemClick(G1PresetWrapper it) {
                        getViewModel().selectPreset(it);
                        if (listener != null) {
                            listener.onPresetSelected(it, getViewModel().getListType());
                        }
                    }

                    @Override
                    public Object invoke(Object preset) {
                        onItemClick((G1PresetWrapper) preset);
                        return Unit.INSTANCE;
                    }
                },
                new Function1() {
                    // The menu offers delete and edit. Both callbacks capture this fragment and
                    // the tapped wrapper.
                    private void onItemMenuClick(final G1PresetWrapper presetWrapper) {
                        final Context context = getContext();
                        if (context == null) {
                            return;
                        }
                        final SheetMenuDialog dialog = new SheetMenuDialog(
                                context,
                                new ShowDeleteDialogCallback(PresetListFragment.this, presetWrapper),
                                new EditPresetClickCallback(PresetListFragment.this, presetWrapper),
                                0, 8, null
                        );
                        dialog.show();
                    }

                    @Override
                    public Object invoke(Object preset) {
                        onItemMenuClick((G1PresetWrapper) preset);
                        return Unit.INSTANCE;
                    }
                }
        );
        RefreshListBinding binding3 = this.binding;
        binding3.list.setAdapter(adapter);
        // Each result stops the refresh spinner. A successful result with page 1 replaces the
        // items; any other success, including a missing page or a null page number, appends. For
        // example, currentPage 2 appends. A failure shows msgForUi as a toast.
        getViewModel().getPresetListResult()
                .observe(
                        getViewLifecycleOwner(),
                        new Observer() {
                            public void onListResult(G1PresetListResult value) {
                                final RefreshListBinding b = binding;
                                if (b.refreshView.isRefreshing()) {
                                    final RefreshListBinding b2 = binding;
                                    b2.refreshView.setRefreshing(false);
                                }
                                if (value.isSucceed()) {
                                    final Page page = value.getPage();
                                    if (page != null) {
                                        final Integer currentPage = page.getCurrentPage();
                                        if (currentPage != null && currentPage == 1) {
                                            final RefreshListBinding b3 = binding;
                                            final RecyclerView.Adapter adapter = b3.list.getAdapter();
                                            // Items are changed only when the list's adapter is a
                                            // G1PresetAdapter; otherwise the result is dropped.
                                            final ListUpdater updater = adapter instanceof G1PresetAdapter ? (G1PresetAdapter) adapter : null;
                                            if (updater != null) {
                                                final G1PresetListResult.Data data = value.getData();
                                                updater.replaceItems(data != null ? data.getList() : null, getViewModel().getHasMorePage());
                                            }
                                            // The empty view is re-evaluated only after a
                                            // replacement, so appending never changes it.
                                            updateEmptyView();
                                            return;
                                        }
                                    }
                                    final RefreshListBinding b4 = binding;
                                    final RecyclerView.Adapter adapter2 = b4.list.getAdapter();
                                    final ListUpdater updater2 = adapter2 instanceof G1PresetAdapter ? (G1PresetAdapter) adapter2 : null;
                                    if (updater2 != null) {
                                        final G1PresetListResult.Data data2 = value.getData();
                                        updater2.appendItems(data2 != null ? data2.getList() : null, getViewModel().getHasMorePage());
                                    }
                                } else {
                                    ToastUtils.showToast(PresetListFragment.this, value.msgForUi());
                                }
                            }

                            @Override
                            public void onChanged(Object value) {
                                this.onListResult((G1PresetListResult) value);
                            }
                        }
                );
        getViewModel().getResultLiveData()
                .observe(
                        getViewLifecycleOwner(),
                        new Observer() {
                            public void onApplyResult(Pair value) {
                                // Hides the loading dialog that EditPresetClickCallback showed
                                // before calling uploadPreset.
                                LoadingDialogs.hideLoading(PresetListFragment.this);
                                final G1PresetWrapper pendingPreset = getPendingPreset();
                                // The Pair carries a Boolean outcome and a preset. Nothing happens
                                // unless an edit is pending and the preset is non-null.
                                if (pendingPreset != null
                                        && (G1PresetWrapper) value.getSecond() != null) {
                                    // The first value must be a non-null Boolean for this
                                    // unboxing. True opens the editor with the preset returned by
                                    // the upload, not with the pending one.
                                    if ((Boolean) value.getFirst()) {
                                        final G1PresetEditActivity3.Companion companion = G1PresetEditActivity3.Companion;
                                        final Context context = getContext();
                                        if (context != null) {
                                            companion.createBuilder(context).setEditType(2).setPreset((G1PresetWrapper) value.getSecond()).launch(launcher);
                                            logSetPresetEvent();
                                        }
                                    } else {
                                        ToastUtils.showToastRes(PresetListFragment.this, com.garlavio.doriff.R.string.error);
                                    }
                                }
                            }

                            @Override
                            public void onChanged(Object value) {
                                this.onApplyResult((Pair) value);
                            }
                        }
                );
        LiveEventBus.get("preset_delete")
                .observe(
                        getViewLifecycleOwner(),
                        new Observer() {
                            // The event's int value is passed to removePreset, and then
                            // loadList(true) is requested. Both are skipped when takeIfAlive
                            // returns null.
                            public void onPresetDeleted(int value) {
                                if (FragmentUtilsKt.takeIfAlive(PresetListFragment.this) != null) {
                                    if (adapter != null) {
                                        adapter.removePreset(value);
                                    }
                                    getViewModel().loadList(true);
                                }
                            }

                            @Override
                            public void onChanged(Object value) {
                                this.onPresetDeleted(((Number) value).intValue());
                            }
                        }
                );
        LiveEventBus.get("preset_added")
                .observe(
                        getViewLifecycleOwner(),
                        new Observer() {
                            // Runs after the 300ms delay, so takeIfAlive is checked again. The new
                            // preset becomes checked with play state 0, is added, and the list
                            // scrolls to the top.
                            private void showAddedPreset(final PresetListFragment fragment, final G1PresetWrapper preset) {
                                if (FragmentUtilsKt.takeIfAlive(fragment) != null) {
                                    preset.setChecked(true);
                                    preset.setPlayState(0);
                                    if (fragment.adapter != null) {
                                        fragment.adapter.addPreset(preset);
                                    }
                                    RefreshListBinding b = fragment.binding;
                                    b.list.scrollToPosition(0);
                                    fragment.updateEmptyView();
                                }
                            }

                            public void onPresetAdded(final G1PresetWrapper value) {
                                // Presets flagged isSave2Song are ignored.
                                if (!value.isSave2Song() && FragmentUtilsKt.takeIfAlive(PresetListFragment.this) != null) {
                                    final PresetListFragment presetListFragment = PresetListFragment.this;
                                    // Only the USER list inserts the preset locally. RECENT
                                    // reloads from the start, and OFFICIAL or any other type
                                    // ignores the event.
                                    if ("USER".equals(presetListFragment.getViewModel().getListType())) {
                                        weakHandler().postDelayed(() -> showAddedPreset(presetListFragment, value), 300L);
                                    } else if ("RECENT".equals(
                                            presetListFragment.getViewModel().getListType()
                                    )) {
                                        presetListFragment.getViewModel().loadList(false);
                                    }
                                }
                            }

                            @Override
                            public void onChanged(Object value) {
                                this.onPresetAdded((G1PresetWrapper) value);
                            }
                        }
                );
        // Requests the first page once the observers above are registered to receive it.
        getViewModel().loadList(false);
        RefreshListBinding binding4 = this.binding;
        binding4.refreshView.setOnRefreshListener(() -> onRefresh());
        RefreshListBinding binding5 = this.binding;
        final RecyclerView list2 = binding5.list;
        ViewUtils.addOnLoadMoreListener(
                list2, new Function0() {
                    private void onLoadMore() {
                        final RefreshListBinding b = binding;
                        // Load-more is skipped while a pull-to-refresh is in progress, so the two
                        // requests do not overlap.
                        if (!b.refreshView.isRefreshing()) {
                            getViewModel().loadList(true);
                        }
                    }

                    @Override
                    public Object invoke() {
                        onLoadMore();
                        return Unit.INSTANCE;
                    }
                }
        );
        // loadList(false) is also called above, so the first page is requested twice when the
        // view is created.
        getViewModel().loadList(false);
    }
}
