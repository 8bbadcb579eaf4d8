/*
 * Lets the user pick, apply, edit, add or delete guitar presets for one song on a connected preset
 * device. The top row shows the song's own presets, and a tab row with a ViewPager2 below shows
 * one PresetListFragment per list type. onCreate builds the views and takes the song from
 * G1SongHolder or loads it by song_id; a successful song result then builds the top row. A tap in
 * either list either changes the device play state directly or uploads the preset through the view
 * model, and PresetResultHandler then marks the selection in both lists and sets the activity
 * result. The edit screen always returns through one launcher, and device connect events toggle
 * the edit and connect buttons or close the screen.
 */
package com.garlavio.g1.preset.pages;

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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewGroupKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.data.G1PresetContent;
import com.garlavio.data.G1PresetWrapper;
import com.garlavio.data.G1Song;
import com.garlavio.data.G1SongResult;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.doriff.R;
import com.garlavio.g1.data.G1PresetInfo;
import com.garlavio.g1.preset.viewmodels.G1PresetSelectViewModel;
import com.garlavio.g1.preset.viewmodels.PresetUploadViewModel;
import com.garlavio.smartguitar.scan.DeviceScanActivity;
import com.garlavio.ui.views.YYButton;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.timbre.G1PresetAdapter;

import analytics.AnalyticsTracker;

import preset.PresetCallback;

import app.config.SmartDeviceState;

import ui2.ConfirmDialog;

import app.binding.PresetSelectBinding;

import app.transfer.DeviceListener;
import app.transfer.DeviceManager;

import app.midi.DeviceTypes;

import app.ext.ContextUtilsKt;
import app.ext.DimensionUtilsKt;
import app.ext.FragmentUtilsKt;
import app.ext.ParcelableUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;

import app.device.preset.G1ParseListenerAdapter;
import app.device.preset.G1SessionBroadcaster;
import app.device.preset.PresetDevice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.TypeIntrinsics;

import loading.LoadingDialogs;

import logging.Logger;

import adapter.BasePageAdapter;

import app.device2.DeviceServerRegistry;

import dialog.SheetMenuDialog;

import app.g1vm.G1SongHolder;

import app.transport.DeviceMessageSender;

public final class G1PresetSelectActivity2 extends Hilt_G1PresetSelectActivity2 implements DeviceListener {

    /**
     * Entry point for callers: companion.with(context) returns a Builder that puts the song_id and
     * entrance_name extras onCreate reads.
     */
    public static final Companion companion = new Companion(null);

    public static final int $stable;

    /**
     * Connected preset device, or null when none is connected. onCreate sets it from the registry
     * and connect-state events replace it; serverChanged shows the edit button only while it is
     * non-null.
     */
    public @Nullable PresetDevice device;

    /**
     * Assigned once in onCreate before any view work; getBinding throws if it is read earlier.
     */
    public PresetSelectBinding binding;

    /**
     * Song handed over through G1SongHolder when the screen opens; when it is null the song is
     * loaded by songId instead.
     */
    public @Nullable G1Song song;

    /**
     * From the song_id extra, default 0. With no held song, a value of 0 or less makes onCreate
     * show an error and finish.
     */
    public int songId;

    /**
     * When this is non-null at the moment an apply succeeds, PresetResultHandler opens the editor
     * for the applied preset instead of reporting the apply. Song-row taps and every editor return
     * reset it to null.
     */
    public @Nullable G1PresetWrapper pendingPreset;

    /**
     * Preset currently marked as checked. applyPresetSelection and setSelectedPreset write it, and
     * clearSelection resets it.
     */
    public @Nullable G1PresetWrapper selectedPreset;

    static {
        $stable = 8;
    }

