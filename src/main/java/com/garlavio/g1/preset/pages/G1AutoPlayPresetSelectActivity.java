/*
 * Lets the user choose which preset a song plays with on a connected device, and sends edits and
 * new presets back to the screen that opened it. onCreate takes the song from G1SongHolder or
 * loads it by id. When the view model's song result arrives, loadSpecificPresets fills a
 * two-column grid, with the song's default preset first. Tapping a preset saves and uploads it
 * through the view model, whose result LiveData then updates the selection, the song and this
 * activity's result. Editor sessions return through editLauncher to onEditResult. Device connect
 * changes and session callbacks keep currentServer, the buttons, tempo and style names current,
 * and the listeners are registered in onCreate and removed in onDestroy.
 */
package com.garlavio.g1.preset.pages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.timbre.G1PresetAdapter;
import analytics.AnalyticsTracker;
import app.config.SmartDeviceState;
import app.binding.PresetSelectBinding;
import app.midi.DeviceTypes;
import dialog.SheetMenuDialog;
import app.ext.FragmentUtilsKt;
import app.ext.ContextUtilsKt;
import app.ext.ParcelableUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;
import app.device.preset.G1ParseListenerAdapter;
import app.device.preset.G1SessionBroadcaster;
import app.device.preset.PresetDevice;
import app.g1vm.G1SongHolder;
import loading.LoadingDialogs;
import logging.Logger;
import app.device2.DeviceServerRegistry;
import app.transfer.DeviceListener;
import app.transfer.DeviceManager;
import app.transport.DeviceMessageSender;
import ui2.ConfirmDialog;

import com.garlavio.data.G1PresetContent;
import com.garlavio.data.G1PresetWrapper;
import com.garlavio.data.G1Song;
import com.garlavio.data.G1SongResult;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.doriff.R;
import com.garlavio.g1.data.G1PresetInfo;
import com.garlavio.g1.preset.viewmodels.PresetUploadViewModel;
import com.garlavio.g1.preset.viewmodels.G1AutoPlayPresetSelectViewModel;
import com.garlavio.smartguitar.scan.DeviceScanActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.TypeIntrinsics;

/**
 * Acts as a DeviceListener registered with DeviceManager; connect-state changes reach it through
 * onQuarolioDeviceConnectStateResult.
 */
public final class G1AutoPlayPresetSelectActivity extends Hilt_G1AutoPlayPresetSelectActivity implements DeviceListener {
    public static final Companion companion = new Companion();
    public static final int MAX_SPECIFIC_PRESETS = 8;
    /**
     * Session of the connected device, or null when there is none; null hides the edit button and
     * shows the connect button (see serverChanged).
     */
    public PresetDevice currentServer;
    public PresetSelectBinding binding;
    /**
     * Set by setSelectedPreset only when a preset is checked, and cleared by resetPresetState or
     * an unchecking call.
     */
    public G1PresetWrapper selectedPreset;
    /**
     * If this is non-null when an apply succeeds, the editor opens in mode 2 on the applied preset
     * and this is cleared; onEditResult also clears it after a save.
     */
    public G1PresetWrapper pendingPreset;
    /**
     * Comes from the "song_id" extra, default 0, and is used only when G1SongHolder held no song.
     */
    public int songId;
    /**
     * Song taken from G1SongHolder at creation; onEditResult edits its specific preset list in
     * place.
     */
    public G1Song song;
    public final Lazy viewModel$delegate;
    public final G1ParseListenerAdapter serverListener;
    public final ActivityResultLauncher<Intent> editLauncher;

