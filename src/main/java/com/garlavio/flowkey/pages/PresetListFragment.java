/*
 * Shows one type of preset list, taken from the "list_type" argument with "RECENT" as the default,
 * as a two-column grid with pull-to-refresh and load-more paging. onViewCreated wires things in
 * order: list type and sheet id into the view model, then grid layout and spacing, then the
 * adapter with click and long-press callbacks, then observers for page results, preset-load
 * results and the "preset_delete" and "preset_added" bus events, and finally the data requests. A
 * click selects a preset through the view model and reports it to the optional PresetCallback. A
 * long press opens a sheet menu whose delete and edit actions call back into this fragment. Edits
 * run through editLauncher, and a saved result replaces the preset in the adapter.
 */
package com.garlavio.flowkey.pages;

import androidx.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.G1PresetListResult;
import com.garlavio.data.G1PresetWrapper;
import com.garlavio.data.Page;
import com.garlavio.doriff.R;
import com.garlavio.flowkey.viewmodels.PresetListViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.ext.ContextUtilsKt;
import app.ext.FragmentUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import loading.LoadingDialogs;

import java.util.ArrayList;

import app.binding.RefreshListBinding;

import ui2.ConfirmDialog;

import app.timbre.G1PresetAdapter;

import dialog.SheetMenuDialog;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;

import app.config.MessageView;

import preset.PresetCallback;

import analytics.AnalyticsTracker;


import app.devicepage.HiltPageBase;

import app.adapter.AdapterTypeCheck;
import app.adapter.ListUpdater;

public final class PresetListFragment extends HiltPageBase {

    /**
     * Scoped to this fragment's own view model store through the provider chain built in the
     * constructor; every read goes through getViewModel().
     */
    public final Lazy viewModelLazy;

    /**
     * Replaced on each onCreateView; getEmptyTips compares it by identity to notice that a new
     * view was inflated.
     */
    public RefreshListBinding binding;
    /**
     * Null until onViewCreated gets past its context checks, which is why every user null-checks
     * it.
     */
    public G1PresetAdapter adapter;
    public final Lazy emptyTipsLazy;
    /**
     * Builds a new MessageView on each call; getEmptyTips caches the result per binding.
     */
    private final Function0 emptyTipsFactory;
    /**
     * This field and the next form the cache for getEmptyTips: the tip view and the binding it was
     * built from.
     */
    private MessageView emptyTipsView;
    private RefreshListBinding emptyTipsBinding;
    /**
     * Optional; told about each click only after the view model has selected the preset.
     */
    public PresetCallback presetListener;
    /**
     * Preset the user last chose to edit. PresetEditAction sets it, and the load-result observer
     * requires it. It is cleared only when the editor returns with "is_save" true.
     */
    public G1PresetWrapper pendingPreset;
    /**
     * Used both by the direct edit path in PresetEditAction and by the load-result observer.
     */
    public final ActivityResultLauncher editLauncher;

