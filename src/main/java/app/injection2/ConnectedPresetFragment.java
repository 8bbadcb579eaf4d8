/*
 * Drives the screen shown while a preset-capable device is connected: it shows battery, BPM, key
 * and chord-mapping state from that device and hosts a three-tab pager of preset lists (official,
 * mine, recent). Device events arrive through deviceServerListener and the DeviceListener
 * callbacks, and some of them are skipped while the fragment is paused. They update the header
 * views through binding and push selection or style changes into each child PresetListFragment.
 * Picking a preset either stops playback or uploads it through G1ConnectedViewModel, whose result
 * LiveData hides the loading dialog and refreshes the lists. The shared device field may be null,
 * so handlers check it before use; onCreateView must run before onViewCreated, which registers
 * listeners and builds the tabs, and onDestroy unregisters them.
 */
package app.injection2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewGroupKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.data.G1PresetWrapper;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.doriff.R;
import com.garlavio.g1.data.G1PresetGeneralSettings;
import com.garlavio.g1.data.G1PresetInfo;
import com.garlavio.g1.data.G1SystemSettings;
import com.garlavio.g1.data.G1Volume;
import com.garlavio.g1.pages.G1SettingsActivity;
import com.garlavio.g1.preset.pages.G1ChordMappingActivity;
import com.garlavio.g1.preset.pages.G1PresetEditActivity3;
import com.garlavio.g1.preset.pages.PresetListFragment;
import com.garlavio.g1.preset.viewmodels.G1ConnectedViewModel;
import com.garlavio.ui.views.YYButton;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import analytics.AnalyticsTracker;
import app.binding.ConnectBinding;
import app.device.preset.G1ParseListenerAdapter;
import app.device.preset.G1SessionBroadcaster;
import app.device.preset.PresetDevice;
import app.device2.DeviceServerRegistry;
import app.ext.ContextUtilsKt;
import app.ext.DimensionUtilsKt;
import app.ext.FragmentUtilsKt;
import app.midi.DeviceTypes;
import app.transfer.DeviceListener;
import app.transfer.DeviceManager;
import app.transport.DeviceMessageSender;
import chord.theory.ChordTheory;
import dialog.VolumeMixerDialog;
import device.g1.RunningState;
import device.transfer.DeviceController;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import loading.LoadingDialogs;

import logging.Logger;

import androidx.lifecycle.Observer;

import preset.PresetCallback;

/**
 * Registered with DeviceManager as a DeviceListener from onViewCreated until onDestroy;
 * onQuarolioDeviceConnectStateResult is the only DeviceListener callback here that changes device.
 */
public final class ConnectedPresetFragment extends HiltBaseFragmentD implements DeviceListener {
    /**
     * Set in onCreateView; every view access below assumes it is non-null, so the handlers that
     * touch it must only run once the view exists.
     */
    public ConnectBinding binding;
    /**
     * The preset last picked in a list; set by the list callback and reset to null by
     * clearCurrentPreset on every resume.
     */
    public G1PresetWrapper currentPreset;
    /**
     * Connected preset device, or null; filled in onViewCreated and by connect results, and
     * checked for null before each use.
     */
    public PresetDevice device;
    public final G1ParseListenerAdapter deviceServerListener;
    /**
     * One entry per tab and per pager page, in display order: a label string resource and the list
     * type handed to each PresetListFragment. Tab tags, page positions and the USER lookup in
     * onEditPresetResult all use the index into this list.
     */
    public final List<Pair<Integer, String>> filterTypes;
    public final ActivityResultLauncher presetEditLauncher;
    public final Lazy viewModelLazy;
    /**
     * The last mixer dialog opened; refreshDeviceStatus pushes the device master volume into it
     * while it is showing.
     */
    public VolumeMixerDialog volumeDialog;