    public G1AutoPlayPresetSelectActivity() {
        ActivityFactoryProvider factoryProvider = new ActivityFactoryProvider(this);
        // View model scoped to this activity's own store, created on the first getViewModel call.
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(G1AutoPlayPresetSelectViewModel.class),
                new ActivityStoreProvider(this), factoryProvider, new ViewModelExtrasProvider(null, this));
        // Added to G1SessionBroadcaster in onCreate and removed in onDestroy, so callbacks reach
        // only a live activity.
        this.serverListener = new G1ParseListenerAdapter() {
            @Override
            public void onSwitch(PresetDevice server, int bpm, boolean isOn, byte inputMode) {
                super.onSwitch(server, bpm, isOn, inputMode);
                // Ignored while paused; otherwise the device's tempo is written into the preset
                // content of the published song, but only when the result, song, preset and
                // content all exist.
                if (!G1AutoPlayPresetSelectActivity.this.isPause()) {
                    G1SongResult value = (G1SongResult) G1AutoPlayPresetSelectActivity.this.getViewModel().getSongResult().getValue();
                    G1Song data;
                    G1PresetWrapper preset;
                    G1PresetContent presetContent;
                    if (value != null && (data = value.getData()) != null && (preset = data.getPreset()) != null) {
                        presetContent = preset.getPresetContent();
                    } else {
                        presetContent = null;
                    }
                    if (presetContent != null) {
                        presetContent.setBpm(bpm);
                    }
                    G1AutoPlayPresetSelectActivity.this.isPause();
                }
            }

            @Override
            public void onStyleName(PresetDevice server, int index, String styleName) {
                super.onStyleName(server, index, styleName);
                G1AutoPlayPresetSelectActivity activity = G1AutoPlayPresetSelectActivity.this;
                // onPresetStyleChanged ignores a null preset, so a style update with no current
                // preset changes nothing.
                activity.onPresetStyleChanged(activity.getViewModel().getCurrentPreset(), index, styleName);
            }
        };
        // Registered in the constructor, because a result launcher must exist before the activity
        // starts; both launchPresetEditor and the apply observer launch the editor through it.
        this.editLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onEditResult(this, result));
    }

    /**
     * Handles three cases: the editor saved an edited preset ("is_edit_save"), it returned
     * RESULT_OK with a newly added preset, or anything else. The save flag is tested first, so a
     * save is handled whatever the result code is.
     */
    public static final void onEditResult(G1AutoPlayPresetSelectActivity this$0, ActivityResult it) {
        G1PresetAdapter presetAdapter = null;
        G1PresetContent content = null;
        // Releases the deep copy that launchPresetEditor put into the holder for the editor.
        G1SongHolder.INSTANCE.setSong(null);
        Intent resultIntent = it.getData();
        if (resultIntent != null && resultIntent.getBooleanExtra("is_edit_save", false)) {
            Intent data = it.getData();
            if (data != null) {
                G1PresetWrapper newPreset = (G1PresetWrapper) ContextUtilsKt.getParcelableExtraCompat(data, "preset", G1PresetWrapper.class);
                if (newPreset != null) {
                    RecyclerView.Adapter adapter = this$0.getBinding().songSpecificList.getAdapter();
                    G1PresetAdapter editedAdapter;
                    if (adapter instanceof G1PresetAdapter) {
                        editedAdapter = (G1PresetAdapter) adapter;
                    } else {
                        editedAdapter = null;
                    }
                    if (editedAdapter != null) {
                        // Shows the saved preset in the grid at once; the song's own list is
                        // updated separately below.
                        editedAdapter.replacePreset(newPreset);
                    }
                    G1Song currentSong = this$0.song;
                    if (currentSong != null) {
                        List<G1PresetWrapper> specificPresetList = currentSong.getSpecificPresetList();
                        if (specificPresetList != null) {
                            // Find the edited preset so it can be replaced at the same position
                            Pair<Integer, G1PresetWrapper> found = null;
                            int index = 0;
                            // Finds the position by preset id so that the saved preset takes the
                            // old one's slot. Example: ids [5, 7, 9] with a saved preset of id 7
                            // give (1, old), the old entry is removed at 1 and the new one is
                            // inserted at 1, and the order is kept.
                            for (G1PresetWrapper item : specificPresetList) {
                                if (item.getPresetId() == newPreset.getPresetId()) {
                                    found = new Pair<>(index, item);
                                    break;
                                }
                                index++;
                            }
                            if (found != null) {
                                G1Song songForRemove = this$0.song;
                                List<G1PresetWrapper> removeList;
                                if (songForRemove != null) {
                                    removeList = songForRemove.getSpecificPresetList();
                                } else {
                                    removeList = null;
                                }
                                // Only a mutable list is changed; a null or read-only list is
                                // skipped, and the song then keeps the old entry.
                                if (!TypeIntrinsics.isMutableList(removeList)) {
                                    removeList = null;
                                }
                                if (removeList != null) {
                                    removeList.remove(found.getFirst().intValue());
                                }
                                G1Song songForAdd = this$0.song;
                                List<G1PresetWrapper> addList;
                                if (songForAdd != null) {
                                    addList = songForAdd.getSpecificPresetList();
                                } else {
                                    addList = null;
                                }
                                if (!TypeIntrinsics.isMutableList(addList)) {
                                    addList = null;
                                }
                                if (addList != null) {
                                    addList.add(found.getFirst().intValue(), newPreset);
                                }
                                // Reports the edit to the caller with the editor's own result
                                // intent, only when the preset was found in the song.
                                this$0.setResult(Activity.RESULT_OK, it.getData());
                            }
                        }
                    }
                }
            }
            // After any save all checks are cleared. The song's preset is then checked again only
            // if it matches what the device currently holds, ignoring drums.
            this$0.pendingPreset = null;
            this$0.resetPresetState();
            G1Song currentSong = this$0.song;
            if (currentSong != null) {
                G1PresetWrapper preset = currentSong.getPreset();
                if (preset != null) {
                    G1PresetContent presetContent = preset.getPresetContent();
                    if (presetContent != null) {
                        PresetDevice server = this$0.currentServer;
                        if (server != null) {
                            G1PresetInfo info = server.getPresetInfo();
                            if (info != null) {
                                G1PresetWrapper wrapper = info.toPresetWrapper();
                                if (wrapper != null) {
                                    content = wrapper.getPresetContent();
                                }
                            }
                        }
                        // content stays null when there is no server, preset info or wrapper, and
                        // is passed to the comparison as null.
                        if (presetContent.equalsWithoutDrum(content)) {
                            this$0.setSelectedPreset(preset, true);
                        }
                    }
                }
            }
        } else if (it.getResultCode() == Activity.RESULT_OK) {
            Intent data = it.getData();
            if (data != null) {
                boolean isAddNew = data.getBooleanExtra("is_add_new", false);
                G1PresetWrapper newPreset = (G1PresetWrapper) ContextUtilsKt.getParcelableExtraCompat(data, "preset", G1PresetWrapper.class);
                if (!isAddNew) {
                    Logger.INSTANCE.warn("Edit preset result, but not add new, this should not happen.");
                    return;
                }
                // List fragments refresh their check state before the grid changes.
                for (Fragment fragment : this$0.getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof PresetListFragment) {
                        ((PresetListFragment) fragment).refreshAdapterState();
                    }
                }
                RecyclerView.Adapter adapter = this$0.getBinding().songSpecificList.getAdapter();
                if (adapter instanceof G1PresetAdapter) {
                    presetAdapter = (G1PresetAdapter) adapter;
                }
                if (presetAdapter != null) {
                    presetAdapter.clearChecked();
                    // Throws if the editor's intent carried no "preset" extra.
                    Intrinsics.checkNotNull(newPreset);
                    // Only a preset saved to the song joins this grid, checked and scrolled to;
                    // otherwise the grid is just unchecked. Example: a grid of 4 items after
                    // adding scrolls to index 3.
                    if (newPreset.isSave2Song()) {
                        newPreset.setChecked(true);
                        presetAdapter.addPreset(newPreset);
                        ViewUtils.scrollToEnd(this$0.getBinding().songSpecificList, presetAdapter.getItemCount() - 1);
                    }
                    // The caller gets the editor's intent only when the grid's adapter is present.
                    this$0.setResult(Activity.RESULT_OK, data);
                }
            }
        } else {
            // Other results: with "is_params_changed" the checks are reset and the change is
            // reported in a fresh intent, skipping reselection; without it the same device-match
            // reselection as after a save runs.
            Intent data = it.getData();
            if (data != null && data.getBooleanExtra("is_params_changed", false)) {
                this$0.resetPresetState();
                this$0.setResult(Activity.RESULT_OK, new Intent().putExtra("is_params_changed", true));
                return;
            }
            this$0.resetPresetState();
            G1Song currentSong = this$0.song;
            if (currentSong != null) {
                G1PresetWrapper preset = currentSong.getPreset();
                if (preset != null) {
                    G1PresetContent presetContent = preset.getPresetContent();
                    if (presetContent != null) {
                        PresetDevice server = this$0.currentServer;
                        if (server != null) {
                            G1PresetInfo info = server.getPresetInfo();
                            if (info != null) {
                                G1PresetWrapper wrapper = info.toPresetWrapper();
                                if (wrapper != null) {
                                    content = wrapper.getPresetContent();
                                }
                            }
                        }
                        if (presetContent.equalsWithoutDrum(content)) {
                            this$0.setSelectedPreset(preset, true);
                        }
                    }
                }
            }
        }
    }

    public static final void onConnectDeviceClick(G1AutoPlayPresetSelectActivity this$0, View view) {
        // Opens device scanning for the current device type; when a device connects, the connect
        // callback updates currentServer.
        DeviceScanActivity.Companion.newBuilder(this$0).setDeviceType(SmartDeviceState.INSTANCE.getDeviceType()).start();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onSetPresetClick(G1AutoPlayPresetSelectActivity this$0, View view) {
        // Mode 0 is logged as "song_setpreset" and mode 1 as "song_newpreset" in
        // launchPresetEditor.
        this$0.launchPresetEditor(0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onNewPresetClick(G1AutoPlayPresetSelectActivity this$0, View view) {
        this$0.launchPresetEditor(1);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Confirming deletes the preset by id, and the handler then takes the server's result. Cancel
     * needs no extra work.
     */
    private final void showDeletePresetDialog(G1PresetWrapper wrapper) {
        ConfirmDialog confirmDialog = new ConfirmDialog(this, false, 2, null);
        String string = getString(R.string.delete_preset_msg_tips);
        // The localized message has one format slot, filled with the preset's name.
        confirmDialog.setMessageText(String.format(string, Arrays.copyOf(new Object[]{wrapper.getPresetName()}, 1)));
        confirmDialog.setTitleText(R.string.delete_preset);
        confirmDialog.setPositiveButton(R.string.delete, true);
        confirmDialog.setNegativeButton(R.string.cancel, false);
        confirmDialog.setActionListener(new ConfirmDialog.DialogActionListener() {
            @Override
            public void onAction(ConfirmDialog dialog) {
                dialog.cancel();
                G1AutoPlayPresetSelectActivity.this.getViewModel()
                        .deletePreset(wrapper.getPresetId(),
                        new DeletePresetResultHandler(G1AutoPlayPresetSelectActivity.this, wrapper));
            }
        });
        confirmDialog.setCancelListener(new CancelDialogListener());
        confirmDialog.show();
    }

    /**
     * Only wires click handlers; serverChanged sets which buttons are visible.
     */
    private final void initViews() {
        getBinding().editCustomButton.setOnClickListener(view -> onSetPresetClick(this, view));
        getBinding().newPresetButton.setOnClickListener(view -> onNewPresetClick(this, view));
        getBinding().connectButton.setOnClickListener(view -> onConnectDeviceClick(this, view));
    }

    /**
     * Gives helper classes outside this activity access to the launcher.
     */
    public static final ActivityResultLauncher<Intent> getEditLauncher(G1AutoPlayPresetSelectActivity activity) {
        return activity.editLauncher;
    }

    /**
     * Lets helper classes open the private delete confirmation.
     */
    public static final void requestDeletePreset(G1AutoPlayPresetSelectActivity activity, G1PresetWrapper wrapper) {
        activity.showDeletePresetDialog(wrapper);
    }

    /**
     * Throws an uninitialized-property exception if called before onCreate sets the binding; the
     * null return is never reached.
     */
    public final PresetSelectBinding getBinding() {
        PresetSelectBinding presetSelectBinding = this.binding;
        if (presetSelectBinding != null) {
            return presetSelectBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final G1Song getSong() {
        return this.song;
    }

    public final G1PresetWrapper getPendingPreset() {
        return this.pendingPreset;
    }

    public final G1AutoPlayPresetSelectViewModel getViewModel() {
        return (G1AutoPlayPresetSelectViewModel) this.viewModel$delegate.getValue();
    }

    public final void setBinding(PresetSelectBinding presetSelectBinding) {
        this.binding = presetSelectBinding;
    }

    /**
     * Does nothing until the song result holds data. It builds a copy of the specific presets,
     * puts the default preset first and checks the item equal to the song's current preset.
     * Example: specific [A, B], default D and current B give [D, A, B] with B checked.
     */
    public final void loadSpecificPresets() {
        G1SongResult g1SongResult = (G1SongResult) getViewModel().getSongResult().getValue();
        if (g1SongResult != null) {
            G1Song data = g1SongResult.getData();
            if (data != null) {
                getBinding().songSpecificList.setLayoutManager(new GridLayoutManager(this, 2));
                getBinding().songSpecificList.addItemDecoration(new GridSpacingDecoration());
                List<G1PresetWrapper> specificPresetList = data.getSpecificPresetList();
                List<G1PresetWrapper> list;
                // A copy, so inserting the default preset never changes the song's own list.
                if (specificPresetList == null || (list = CollectionsKt.toMutableList(specificPresetList)) == null) {
                    list = new ArrayList<>();
                }
                // The song's default preset object itself is renamed and flagged as default, so
                // these changes are visible wherever that object is used.
                if (data.getDefaultPreset() != null) {
                    G1PresetWrapper defaultPreset = data.getDefaultPreset();
                    if (defaultPreset != null) {
                        defaultPreset.setPresetName(getString(R.string.official_config));
                    }
                    G1PresetWrapper defaultPreset2 = data.getDefaultPreset();
                    if (defaultPreset2 != null) {
                        defaultPreset2.setDefault(true);
                    }
                    G1PresetWrapper defaultPreset3 = data.getDefaultPreset();
                    Intrinsics.checkNotNull(defaultPreset3);
                    list.add(0, defaultPreset3);
                }
                for (G1PresetWrapper g1PresetWrapper : list) {
                    // Uses equals, so every item equal to the song's preset is checked.
                    if (Intrinsics.areEqual(data.getPreset(), g1PresetWrapper)) {
                        g1PresetWrapper.setChecked(true);
                    }
                }
                // Each tap is logged first. A preset that is already checked stops here. Otherwise
                // it is checked locally, the grid is redrawn, and it is saved and uploaded under a
                // loading dialog that the apply observer in onCreate dismisses.
                Function1<G1PresetWrapper, Unit> onPresetClick = it -> {
                    AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
                    Bundle bundle = new Bundle();
                    bundle.putInt("preset_id", it.getPresetId());
                    bundle.putString("preset_name", it.getPresetName());
                    G1PresetWrapper defaultPreset4 = data.getDefaultPreset();
                    // A preset counts as official when its id matches the default preset's id, and
                    // as custom otherwise, including when there is no default.
                    bundle.putString("preset_type",
                            defaultPreset4 != null && it.getPresetId() == defaultPreset4.getPresetId()
                            ? "band_specific_official" : "band_specific_custom");
                    bundle.putString("entrance_name", "song_specific");
                    bundle.putInt("song_id", data.getSheetId());
                    ContextUtilsKt.putStringSafe(bundle, "song_name", data.getSheetTitle());
                    ContextUtilsKt.putStringSafe(bundle, "song_author", data.getCreatorName());
                    ContextUtilsKt.putStringSafe(bundle, "song_genre", data.getGenre());
                    ContextUtilsKt.putStringSafe(bundle, "song_type", "Band-Mode");
                    bundle.putBoolean("is_new", data.getBeNew());
                    ContextUtilsKt.putStringSafe(bundle, "release_date", analyticsTracker.getProductName(data.getPublishTime()));
                    AnalyticsTracker.logEvent$default(analyticsTracker, "PresetClick", bundle, false, 4, null);
                    if (it.isChecked()) {
                        Logger.INSTANCE.debug("\u5df2\u7ecf\u5e94\u7528");
                        return Unit.INSTANCE;
                    }
                    setSelectedPreset(it, true);
                    RecyclerView.Adapter adapter = getBinding().songSpecificList.getAdapter();
                    G1PresetAdapter g1PresetAdapter;
                    if (adapter instanceof G1PresetAdapter) {
                        g1PresetAdapter = (G1PresetAdapter) adapter;
                    } else {
                        g1PresetAdapter = null;
                    }
                    if (g1PresetAdapter != null) {
                        g1PresetAdapter.notifyDataSetChanged();
                    }
                    getViewModel().savePreset(it);
                    LoadingDialogs.showLoading(this);
                    PresetUploadViewModel viewModel = getViewModel();
                    G1SongResult currentResult = (G1SongResult) getViewModel().getSongResult().getValue();
                    viewModel.uploadPreset(it, null, currentResult != null ? currentResult.getData() : null);
                    return Unit.INSTANCE;
                };
                Function1<G1PresetWrapper, Unit> onPresetLongClick = presetWrapper -> {
                    // The default preset gets no long-press menu.
                    if (!presetWrapper.isDefault()) {
                        new SheetMenuDialog(this, new ApplyPresetFunction(this, presetWrapper),
                                new PresetSelectHandler(this, presetWrapper), 0, 8, null).show();
                    }
                    return Unit.INSTANCE;
                };
                G1PresetAdapter g1PresetAdapter = new G1PresetAdapter(this, list, onPresetClick, onPresetLongClick, false, 3, 16, null);
                getBinding().songSpecificList.setAdapter(g1PresetAdapter);
            }
        }
    }

    public final void setPendingPreset(G1PresetWrapper g1PresetWrapper) {
        this.pendingPreset = g1PresetWrapper;
    }

    /**
     * Leaves pendingPreset untouched; callers that need it cleared do so themselves.
     */
    public final void resetPresetState() {
        RecyclerView.Adapter adapter = getBinding().songSpecificList.getAdapter();
        G1PresetAdapter g1PresetAdapter;
        if (adapter instanceof G1PresetAdapter) {
            g1PresetAdapter = (G1PresetAdapter) adapter;
        } else {
            g1PresetAdapter = null;
        }
        if (g1PresetAdapter != null) {
            g1PresetAdapter.clearChecked();
        }
        this.selectedPreset = null;
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof PresetListFragment) {
                ((PresetListFragment) fragment).refreshAdapterState();
            }
        }
    }

    /**
     * Sends a style change to every list fragment the helper returns and to the grid; a null
     * preset is ignored.
     */
    public final void onPresetStyleChanged(G1PresetWrapper presetWrapper, int styleIndex, String styleName) {
        if (presetWrapper != null) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                Fragment aliveFragment = FragmentUtilsKt.aliveFragmentOrNull(fragment);
                if (aliveFragment instanceof PresetListFragment) {
                    ((PresetListFragment) aliveFragment).updatePresetItem(presetWrapper, styleIndex, styleName);
                }
            }
            RecyclerView.Adapter adapter = getBinding().songSpecificList.getAdapter();
            G1PresetAdapter g1PresetAdapter;
            if (adapter instanceof G1PresetAdapter) {
                g1PresetAdapter = (G1PresetAdapter) adapter;
            } else {
                g1PresetAdapter = null;
            }
            if (g1PresetAdapter != null) {
                g1PresetAdapter.replacePreset(presetWrapper);
            }
        }
    }

    /**
     * Sets the flag on the preset object before the adapter is told, so the adapter sees the new
     * state. Unchecking clears selectedPreset whichever preset it held, and list fragments are
     * told to select this preset in both cases.
     */
    public final void setSelectedPreset(G1PresetWrapper g1PresetWrapper, boolean checked) {
        G1PresetAdapter g1PresetAdapter = null;
        this.selectedPreset = checked ? g1PresetWrapper : null;
        g1PresetWrapper.setChecked(checked);
        RecyclerView.Adapter adapter = getBinding().songSpecificList.getAdapter();
        if (adapter instanceof G1PresetAdapter) {
            g1PresetAdapter = (G1PresetAdapter) adapter;
        }
        if (g1PresetAdapter != null) {
            g1PresetAdapter.updateChecked(g1PresetWrapper);
        }
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            Fragment aliveFragment = FragmentUtilsKt.aliveFragmentOrNull(fragment);
            if (aliveFragment instanceof PresetListFragment) {
                ((PresetListFragment) aliveFragment).selectPreset(g1PresetWrapper);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before any getBinding call below, or that call throws.
        setBinding(PresetSelectBinding.inflate(getLayoutInflater()));
        setContentView(getBinding().getRoot());
        this.songId = getIntent().getIntExtra("song_id", 0);
        this.song = G1SongHolder.INSTANCE.getSong();
        getBinding().title.titleText.setText(getString(R.string.preset_library));
        this.currentServer = DeviceServerRegistry.INSTANCE.findConnectedG1Server();
        LiveData presetLiveData = getViewModel().getResultLiveData();
        // The result is a pair of (applied, preset); a null preset is ignored, though the loading
        // dialog is still dismissed.
        Function1<Object, Unit> onApplyResult = value -> {
            LoadingDialogs.dismissLoading(this);
            Pair pair = (Pair) value;
            G1PresetWrapper g1PresetWrapper = (G1PresetWrapper) pair.getSecond();
            if (g1PresetWrapper != null) {
                // The applied flag serves as the check state, so a failed apply unchecks the
                // preset and shows an error toast.
                setSelectedPreset(g1PresetWrapper, (Boolean) pair.getFirst());
                boolean applied = (Boolean) pair.getFirst();
                if (applied) {
                    G1SongResult g1SongResult = (G1SongResult) getViewModel().getSongResult().getValue();
                    G1Song data;
                    if (g1SongResult != null) {
                        data = g1SongResult.getData();
                    } else {
                        data = null;
                    }
                    if (data != null) {
                        data.setPreset((G1PresetWrapper) pair.getSecond());
                    }
                    Intent intent = new Intent().putExtra("preset", g1PresetWrapper);
                    G1Song currentSong = getSong();
                    // "is_default_preset" is true when the applied preset equals the song's
                    // default preset.
                    setResult(Activity.RESULT_OK, intent.putExtra("is_default_preset",
                            Intrinsics.areEqual(g1PresetWrapper, currentSong != null ? currentSong.getDefaultPreset() : null)));
                    if (getPendingPreset() != null) {
                        setPendingPreset(null);
                        G1PresetEditActivity3.Companion.build(this).setMode(2).setPreset(g1PresetWrapper).setSource("g1_song_preset_select")
                                .setEntranceName(getIntent().getStringExtra("entrance_name"))
                                .launch(getEditLauncher(this));
                        AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
                        Bundle bundle = new Bundle();
                        bundle.putString("entrance_name", "song_specificedit");
                        AnalyticsTracker.logEvent$default(analyticsTracker, "SetPreset", bundle, false, 4, null);
                    }
                } else {
                    ToastUtils.showToast$default(this, R.string.error, 0, 2, null);
                }
            }
            return Unit.INSTANCE;
        };
        presetLiveData.observe(this, new FunctionObserver(onApplyResult));
        initViews();
        G1SessionBroadcaster.Companion.getInstance().addListener(this.serverListener);
        DeviceManager.INSTANCE.register(this);
        LiveData songLiveData = getViewModel().getSongResult();
        // A failed song load shows its message and closes the screen; a success builds the grid.
        Function1<Object, Unit> onSongResult = value -> {
            G1SongResult g1SongResult = (G1SongResult) value;
            if (g1SongResult.isSucceed()) {
                loadSpecificPresets();
                return Unit.INSTANCE;
            }
            ToastUtils.showTextToast$default(this, g1SongResult.msgForUi(), 0, 2, null);
            finish();
            return Unit.INSTANCE;
        };
        songLiveData.observe(this, new FunctionObserver(onSongResult));
        // A held song is published directly, so no load is needed; without one, an id of 0 or less
        // is an error.
        if (this.song != null) {
            G1AutoPlayPresetSelectViewModel viewModel = getViewModel();
            G1Song g1Song = this.song;
            Intrinsics.checkNotNull(g1Song);
            viewModel.publishSong(g1Song);
        } else {
            if (this.songId <= 0) {
                ToastUtils.showToast$default(this, R.string.error, 0, 2, null);
                finish();
                return;
            }
            getViewModel().loadSong(this.songId);
        }
        // Sets the first button visibility from the server found above.
        serverChanged();
    }

    @Override
    public void onCurrentDeviceChanged(QuarolioDevice deviceProfile) {
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, deviceProfile);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        G1SessionBroadcaster.Companion.getInstance().removeListener(this.serverListener);
        DeviceManager.INSTANCE.unregister(this);
    }

    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice deviceProfile, boolean connected) {
        // Only devices that isFreeGuitar accepts are handled. On connect, the device's sender is
        // used if it is a PresetDevice. On disconnect, any other connected G1 server is looked up,
        // and if none is found the screen closes.
        if (deviceProfile != null && DeviceTypes.isFreeGuitar(deviceProfile)) {
            PresetDevice server;
            if (connected) {
                DeviceMessageSender deviceMessageSender = DeviceManager.INSTANCE.getDeviceServer(deviceProfile);
                if (deviceMessageSender instanceof PresetDevice) {
                    server = (PresetDevice) deviceMessageSender;
                } else {
                    server = null;
                }
            } else {
                server = DeviceServerRegistry.INSTANCE.findConnectedG1Server();
            }
            this.currentServer = server;
            if (server == null) {
                finish();
                return;
            }
            serverChanged();
        }
    }

    public final void serverChanged() {
        // The edit button shows only while a device is connected, and the connect button only
        // while none is.
        getBinding().editCustomButton.setVisibility(this.currentServer == null ? View.GONE : View.VISIBLE);
        getBinding().connectButton.setVisibility(this.currentServer != null ? View.GONE : View.VISIBLE);
    }

    /**
     * Refreshes the list fragments, gives the editor a copy of the song and launches it; its
     * result comes back to onEditResult.
     */
    public final void launchPresetEditor(int request) {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof PresetListFragment) {
                ((PresetListFragment) fragment).refreshAdapterState();
            }
        }
        G1Song g1Song = this.song;
        if (g1Song != null) {
            // The editor works on a copy of the song
            G1SongHolder.INSTANCE.setSong((G1Song) ParcelableUtilsKt.deepCopy(g1Song));
        }
        G1PresetEditActivity3.Companion.build(this).setFromSong(true).setSource("g1_song_preset_select")
                .setEntranceName(getIntent().getStringExtra("entrance_name")).setMode(request).launch(this.editLauncher);
        AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
        Bundle bundle = new Bundle();
        bundle.putString("entrance_name", request == 1 ? "song_newpreset" : "song_setpreset");
        AnalyticsTracker.logEvent$default(analyticsTracker, "SetPreset", bundle, false, 4, null);
    }

    public static final class Companion {
        public Companion() {
        }

        public final IntentBuilder build(Context context) {
            return new IntentBuilder(context);
        }

        /**
         * Builds the intent that opens this screen. onCreate reads "song_id" from it,
         * "entrance_name" is passed on when the editor is launched, and the song itself is taken
         * from G1SongHolder.
         */
        public static final class IntentBuilder {
            public String entranceName;
            public G1Song autoPlaySong;
            public int songId;
            public final Context context;

            public IntentBuilder(Context context) {
                this.context = context;
            }

            public final Intent buildIntent() {
                Intent intent = new Intent(this.context, G1AutoPlayPresetSelectActivity.class);
                intent.putExtra("entrance_name", this.entranceName);
                intent.putExtra("song_id", this.songId);
                intent.putExtra("song", this.autoPlaySong);
                return intent;
            }

            public final IntentBuilder setEntranceName(String name) {
                this.entranceName = name;
                return this;
            }

            public final IntentBuilder setSongId(int songId) {
                this.songId = songId;
                return this;
            }

            /**
             * The caller's launcher receives RESULT_OK with "preset" and "is_default_preset", the
             * editor's intent, or "is_params_changed", depending on what happened here.
             */
            public final void launch(ActivityResultLauncher<Intent> launcher) {
                launcher.launch(buildIntent());
            }
        }
    }
}
