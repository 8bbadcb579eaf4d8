/*
 * Lets the user choose, create, edit or delete the preset used with one song, and hands the chosen
 * preset back to the caller as the activity result. On creation it takes the song from
 * G1SongHolder, or loads it by id through the view model, then builds a horizontal row of
 * song-specific presets and a pager of list tabs for official, user and recent presets. Tapping a
 * preset marks it selected in the row and in every live list fragment, shows a loading dialog and
 * asks the view model to load it. The status LiveData observer hides the dialog, records the
 * result and may reopen the editor. Editor launches all go through resultLauncher, and
 * handleEditResult reconciles what the editor returns with the row, the song's preset list and the
 * device's current settings.
 */
package com.garlavio.flowkey.pages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.ViewGroupKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.data.G1PresetContent;
import com.garlavio.data.G1PresetWrapper;
import com.garlavio.data.G1Song;
import com.garlavio.data.G1SongResult;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.doriff.R;
import com.garlavio.flowkey.data.FKStyleSettings;
import com.garlavio.flowkey.viewmodels.FKPresetSelectViewModel;
import com.garlavio.smartguitar.scan.DeviceScanActivity;
import com.garlavio.ui.views.YYButton;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import dagger.hilt.android.AndroidEntryPoint;

import app.timbre.G1PresetAdapter;
import analytics.AnalyticsTracker;
import app.binding.PresetSelectBinding;
import ui2.ConfirmDialog;
import app.ext.ContextUtilsKt;
import app.ext.DimensionUtilsKt;
import app.ext.FragmentUtilsKt;
import app.ext.ParcelableUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;
import app.g1vm.G1SongHolder;
import preset.PresetCallback;
import loading.LoadingDialogs;
import logging.Logger;
import app.transfer.DeviceManager;
import dialog.SheetMenuDialog;
import app.device2.DeviceServerRegistry;
import app.device3.ConnectedDevice;
import app.device3.DeviceEventAdapter;
import app.device3.EventBroadcaster;
import app.config.SmartDeviceState;
import app.transport.DeviceMessageSender;
import app.midi.DeviceTypes;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.TypeIntrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * getServer, setServer, onQuarolioDeviceConnectStateResult and getStateListener come from the
 * superclass chain. This class keeps the edit and connect buttons in step with whichever server is
 * current.
 */
@AndroidEntryPoint
public final class FKSongPresetSelectActivity extends Hilt_FKSongPresetSelectActivity {
    /**
     * Gives callers newBuilder, which builds the Intent that starts this screen.
     */
    public static final Companion COMPANION = new Companion();
    public static final int $stable;

    /**
     * Set once at the start of onCreate. Every view access goes through getBinding, which throws
     * if this is still unset.
     */
    public PresetSelectBinding binding;
    /**
     * Song taken from G1SongHolder in onCreate. When it is null, the screen falls back to loading
     * by songId.
     */
    public G1Song song;
    /**
     * Read from the "song_id" extra with a default of 0. onCreate loads by this id only when it is
     * positive.
     */
    public int songId;
    /**
     * Created on the first getViewModel call, using this activity's view model store, factory and
     * creation extras.
     */
    public final Lazy viewModel$delegate;
    /**
     * Each pair maps a tab label resource to the list type key that PresetListFragment receives.
     * The list order sets both the tab button tags and the pager positions, so official is 0, user
     * is 1 and recent is 2.
     */
    public final List listTypes;
    /**
     * Points at the last preset that selectPreset marked as selected. Deselecting or
     * resetPresetState sets it back to null.
     */
    public G1PresetWrapper selectedPreset;

    /**
     * Registered in the constructor because AndroidX requires result registration before the
     * activity starts. Every editor launch uses it, so every editor result ends up in
     * handleEditResult.
     */
    public final ActivityResultLauncher<Intent> resultLauncher;

    /**
     * When this is non-null at the moment a load succeeds, the status observer opens the editor on
     * the loaded preset. handleEditResult clears it whenever the editor returns.
     */
    public G1PresetWrapper editingPreset;

    /**
     * Added to EventBroadcaster in onCreate and removed in onDestroy. getStateListener also
     * returns it.
     */
    public final ServerSettingsListener presetListener;