    public ConnectedPresetFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        Lazy storeOwnerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(fragmentProvider));
        // The view model is not built here; it is created on the first getViewModel call, using
        // the store, extras and factory supplied by the provider objects around storeOwnerLazy.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(G1ConnectedViewModel.class), new ViewModelStoreProvider(storeOwnerLazy), new FragmentExtrasProvider(null, storeOwnerLazy), new ViewModelFactoryProvider(this, storeOwnerLazy));
        this.filterTypes = CollectionsKt.listOf(new Pair<>(Integer.valueOf(R.string.filter_official), "OFFICIAL"), new Pair<>(Integer.valueOf(R.string.mine), "USER"), new Pair<>(Integer.valueOf(R.string.recent), "RECENT"));
        // Activity-result launchers must be registered before the fragment is created, hence in
        // the constructor; both editor buttons launch through it and their results land in
        // onEditPresetResult.
        ActivityResultLauncher registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onEditPresetResult(this, result));
        this.presetEditLauncher = registerForActivityResult;
        // Added to the session broadcaster in onViewCreated and removed in onDestroy. Each
        // override calls super first, then updates this fragment.
        this.deviceServerListener = new G1ParseListenerAdapter() {
            @Override
            public void onSwitch(PresetDevice server, int newBpm, boolean up, byte state) {
                super.onSwitch(server, newBpm, up, state);
                // Paused fragments skip BPM updates; refreshOnResume asks the device for its state
                // again, so the text catches up after resuming.
                if (ConnectedPresetFragment.this.isPause()) {
                    return;
                }
                ConnectedPresetFragment.this.onBpmChanged(newBpm);
            }

            @Override
            public void onPresetChanged(DeviceMessageSender server, G1PresetInfo preset) {
                super.onPresetChanged(server, preset);
                // Preset info is ignored while paused; refreshOnResume reapplies the device's
                // active preset info when the fragment comes back.
                if (ConnectedPresetFragment.this.isPause()) {
                    return;
                }
                ConnectedPresetFragment.this.applyPresetInfo(preset);
            }

            @Override
            public void onFileSentFailed(DeviceMessageSender server, int functionId, String filePath, int fileType) {
                super.onFileSentFailed(server, functionId, filePath, fileType);
                // Only failures for function id 5 are handled here; other failed sends go to super
                // only. When the sender is a PresetDevice its setup is finished even though the
                // file did not arrive.
                if (functionId == 5) {
                    ConnectedPresetFragment connectedPresetFragment = ConnectedPresetFragment.this;
                    if (connectedPresetFragment.isPause()) {
                        return;
                    }
                    PresetDevice presetDevice2 = server instanceof PresetDevice ? (PresetDevice) server : null;
                    if (presetDevice2 != null) {
                        presetDevice2.finishSetup();
                    }
                }
            }

            @Override
            public void onStyleName(PresetDevice server, int styleIndex, String styleName) {
                super.onStyleName(server, styleIndex, styleName);
                ConnectedPresetFragment connectedPresetFragment = ConnectedPresetFragment.this;
                // Not gated on pause: the style name is forwarded to each alive preset list for
                // the view model's current preset; a null current preset makes this a no-op.
                connectedPresetFragment.notifyFragmentsStyle(connectedPresetFragment.getViewModel().getCurrentPreset(), styleIndex, styleName);
            }

            @Override
            public void onDeviceStateChanged(DeviceMessageSender server, RunningState state) {
                super.onDeviceStateChanged(server, state);
                // Runs even when paused; refreshDeviceStatus returns early by itself when the
                // fragment is not alive or there is no device.
                ConnectedPresetFragment.this.refreshDeviceStatus();
            }

            @Override
            public void onFlagChanged(PresetDevice server, byte flag, boolean up, byte enable) {
                super.onFlagChanged(server, flag, up, enable);
                // The flag byte is used as a key index, so a flag change repaints the key label.
                ConnectedPresetFragment.this.onStyleChanged(flag);
            }
        };
    }

    /**
     * Handles the editor's result. For an OK result whose is_add_new extra is true, it finds the
     * index of the USER entry in filterTypes and moves the pager there; with the entries OFFICIAL,
     * USER, RECENT the search stops at index 1. An OK result without is_add_new only logs a
     * warning.
     */
    public static final void onEditPresetResult(ConnectedPresetFragment host, ActivityResult result) {
        // Cancelled or failed edits do nothing.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                boolean booleanExtra = data.getBooleanExtra("is_add_new", false);
                G1PresetWrapper g1PresetWrapper = (G1PresetWrapper) ContextUtilsKt.getParcelableExtraCompat(data, "preset", G1PresetWrapper.class);
                if (booleanExtra) {
                    // Linear search; userIndex becomes -1 when no entry has list type USER, and
                    // then the pager is left where it is.
                    Iterator<Pair<Integer, String>> iterator = host.filterTypes.iterator();
                    int userIndex = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            userIndex = -1;
                            break;
                        } else if (Objects.equals(iterator.next().getSecond(), "USER")) {
                            break;
                        } else {
                            userIndex++;
                        }
                    }
                    if (userIndex >= 0) {
                        ViewPager2 viewPager = host.binding.viewPager;
                        int targetIndex = 0;
                        Iterator<Pair<Integer, String>> iterator2 = host.filterTypes.iterator();
                        while (true) {
                            if (!iterator2.hasNext()) {
                                targetIndex = -1;
                                break;
                            } else if (Objects.equals(iterator2.next().getSecond(), "USER")) {
                                break;
                            } else {
                                targetIndex++;
                            }
                        }
                        viewPager.setCurrentItem(targetIndex);
                        return;
                    }
                    return;
                }
                Logger.INSTANCE.warn("Edit preset result, but not add new, this should not happen.");
            }
        }
    }

    /**
     * Builds the tabs and pager first, then wires the header views, each of which opens its own
     * screen or dialog.
     */
    private final void bindClickListeners() {
        setupPresetTypeTabs();
        binding.basicLayout.setOnClickListener(view -> openChordMapping(this, view));
        binding.custom.setOnClickListener(view -> openPresetEdit(this, view));
        binding.create.setOnClickListener(view -> openNewPreset(this, view));
        binding.volumeIcon.setOnClickListener(view -> showVolumeDialog(this, view));
        binding.songBpm.setOnClickListener(view -> openSettingsFromBpm(this, view));
        binding.settingLayout.setOnClickListener(view -> openSettingsFromLayout(this, view));
        binding.keyType.setOnClickListener(view -> openSettingsFromKey(this, view));
        // A second setOnClickListener on the same view replaces the first, so taps on basicLayout
        // go to openChordMappingFromContext.
        binding.basicLayout.setOnClickListener(view -> openChordMappingFromContext(this, view));
    }

    /**
     * Every click handler reports the view to the click tracker on each exit path, early returns
     * included, whether or not the action ran.
     */
    public static final void openChordMapping(ConnectedPresetFragment host, View view) {
        Context context = host.getContext();
        if (context == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        host.startActivity(new Intent(context, G1ChordMappingActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Launches the preset editor with edit type 0 through presetEditLauncher (openNewPreset passes
     * 1), so the result comes back to onEditPresetResult. Child list adapters are reset and a
     * SetPreset analytics event is logged with this button's entrance name.
     */
    public static final void openPresetEdit(ConnectedPresetFragment host, View view) {
        G1PresetEditActivity3.Companion companion = G1PresetEditActivity3.Companion;
        Context context = host.getContext();
        if (context != null) {
            companion.createBuilder(context).setEditType(0).launch(host.presetEditLauncher);
            // getFragments holds the child fragments the pager has created so far; each
            // PresetListFragment among them resets its adapter state.
            List fragments = host.getChildFragmentManager().getFragments();
            Iterator iterator = fragments.iterator();
            while (iterator.hasNext()) {
                Fragment fragment = (Fragment) iterator.next();
                if (fragment instanceof PresetListFragment) {
                    ((PresetListFragment) fragment).resetAdapterState();
                }
            }
            AnalyticsTracker tracker = AnalyticsTracker.instance;
            Bundle bundle = new Bundle();
            bundle.putString("entrance_name", "connections_setpreset");
            // mask 4 leaves the third argument at its default
            AnalyticsTracker.logEventDefault(tracker, "SetPreset", bundle, false, 4, null);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void openNewPreset(ConnectedPresetFragment host, View view) {
        G1PresetEditActivity3.Companion companion = G1PresetEditActivity3.Companion;
        Context context = host.getContext();
        if (context != null) {
            companion.createBuilder(context).setEditType(1).launch(host.presetEditLauncher);
            List fragments = host.getChildFragmentManager().getFragments();
            Iterator iterator = fragments.iterator();
            while (iterator.hasNext()) {
                Fragment fragment = (Fragment) iterator.next();
                if (fragment instanceof PresetListFragment) {
                    ((PresetListFragment) fragment).resetAdapterState();
                }
            }
            AnalyticsTracker tracker = AnalyticsTracker.instance;
            Bundle bundle = new Bundle();
            bundle.putString("entrance_name", "connections_newpreset");
            AnalyticsTracker.logEventDefault(tracker, "SetPreset", bundle, false, 4, null);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Opens the mixer only when a device, its active preset info and its system settings are all
     * present.
     */
    public static final void showVolumeDialog(ConnectedPresetFragment host, View view) {
        Context context;
        G1SystemSettings systemSettings;
        if (host.device == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        PresetDevice presetDevice = host.device;
        G1PresetInfo activePresetInfo = presetDevice != null ? presetDevice.getActivePresetInfo() : null;
        PresetDevice presetDevice2 = host.device;
        if (presetDevice2 != null) {
            systemSettings = presetDevice2.getSystemSettings();
        } else {
            systemSettings = null;
        }
        if (activePresetInfo == null || systemSettings == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        G1PresetGeneralSettings generalSettings = activePresetInfo.getGeneralSettings();
        // Missing general settings give 0 for each channel volume; every value is narrowed to a
        // byte.
        byte drumVolume = (byte) (generalSettings != null ? generalSettings.getDrumVolume() : 0);
        G1PresetGeneralSettings generalSettings2 = activePresetInfo.getGeneralSettings();
        byte bassVolume = (byte) (generalSettings2 != null ? generalSettings2.getBassVolume() : 0);
        G1PresetGeneralSettings generalSettings3 = activePresetInfo.getGeneralSettings();
        byte aPickVolume = (byte) (generalSettings3 != null ? generalSettings3.getAPickVolume() : 0);
        G1PresetGeneralSettings generalSettings4 = activePresetInfo.getGeneralSettings();
        byte bPickVolume = (byte) (generalSettings4 != null ? generalSettings4.getBPickVolume() : 0);
        G1PresetGeneralSettings generalSettings5 = activePresetInfo.getGeneralSettings();
        byte accompanyVolume = (byte) (generalSettings5 != null ? generalSettings5.getAccompanyVolume() : 0);
        // Master volume comes from the system settings and the other five values from the active
        // preset's general settings, in this constructor order.
        G1Volume g1Volume = new G1Volume(systemSettings.getMasterVolume(), drumVolume, bassVolume, aPickVolume, bPickVolume, accompanyVolume);
        Context context2 = host.getContext();
        if (context2 != null) {
            context = context2;
        } else {
            context = null;
        }
        if (context == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // mask 256 leaves the ninth argument at its default
        VolumeMixerDialog volumeMixerDialog = new VolumeMixerDialog(context, g1Volume, new VolumeNUpdate(g1Volume, host), new VolumeMUpdate(g1Volume, host), new VolumeLUpdate(g1Volume, host), new VolumeIUpdate(g1Volume, host), new VolumeKUpdate(g1Volume, host), new VolumeJUpdate(g1Volume, host), 0, 256, null);
        // Kept so refreshDeviceStatus can update the master volume while this dialog is open.
        host.volumeDialog = volumeMixerDialog;
        volumeMixerDialog.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Three entry points (BPM text, settings area, key label) open the same settings screen, each
     * only when a device is known; requireContext throws if the fragment is detached.
     */
    public static final void openSettingsFromBpm(ConnectedPresetFragment host, View view) {
        if (host.device == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        host.startActivity(new Intent(host.requireContext(), G1SettingsActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void openSettingsFromLayout(ConnectedPresetFragment host, View view) {
        if (host.device == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        host.startActivity(new Intent(host.requireContext(), G1SettingsActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void openSettingsFromKey(ConnectedPresetFragment host, View view) {
        if (host.device == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        host.startActivity(new Intent(host.requireContext(), G1SettingsActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Starts the chord-mapping screen through the context rather than the fragment; a null context
     * skips the launch.
     */
    public static final void openChordMappingFromContext(ConnectedPresetFragment host, View view) {
        Context context = host.getContext();
        if (context != null) {
            context.startActivity(new Intent(host.getContext(), G1ChordMappingActivity.class));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Redraws the battery icon, the mixer's master volume and, when an active preset exists, the
     * BPM and key from the device's running state. Returns early when takeIfAlive yields null,
     * there is no device, or no running state has been received.
     */
    private final void refreshDeviceStatus() {
        PresetDevice presetDevice;
        if (FragmentUtilsKt.takeIfAlive(this) == null || (presetDevice = this.device) == null) {
            return;
        }
        RunningState runningState = presetDevice.getAudioState();
        if (runningState != null) {
            // Charge state 1 shows the charging icon whatever the battery level is.
            if (runningState.getBatteryCharge() == 1) {
                Logger.INSTANCE.debug("充电中");
                binding.powerIcon.setImageResource(R.drawable.ic_battery_charging);
            } else {
                AppCompatImageView powerIcon = binding.powerIcon;
                byte batteryLevel = runningState.getBatteryLevel();
                // Levels map 0 to empty, 1 to low, 2 to medium and any other value to full; for
                // example level 2 picks ic_battery_midium and level 5 picks ic_battery_full.
                powerIcon.setImageResource(batteryLevel != 0 ? batteryLevel != 1 ? batteryLevel != 2 ? R.drawable.ic_battery_full : R.drawable.ic_battery_midium : R.drawable.ic_battery_low : R.drawable.ic_battery_empty);
            }
            VolumeMixerDialog volumeMixerDialog = this.volumeDialog;
            if (volumeMixerDialog != null && volumeMixerDialog.isShowing()) {
                // The running state's master volume is written into the dialog's own volume
                // object, then rebound so the dialog shows the device value.
                volumeMixerDialog.getVolume().setMasterVolume((byte) runningState.getMasterVolume());
                VolumeMixerDialog volumeMixerDialog2 = this.volumeDialog;
                if (volumeMixerDialog2 != null) {
                    volumeMixerDialog2.bindVolume(volumeMixerDialog.getVolume());
                }
            }
            PresetDevice presetDevice2 = this.device;
            // Without active preset info the BPM and key labels are left untouched.
            if ((presetDevice2 != null ? presetDevice2.getActivePresetInfo() : null) != null) {
                onBpmChanged(runningState.getBpm());
                onStyleChanged(runningState.getTemperament());
            }
        }
    }

    /**
     * Called from the listener and from refreshDeviceStatus; the alive check lives in setBpmText.
     */
    public final void onBpmChanged(int bpm) {
        setBpmText(bpm);
    }

    /**
     * Turns a key index into a root note name with ChordTheory and colours the key label with that
     * name's chord colour, as setStyleText does.
     */
    public final void onStyleChanged(byte key) {
        if (FragmentUtilsKt.takeIfAlive(this) == null) {
            return;
        }
        ChordTheory chordTheory = ChordTheory.INSTANCE;
        String keyName = chordTheory.getRootNameByIndex(key);
        binding.keyType.setText(keyName);
        binding.keyType.setTextColor(chordTheory.chordColorByName(keyName, null));
    }

    /**
     * The first call creates the view model through viewModelLazy; later calls return the same
     * instance.
     */
    public final G1ConnectedViewModel getViewModel() {
        return (G1ConnectedViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Adds one rounded YYButton per filterTypes entry to presetTypeLayout, then sets up the pager
     * and its page callback. A null context at any step ends the method, leaving the remaining
     * tabs and the pager unset.
     */
    public final void setupPresetTypeTabs() {
        int padding = 12;
        int size = this.filterTypes.size();
        for (int index = 0; index < size; index++) {
            Pair pair = this.filterTypes.get(index);
            Context context = getContext();
            if (context == null) {
                return;
            }
            YYButton button = new YYButton(context);
            // This Integer tag is what selectPresetType compares against to highlight the chosen
            // tab.
            button.setTag(Integer.valueOf(index));
            button.setText(getString(((Number) pair.getFirst()).intValue()));
            button.setTextSize(16.0f);
            button.setPadding(DimensionUtilsKt.dpToPx(padding), 0, DimensionUtilsKt.dpToPx(padding), 0);
            button.setYYRadius(DimensionUtilsKt.dpToPx(14));
            // Copy of the loop index for the lambda, which needs an effectively final value.
            int position = index;
            button.setOnClickListener(view -> onPresetTypeClick(this, position, view));
            button.setGravity(Gravity.CENTER);
            ViewGroup presetTypeLayout = binding.presetTypeLayout;
            int height = DimensionUtilsKt.dpToPx(28);
            // WRAP_CONTENT, so each button is only as wide as its label.
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height);
            // Only tabs after the first get a 2 dp start margin, so the row starts flush.
            if (index != 0) {
                params.setMarginStart(DimensionUtilsKt.dpToPx(2));
            }
            presetTypeLayout.addView(button, params);
        }
        // Callback shared by every list page; it logs a PresetClick event, then takes one of three
        // paths depending on the preset's checked flag and play state.
        PresetCallback presetCallback = new PresetCallback() {
            @Override
            public void onPresetSelected(G1PresetWrapper preset, String listType) {
                PresetDevice presetDevice;
                PresetDevice presetDevice2;
                AnalyticsTracker tracker = AnalyticsTracker.instance;
                Bundle bundle = new Bundle();
                bundle.putInt("preset_id", preset.getPresetId());
                bundle.putString("preset_name", preset.getPresetName());
                bundle.putString("preset_type", Objects.equals(preset.getPresetType(), "USER") ? "general_custom" : "general_official");
                // The hash codes preselect a branch and equals confirms it, so a list type other
                // than OFFICIAL, USER or RECENT leaves the entrance name empty.
                int hashCode = listType.hashCode();
                String entranceName = "";
                if (hashCode != -1881589157) {
                    if (hashCode != 2614219) {
                        if (hashCode == 17337067 && listType.equals("OFFICIAL")) {
                            entranceName = "connections_official";
                        }
                    } else if (listType.equals("USER")) {
                        entranceName = "connections_mine";
                    }
                } else if (listType.equals("RECENT")) {
                    entranceName = "connections_recent";
                }
                bundle.putString("entrance_name", entranceName);
                AnalyticsTracker.logEventDefault(tracker, "PresetClick", bundle, false, 4, null);
                // A checked preset that is playing is stopped: its play state and the device's are
                // set to 0 and a success pair is posted on the event bus, with no upload.
                if (preset.isChecked() && preset.getPlayState() > 0) {
                    preset.setPlayState(0);
                    presetDevice2 = ConnectedPresetFragment.this.device;
                    if (presetDevice2 != null) {
                        PresetDevice.PresetDeviceDefaults.setPresetPlayStateDefault(presetDevice2, 0, null, 2, null);
                    }
                    LiveEventBus.get("preset_loaded_2_device_result").post(new Pair(Boolean.TRUE, preset));
                    return;
                }
                // A playing preset that is not checked becomes the current selection, the lists
                // mark it and playback on the device is stopped, again without an upload.
                if (preset.getPlayState() > 0) {
                    preset.setChecked(true);
                    ConnectedPresetFragment.this.currentPreset = preset;
                    ConnectedPresetFragment.this.updateFragmentsPreset(preset);
                    presetDevice = ConnectedPresetFragment.this.device;
                    if (presetDevice != null) {
                        PresetDevice.PresetDeviceDefaults.setPresetPlayStateDefault(presetDevice, 0, null, 2, null);
                    }
                    LiveEventBus.get("preset_loaded_2_device_result").post(new Pair(Boolean.TRUE, preset));
                    return;
                }
                // Otherwise the preset is selected and uploaded; the loading dialog stays up until
                // the view model's result LiveData fires in the observer set in onViewCreated.
                preset.setChecked(true);
                ConnectedPresetFragment.this.currentPreset = preset;
                ConnectedPresetFragment.this.updateFragmentsPreset(preset);
                LoadingDialogs.showLoading(ConnectedPresetFragment.this);
                ConnectedPresetFragment.this.getViewModel().uploadPreset(preset, null, null);
            }
        };
        // With three tabs a limit of 3 keeps every page alive once created, so loops over child
        // fragments can reach each list.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                PresetListFragment presetListFragment = new PresetListFragment();
                PresetCallback presetCallback2 = presetCallback;
                ConnectedPresetFragment connectedPresetFragment = ConnectedPresetFragment.this;
                Bundle bundle = new Bundle();
                // Each page gets its list type from the filterTypes entry at its position, for
                // example position 2 gets RECENT.
                bundle.putString("list_type", (String) ((Pair) connectedPresetFragment.filterTypes.get(position)).getSecond());
                bundle.putString("current_page", "connected_fragment");
                presetListFragment.setArguments(bundle);
                presetListFragment.setListener(presetCallback2);
                return presetListFragment;
            }

            @Override
            public int getItemCount() {
                return ConnectedPresetFragment.this.filterTypes.size();
            }
        });
        // Highlights the first tab before the page callback exists; after that, page swipes keep
        // the tab row in step through onPageSelected.
        selectPresetType(0);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                ConnectedPresetFragment.this.selectPresetType(position);
            }
        });
    }

    /**
     * Tab taps go through selectPresetType, which also moves the pager; the page callback then
     * calls selectPresetType again with the same index, which restyles the same tabs.
     */
    public static final void onPresetTypeClick(ConnectedPresetFragment host, int index, View view) {
        host.selectPresetType(index);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Formats, for example, 120 as "120 Bpm"; nothing happens when takeIfAlive yields null.
     */
    public final void setBpmText(int bpm) {
        if (FragmentUtilsKt.takeIfAlive(this) == null) {
            return;
        }
        TextView textView = binding.songBpm;
        String format = String.format("%d Bpm", Arrays.copyOf(new Object[]{Integer.valueOf(bpm)}, 1));
        textView.setText(format);
    }

    public final void setStyleText(byte key) {
        if (FragmentUtilsKt.takeIfAlive(this) == null) {
            return;
        }
        ChordTheory chordTheory = ChordTheory.INSTANCE;
        String keyName = chordTheory.getRootNameByIndex(key);
        binding.keyType.setText(keyName);
        binding.keyType.setTextColor(chordTheory.chordColorByName(keyName, null));
    }

    /**
     * A null info or a fragment for which takeIfAlive yields null does nothing. emphasisGroupSel 0
     * shows the basic label, while any other value or missing general settings shows custom.
     * Missing general settings fall back to 120 BPM and key index 0.
     */
    public final void applyPresetInfo(G1PresetInfo g1PresetInfo) {
        if (FragmentUtilsKt.takeIfAlive(this) == null || g1PresetInfo == null) {
            return;
        }
        G1PresetGeneralSettings generalSettings = g1PresetInfo.getGeneralSettings();
        if (generalSettings != null && generalSettings.getEmphasisGroupSel() == 0) {
            binding.chordMappingText.setText(requireContext().getString(R.string.basic));
        } else {
            binding.chordMappingText.setText(requireContext().getString(R.string.custom));
        }
        G1PresetGeneralSettings generalSettings2 = g1PresetInfo.getGeneralSettings();
        setBpmText(generalSettings2 != null ? generalSettings2.getBpm() : 120);
        G1PresetGeneralSettings generalSettings3 = g1PresetInfo.getGeneralSettings();
        setStyleText((byte) (generalSettings3 != null ? generalSettings3.getTemperament() : 0));
    }

    /**
     * Forgets the selection and resets each created preset list; refreshOnResume calls it on every
     * resume.
     */
    public final void clearCurrentPreset() {
        this.currentPreset = null;
        List fragments = getChildFragmentManager().getFragments();
        Iterator iterator = fragments.iterator();
        while (iterator.hasNext()) {
            Fragment fragment = (Fragment) iterator.next();
            if (fragment instanceof PresetListFragment) {
                ((PresetListFragment) fragment).resetAdapterState();
            }
        }
    }

    /**
     * Inflated without attaching to parent, since the fragment manager adds the returned root
     * itself; binding stays set for the other methods.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
        ConnectBinding inflate = ConnectBinding.inflate(inflater, parent, false);
        this.binding = inflate;
        return inflate.getRoot();
    }

    @Override
    public void onCurrentDeviceChanged(QuarolioDevice quarolioDevice) {
        // Delegates to the interface's default implementation; nothing specific to this fragment
        // happens.
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, quarolioDevice);
    }

    /**
     * Removes both listeners added in onViewCreated so the shared manager and broadcaster stop
     * calling into this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        DeviceManager.INSTANCE.removeDeviceListener(this);
        G1SessionBroadcaster.Companion.getInstance().removeListener(this.deviceServerListener);
    }

    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice quarolioDevice, boolean connected) {
        // Only a connect result for a device passing isFreeGuitar replaces device; a sender that
        // is not a PresetDevice sets it to null, and a disconnect leaves it unchanged.
        if (quarolioDevice != null && DeviceTypes.isFreeGuitar(quarolioDevice) && connected) {
            DeviceMessageSender server = DeviceManager.INSTANCE.getDeviceServer(quarolioDevice);
            this.device = server instanceof PresetDevice ? (PresetDevice) server : null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshOnResume();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Order matters: listeners are registered and device is looked up before
        // bindClickListeners, whose handlers read device, and binding was already set by
        // onCreateView.
        super.onViewCreated(view, bundle);
        DeviceManager.INSTANCE.addDeviceListener(this);
        G1SessionBroadcaster.Companion.getInstance().addListener(this.deviceServerListener);
        this.device = DeviceServerRegistry.INSTANCE.findConnectedG1Server();
        bindClickListeners();
        // Observed with the view lifecycle, so the observer is dropped when the view is destroyed.
        // Each value pairs a success flag with the uploaded preset.
        getViewModel().getResultLiveData().observe(getViewLifecycleOwner(), new Observer() {
            public void handleResult(Pair value) {
                PresetDevice presetDevice;
                // Hidden on every result, matching the showLoading call in the list callback.
                LoadingDialogs.hideLoading(ConnectedPresetFragment.this);
                G1PresetWrapper wrapper = (G1PresetWrapper) value.getSecond();
                if (wrapper != null) {
                    ConnectedPresetFragment connectedPresetFragment = ConnectedPresetFragment.this;
                    boolean isChecked = wrapper.isChecked();
                    // The checked flag becomes the success flag, so a failed upload leaves the
                    // preset unchecked in the lists.
                    wrapper.setChecked((Boolean) value.getFirst());
                    connectedPresetFragment.updateFragmentsPreset(wrapper);
                    presetDevice = connectedPresetFragment.device;
                    if (presetDevice != null) {
                        // BPM and key come from the device's running state when one is known.
                        RunningState runningState = presetDevice.getAudioState();
                        if (runningState != null) {
                            connectedPresetFragment.setBpmText(runningState.getBpm());
                            connectedPresetFragment.setStyleText(runningState.getTemperament());
                        }
                    }
                    // Only on success are the lists refreshed, the view model told the preset is
                    // loaded, and the pair posted to other listeners of
                    // preset_loaded_2_device_result.
                    if ((Boolean) value.getFirst()) {
                        List fragments = connectedPresetFragment.getChildFragmentManager().getFragments();
                        Iterator iterator = fragments.iterator();
                        while (iterator.hasNext()) {
                            Fragment fragment = (Fragment) iterator.next();
                            if (fragment instanceof PresetListFragment) {
                                ((PresetListFragment) fragment).refreshAdapterState();
                            }
                        }
                        connectedPresetFragment.getViewModel().onPresetLoaded(wrapper);
                        LiveEventBus.get("preset_loaded_2_device_result").post(value);
                    }
                }
            }

            @Override
            public void onChanged(Object value) {
                handleResult((Pair) value);
            }
        });
        PresetDevice presetDevice = this.device;
        // Draws status at once if the device has already reported a running state; otherwise
        // onDeviceStateChanged draws it later.
        if ((presetDevice != null ? presetDevice.getAudioState() : null) != null) {
            refreshDeviceStatus();
        }
    }

    /**
     * Asks each PresetListFragment child to select wrapper; children for which takeIfAlive yields
     * null are skipped.
     */
    public final void updateFragmentsPreset(G1PresetWrapper wrapper) {
        List fragments = getChildFragmentManager().getFragments();
        Iterator iterator = fragments.iterator();
        while (iterator.hasNext()) {
            Fragment child = FragmentUtilsKt.takeIfAlive((Fragment) iterator.next());
            if (child != null && (child instanceof PresetListFragment)) {
                ((PresetListFragment) child).selectPreset(wrapper);
            }
        }
    }

    /**
     * Requests fresh state and config only when the device already has active preset info, and
     * applies the cached info now; the replies arrive later through the listener. The selection is
     * cleared in every case.
     */
    public final void refreshOnResume() {
        PresetDevice presetDevice = this.device;
        if ((presetDevice != null ? presetDevice.getActivePresetInfo() : null) != null) {
            DeviceController deviceController = this.device;
            if (deviceController != null) {
                deviceController.requestDeviceState();
            }
            PresetDevice presetDevice2 = this.device;
            if (presetDevice2 != null) {
                presetDevice2.requestConfig();
            }
            PresetDevice presetDevice3 = this.device;
            applyPresetInfo(presetDevice3 != null ? presetDevice3.getActivePresetInfo() : null);
        }
        clearCurrentPreset();
    }

    /**
     * Highlights the tab whose tag equals index with the theme4 background and text_1 colour,
     * resets the others to no background and text_4, then shows that page. A null context while
     * styling the selected tab returns before the pager moves.
     */
    public final void selectPresetType(int index) {
        LinearLayout presetTypeLayout = binding.presetTypeLayout;
        for (Iterator<View> iterator = ViewGroupKt.getChildren(presetTypeLayout).iterator(); iterator.hasNext();) {
            View view = iterator.next();
            if (view instanceof YYButton) {
                YYButton button = (YYButton) view;
                if (Objects.equals(button.getTag(), Integer.valueOf(index))) {
                    Context context = getContext();
                    if (context != null) {
                        button.setYYBackgroundNormalColor(context.getColor(R.color.theme4));
                        button.setTextColor(requireContext().getColor(R.color.text_1));
                        ContextUtilsKt.applyFontTo((TextView) view);
                    } else {
                        return;
                    }
                } else {
                    button.setYYBackgroundNormalColor(0);
                    button.setTextColor(requireContext().getColor(R.color.text_4));
                    ContextUtilsKt.refreshFontOf((TextView) view);
                }
            }
        }
        binding.viewPager.setCurrentItem(index);
    }

    /**
     * Passes a style index and name for the given preset to each alive preset list; a null preset
     * does nothing.
     */
    public final void notifyFragmentsStyle(G1PresetWrapper g1PresetWrapper, int styleIndex, String styleName) {
        if (g1PresetWrapper != null) {
            List fragments = getChildFragmentManager().getFragments();
            Iterator iterator = fragments.iterator();
            while (iterator.hasNext()) {
                Fragment child = FragmentUtilsKt.takeIfAlive((Fragment) iterator.next());
                if (child != null && (child instanceof PresetListFragment)) {
                    ((PresetListFragment) child).updatePresetItem(g1PresetWrapper, styleIndex, styleName);
                }
            }
        }
    }
}