    /**
     * Resolved against this activity's own ViewModelStore, so the same view model instance
     * survives configuration changes.
     */
    public final Lazy viewModelLazy = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(G1PresetSelectViewModel.class),
            () -> getViewModelStore(),
            () -> getDefaultViewModelProviderFactory(),
            () -> getDefaultViewModelCreationExtras()
    );

    /**
     * Tab order and page order both come from this list; a tab's index is its button tag and its
     * pager position. Each pair holds a label string resource and the list type handed to the page
     * fragment as list_type.
     */
    public final List presetTypes = CollectionsKt.listOf(
            new Pair[]{new Pair(R.string.filter_official, "OFFICIAL"),
                    new Pair(R.string.mine, "USER"), new Pair(R.string.recent, "RECENT")}
    );

    /**
     * Listens for device parse events; onCreate registers it with G1SessionBroadcaster and
     * onDestroy removes it.
     */
    public final G1ParseListenerAdapter parseListener = new G1ParseListenerAdapter() {
        @Override
        public void onSwitch(@NonNull PresetDevice server, int speed, boolean mode, byte style) {
            Intrinsics.checkNotNullParameter(server, "server");
            super.onSwitch(server, speed, mode, style);
            // While the screen is not paused, the reported speed becomes the BPM of the current
            // song's preset content. A null anywhere in result, song, preset or content skips the
            // update.
            if (!G1PresetSelectActivity2.this.isPause()) {
                G1SongResult songResult = (G1SongResult) G1PresetSelectActivity2.this.getViewModel()
                        .getSongResult().getValue();
                G1Song data = songResult != null ? songResult.getData() : null;
                G1PresetWrapper preset = data != null ? data.getPreset() : null;
                G1PresetContent presetContent = preset != null ? preset.getPresetContent() : null;
                if (presetContent != null) {
                    presetContent.setBpm(speed);
                }

                G1PresetSelectActivity2.this.isPause();
            }
        }

        @Override
        public void onStyleName(@NonNull PresetDevice server, int styleId, @NonNull String styleName) {
            Intrinsics.checkNotNullParameter(server, "server");
            Intrinsics.checkNotNullParameter(styleName, "styleName");
            super.onStyleName(server, styleId, styleName);
            // Uses the view model's last preset as the target; onStyleUpdated does nothing when
            // that is null.
            G1PresetSelectActivity2.this.onStyleUpdated(
                    G1PresetSelectActivity2.this.getViewModel().getLastPreset(),
                    styleId,
                    styleName
            );
        }
    };

    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * result API requires. openPresetEditor and PresetResultHandler both launch the editor through
     * it, so every editor return ends in handleEditResult.
     */
    public final ActivityResultLauncher launcher = this.registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> G1PresetSelectActivity2.handleEditResult(this, result)
    );

    public static final void setSelectedPreset(G1PresetSelectActivity2 activity, G1PresetWrapper preset) {
        activity.selectedPreset = preset;
    }

    /**
     * Lets callbacks outside this class open the delete confirmation for a preset.
     */
    public static final void requestDeletePreset(G1PresetSelectActivity2 activity, G1PresetWrapper preset) {
        activity.showDeleteDialog(preset);
    }

    /**
     * Handles every return from the preset editor, in three branches. An edit-save, checked before
     * the result code, swaps the edited preset into both the top row and the song's own list. A
     * RESULT_OK add-new inserts the new preset or jumps to the USER tab. Any other return only
     * clears the selection, passes on a parameter-change flag or rechecks the song's preset.
     */
    public static final void handleEditResult(G1PresetSelectActivity2 activity, ActivityResult result) {

        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(result, "it");
        // Runs for every result: drops the song that openPresetEditor put in the holder and
        // forgets any pending preset.
        G1SongHolder songHolder = G1SongHolder.INSTANCE;
        songHolder.setSong(null);
        activity.pendingPreset = null;
        Intent data = result.getData();
        // An edit-save is handled whatever the result code is, so this check comes before the
        // RESULT_OK test.
        if (data != null && data.getBooleanExtra("is_edit_save", false)) {
            Intent editData = result.getData();
            if (editData != null) {
                G1PresetWrapper wrapper = (G1PresetWrapper) ContextUtilsKt
                        .getParcelableExtraCompat(editData, "preset", G1PresetWrapper.class);
                // If the preset extra is missing, the lists stay as they are and no result is set,
                // but the selection below is still reset.
                if (wrapper != null) {
                    RecyclerView.Adapter listAdapter = activity.getBinding().songSpecificList.getAdapter();
                    G1PresetAdapter adapter = listAdapter instanceof G1PresetAdapter ? (G1PresetAdapter) listAdapter : null;
                    if (adapter != null) {
                        adapter.replacePreset(wrapper);
                    }

                    G1Song song = activity.song;
                    if (song != null) {
                        List<G1PresetWrapper> specificPresetList = song.getSpecificPresetList();
                        if (specificPresetList != null) {
                            // Finds the first entry with the same preset id. Example: ids [5, 9,
                            // 12] with edited id 9 give the pair (1, old item); the old item is
                            // removed at 1 and the edited one inserted at 1, giving [5, 9', 12] in
                            // the same order.
                            Pair found = null;
                            int index = 0;
                            for (G1PresetWrapper item : specificPresetList) {
                                // Throws if the running index has overflowed past Int.MAX_VALUE,
                                // so a negative index can never reach remove or add.
                                if (index < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                }

                                if (item.getPresetId() == wrapper.getPresetId()) {
                                    found = new Pair(index, item);
                                    break;
                                }
                                index++;
                            }

                            if (found != null) {
                                G1Song songForRemove = activity.song;
                                List<G1PresetWrapper> removeFrom = songForRemove != null
                                        ? songForRemove.getSpecificPresetList() : null;
                                // The list is changed only when it is a mutable Kotlin list. A
                                // read-only list keeps the old entry, while the top row above
                                // already shows the edited one.
                                if (!TypeIntrinsics.isMutableList(removeFrom)) {
                                    removeFrom = null;
                                }
                                if (removeFrom != null) {
                                    removeFrom.remove(((Number) found.getFirst()).intValue());
                                }

                                G1Song songForAdd = activity.song;
                                List<G1PresetWrapper> addTo = songForAdd != null
                                        ? songForAdd.getSpecificPresetList() : null;
                                if (!TypeIntrinsics.isMutableList(addTo)) {
                                    addTo = null;
                                }
                                if (addTo != null) {
                                    addTo.add(((Number) found.getFirst()).intValue(), wrapper);
                                }
                            }
                        }
                    }

                    // Returns the editor's own data, preset included, to whoever opened this
                    // screen.
                    activity.setResult(Activity.RESULT_OK, result.getData());
                }
            }
            // After an edit-save every check mark is cleared. The song's preset is checked again
            // only if its content equals the content the device reports, so the mark follows the
            // device. With no device, or no info, the device side is null; a null song content
            // then also counts as equal.
            activity.clearSelection();
            G1Song currentSong = activity.song;
            if (currentSong != null) {
                G1PresetWrapper presetWrapper = currentSong.getPreset();
                if (presetWrapper != null) {
                    G1PresetContent content = presetWrapper.getPresetContent();
                    Object deviceContent = null;
                    PresetDevice presetDevice = activity.device;
                    if (presetDevice != null) {
                        G1PresetInfo info = presetDevice.getPresetInfo();
                        if (info != null) {
                            G1PresetWrapper deviceWrapper = info.toPresetWrapper();
                            if (deviceWrapper != null) {
                                deviceContent = deviceWrapper.getPresetContent();
                            }
                        }
                    }

                    if (Intrinsics.areEqual(content, deviceContent)) {
                        activity.applyPresetSelection(presetWrapper, true);
                        return;
                    }
                }
            }
            return;
        }
        // Add-new results arrive with RESULT_OK; the is_add_new extra separates them from other OK
        // returns.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent resultData = result.getData();
            if (resultData != null) {
                boolean addNew = resultData.getBooleanExtra("is_add_new", false);
                G1PresetWrapper presetWrapper = (G1PresetWrapper) ContextUtilsKt.getParcelableExtraCompat(resultData,
                        "preset", G1PresetWrapper.class);
                // Any other OK return is only logged, and no result is set for the caller.
                if (!addNew) {
                    Logger.INSTANCE.warn("Edit preset result, but not add new, this should not happen.");
                    return;
                }

                // Uncheck every page fragment first, because the new preset will take the
                // selection.
                for (Fragment fragment : (List<Fragment>) activity.getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof PresetListFragment) {
                        ((PresetListFragment) fragment).clearChecked();
                    }
                }

                RecyclerView.Adapter listAdapter = activity.getBinding().songSpecificList.getAdapter();
                G1PresetAdapter adapter = listAdapter instanceof G1PresetAdapter ? (G1PresetAdapter) listAdapter : null;
                // Everything below, the activity result included, runs only once the top row has
                // an adapter, which is after the song has loaded.
                if (adapter != null) {
                    adapter.clearChecked();
                    // The preset extra must exist here; checkNotNull throws otherwise.
                    Intrinsics.checkNotNull(presetWrapper);

                    // A preset not saved to the song belongs in the user list, so the pager moves
                    // to the USER tab. Both loops search presetTypes for USER; with the order
                    // OFFICIAL, USER, RECENT each yields 1. Nothing moves if USER is missing.
                    if (!presetWrapper.isSave2Song()) {
                        int userIndex = -1;
                        int position = 0;
                        for (Object type : activity.presetTypes) {
                            if (Intrinsics.areEqual(((Pair) type).getSecond(), "USER")) {
                                userIndex = position;
                                break;
                            }
                            position++;
                        }

                        if (userIndex >= 0) {
                            ViewPager2 viewPager = activity.getBinding().viewPager;
                            int pageIndex = -1;
                            int page = 0;
                            for (Object type : activity.presetTypes) {
                                if (Intrinsics.areEqual(((Pair) type).getSecond(), "USER")) {
                                    pageIndex = page;
                                    break;
                                }
                                page++;
                            }

                            viewPager.setCurrentItem(pageIndex);
                        }
                    } else {
                        // A preset saved to the song is appended to the top row checked and with
                        // play state 0, then scrolled into view. Example: after the add the row
                        // has 4 items, so it scrolls to position 3.
                        presetWrapper.setChecked(true);
                        presetWrapper.setPlayState(0);
                        adapter.addPreset(presetWrapper);
                        RecyclerView specificList = activity.getBinding().songSpecificList;
                        Intrinsics.checkNotNullExpressionValue(specificList, "songSpecificList");
                        ViewUtils.scrollToPositionSafely(specificList, adapter.getItemCount() - 1);
                    }

                    activity.setResult(Activity.RESULT_OK, resultData);
                }
            }
        } else {
            // Not OK: when the editor changed parameters, only that flag is passed back, as
            // RESULT_OK with a fresh intent.
            Intent resultData = result.getData();
            if (resultData != null && resultData.getBooleanExtra("is_params_changed", false)) {
                activity.clearSelection();
                activity.setResult(Activity.RESULT_OK, (new Intent()).putExtra("is_params_changed", true));
            } else {
                // Otherwise the selection is cleared and the song's preset rechecked only if it
                // matches the device content, as in the edit-save branch.
                activity.clearSelection();
                G1Song currentSong = activity.song;
                if (currentSong != null) {
                    G1PresetWrapper presetWrapper = currentSong.getPreset();
                    if (presetWrapper != null) {
                        G1PresetContent content = presetWrapper.getPresetContent();
                        Object deviceContent = null;
                        PresetDevice presetDevice = activity.device;
                        if (presetDevice != null) {
                            G1PresetInfo info = presetDevice.getPresetInfo();
                            if (info != null) {
                                G1PresetWrapper deviceWrapper = info.toPresetWrapper();
                                if (deviceWrapper != null) {
                                    deviceContent = deviceWrapper.getPresetContent();
                                }
                            }
                        }

                        if (Intrinsics.areEqual(content, deviceContent)) {
                            activity.applyPresetSelection(presetWrapper, true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Moves the highlight and the pager to the tapped tab, then reports the click to the
     * auto-tracker.
     */
    public static final void onPresetTypeClick(G1PresetSelectActivity2 activity, int position, View view) {

        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.selectPresetType(position);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Edit type 0 opens the editor on the current settings; the analytics entrance becomes
     * song_setpreset.
     */
    public static final void onSetPresetClick(G1PresetSelectActivity2 activity, View view) {

        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.openPresetEditor(0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Edit type 1 opens the editor for a new preset; the analytics entrance becomes
     * song_newpreset.
     */
    public static final void onNewPresetClick(G1PresetSelectActivity2 activity, View view) {

        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.openPresetEditor(1);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Opens device scanning for the current smart device type. The button is visible only while no
     * device is connected.
     */
    public static final void onConnectClick(G1PresetSelectActivity2 activity, View view) {

        Intrinsics.checkNotNullParameter(activity, "this$0");
        DeviceScanActivity.companion
                .with(activity)
                .setDeviceType(SmartDeviceState.INSTANCE.getDeviceType())
                .start();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Asks for confirmation before deleting. The preset name is formatted into the localized
     * message; on confirm the dialog closes and the view model deletes by preset id, reporting
     * back through DeletePresetCallback.
     */
    private final void showDeleteDialog(G1PresetWrapper preset) {

        ConfirmDialog confirmDialog = new ConfirmDialog(this, false, 2, null);
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String template = this.getString(R.string.delete_preset_msg_tips);
        Intrinsics.checkNotNullExpressionValue(template, "getString(...)");
        String message = String.format(
                template,
                Arrays.copyOf(new Object[]{preset.getPresetName()}, 1)
        );
        Intrinsics.checkNotNullExpressionValue(message, "format(...)");
        confirmDialog.setMessage(message);
        confirmDialog.setTitle(R.string.delete_preset);
        confirmDialog.setPositiveButton(R.string.delete, true);
        confirmDialog.setNegativeButton(R.string.cancel, false);
        confirmDialog.setActionListener(new ConfirmDialog.ActionListener() {
            @Override
            public void onAction(@NonNull ConfirmDialog dialog) {

                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.cancel();
                G1PresetSelectActivity2.this.getViewModel().deletePreset(preset.getPresetId(),
                        new DeletePresetCallback(G1PresetSelectActivity2.this, preset));
            }
        });
        confirmDialog.setCancelListener(new CancelDialogListener());
        confirmDialog.show();
    }

    /**
     * The tabs and pager are built first, then the three action buttons are wired.
     */
    private final void initViews() {

        this.setupPresetTabs();
        G1PresetSelectActivity2 activity = this;
        this.getBinding().editCustomButton.setOnClickListener(view -> onSetPresetClick(activity, view));
        this.getBinding().newPresetButton.setOnClickListener(view -> onNewPresetClick(activity, view));
        this.getBinding().connectButton.setOnClickListener(view -> onConnectClick(activity, view));
    }

    public static final ActivityResultLauncher getLauncher(G1PresetSelectActivity2 activity) {
        return activity.launcher;
    }

    public static final List getPresetTypes(G1PresetSelectActivity2 activity) {
        return activity.presetTypes;
    }

    /**
     * Opens the editor for the current song. Check marks in every page fragment are cleared first,
     * and the song goes to the editor through G1SongHolder, which handleEditResult resets to null
     * when the editor returns.
     */
    public final void openPresetEditor(int type) {

        List fragments = this.getSupportFragmentManager().getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
        for (Fragment fragment : (List<Fragment>) fragments) {
            if (fragment instanceof PresetListFragment) {
                ((PresetListFragment) fragment).clearChecked();
            }
        }

        G1Song currentSong = this.song;
        if (currentSong != null) {
            G1SongHolder.INSTANCE.setSong((G1Song) ParcelableUtilsKt.cloneParcelable(currentSong));
        }

        G1PresetEditActivity3.Companion editCompanion = G1PresetEditActivity3.Companion;
        String stringExtra = this.getIntent().getStringExtra("entrance_name");
        // Add-new is enabled so the editor can return an is_add_new result, and the entrance name
        // this screen was opened with is passed on.
        editCompanion.createBuilder(this).setAddNewEnabled(true).setSource("g1_song_preset_select")
                .setEntranceName(stringExtra).setEditType(type).launch(this.launcher);
        AnalyticsTracker tracker = AnalyticsTracker.instance;
        Bundle bundle = new Bundle();
        // Type 1 is logged as song_newpreset and any other type as song_setpreset.
        bundle.putString("entrance_name", type == 1 ? "song_newpreset" : "song_setpreset");
        Unit unit = Unit.INSTANCE;
        AnalyticsTracker.logEvent(tracker, "SetPreset", bundle, false, 4, null);
    }

    /**
     * Throws UninitializedPropertyAccessException while binding is unset; the null return after
     * the throw is never reached.
     */
    public final @NonNull PresetSelectBinding getBinding() {
        PresetSelectBinding currentBinding = this.binding;
        if (currentBinding != null) {
            return currentBinding;
        }

        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final @Nullable PresetDevice getDevice() {
        return this.device;
    }

    public final @Nullable G1Song getSong() {
        return this.song;
    }

    public final int getSongId() {
        return this.songId;
    }

    public final @Nullable G1PresetWrapper getPendingPreset() {
        return this.pendingPreset;
    }

    /**
     * The same instance also serves as the PresetUploadViewModel that startUpload is called on.
     */
    public final @NonNull G1PresetSelectViewModel getViewModel() {
        return (G1PresetSelectViewModel) this.viewModelLazy.getValue();
    }

    public final void setBinding(@NonNull PresetSelectBinding newBinding) {
        Intrinsics.checkNotNullParameter(newBinding, "<set-?>");
        this.binding = newBinding;
    }

    public final void setPendingPreset(@Nullable G1PresetWrapper preset) {
        this.pendingPreset = preset;
    }

    /**
     * Adds one button per preset type to the tab row and one page per type to the pager. Tab 0 is
     * selected, and a page callback keeps the highlighted tab in step with swipes. All pages share
     * one selection callback.
     */
    public final void setupPresetTabs() {

        int size = this.presetTypes.size();
        for (int index = 0; index < size; index++) {
            Pair type = (Pair) this.presetTypes.get(index);
            YYButton button = new YYButton(this);
            // The Integer tag is what selectPresetType compares against the tab index.
            button.setTag(Integer.valueOf(index));
            button.setText(this.getString(((Number) type.getFirst()).intValue()));
            button.setTextSize(16.0F);
            button.setPadding(
                    DimensionUtilsKt.dpToPx(12),
                    0,
                    DimensionUtilsKt.dpToPx(12),
                    0
            );
            button.setYYRadius(DimensionUtilsKt.dpToPx(14));
            G1PresetSelectActivity2 activity = this;
            // Copies the loop index into its own variable so each click lambda keeps its own
            // position.
            int position = index;
            button.setOnClickListener(view -> onPresetTypeClick(activity, position, view));
            button.setGravity(Gravity.CENTER);
            ViewGroup typeLayout = this.getBinding().presetTypeLayout;
            // WRAP_CONTENT width, with a fixed 28dp height. Every tab after the first gets a
            // 2dp start gap.
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DimensionUtilsKt.dpToPx(28));
            // Only tabs after the first get a start margin, so the row starts flush.
            if (index != 0) {
                params.setMarginStart(DimensionUtilsKt.dpToPx(2));
            }

            Unit unit = Unit.INSTANCE;
            typeLayout.addView(button, params);
        }

        // Shared by every page fragment. It logs the tap, then handles three cases: checked and
        // playing, playing but not checked, or neither.
        PresetCallback presetCallback = new PresetCallback() {
            @Override
            public void onPresetSelected(@NonNull G1PresetWrapper preset, @NonNull String listType) {

                Intrinsics.checkNotNullParameter(preset, "preset");
                Intrinsics.checkNotNullParameter(listType, "listType");
                AnalyticsTracker tracker = AnalyticsTracker.instance;
                Bundle bundle = new Bundle();
                G1PresetSelectActivity2 activity = G1PresetSelectActivity2.this;
                bundle.putInt("preset_id", preset.getPresetId());
                bundle.putString("preset_name", preset.getPresetName());
                // Any type other than USER is reported as official.
                String presetType = Intrinsics.areEqual(preset.getPresetType(), "USER") ? "general_custom" : "general_official";
                bundle.putString("preset_type", presetType);
                String entranceName;
                // Maps the page's list type to an analytics entrance name; an unknown type gives
                // an empty string.
                switch (listType.hashCode()) {
                    case -1881589157:
                        if (listType.equals("RECENT")) {
                            entranceName = "song_recent";
                            break;
                        }
                    case 2614219:
                        if (listType.equals("USER")) {
                            entranceName = "song_mine";
                            break;
                        }
                    case 17337067:
                        if (listType.equals("OFFICIAL")) {
                            entranceName = "song_official";
                            break;
                        }
                    default:
                        entranceName = "";
                }

                bundle.putString("entrance_name", entranceName);
                G1SongResult songResult = (G1SongResult) activity.getViewModel().getSongResult().getValue();
                if (songResult != null) {
                    G1Song data = songResult.getData();
                    // Song details are added only when a loaded song has a sheet id above 0.
                    if (data != null && data.getSheetId() > 0) {
                        bundle.putInt("song_id", data.getSheetId());
                        ContextUtilsKt.putStringSafe(bundle, "song_name", data.getSheetTitle());
                        ContextUtilsKt.putStringSafe(bundle, "song_author", data.getCreatorName());
                        ContextUtilsKt.putStringSafe(bundle, "song_genre", data.getGenre());
                        ContextUtilsKt.putStringSafe(bundle, "song_type", "Free-Play");
                        bundle.putBoolean("is_new", data.getBeNew());
                        ContextUtilsKt.putStringSafe(bundle, "release_date", tracker.getProductName(data.getPublishTime()));
                    }
                }
                Unit unit = Unit.INSTANCE;
                AnalyticsTracker.logEvent(tracker, "PresetClick", bundle, false, 4, null);

                // Checked and play state above 0: no upload. The device play state is set to 0 and
                // a success pair for this preset is posted.
                if (preset.isChecked() && preset.getPlayState() > 0) {
                    PresetDevice presetDevice = G1PresetSelectActivity2.this.getDevice();
                    if (presetDevice != null) {
                        PresetDevice.PresetDeviceDefaults.setPresetPlayStateDefault(presetDevice, 0, null, 2, null);
                    }
                    LiveEventBus.get("preset_loaded_2_device_result").post(new Pair(Boolean.TRUE, preset));
                    return;
                }
                // Play state above 0 but not checked: the preset is marked and selected locally,
                // the device play state is set to 0 and success is posted, without an upload.
                if (preset.getPlayState() > 0) {
                    preset.setChecked(true);
                    G1PresetSelectActivity2.setSelectedPreset(G1PresetSelectActivity2.this, preset);
                    G1PresetSelectActivity2.this.applyPresetSelection(preset, true);
                    PresetDevice presetDevice = G1PresetSelectActivity2.this.getDevice();
                    if (presetDevice != null) {
                        PresetDevice.PresetDeviceDefaults.setPresetPlayStateDefault(presetDevice, 0, null, 2, null);
                    }
                    LiveEventBus.get("preset_loaded_2_device_result").post(new Pair(Boolean.TRUE, preset));
                    return;
                }
                // Otherwise the preset is selected at once and uploaded under a loading dialog.
                // PresetResultHandler closes the dialog and confirms or reverts the selection.
                G1PresetSelectActivity2.this.applyPresetSelection(preset, true);
                LoadingDialogs.showLoading(G1PresetSelectActivity2.this);
                PresetUploadViewModel viewModel = G1PresetSelectActivity2.this.getViewModel();
                G1SongResult currentResult = (G1SongResult) G1PresetSelectActivity2.this.getViewModel().getSongResult().getValue();
                viewModel.startUpload(preset, null, currentResult != null ? currentResult.getData() : null);
            }
        };
        // With three types this keeps every page alive, so the loops over getFragments reach all
        // tab lists.
        this.getBinding().viewPager.setOffscreenPageLimit(3);
        this.getBinding().viewPager.setAdapter(new BasePageAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // Each page gets its list type, the song id (the held song's sheet id, or the
                // intent's songId when no song is held) and this screen's page name.
                PresetListFragment fragment = new PresetListFragment();
                PresetCallback callback = presetCallback;
                G1PresetSelectActivity2 activity = G1PresetSelectActivity2.this;
                Bundle bundle = new Bundle();
                bundle.putString("list_type", (String) ((Pair) G1PresetSelectActivity2.getPresetTypes(activity).get(position)).getSecond());
                G1Song currentSong = activity.getSong();
                bundle.putInt("song_id", currentSong != null ? currentSong.getSheetId() : activity.getSongId());
                bundle.putString("current_page", "g1_song_preset_select");
                fragment.setArguments(bundle);
                fragment.setListener(callback);
                return fragment;
            }

            @Override
            public int getItemCount() {
                return G1PresetSelectActivity2.getPresetTypes(G1PresetSelectActivity2.this).size();
            }
        });
        // Selects the first tab before the callback is added; later swipes call selectPresetType
        // again through onPageSelected.
        this.selectPresetType(0);
        this.getBinding().viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {

                super.onPageSelected(position);
                G1PresetSelectActivity2.this.selectPresetType(position);
            }
        });
    }

    /**
     * Builds the top row from the loaded song and runs on each successful song result. The default
     * preset, if any, is renamed, flagged and put first, and the entry equal to the song's current
     * preset is checked. With no result or no song data it does nothing.
     */
    public final void setupSongSpecificList() {

        G1SongResult songResult = (G1SongResult) this.getViewModel().getSongResult().getValue();
        if (songResult != null) {

            G1Song currentSong = songResult.getData();
            if (currentSong != null) {

                RecyclerView songSpecificRecyclerView = this.getBinding().songSpecificList;
                songSpecificRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                songSpecificRecyclerView.addItemDecoration(new ItemSpacingDecoration());
                List<G1PresetWrapper> definedPresets = currentSong.getSpecificPresetList();
                // Takes a mutable copy, so putting the default preset in front changes only the
                // row and not the song's own list.
                List<G1PresetWrapper> currentForShowPresets = definedPresets != null
                        ? CollectionsKt.toMutableList((Collection<G1PresetWrapper>) definedPresets) : new ArrayList<>();
                // Renaming and flagging change the song's default preset object itself, so later
                // reads see the official label and isDefault true.
                if (currentSong.getDefaultPreset() != null) {
                    G1PresetWrapper defaultPreset = currentSong.getDefaultPreset();
                    if (defaultPreset != null) {
                        defaultPreset.setPresetName(this.getString(R.string.official_config));
                    }

                    defaultPreset = currentSong.getDefaultPreset();
                    if (defaultPreset != null) {
                        defaultPreset.setDefault(true);
                    }

                    G1PresetWrapper defaultInner = currentSong.getDefaultPreset();
                    Intrinsics.checkNotNull(defaultInner);

                    // Example: specific presets [A, B] with default D give the row [D, A, B].
                    currentForShowPresets.add(0, defaultInner);
                }

                for (G1PresetWrapper wrapper : currentForShowPresets) {
                    // Compared with equals, so a preset equal to the song's preset is checked even
                    // when it is a different object.
                    if (Intrinsics.areEqual(currentSong.getPreset(), wrapper)) {
                        wrapper.setChecked(true);
                    }
                }

                Function1 onPresetClick = new PresetClickHandler(currentSong);
                Function1 onPresetLongClick = new PresetLongClickHandler();
                G1PresetAdapter presetAdapter = new G1PresetAdapter(
                        this,
                        currentForShowPresets,
                        onPresetClick,
                        onPresetLongClick,
                        true,
                        2
                );
                songSpecificRecyclerView.setAdapter(presetAdapter);
            }
        }
    }

    /**
     * Clears every check mark, in the top row and in all page fragments, and forgets
     * selectedPreset.
     */
    public final void clearSelection() {

        RecyclerView.Adapter listAdapter = this.getBinding().songSpecificList.getAdapter();
        G1PresetAdapter adapter = listAdapter instanceof G1PresetAdapter ? (G1PresetAdapter) listAdapter : null;
        if (adapter != null) {
            adapter.clearChecked();
        }

        this.selectedPreset = null;
        List fragments = this.getSupportFragmentManager().getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
        for (Fragment fragment : (List<Fragment>) fragments) {
            if (fragment instanceof PresetListFragment) {
                ((PresetListFragment) fragment).clearChecked();
            }
        }

    }

    /**
     * Highlights the tab whose tag equals index with the theme colour, resets all others to no
     * background and a dim text colour, then moves the pager to index.
     */
    public final void selectPresetType(int index) {

        LinearLayout typeLayout = this.getBinding().presetTypeLayout;
        Intrinsics.checkNotNullExpressionValue(typeLayout, "presetTypeLayout");
        Iterator iterator = ViewGroupKt.getChildren(typeLayout).iterator();

        while (iterator.hasNext()) {
            View child = (View) iterator.next();
            if (child instanceof YYButton) {
                YYButton button = (YYButton) child;
                // check 是否是我们点击的那个tab
                if (Intrinsics.areEqual(button.getTag(), index)) {
                    button.setYYBackgroundNormalColor(this.getColor(R.color.theme4));
                    button.setTextColor(this.getColor(R.color.text_1));
                    ContextUtilsKt.applyFontTo((TextView) child);
                } else {
                    button.setYYBackgroundNormalColor(0);
                    button.setTextColor(this.getColor(R.color.text_4));
                    ContextUtilsKt.refreshFontOf((TextView) child);
                }
            }
        }

        this.getBinding().viewPager.setCurrentItem(index);
    }

    /**
     * Pushes a new style to every live page fragment and replaces the preset in the top row. A
     * null preset changes nothing.
     */
    public final void onStyleUpdated(@Nullable G1PresetWrapper preset, int styleId, @NonNull String styleName) {
        Intrinsics.checkNotNullParameter(styleName, "styleName");
        if (preset != null) {
            List fragments = this.getSupportFragmentManager().getFragments();
            Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
            for (Fragment fragment : (List<Fragment>) fragments) {
                // Fragments for which aliveFragmentOrNull returns null are skipped.
                Fragment aliveFragment = FragmentUtilsKt.aliveFragmentOrNull(fragment);
                if (aliveFragment != null && aliveFragment instanceof PresetListFragment) {
                    ((PresetListFragment) aliveFragment).updatePresetItem(preset, styleId, styleName);
                }
            }

            RecyclerView.Adapter listAdapter = this.getBinding().songSpecificList.getAdapter();
            G1PresetAdapter adapter = listAdapter instanceof G1PresetAdapter ? (G1PresetAdapter) listAdapter : null;
            if (adapter != null) {
                adapter.replacePreset(preset);
            }

        }
    }

    /**
     * Sets or clears one preset's check in both lists. When selected is false, selectedPreset
     * becomes null, but the wrapper is still passed to the adapter and fragments so they can show
     * it unchecked.
     */
    public final void applyPresetSelection(@NonNull G1PresetWrapper wrapper, boolean selected) {
        Intrinsics.checkNotNullParameter(wrapper, "wrapper");
        this.selectedPreset = selected ? wrapper : null;
        wrapper.setChecked(selected);
        RecyclerView.Adapter listAdapter = this.getBinding().songSpecificList.getAdapter();
        G1PresetAdapter adapter = listAdapter instanceof G1PresetAdapter ? (G1PresetAdapter) listAdapter : null;
        if (adapter != null) {
            adapter.updateChecked(wrapper);
        }

        List fragments = this.getSupportFragmentManager().getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
        for (Fragment fragment : (List<Fragment>) fragments) {
            Fragment aliveFragment = FragmentUtilsKt.aliveFragmentOrNull(fragment);
            if (aliveFragment != null && aliveFragment instanceof PresetListFragment) {
                ((PresetListFragment) aliveFragment).selectPreset(wrapper);
            }
        }

    }

    /**
     * Order matters here: the binding must be set before initViews and anything else calls
     * getBinding, and serverChanged runs last so the buttons match the device found at start.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        PresetSelectBinding inflated = PresetSelectBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.setBinding(inflated);
        this.setContentView(this.getBinding().getRoot());
        this.songId = this.getIntent().getIntExtra("song_id", 0);
        // Reads the song a caller put in the holder; handleEditResult resets the holder later.
        this.song = G1SongHolder.INSTANCE.getSong();
        this.getBinding().title.titleText.setText(this.getString(R.string.preset_library));
        // May be null when no G1 device is connected; serverChanged then shows the connect button.
        this.device = DeviceServerRegistry.INSTANCE.findConnectedG1Server();
        LiveData presetResult = this.getViewModel().getResultLiveData();
        PresetResultHandler presetResultHandler = new PresetResultHandler();
        // Upload results arrive as pairs of success flag and preset; PresetResultHandler applies
        // them.
        presetResult.observe(this, new FunctionObserver(presetResultHandler));

        // 设置UI
        this.initViews();

        G1SessionBroadcaster.Companion.getInstance().addListener(this.parseListener);
        DeviceManager.instance.addListener(this);

        LiveData songResult = this.getViewModel().getSongResult();
        SongResultHandler songResultHandler = new SongResultHandler();
        // A successful song result builds the top row and a failed one closes the screen.
        songResult.observe(this, new FunctionObserver(songResultHandler));

        // A held song is handed to the view model directly; otherwise the song is loaded by id. An
        // id of 0 or less, with no song, shows an error and finishes; the listeners added above
        // are removed again in onDestroy.
        if (this.song != null) {
            G1PresetSelectViewModel model = this.getViewModel();
            G1Song currentSong = this.song;
            Intrinsics.checkNotNull(currentSong);
            model.setSong(currentSong);
        } else {
            if (this.songId <= 0) {
                ToastUtils.showToast(this, R.string.error, 0, 2, null);
                this.finish();
                return;
            }

            this.getViewModel().loadSong(this.songId);
        }

        this.serverChanged();
    }

    @Override
    public void onCurrentDeviceChanged(QuarolioDevice device) {

        // Only the interface's default handling applies.
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, device);
    }

    @Override
    public void onDestroy() {

        // Removes both listeners added in onCreate, so device events stop reaching this screen.
        super.onDestroy();
        G1SessionBroadcaster.Companion.getInstance().removeListener(this.parseListener);
        DeviceManager.instance.removeListener(this);
    }

    @Override
    public void onQuarolioDeviceConnectStateResult(@Nullable QuarolioDevice device, boolean connect) {

        // Only free-guitar devices count. On connect the device's message sender is used when it
        // is a PresetDevice; on disconnect any other connected G1 server is looked up. With none
        // left the screen closes.
        if (device != null && DeviceTypes.isFreeGuitar(device)) {
            PresetDevice newDevice;
            if (connect) {
                DeviceMessageSender sender = DeviceManager.instance.getMessageSender(device);
                newDevice = sender instanceof PresetDevice ? (PresetDevice) sender : null;
            } else {
                newDevice = DeviceServerRegistry.INSTANCE.findConnectedG1Server();
            }

            this.device = newDevice;
            if (newDevice == null) {
                this.finish();
                return;
            }
            this.serverChanged();
        }
    }

    /**
     * 8 is View.GONE and 0 is View.VISIBLE: with a device the edit button shows, and without one
     * the connect button shows.
     */
    public final void serverChanged() {

        this.getBinding().editCustomButton.setVisibility(this.device == null ? 8 : 0);
        this.getBinding().connectButton.setVisibility(this.device != null ? 8 : 0);
    }

    /**
     * Collects the extras onCreate reads; songId stays 0 unless set, which onCreate treats as no
     * song id.
     */
    public static final class Builder {

        public final Context context;

        public int songId;

        public @Nullable String entranceName;

        public @Nullable G1Song song;

        public Builder(@NonNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
        }

        @NonNull
        public final Builder entranceName(@Nullable String entranceName) {

            this.entranceName = entranceName;
            return this;
        }

        @NonNull
        public final Builder songId(int id) {

            this.songId = id;
            return this;
        }

        @NonNull
        public final Intent toIntent() {

            // Extras set to null still go into the intent; onCreate reads only song_id here and
            // passes entrance_name on to the editor.
            Intent intent = new Intent(this.context, G1PresetSelectActivity2.class);
            intent.putExtra("entrance_name", this.entranceName);
            intent.putExtra("song_id", this.songId);
            intent.putExtra("song", this.song);
            return intent;
        }

        /**
         * Launches through the caller's launcher so the caller receives this screen's result.
         */
        public final void launch(@NonNull ActivityResultLauncher launcher) {
            Intrinsics.checkNotNullParameter(launcher, "launcher");
            launcher.launch(this.toIntent());
        }
    }

    public static final class Companion {

        public Companion() {
        }

        @NonNull
        public final Builder with(@NonNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Builder(context);
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Long-press handler for the top row. Default presets get no menu; any other preset opens a
     * sheet menu with apply and toggle callbacks for it.
     */
    public final class PresetLongClickHandler extends Lambda implements Function1 {

        public PresetLongClickHandler() {

            super(1);
        }

        @Override
        public Object invoke(Object value) {

            this.handleLongClick((G1PresetWrapper) value);
            return Unit.INSTANCE;
        }

        public final void handleLongClick(@NonNull G1PresetWrapper presetWrapper) {

            Intrinsics.checkNotNullParameter(presetWrapper, "presetWrapper");
            if (!presetWrapper.isDefault()) {
                G1PresetSelectActivity2 activity = G1PresetSelectActivity2.this;
                SheetMenuDialog dialog = new SheetMenuDialog(
                        activity,
                        new ApplyPresetCallback(activity, presetWrapper),
                        new TogglePresetCallback(G1PresetSelectActivity2.this, presetWrapper),
                        0, 8, null);
                dialog.show();
            }
        }
    }

    /**
     * Tap handler for the top row. It logs the tap with song details, clears the pending preset,
     * then handles three cases by check and play state.
     */
    public final class PresetClickHandler extends Lambda implements Function1 {

        private final G1Song currentSong;

        public final void handleClick(@NonNull G1PresetWrapper presetWrapper) {

            Intrinsics.checkNotNullParameter(presetWrapper, "it");
            AnalyticsTracker tracker = AnalyticsTracker.instance;
            Bundle bundle = new Bundle();
            G1Song song = this.currentSong;
            bundle.putInt("preset_id", presetWrapper.getPresetId());
            bundle.putString("preset_name", presetWrapper.getPresetName());
            G1PresetWrapper defaultPreset = song.getDefaultPreset();
            // Reported as specific official only when the id equals the song's default preset id;
            // a song without a default preset reports every tap as custom.
            String presetType = defaultPreset != null && presetWrapper.getPresetId() == defaultPreset.getPresetId()
                    ? "freeplay_specific_official" : "freeplay_specific_custom";
            bundle.putString("preset_type", presetType);
            bundle.putString("entrance_name", "song_specific");
            bundle.putInt("song_id", song.getSheetId());
            ContextUtilsKt.putStringSafe(bundle, "song_name", song.getSheetTitle());
            ContextUtilsKt.putStringSafe(bundle, "song_author", song.getCreatorName());
            ContextUtilsKt.putStringSafe(bundle, "song_genre", song.getGenre());
            ContextUtilsKt.putStringSafe(bundle, "song_type", "Free-Play");
            bundle.putBoolean("is_new", song.getBeNew());
            ContextUtilsKt.putStringSafe(bundle, "release_date", tracker.getProductName(song.getPublishTime()));
            Unit unit = Unit.INSTANCE;
            AnalyticsTracker.logEvent(tracker, "PresetClick", bundle, false, 4, null);
            // Cleared so a plain tap ends in reportApply, not in opening the editor.
            G1PresetSelectActivity2.this.setPendingPreset(null);

            // Already checked and play state above 0: only the device play state is set to 0.
            if (presetWrapper.isChecked() && presetWrapper.getPlayState() > 0) {
                Logger.INSTANCE.debug("已经应用");
                PresetDevice presetDevice = G1PresetSelectActivity2.this.getDevice();
                if (presetDevice != null) {
                    PresetDevice.PresetDeviceDefaults.setPresetPlayStateDefault(presetDevice, 0, null, 2, null);
                }
            } else if (presetWrapper.getPlayState() <= 0) {
                G1PresetSelectActivity2.this.applyPresetSelection(presetWrapper, true);
                G1PresetSelectActivity2.this.getViewModel().selectPreset(presetWrapper);
                LoadingDialogs.showLoading(G1PresetSelectActivity2.this);
                PresetUploadViewModel viewModel = G1PresetSelectActivity2.this.getViewModel();
                G1SongResult songResult = (G1SongResult) G1PresetSelectActivity2.this.getViewModel().getSongResult().getValue();
                viewModel.startUpload(
                        presetWrapper,
                        null,
                        songResult != null ? songResult.getData() : null
                );
            } else {
                // Play state above 0 but unchecked: it is marked and selected locally, and the
                // device play state is set to 0, with no upload. Unlike the tab callback, no event
                // is posted here.
                presetWrapper.setChecked(true);
                G1PresetSelectActivity2.setSelectedPreset(G1PresetSelectActivity2.this, presetWrapper);
                G1PresetSelectActivity2.this.applyPresetSelection(presetWrapper, true);
                PresetDevice presetDevice = G1PresetSelectActivity2.this.getDevice();
                if (presetDevice != null) {
                    PresetDevice.PresetDeviceDefaults.setPresetPlayStateDefault(presetDevice, 0, null, 2, null);
                }
            }
        }

        @Override
        public Object invoke(Object value) {

            this.handleClick((G1PresetWrapper) value);
            return Unit.INSTANCE;
        }

        public PresetClickHandler(G1Song currentSong) {

            super(1);
            this.currentSong = currentSong;
        }
    }

    /**
     * Observer for song loading. Success builds the top row; failure shows the result's message
     * and closes the screen.
     */
    private final class SongResultHandler extends Lambda implements Function1 {

        public SongResultHandler() {

            super(1);
        }

        @Override
        public Object invoke(Object value) {

            this.handleSongResult((G1SongResult) value);
            return Unit.INSTANCE;
        }

        public final void handleSongResult(G1SongResult result) {
            if (result.isSucceed()) {
                G1PresetSelectActivity2.this.setupSongSpecificList();
                return;
            }
            ToastUtils.showMessage(G1PresetSelectActivity2.this, result.msgForUi(), 0, 2, null);
            G1PresetSelectActivity2.this.finish();
        }
    }

    /**
     * Observer for upload results, each a pair of success flag and preset.
     */
    private final class PresetResultHandler extends Lambda implements Function1 {

        public PresetResultHandler() {

            super(1);
        }

        public final void handleResult(Pair presetResult) {
            // Always dismissed first, since each upload path shows a loading dialog before it
            // starts.
            LoadingDialogs.dismissLoading(G1PresetSelectActivity2.this);
            G1PresetWrapper wrapper = (G1PresetWrapper) presetResult.getSecond();
            // A result without a preset only closes the dialog.
            if (wrapper != null) {
                G1PresetSelectActivity2 activity = G1PresetSelectActivity2.this;
                // The success flag decides the check: true selects the preset, false unchecks it.
                activity.applyPresetSelection(wrapper, (Boolean) presetResult.getFirst());
                boolean succeeded = (Boolean) presetResult.getFirst();
                if (succeeded) {
                    G1SongResult songResult = (G1SongResult) activity.getViewModel().getSongResult().getValue();
                    G1Song data = songResult != null ? songResult.getData() : null;
                    if (data != null) {
                        // The song data held by the view model now points at the applied preset.
                        data.setPreset((G1PresetWrapper) presetResult.getSecond());
                    }

                    Intent intent = new Intent().putExtra("preset", wrapper);
                    G1Song currentSong = activity.getSong();
                    // Returns the applied preset and whether it equals the song's default preset,
                    // compared with equals.
                    activity.setResult(Activity.RESULT_OK, intent.putExtra("is_default_preset",
                            Intrinsics.areEqual(wrapper, currentSong != null ? currentSong.getDefaultPreset() : null)));
                    RecyclerView.Adapter listAdapter = activity.getBinding().songSpecificList.getAdapter();
                    G1PresetAdapter adapter = listAdapter instanceof G1PresetAdapter ? (G1PresetAdapter) listAdapter : null;
                    if (adapter != null) {
                        // Both lists are fully redrawn, so play and check states update
                        // everywhere.
                        adapter.notifyDataSetChanged();
                    }

                    List fragments = activity.getSupportFragmentManager().getFragments();
                    Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
                    for (Fragment fragment : (List<Fragment>) fragments) {
                        if (fragment instanceof PresetListFragment) {
                            ((PresetListFragment) fragment).refreshAdapterState();
                        }
                    }

                    // Posts the same pair that fragment taps post directly, so listeners see one
                    // shape for both paths.
                    LiveEventBus.get("preset_loaded_2_device_result").post(presetResult);
                    // With a pending preset the editor opens on the just-applied preset in edit
                    // type 2, through the same launcher, and the apply is not reported.
                    if (activity.getPendingPreset() != null) {
                        G1PresetEditActivity3.Companion.createBuilder(activity).setEditType(2).setPreset(wrapper)
                                .setSource("g1_song_preset_select")
                                .setEntranceName(activity.getIntent().getStringExtra("entrance_name"))
                                .launch(G1PresetSelectActivity2.getLauncher(activity));
                        AnalyticsTracker tracker = AnalyticsTracker.instance;
                        Bundle bundle = new Bundle();
                        bundle.putString("entrance_name", "song_specificedit");
                        Unit unit = Unit.INSTANCE;
                        AnalyticsTracker.logEvent(tracker, "SetPreset", bundle, false, 4, null);
                        return;
                    }
                    // A plain apply is reported to the view model.
                    activity.getViewModel().reportApply(wrapper);
                    return;
                }
                // A failed apply shows a generic error; the preset was already unchecked above.
                ToastUtils.showToast(activity, R.string.error, 0, 2, null);
            }

        }

        @Override
        public Object invoke(Object value) {

            this.handleResult((Pair) value);
            return Unit.INSTANCE;
        }

    }
}