    public PresetListFragment() {
        // Owner chain: ParentFragmentProvider returns this fragment, ViewModelOwnerProvider casts
        // it to ViewModelStoreOwner, and the unsynchronised lazy resolves it once on first use.
        ParentFragmentProvider fragmentProvider = new ParentFragmentProvider(this);
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerProvider(fragmentProvider));
        // The store, creation-extras and factory providers each receive the same owner lazy.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(PresetListViewModel.class),
                new ViewModelStoreProvider(ownerLazy),
                new DefaultCreationExtrasProvider(null, ownerLazy),
                new DefaultViewModelFactoryProvider(this, ownerLazy)
        );

        // Builds the empty-state view with a tip matching the current list type
        final class EmptyTipsBinder extends Lambda implements Function0 {
            public EmptyTipsBinder() {
                super(0);
            }

            @Override
            public final MessageView invoke() {
                MessageView emptyTips = new MessageView(binding.emptyLayout);
                String listType = getViewModel().getListType();
                // Example: list type "USER" gives the custom-preset tip, while any type other than
                // "RECENT" or "USER", such as "OFFICIAL", gives the no-result tip.
                emptyTips.setContentRes(Intrinsics.areEqual(listType, "RECENT") ? R.string.has_not_use_preset_tips
                        : Intrinsics.areEqual(listType, "USER") ? R.string.empty_custom_preset_tips : R.string.no_result_tips);
                return emptyTips;
            }
        }
        // Built lazily because it reads binding and the list type, which exist only after
        // onViewCreated; the tip is fixed by the type seen on first use for each view.
        emptyTipsFactory = new EmptyTipsBinder();
        emptyTipsLazy = LazyKt.lazy(emptyTipsFactory);
        // Registered in the constructor because the activity result API requires registration
        // before the fragment is created; every result, including a cancelled one, reaches
        // handleEditResult.
        editLauncher = registerForActivityResult(new StartActivityForResult(), result -> handleEditResult(this, result));
    }

    /**
     * Static accessors that let the action classes in this package reach this fragment's members.
     */
    public static final G1PresetAdapter access$getAdapter(PresetListFragment fragment) {
        return fragment.adapter;
    }

    public static final RefreshListBinding access$getBinding(PresetListFragment fragment) {
        return fragment.binding;
    }

    public static final ActivityResultLauncher access$getEditLauncher(PresetListFragment fragment) {
        return fragment.editLauncher;
    }

    public static final PresetCallback access$getPresetListener(PresetListFragment fragment) {
        return fragment.presetListener;
    }

    public static final PresetListViewModel access$getViewModel(PresetListFragment fragment) {
        return fragment.getViewModel();
    }

    public static final void access$trackSetPresetEvent(PresetListFragment fragment) {
        fragment.trackSetPresetEvent();
    }

    public static final void access$requestDeletePreset(PresetListFragment fragment, G1PresetWrapper wrapper) {
        fragment.requestDeletePreset(wrapper);
    }

    public static final void access$updateEmptyView(PresetListFragment fragment) {
        fragment.updateEmptyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = RefreshListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The list type is set first because the empty tip, tracking, bus handlers and loads below
        // all read it.
        PresetListViewModel viewModel = getViewModel();
        Bundle arguments = getArguments();
        String listType = arguments != null ? arguments.getString("list_type") : null;
        viewModel.setListType(listType == null ? "RECENT" : listType);

        // A missing "song_id" becomes 0; without any arguments the sheet id is left untouched.
        if (getArguments() != null) {
            int sheetId = getArguments().getInt("song_id", 0);
            getViewModel().setSheetId(sheetId);
        }

        RecyclerView list = binding.list;
        Context context = getContext();
        // Without a context the method stops here, leaving the adapter null and no observers or
        // loads registered.
        if (context == null) {
            return;
        }
        // Two spans, matching the even/odd column split in PresetGridSpacingDecoration.
        list.setLayoutManager(new GridLayoutManager(context, 2));
        binding.list.addItemDecoration(new PresetGridSpacingDecoration());
        Context adapterContext = getContext();
        if (adapterContext == null) {
            return;
        }

        final class PresetSelectAction extends Lambda implements Function1 {
            public PresetSelectAction() {
                super(1);
            }

            /**
             * Selection goes to the view model first so the adapter redraws from the new
             * state before the listener is told.
             */
            public final void onPresetClicked(G1PresetWrapper it) {
                getViewModel().selectPreset(it);
                G1PresetAdapter presetAdapter = adapter;
                if (presetAdapter != null) {
                    presetAdapter.notifyDataSetChanged();
                }
                PresetCallback callback = presetListener;
                if (callback != null) {
                    callback.onPresetSelected(it, getViewModel().getListType());
                }
            }

            @Override
            public Object invoke(Object value) {
                onPresetClicked((G1PresetWrapper) value);
                return Unit.INSTANCE;
            }
        }

        final class PresetLongClickAction extends Lambda implements Function1 {
            public PresetLongClickAction() {
                super(1);
            }

            /**
             * Fresh delete and edit actions bound to the pressed preset are built for every long
             * press.
             */
            public final void onPresetLongClicked(G1PresetWrapper presetWrapper) {
                Context context = PresetListFragment.this.getContext();
                if (context == null) {
                    return;
                }
                PresetDeleteAction deleteAction = new PresetDeleteAction(PresetListFragment.this, presetWrapper);
                PresetEditAction editAction = new PresetEditAction(PresetListFragment.this, presetWrapper);
                new SheetMenuDialog(context, deleteAction, editAction, 0, 8, null).show();
            }

            @Override
            public Object invoke(Object value) {
                onPresetLongClicked((G1PresetWrapper) value);
                return Unit.INSTANCE;
            }
        }

        // Starts with an empty list; items arrive through the list observer and the "preset_added"
        // handler below.
        adapter = new G1PresetAdapter(
                adapterContext,
                new ArrayList<>(),
                new PresetSelectAction(),
                new PresetLongClickAction()
        );
        binding.list.setAdapter(adapter);

        getViewModel().getListLiveData().observe(getViewLifecycleOwner(), new Observer() {
            public void onValueChanged(G1PresetListResult value) {
                // Any result, success or failure, ends the pull-to-refresh spinner.
                if (binding.refreshView.isRefreshing()) {
                    binding.refreshView.setRefreshing(false);
                }
                if (value.isSucceed()) {
                    Page page = value.getPage();
                    Integer currentPage = page != null ? page.getCurrentPage() : null;
                    // Page 1 replaces the whole list and re-evaluates the empty view; any other
                    // page number, or a missing page or page number, is appended without touching
                    // the empty view. Example: currentPage 1 → replaceItems, currentPage 2 →
                    // appendItems, null page → appendItems.
                    boolean replaceData = currentPage != null && currentPage.intValue() == 1;
                    RecyclerView.Adapter listAdapter = binding.list.getAdapter();
                    // The adapter is read back from the RecyclerView rather than the field;
                    // anything other than a G1PresetAdapter leaves listUpdater null and skips the
                    // update.
                    ListUpdater listUpdater = listAdapter instanceof G1PresetAdapter ? (G1PresetAdapter) listAdapter : null;
                    if (replaceData) {
                        if (listUpdater != null) {
                            G1PresetListResult.Data data = value.getData();
                            // Missing data passes a null list, together with the view model's
                            // has-more flag.
                            listUpdater.replaceItems(data != null ? data.getList() : null,
                                    getViewModel().getHasMorePage());
                        }
                        updateEmptyView();
                    } else {
                        if (listUpdater != null) {
                            G1PresetListResult.Data data = value.getData();
                            listUpdater.appendItems(data != null ? data.getList() : null,
                                    getViewModel().getHasMorePage());
                        }
                    }
                } else {
                    // A failure keeps the current items and only shows the result's message.
                    ToastUtils.showToast(PresetListFragment.this, value.msgForUi());
                }
            }

            @Override
            public void onChanged(Object value) {
                onValueChanged((G1PresetListResult) value);
            }
        });

        // The pair's first value is read as the success flag and its second as the preset to edit.
        getViewModel().getResultLiveData().observe(getViewLifecycleOwner(), new Observer() {
            public void onValueChanged(Pair value) {
                // The loading dialog is dismissed on every result, even when nothing else happens.
                LoadingDialogs.dismiss(PresetListFragment.this);

                // Nothing opens unless pendingPreset is set and the pair carries a preset.
                // pendingPreset stays set here and is cleared only by a saved edit result.
                if (getPendingPreset() != null && (G1PresetWrapper) value.getSecond() != null) {
                    PresetListFragment fragment = PresetListFragment.this;
                    boolean succeed = (Boolean) value.getFirst();
                    if (succeed) {
                        FKPresetEditActivity.Companion companion = FKPresetEditActivity.Companion;
                        Context context = fragment.getContext();
                        if (context == null) {
                            return;
                        }
                        // Uses the same edit type and launcher as the direct path in
                        // PresetEditAction, so the result returns to handleEditResult.
                        companion.createBuilder(context)
                                .setEditType(2)
                                .setPreset((G1PresetWrapper) value.getSecond())
                                .launch(fragment.editLauncher);
                        fragment.trackSetPresetEvent();
                    } else {
                        ToastUtils.showToastRes(fragment, R.string.error);
                    }
                }
            }

            @Override
            public void onChanged(Object value) {
                onValueChanged((Pair) value);
            }
        });

        // Posted by PresetDeleteResultHandler from any list instance, this one included. Each
        // receiving list removes the id and then calls loadNextPage(true).
        LiveEventBus.get("preset_delete").observe(getViewLifecycleOwner(), new Observer() {
            public void onValueChanged(int value) {
                if (FragmentUtilsKt.aliveFragmentOrNull(PresetListFragment.this) == null) return;
                PresetListFragment fragment = PresetListFragment.this;
                if (fragment.adapter != null) {
                    fragment.adapter.removePreset(value);
                }
                fragment.getViewModel().loadNextPage(true);
            }

            @Override
            public void onChanged(Object value) {
                // Bus values on this key are preset ids and must be Numbers.
                onValueChanged(((Number) value).intValue());
            }
        });

        // Only a "USER" list inserts the new preset itself, checked and at the top, after 300 ms.
        // A "RECENT" list reloads instead, and any other type ignores the event.
        LiveEventBus.get("preset_added").observe(getViewLifecycleOwner(), new Observer() {
            public void onValueChanged(G1PresetWrapper value) {
                if (FragmentUtilsKt.aliveFragmentOrNull(PresetListFragment.this) == null) return;
                PresetListFragment fragment = PresetListFragment.this;
                boolean isUserList = Intrinsics.areEqual(fragment.getViewModel().getListType(), "USER");
                if (isUserList) {
                    // The liveness check is repeated inside the task because the fragment may be
                    // gone once the 300 ms have passed.
                    fragment.weakHandler().postDelayed(() -> {
                        if (FragmentUtilsKt.aliveFragmentOrNull(fragment) == null) return;
                        value.setChecked(true);
                        if (fragment.adapter != null) {
                            fragment.adapter.insertPresetAtTop(value);
                        }
                        // Scrolls to the top so the inserted preset is visible, then re-evaluates
                        // the empty tip, which may have been showing.
                        fragment.binding.list.scrollToPosition(0);
                        fragment.updateEmptyView();
                    }, 300L);
                } else if (Intrinsics.areEqual(fragment.getViewModel().getListType(), "RECENT")) {
                    fragment.getViewModel().loadNextPage(false);
                }
            }

            @Override
            public void onChanged(Object value) {
                onValueChanged((G1PresetWrapper) value);
            }
        });

        getViewModel().loadNextPage(false);

        // Pull-to-refresh goes through the static refreshPresets, which makes the same view model
        // call as refreshList.
        binding.refreshView.setOnRefreshListener(() -> refreshPresets(PresetListFragment.this));

        // Loads the next page when the list is scrolled to its end, unless a refresh is running
        final class LoadMoreAction extends Lambda implements Function0 {
            public LoadMoreAction() {
                super(0);
            }

            public final void onLoadMore() {
                if (!binding.refreshView.isRefreshing()) {
                    getViewModel().loadNextPage(true);
                }
            }

            @Override
            public Object invoke() {
                onLoadMore();
                return Unit.INSTANCE;
            }
        }

        ViewUtils.setLoadMoreListener(binding.list, new LoadMoreAction());

        getViewModel().loadNextPage(false);
    }

    /**
     * The visibility is set from the item count.
     */
    private void updateEmptyView() {
        // Gets the cached tip for the current binding, creating it on first use or after a new
        // view was inflated.
        MessageView emptyTips = getEmptyTips();
        RecyclerView.Adapter<?> adapter = binding.list.getAdapter();
        // A missing adapter counts as non-empty and hides the tip. Example: 0 items → shown, 3
        // items → hidden.
        emptyTips.setVisible(
                adapter != null && adapter.getItemCount() == 0);
    }

    /**
     * Asks the adapter to clear its checked state; does nothing when the fragment is not alive or
     * no adapter exists yet.
     */
    public final void confirmSelection() {
        if (FragmentUtilsKt.aliveFragmentOrNull(this) == null) return;
        if (adapter == null) return;
        adapter.clearChecked();
    }

    public final G1PresetWrapper getPendingPreset() {
        return pendingPreset;
    }

    public final void setPendingPreset(G1PresetWrapper preset) {
        pendingPreset = preset;
    }

    /**
     * The first call resolves the owner chain set up in the constructor; later calls return the
     * same instance.
     */
    public final PresetListViewModel getViewModel() {
        return (PresetListViewModel) viewModelLazy.getValue();
    }

    /**
     * Logs "SetPreset" with an entrance name built from the "current_page" argument and the list
     * type. Example: "fk_presets" with type "OFFICIAL" gives "presets_officialedit", and any type
     * other than "USER" or "OFFICIAL", such as "RECENT", gives the recentedit form. An unknown or
     * missing page still logs the event, with an empty bundle.
     */
    public final void trackSetPresetEvent() {
        String currentPage = null;
        if (getArguments() != null) {
            currentPage = getArguments().getString("current_page");
        }
        if (currentPage == null) {
            // Switching on a null String throws, so a missing argument is replaced before the
            // switch.
            currentPage = "";
        }

        AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
        Bundle bundle = new Bundle();
        switch (currentPage) {
            case "connected_fragment": {
                String listType = getViewModel().getListType();
                bundle.putString("entrance_name", Intrinsics.areEqual(listType, "USER")
                        ? "connections_mineedit"
                        : Intrinsics.areEqual(listType, "OFFICIAL")
                        ? "connections_officialedit" :
                        "connections_recentedit"
                );
                break;
            }

            case "creation_preset_select": {
                String listType = getViewModel().getListType();
                bundle.putString("entrance_name", Intrinsics.areEqual(listType, "USER")
                        ? "creations_mineedit"
                        : Intrinsics.areEqual(listType, "OFFICIAL")
                        ? "creations_officialedit" :
                        "creations_recentedit"
                );
                break;
            }

            case "g1_song_preset_select": {
                String listType = getViewModel().getListType();
                bundle.putString("entrance_name", Intrinsics.areEqual(listType, "USER")
                        ? "song_mineedit"
                        : Intrinsics.areEqual(listType, "OFFICIAL")
                        ? "song_officialedit" :
                        "song_recentedit"
                );
                break;
            }

            case "fk_presets": {
                String listType = getViewModel().getListType();
                bundle.putString("entrance_name", Intrinsics.areEqual(listType, "USER")
                        ? "presets_mineedit"
                        : Intrinsics.areEqual(listType, "OFFICIAL")
                        ? "presets_officialedit" :
                        "presets_recentedit"
                );
                break;
            }

            default:
                break;
        }

        tracker.logEvent("SetPreset", bundle);
    }

    public final void setPresetListener(PresetCallback listener) {
        presetListener = listener;
    }

    /**
     * Hands the checked-state update to the adapter; ignored before the adapter exists.
     */
    public final void applyPreset(G1PresetWrapper preset) {
        if (adapter == null) return;
        adapter.updateChecked(preset);
    }

    /**
     * Rebuilds the tip when none exists or when binding is a different object than the one it was
     * built from, so a recreated view never reuses a tip tied to the old layout.
     */
    private MessageView getEmptyTips() {
        if (emptyTipsView == null || emptyTipsBinding != binding) {
            emptyTipsView = (MessageView) emptyTipsFactory.invoke();
            emptyTipsBinding = binding;
        }
        return emptyTipsView;
    }

    /** Reloads the list from its first page. */
    public final void refreshList() {
        getViewModel().loadNextPage(false);
    }

    public static final void refreshPresets(PresetListFragment fragment) {
        fragment.getViewModel().loadNextPage(false);
    }

    /**
     * Shows a confirmation before any delete request is sent; nothing happens without a context.
     */
    private final void requestDeletePreset(G1PresetWrapper preset) {
        Context context = getContext();
        if (context == null) return;

        final ConfirmDialog confirmDialog = new ConfirmDialog(context);

        // Set the message using the normal String.format call.
        String template = getString(R.string.delete_preset_msg_tips);
        // String.format throws if the template needs more arguments than the single preset name.
        String message = String.format(template, preset.getPresetName());
        confirmDialog.setMessage(message);

        confirmDialog.setTitle(R.string.delete_preset);

        confirmDialog.setPositiveButton(R.string.delete, true);
        confirmDialog.setNegativeButton(R.string.cancel, false);

        confirmDialog.setOnConfirm(new ConfirmDialog.DialogActionListener() {
            @Override
            public void onAction(ConfirmDialog dialog) {
                // The dialog closes before the request is sent; the outcome arrives in a
                // PresetDeleteResultHandler bound to this preset.
                dialog.cancel();
                getViewModel().deletePreset(
                        preset.getPresetId(),
                        new PresetDeleteResultHandler(PresetListFragment.this, preset)
                );
            }
        });

        // Cancel only closes the dialog and sends nothing.
        confirmDialog.setOnCancel(new DeleteDialogCancelAction());
        confirmDialog.show();
    }

    /**
     * Runs for every editor result, but only an Intent with "is_save" true has an effect. A
     * returned "preset" then replaces its adapter entry when both exist, and pendingPreset is
     * cleared even if no preset came back. A cancelled editor leaves pendingPreset set.
     */
    public static final void handleEditResult(PresetListFragment this$0, ActivityResult result) {
        Intent data = result.getData();
        // A result without data counts as not saved.
        boolean isSave = data != null ? data.getBooleanExtra("is_save", false) : false;

        if (isSave) {
            Intent data2 = result.getData();
            if (data2 != null) {
                G1PresetWrapper preset = (G1PresetWrapper) ContextUtilsKt.getParcelableExtraCompat(
                        data2,
                        "preset",
                        G1PresetWrapper.class
                );
                if (preset != null && this$0.adapter != null) {
                    this$0.adapter.replacePreset(preset);
                }
            }
            this$0.pendingPreset = null;
        }
    }
}