    public FKSongPresetSelectActivity() {
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
        // The lazy holder does not build the view model here; that happens on the first getValue.
        viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(FKPresetSelectViewModel.class), new ViewModelStoreProvider(this), factoryProvider, new CreationExtrasProvider(null, this));
        listTypes = CollectionsKt.listOf(
                new Pair(Integer.valueOf(R.string.filter_official), "OFFICIAL"),
                new Pair(Integer.valueOf(R.string.mine), "USER"),
                new Pair(Integer.valueOf(R.string.recent), "RECENT"));
        presetListener = new ServerSettingsListener();

        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (result) -> {
            handleEditResult(result);
        });
    }

    /**
     * Static bridges that let code outside this class read resultLauncher and listTypes and open
     * the delete dialog.
     */
    public static final ActivityResultLauncher access$getResultLauncher$p(FKSongPresetSelectActivity activity) {
        return activity.resultLauncher;
    }

    public static final List access$getListTypes$p(FKSongPresetSelectActivity activity) {
        return activity.listTypes;
    }

    public static final void access$showDeleteDialog(FKSongPresetSelectActivity activity, G1PresetWrapper wrapper) {
        activity.showDeleteDialog(wrapper);
    }

    /**
     * Builds the tab row and pager, then wires the two editor buttons and the connect button.
     * onCreate calls it only after binding, song and songId are set, because the pager fragments
     * read them.
     */
    private final void initViews() {
        setupPresetTypeTabs();

        // Edit type 0 tags the "SetPreset" analytics event as "song_setpreset". The new-preset
        // button below passes 1, which tags it as "song_newpreset".
        getBinding().editCustomButton.setOnClickListener((view) -> {
            openPresetEditor(0);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        getBinding().newPresetButton.setOnClickListener((view) -> {
            int selectedId = 1;
            openPresetEditor(selectedId);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Logs a BluetoothConnect event, then opens device scanning for the device type currently
        // stored in SmartDeviceState.
        getBinding().connectButton.setOnClickListener((view) -> {
            AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
            Bundle bundle = new Bundle();
            String entranceName = "song_preset1";
            bundle.putString("entrance_name", entranceName);
            Unit unit = Unit.INSTANCE;
            AnalyticsTracker.logEvent$default(tracker, "BluetoothConnect", bundle, false, 4, null);

            DeviceScanActivity.Companion.newBuilder(FKSongPresetSelectActivity.this)
                    .setDeviceType(SmartDeviceState.INSTANCE.getDeviceType())
                    .setEntranceName("song_preset1")
                    .start();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

    }

    /**
     * Tells each list fragment to confirmSelection before leaving the screen. It then stores the
     * result of cloneParcelable on the current song in G1SongHolder for the editor, rather than
     * this.song itself, and launches the editor through resultLauncher. handleEditResult clears
     * the holder when the editor returns.
     */
    public final void openPresetEditor(int editType) {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PresetListFragment) {
                PresetListFragment presetListFragment = (PresetListFragment) fragment;
                presetListFragment.confirmSelection();
            }
        }
        G1Song currentSong = this.song;
        // With no song loaded, the holder is left as it is and the editor still opens.
        if (currentSong != null) {
            G1Song cloneSong = (G1Song) ParcelableUtilsKt.cloneParcelable(currentSong);

            G1SongHolder.INSTANCE.setSong(cloneSong);

        }

        FKPresetEditActivity.Companion.builder(this)
                .enableAddNew(true)
                .fromType("g1_song_preset_select")
                .setEntranceName(getIntent().getStringExtra("entrance_name"))
                .setEditType(editType).launch(resultLauncher);
        AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
        Bundle bundle = new Bundle();
        String entranceName = editType == 1 ? "song_newpreset" : "song_setpreset";
        bundle.putString("entrance_name", entranceName);
        Unit unit = Unit.INSTANCE;
        AnalyticsTracker.logEvent$default(tracker, "SetPreset", bundle, false, 4, null);
    }

    /**
     * Returns the binding set in onCreate. The trailing return is never reached, because the throw
     * helper always throws.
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

    public final int getSongId() {
        return this.songId;
    }

    public final G1PresetWrapper getEditingPreset() {
        return this.editingPreset;
    }

    public final FKPresetSelectViewModel getViewModel() {
        return (FKPresetSelectViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Adds one YYButton per listTypes entry, tagged with its index; selectPresetType later finds
     * buttons by that tag. It then installs the pager adapter and shows tab 0. Each button gets
     * 12dp of horizontal padding and a 14dp corner radius.
     */
    public final void setupPresetTypeTabs() {
        int horizontalPadding = 12;
        int size = this.listTypes.size();
        for (int index = 0; index < size; index++) {
            Pair pair = (Pair) this.listTypes.get(index);
            YYButton button = new YYButton(this);
            button.setTag(Integer.valueOf(index));
            button.setText(getString(((Number) pair.getFirst()).intValue()));
            button.setTextSize(16.0f);
            button.setPadding(DimensionUtilsKt.dpToPx(horizontalPadding), 0, DimensionUtilsKt.dpToPx(horizontalPadding), 0);
            button.setYYRadius(DimensionUtilsKt.dpToPx(14));
            // Copies the loop index into a separate local because the click lambda needs an
            // effectively final value.
            int position = index;
            button.setOnClickListener((view) -> {
                selectPresetType(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            button.setGravity(Gravity.CENTER);
            ViewGroup presetTypeLayout = getBinding().presetTypeLayout;
            // The height is 28dp. Every button after the first
            // gets a 2dp start margin, so the row has no leading gap.
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DimensionUtilsKt.dpToPx(28));
            if (index != 0) {
                params2.setMarginStart(DimensionUtilsKt.dpToPx(2));
            }
            Unit unit = Unit.INSTANCE;
            presetTypeLayout.addView(button, params2);
        }
        // Runs when a preset is tapped in any of the paged lists. It logs the click, marks the
        // preset selected, and asks the view model to load it. The loading dialog is shown first,
        // and the load observer hides it once a result arrives.
        PresetCallback presetCallback = (preset, listType) -> {
            AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
            Bundle bundle = new Bundle();
            bundle.putInt("preset_id", preset.getPresetId());
            bundle.putString("preset_name", preset.getPresetName());
            // Only the "USER" type is logged as general_custom. Any other type, including recent
            // entries, is logged as general_official.
            bundle.putString("preset_type", Intrinsics.areEqual(preset.getPresetType(), "USER") ? "general_custom" : "general_official");
            String entranceName = "";
            // Matches the list type string by its hash first and then by equals. Any type not
            // listed leaves entranceName as an empty string.
            switch (listType.hashCode()) {
                case -1881589157:
                    if (listType.equals("RECENT")) {
                        entranceName = "song_recent";
                        break;
                    }
                    break;
                case 2614219:
                    if (listType.equals("USER")) {
                        entranceName = "song_mine";
                    }
                    break;
                case 17337067:
                    if (listType.equals("OFFICIAL")) {
                        entranceName = "song_official";
                    }
                    break;
            }
            bundle.putString("entrance_name", entranceName);
            G1Song currentSong = song;
            // Song details are added to the event only when a song object exists. A screen opened
            // by id has none until the song arrives.
            if (currentSong != null) {
                bundle.putInt("song_id", currentSong.getSheetId());
                ContextUtilsKt.putStringSafe(bundle, "song_name", currentSong.getSheetTitle());
                ContextUtilsKt.putStringSafe(bundle, "song_author", currentSong.getCreatorName());
                ContextUtilsKt.putStringSafe(bundle, "song_genre", currentSong.getGenre());
                ContextUtilsKt.putStringSafe(bundle, "song_type", "Free-Play");
                bundle.putBoolean("is_new", currentSong.getBeNew());
                ContextUtilsKt.putStringSafe(bundle, "release_date", tracker.formatDate(currentSong.getPublishTime()));
            }
            Unit unit = Unit.INSTANCE;
            AnalyticsTracker.logEvent$default(tracker, "PresetClick", bundle, false, 4, null);

            // Marks the preset before the load starts so the tap shows at once. When the load
            // finishes, the status observer calls selectPreset again with the success flag, which
            // unchecks the preset on failure.
            selectPreset(preset, true);
            LoadingDialogs.showLoading(FKSongPresetSelectActivity.this);
            getViewModel().loadPreset(preset, null);
        };
        // Builds a fresh PresetListFragment for each page. The arguments carry the page's list
        // type key, a song id and this page's name, and each fragment reports taps through
        // presetCallback.
        getBinding().viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                PresetListFragment fragment = new PresetListFragment();
                PresetCallback presetCallback2 = presetCallback;
                Bundle args = new Bundle();
                Pair listType = (Pair) listTypes.get(position);
                args.putString("list_type", (String) listType.getSecond());
                G1Song currentSong = song;
                // Prefers the sheet id of the loaded song and falls back to the intent id. For
                // example, with no song and songId 42, the fragment receives 42.
                args.putInt("song_id", currentSong != null ? currentSong.getSheetId() : songId);
                args.putString("current_page", "g1_song_preset_select");
                fragment.setArguments(args);
                fragment.setPresetListener(presetCallback2);
                return fragment;
            }

            @Override
            public int getItemCount() {
                return listTypes.size();
            }
        });
        // Highlights the first tab and shows page 0 before the swipe listener is attached.
        selectPresetType(0);
        // Keeps the highlighted tab matched to the page when the user swipes instead of tapping a
        // tab button.
        getBinding().viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                selectPresetType(position);

            }
        });
    }

    public final void setBinding(PresetSelectBinding presetSelectBinding) {
        this.binding = presetSelectBinding;
    }

    /**
     * Called by the song observer after a successful load. It reads the song from the view model's
     * LiveData rather than this.song, and does nothing if either value is null.
     */
    public final void setupSpecificPresets() {
        G1SongResult songResult = (G1SongResult) getViewModel().getSongLiveData().getValue();
        if (songResult != null) {
            G1Song song2 = songResult.getData();
            if (song2 != null) {
                getBinding().songSpecificList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                getBinding().songSpecificList.addItemDecoration(new SpacingItemDecoration());
                List<G1PresetWrapper> specificPresets = song2.getSpecificPresetList();
                // Copies the song's specific presets into a new mutable list, so adding the
                // default preset does not change the song's own list. A null list becomes an empty
                // one.
                List list = specificPresets != null ? CollectionsKt.toMutableList(specificPresets) : new ArrayList();
                // A default preset is renamed to the official-config label, flagged as default and
                // placed first. For example, specific presets [A, B] with default D give a row of
                // [D, A, B].
                if (song2.getDefaultPreset() != null) {
                    G1PresetWrapper defaultPreset = song2.getDefaultPreset();
                    if (defaultPreset != null) {
                        defaultPreset.setPresetName(getString(R.string.official_config));
                    }
                    G1PresetWrapper defaultPreset2 = song2.getDefaultPreset();
                    if (defaultPreset2 != null) {
                        defaultPreset2.setDefault(true);
                    }
                    G1PresetWrapper officialPreset = song2.getDefaultPreset();
                    Intrinsics.checkNotNull(officialPreset);
                    list.add(0, officialPreset);
                }
                // Checks every row entry equal to the preset the song currently uses, so the row
                // opens showing the active choice.
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    G1PresetWrapper preset = (G1PresetWrapper) iterator.next();
                    if (Intrinsics.areEqual(song2.getPreset(), preset)) {
                        preset.setChecked(true);
                    }
                }
                // Runs when a row item is tapped. It selects the item, clears the adapter's check
                // marks, records the choice in the view model and starts loading. The status
                // observer then re-marks the item once the load result arrives.
                Function1<? super G1PresetWrapper, Unit> callback = new Function1<G1PresetWrapper, Unit>() {
                    @Override // kotlin.jvm.functions.Function1
                    public Unit invoke(G1PresetWrapper preset2) {
                        G1PresetWrapper it = preset2;
                        selectPreset(it, true);
                        RecyclerView.Adapter adapter = getBinding().songSpecificList.getAdapter();
                        G1PresetAdapter presetAdapter = adapter instanceof G1PresetAdapter ? (G1PresetAdapter) adapter : null;
                        if (presetAdapter != null) {
                            presetAdapter.clearChecked();
                        }
                        getViewModel().selectPreset(it);
                        LoadingDialogs.showLoading(FKSongPresetSelectActivity.this);
                        getViewModel().loadPreset(it, null);
                        // 埋点 - 预设选择点击
                        AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                        Bundle bundle = new Bundle();
                        bundle.putInt("preset_id", it.getPresetId());
                        bundle.putString("preset_name", it.getPresetName());
                        G1PresetWrapper defaultPreset3 = song2.getDefaultPreset();
                        String presetType;
                        // The item is logged as specific-official only when its id matches the
                        // default preset's id; otherwise it is logged as specific-custom.
                        if (defaultPreset3 != null && it.getPresetId() == defaultPreset3.getPresetId()) {
                            presetType = "freeplay_specific_official";
                        } else {
                            presetType = "freeplay_specific_custom";
                        }
                        bundle.putString("preset_type", presetType);
                        String entranceName = "song_specific";
                        bundle.putString("entrance_name", entranceName);
                        bundle.putInt("song_id", song2.getSheetId());
                        ContextUtilsKt.putStringSafe(bundle, "song_name", song2.getSheetTitle());
                        ContextUtilsKt.putStringSafe(bundle, "song_author", song2.getCreatorName());
                        ContextUtilsKt.putStringSafe(bundle, "song_genre", song2.getGenre());
                        ContextUtilsKt.putStringSafe(bundle, "song_type", "Free-Play");
                        bundle.putBoolean("is_new", song2.getBeNew());
                        ContextUtilsKt.putStringSafe(bundle, "release_date", tracker.formatDate(song2.getPublishTime()));
                        Unit unit = Unit.INSTANCE;
                        AnalyticsTracker.logEvent$default(tracker, "PresetClick", bundle, false, 4, null);
                        return Unit.INSTANCE;
                    }
                };
                // Runs when an item's menu is opened. The default preset gets no menu. Other items
                // get a sheet menu whose two callbacks receive this activity and the item.
                Function1<? super G1PresetWrapper, Unit> menuClickCallback = new Function1<G1PresetWrapper, Unit>() {
                    @Override // kotlin.jvm.functions.Function1
                    public Unit invoke(G1PresetWrapper preset2) {
                        G1PresetWrapper presetWrapper = preset2;
                        if (!presetWrapper.isDefault()) {
                            new SheetMenuDialog(FKSongPresetSelectActivity.this,
                                new ApplyPresetCallback(FKSongPresetSelectActivity.this, presetWrapper),
                                new PresetCheckCallback(FKSongPresetSelectActivity.this, presetWrapper), 0, 8, null).show();
                        }
                        return Unit.INSTANCE;
                    }
                };
                // Gives the row the prepared list and both callbacks. Row taps and menu taps do
                // not go through the pager's presetCallback.
                G1PresetAdapter presetAdapter = new G1PresetAdapter(this, list, callback, menuClickCallback, true, 2);
                getBinding().songSpecificList.setAdapter(presetAdapter);
            }
        }
    }

    public final void setEditingPreset(G1PresetWrapper g1PresetWrapper) {
        this.editingPreset = g1PresetWrapper;
    }

    /**
     * Asks the user to confirm deleting a preset, with its name formatted into the message. On
     * confirm it closes the dialog and asks the view model to delete the preset by id;
     * DeletePresetResultCallback handles the outcome.
     */
    public final void showDeleteDialog(G1PresetWrapper preset) {
        ConfirmDialog confirmDialog = new ConfirmDialog(this, false, 2, null);
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String string = getString(R.string.delete_preset_msg_tips);
        Object[] objArr = {preset.getPresetName()};
        String formatted = String.format(string, Arrays.copyOf(objArr, 1));
        confirmDialog.setMessage(formatted);
        confirmDialog.setDialogTitle(R.string.delete_preset);
        confirmDialog.setConfirmButton(R.string.delete, true);
        confirmDialog.setCancelButton(R.string.cancel, false);
        confirmDialog.setConfirmListener(new ConfirmDialog.DialogActionListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                dialog.cancel();
                FKPresetSelectViewModel viewModel = getViewModel();
                FKSongPresetSelectActivity activity = FKSongPresetSelectActivity.this;
                G1PresetWrapper g1PresetWrapper = preset;
                viewModel.deletePreset(g1PresetWrapper.getPresetId(), new DeletePresetResultCallback(activity, g1PresetWrapper));
            }
        });
        confirmDialog.setCancelListener(new CancelDialogListener());
        confirmDialog.show();
    }

    /**
     * Clears every selection on screen: the row's check marks and selectedPreset. Each list
     * fragment is also told to confirmSelection.
     */
    public final void resetPresetState() {
        RecyclerView.Adapter adapter = getBinding().songSpecificList.getAdapter();
        G1PresetAdapter presetAdapter = adapter instanceof G1PresetAdapter ? (G1PresetAdapter) adapter : null;
        if (presetAdapter != null) {
            presetAdapter.clearChecked();
        }
        this.selectedPreset = null;
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PresetListFragment) {
                PresetListFragment presetListFragment = (PresetListFragment) fragment;
                presetListFragment.confirmSelection();
            }
        }
    }

    /**
     * Handles the editor's return in three cases. A saved edit has "is_edit_save" set, other
     * RESULT_OK returns cover an added preset or changed parameters, and any other result code is
     * treated as a cancel. The holder song and editingPreset are always cleared first.
     */
    private final void handleEditResult(ActivityResult result) {
        int index;
        G1SongHolder.INSTANCE.setSong((G1Song) null);
        this.editingPreset = null;
        Intent data2 = result.getData();
        if (data2 != null && data2.getBooleanExtra("is_edit_save", false)) {
            Intent data = result.getData();
            if (data != null) {
                G1PresetWrapper preset = (G1PresetWrapper) ContextUtilsKt.getParcelableExtraCompat(data, "preset", G1PresetWrapper.class);
                if (preset != null) {
                    RecyclerView.Adapter adapter = getBinding().songSpecificList.getAdapter();
                    G1PresetAdapter presetAdapter = adapter instanceof G1PresetAdapter ? (G1PresetAdapter) adapter : null;
                    if (presetAdapter != null) {
                        // Swaps the edited preset into the row. replacePreset decides how it finds
                        // the matching entry.
                        presetAdapter.replacePreset(preset);
                    }
                    G1Song g1Song = this.song;
                    if (g1Song != null) {
                        List<G1PresetWrapper> presets = g1Song.getSpecificPresetList();
                        if (presets != null) {
                            // Finds the song's own copy by preset id and replaces it at the same
                            // index, so its position is kept. For example, ids [5, 7, 9] with 7
                            // saved give index 1, and the list becomes [5, 7', 9]. Nothing changes
                            // if the id is absent or the list is not mutable.
                            Pair<Integer, G1PresetWrapper> specificPresetData = null;
                            int index2 = 0;
                            Iterator it = presets.iterator();
                            while (it.hasNext()) {
                                Object obj2 = it.next();
                                int nextIndex = index2 + 1;
                                // The index turns negative only if the count overflows int, and
                                // the helper then throws instead of returning a wrong position.
                                if (index2 < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                }
                                G1PresetWrapper it2 = (G1PresetWrapper) obj2;
                                if (it2.getPresetId() == preset.getPresetId()) {
                                    specificPresetData = new Pair<>(Integer.valueOf(index2), it2);
                                    break;
                                }
                                index2 = nextIndex;
                            }
                            if (specificPresetData != null) {
                                G1Song songForRemove = this.song;
                                List<G1PresetWrapper> presets2 = songForRemove != null ? songForRemove.getSpecificPresetList() : null;
                                if (!TypeIntrinsics.isMutableList(presets2)) {
                                    presets2 = null;
                                }
                                if (presets2 != null) {
                                    G1PresetWrapper removedPreset = presets2.remove(specificPresetData.getFirst().intValue());
                                }
                                G1Song songForAdd = this.song;
                                List<G1PresetWrapper> presets3 = songForAdd != null ? songForAdd.getSpecificPresetList() : null;
                                if (!TypeIntrinsics.isMutableList(presets3)) {
                                    presets3 = null;
                                }
                                if (presets3 != null) {
                                    presets3.add(specificPresetData.getFirst().intValue(), preset);
                                }
                            }
                        }
                    }
                    // Passes the editor's data on to this screen's caller unchanged.
                    setResult(Activity.RESULT_OK, result.getData());
                }
            }
            // The song's preset is re-marked only when its content equals the content built from
            // the device's current style settings. With no server the comparison is against null,
            // so it matches only a song preset that has no content.
            resetPresetState();
            G1Song g1Song2 = this.song;
            if (g1Song2 != null) {
                G1PresetWrapper selectedPreset = g1Song2.getPreset();
                if (selectedPreset != null) {
                    G1PresetContent preset2 = selectedPreset.getPresetContent();
                    G1PresetContent currentPreset = null;
                    ConnectedDevice server = getServer();
                    if (server != null) {
                        FKStyleSettings settings = server.getStyleSettings();
                        if (settings != null) {
                            G1PresetWrapper currentWrapper = settings.toPresetWrapper();
                            if (currentWrapper != null) {
                                currentPreset = currentWrapper.getPresetContent();
                            }
                        }
                    }
                    if (Intrinsics.areEqual(preset2, currentPreset)) {
                        selectPreset(selectedPreset, true);
                    }
                }
            }
        } else if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data3 = result.getData();
            if (data3 != null) {
                // Reads the "preset" extra only for the add-new case. The edit-save case reads it
                // separately above.
                boolean isAddNew = data3.getBooleanExtra("is_add_new", false);
                final G1PresetWrapper preset3 = (G1PresetWrapper) ContextUtilsKt.getParcelableExtraCompat(data3, "preset", G1PresetWrapper.class);

                if (isAddNew) {
                    for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                        if (fragment instanceof PresetListFragment) {
                            PresetListFragment presetListFragment = (PresetListFragment) fragment;
                            presetListFragment.confirmSelection();
                        }
                    }
                    RecyclerView.Adapter adapter2 = getBinding().songSpecificList.getAdapter();
                    G1PresetAdapter presetAdapter2 = adapter2 instanceof G1PresetAdapter ? (G1PresetAdapter) adapter2 : null;
                    if (presetAdapter2 != null) {
                        presetAdapter2.clearChecked();
                        // Throws if the editor reports a new preset but sends none back.
                        Intrinsics.checkNotNull(preset3);
                        // A preset not saved to the song is shown by switching the pager to the
                        // user tab. A preset saved to the song is appended to the row, checked,
                        // with play state 0, and the row scrolls to it. For example, a row of 3
                        // grows to 4 and scrolls to index 3.
                        boolean isSave2Song = preset3.isSave2Song();
                        if (!isSave2Song) {
                            // Looks up the position of the "USER" key, giving -1 when it is
                            // missing. With the current listTypes it is 1.
                            Iterator it3 = this.listTypes.iterator();
                            index = 0;
                            while (true) {
                                if (it3.hasNext()) {
                                    Object next = it3.next();
                                    if (Intrinsics.areEqual(((Pair) next).getSecond(), "USER")) {
                                        break;
                                    } else {
                                        index++;
                                    }
                                } else {
                                    index = -1;
                                    break;
                                }
                            }
                            if (index >= 0) {
                                ViewPager2 viewPager2 = getBinding().viewPager;
                                Iterator it4 = this.listTypes.iterator();
                                int userPosition = 0;
                                while (true) {
                                    if (it4.hasNext()) {
                                        Object next2 = it4.next();
                                        if (Intrinsics.areEqual(((Pair) next2).getSecond(), "USER")) {
                                            break;
                                        } else {
                                            userPosition++;
                                        }
                                    } else {
                                        userPosition = -1;
                                        break;
                                    }
                                }
                                viewPager2.setCurrentItem(userPosition);
                            }
                        } else {
                            preset3.setChecked(true);
                            preset3.setPlayState(0);
                            presetAdapter2.addPreset(preset3);
                            RecyclerView songSpecificList = getBinding().songSpecificList;
                            ViewUtils.scrollToPosition(songSpecificList, presetAdapter2.getItemCount() - 1);
                        }
                        // The result is set only when the row adapter exists, since this whole
                        // block depends on it.
                        setResult(Activity.RESULT_OK, data3);
                    }
                } else {
                    Intent data4 = result.getData();
                    // When the editor changed parameters without adding a preset, selections are
                    // cleared and the caller is told through "is_params_changed".
                    if (data4 != null && data4.getBooleanExtra("is_params_changed", false)) {
                        resetPresetState();
                        setResult(Activity.RESULT_OK, new Intent().putExtra("is_params_changed", true));
                    } else {
                        Logger.INSTANCE.warn("Edit preset result, but not add new, this should not happen.");
                    }
                }
            }
        } else {
            // Cancel path: clears selections, then re-marks the song's preset only if its content
            // still matches the device's current settings, the same check as after a saved edit.
            resetPresetState();
            G1Song g1Song3 = this.song;
            if (g1Song3 != null) {
                G1PresetWrapper selectedPreset2 = g1Song3.getPreset();
                if (selectedPreset2 != null) {
                    G1PresetContent preset4 = selectedPreset2.getPresetContent();
                    G1PresetContent g1Content = null;
                    ConnectedDevice server2 = getServer();
                    if (server2 != null) {
                        FKStyleSettings settings2 = server2.getStyleSettings();
                        if (settings2 != null) {
                            G1PresetWrapper currentWrapper2 = settings2.toPresetWrapper();
                            if (currentWrapper2 != null) {
                                g1Content = currentWrapper2.getPresetContent();
                            }
                        }
                    }
                    if (Intrinsics.areEqual(preset4, g1Content)) {
                        selectPreset(selectedPreset2, true);
                    }
                }
            }
        }
    }

    /**
     * Gives the button tagged with index the theme background, the primary text color and the
     * applied font. Every other button gets a background of 0, the dimmer text color and a
     * refreshed font. The pager then moves to the same index.
     */
    public final void selectPresetType(int index) {
        ViewGroup presetTypeLayout = getBinding().presetTypeLayout;
        for (Iterator<View> iterator = ViewGroupKt.getChildren(presetTypeLayout).iterator(); iterator.hasNext();) {
            View childItem = iterator.next();
            if (childItem instanceof YYButton) {
                YYButton yyButton = (YYButton) childItem;
                if (Intrinsics.areEqual(yyButton.getTag(), Integer.valueOf(index))) {
                    yyButton.setYYBackgroundNormalColor(getColor(R.color.theme4));
                    yyButton.setTextColor(getColor(R.color.text_1));
                    ContextUtilsKt.applyFontTo((TextView) childItem);
                } else {
                    yyButton.setYYBackgroundNormalColor(0);
                    yyButton.setTextColor(getColor(R.color.text_4));
                    ContextUtilsKt.refreshFontOf((TextView) childItem);
                }
            }
        }
        getBinding().viewPager.setCurrentItem(index);
    }

    /**
     * Passing false clears selectedPreset and unchecks the wrapper. Either way the row adapter
     * updates its check state, and every list fragment still alive is told about the preset.
     */
    public final void selectPreset(G1PresetWrapper wrapper, boolean isSelected) {
        G1PresetWrapper presetWrapper = wrapper;
        this.selectedPreset = isSelected ? presetWrapper : null;
        presetWrapper.setChecked(isSelected);
        RecyclerView.Adapter adapter = getBinding().songSpecificList.getAdapter();
        G1PresetAdapter presetAdapter = adapter instanceof G1PresetAdapter ? (G1PresetAdapter) adapter : null;
        if (presetAdapter != null) {
            presetAdapter.updateChecked(wrapper);
        }
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // Fragments that aliveFragmentOrNull rejects are skipped, so only fragments it accepts
            // receive the preset.
            Fragment it = FragmentUtilsKt.aliveFragmentOrNull(fragment);
            if (it != null && (it instanceof PresetListFragment)) {
                ((PresetListFragment) it).applyPreset(wrapper);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before any getBinding call, which includes everything below.
        PresetSelectBinding inflate = PresetSelectBinding.inflate(getLayoutInflater());
        setBinding(inflate);
        setContentView(getBinding().getRoot());
        this.songId = getIntent().getIntExtra("song_id", 0);
        this.song = G1SongHolder.INSTANCE.getSong();

        getBinding().title.titleText.setText(getString(R.string.preset_library));
        getServer();

        // Reacts to the result of loading a preset to the device, where the first value of the
        // pair tells whether the load succeeded. The loading dialog shown when the preset was
        // tapped is hidden here.
        Function1<Pair<Boolean, G1PresetWrapper>, Unit> observer = new Function1<Pair<Boolean, G1PresetWrapper>, Unit>() {
            @Override  // kotlin.jvm.functions.Function1
            public Unit invoke(Pair<Boolean, G1PresetWrapper> presetPair) {
                LoadingDialogs.hideLoading(FKSongPresetSelectActivity.this);
                G1PresetWrapper preset = presetPair.getSecond();
                if (preset != null) {
                    FKSongPresetSelectActivity activity = FKSongPresetSelectActivity.this;
                    // Reselects using the success flag, so a failed load leaves the preset
                    // unchecked.
                    activity.selectPreset(preset, presetPair.getFirst());
                    if (presetPair.getFirst()) {
                        G1SongResult it = (G1SongResult) activity.getViewModel().getSongLiveData().getValue();
                        G1Song g1Song = it != null ? it.getData() : null;
                        if (g1Song != null) {
                            // Stores the loaded preset on the song held by the view model, so its
                            // data reflects the new choice.
                            g1Song.setPreset(presetPair.getSecond());
                        }
                        Intent intent = (new Intent()).putExtra("preset", preset);
                        G1Song song2 = activity.getSong();
                        // The caller learns whether the chosen preset is the song's default
                        // through "is_default_preset", compared by equality.
                        activity.setResult(Activity.RESULT_OK, intent.putExtra("is_default_preset", Intrinsics.areEqual(preset, song2 != null ? song2.getDefaultPreset() : null)));
                        // Broadcasts the successful load result on the event bus under
                        // "preset_loaded_2_device_result".
                        LiveEventBus.get("preset_loaded_2_device_result").post(presetPair);

                        // When an edit was pending, a successful load opens the editor in type 2
                        // on the loaded preset, logged as "song_specificedit".
                        if (activity.getEditingPreset() != null) {
                            FKPresetEditActivity.Companion.builder(activity)
                                    .setEditType(2)
                                    .setPreset(preset)
                                    .fromType("g1_song_preset_select")
                                    .setEntranceName(activity.getIntent().getStringExtra("entrance_name"))
                                    .launch(resultLauncher);
                            AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                            Bundle bundle = new Bundle();
                            String entranceName = "song_specificedit";
                            bundle.putString("entrance_name", entranceName);
                            Unit unit = Unit.INSTANCE;
                            AnalyticsTracker.logEvent$default(tracker, "SetPreset", bundle, false, 4, null);
                        }
                    } else {
                        ToastUtils.showToast$default(activity, R.string.error, 0, 2, null);
                    }
                }
                return Unit.INSTANCE;
            }
        };
        LiveData presetLoadLiveData = getViewModel().getStatusLiveData();
        // FunctionObserver adapts the Function1 to a LiveData Observer tied to this activity's
        // lifecycle.
        presetLoadLiveData.observe(this, new FunctionObserver(observer));

        initViews();

        // Registers the device listener and this activity with DeviceManager. onDestroy undoes
        // both calls.
        EventBroadcaster.Companion.getInstance().addListener(this.presetListener);
        DeviceManager.INSTANCE.register(this);

        // On success it builds the song-specific row. On failure it shows the view model's message
        // and closes the screen.
        Function1<G1SongResult, Unit> songObserverd = new Function1<G1SongResult, Unit>() {
            @Override  // kotlin.jvm.functions.Function1
            public Unit invoke(G1SongResult it) {
                if (it.isSucceed()) {
                    FKSongPresetSelectActivity.this.setupSpecificPresets();
                } else {
                    ToastUtils.showTextToast$default(FKSongPresetSelectActivity.this, it.msgForUi(), 0, 2, null);
                    FKSongPresetSelectActivity.this.finish();
                }
                return Unit.INSTANCE;
            }
        };

        LiveData songLiveData = getViewModel().getSongLiveData();
        songLiveData.observe(this, new FunctionObserver(songObserverd));

        // A song handed over through the holder is passed straight to the view model. Otherwise a
        // positive id triggers a load. Without either, the screen shows an error and finishes,
        // returning before serverChanged.
        if (this.song != null) {
            FKPresetSelectViewModel viewModel = getViewModel();
            G1Song g1Song = this.song;
            Intrinsics.checkNotNull(g1Song);
            viewModel.selectSong(g1Song);
        } else if (this.songId > 0) {
            getViewModel().loadSheetSong(this.songId);
        } else {
            ToastUtils.showToast$default(this, R.string.error, 0, 2, null);
            finish();
            return;
        }
        // Sets the starting visibility of the edit and connect buttons from the current server.
        serverChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in reverse of onCreate so no device events reach this activity after it is
        // destroyed.
        EventBroadcaster.Companion.getInstance().removeListener(this.presetListener);
        DeviceManager.INSTANCE.unregister(this);
    }

    /**
     * Acts only on devices accepted by DeviceTypes.isFlowKey. On connect it uses the sender found
     * for the device, but only when it is a ConnectedDevice. On disconnect it falls back to the
     * server from DeviceServerRegistry. If there is no server afterwards, the screen closes.
     */
    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice device, boolean isConnected) {
        super.onQuarolioDeviceConnectStateResult(device, isConnected);
        if (device != null && DeviceTypes.isFlowKey(device)) {
            ConnectedDevice connectedDevice = null;
            if (isConnected) {
                DeviceMessageSender targetServer = DeviceManager.INSTANCE.findSender(device);
                if (targetServer instanceof ConnectedDevice) {
                    connectedDevice = (ConnectedDevice) targetServer;
                }
                setServer(connectedDevice);
            } else {
                setServer(DeviceServerRegistry.INSTANCE.findFlowkeyServer());
            }
            if (getServer() == null) {
                finish();
                return;
            }
            serverChanged();
        }
    }

    /**
     * The edit button shows only when a server exists and the connect button only when none does,
     * so exactly one of them is visible.
     */
    public final void serverChanged() {
        getBinding().editCustomButton.setVisibility(getServer() == null ? View.GONE : View.VISIBLE);
        getBinding().connectButton.setVisibility(getServer() == null ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the same listener object that is registered with EventBroadcaster.
     */
    @Override
    public DeviceEventAdapter getStateListener() {
        return this.presetListener;
    }

    static {
        $stable = 8;
    }

    public static final class Companion {
        
        /**
         * Collects the extras that buildIntent writes. Any field left unset stays null or 0.
         */
        public static final class Builder {
            public final Context context;
            public String entranceName;
            public int songId;
            public G1Song song;

            public Builder(Context context2) {
                this.context = context2;
            }

            public final Builder setEntranceName(String entranceName2) {
                this.entranceName = entranceName2;
                return this;
            }

            public final Builder setSongId(int songId2) {
                this.songId = songId2;
                return this;
            }

            /**
             * Writes "entrance_name", "song_id" and "song". onCreate reads "song_id" and takes the
             * song from G1SongHolder.
             */
            public final Intent buildIntent() {
                Intent intent = new Intent(this.context, FKSongPresetSelectActivity.class);
                intent.putExtra("entrance_name", this.entranceName);
                intent.putExtra("song_id", this.songId);
                intent.putExtra("song", this.song);
                return intent;
            }

            /**
             * Starting through a result launcher lets the caller receive the preset set by
             * setResult on this screen.
             */
            public final void launch(ActivityResultLauncher<Intent> launcher) {
                launcher.launch(buildIntent());
            }
        }

        public Companion() {
        }

        /**
         * Each call returns a new Builder bound to the given context, which later becomes the
         * Intent's source context.
         */
        public final Builder newBuilder(Context context2) {
            return new Builder(context2);
        }
    }
}
