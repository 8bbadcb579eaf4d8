/*
 * Drives a chord-mode settings screen for a connected device, showing and editing key, tempo, A/B
 * style section, chord and drum styles and the preset name. User taps change the device's chord
 * settings object, refresh the matching label and send the new value to the device. Device events
 * arrive through serverListener and the DeviceListener callbacks and redraw parts of the screen.
 * onViewCreated registers both listeners, looks up the device, builds the drum controller in
 * bindListeners and fills the labels, and onDestroy undoes the registrations. The binding must
 * exist before any view method runs, so onCreateView has to come first.
 */
package com.garlavio.flowkey.pages;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import app.devicepage.InjectedActivity;
import app.binding.FkChordModeSettingsBinding;
import chords.PadDrawableFactory;
import com.garlavio.data.G1PresetWrapper;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.doriff.R;
import com.garlavio.flowkey.data.FKChordStyle;
import com.garlavio.flowkey.data.FKStyleSettings;
import com.garlavio.flowkey.viewmodels.ChordModeViewModel;
import com.garlavio.g1.data.G1DrumStyleSettings;
import com.garlavio.ui.views.YYConstraintLayout;
import com.garlavio.ui.views.YYFrameLayout;
import com.garlavio.ui.views.YYLinearLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.device3.ConnectedDevice;
import app.device3.DeviceEventAdapter;
import app.device3.EventBroadcaster;

import app.midi.DeviceTypes;

import dialog.NumberPickerDialog;
import dialog.PickerDialog;

import app.flowkey.control.DrumPlaybackController;

import app.ext.ContextUtilsKt;
import app.ext.FragmentUtilsKt;
import app.ext.ViewUtils;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.chord.PresetCodec;

import app.device2.DeviceServerRegistry;

import app.settings.BasicSoundSettings;
import app.settings.ChordSoundSettings;
import app.settings.RunningState;

import styling.ViewStyler;

import chord.theory.ChordTheory;

import app.transfer.DeviceListener;
import app.transfer.DeviceManager;

import app.transport.DeviceMessageSender;

/**
 * Besides the screen logic it implements DeviceListener so DeviceManager can report connection
 * results. deviceServer stays null until a device is found or connects, and most methods then do
 * nothing.
 */
public final class ChordModeFragment extends InjectedActivity implements DeviceListener {
    /**
     * Set in onCreateView; every later access goes through a null check that throws if the view
     * was never inflated.
     */
    public FkChordModeSettingsBinding binding;
    /**
     * Replaced in onViewCreated and whenever a matching device connects; every read is
     * null-checked because it may stay null.
     */
    public ConnectedDevice deviceServer;
    /**
     * Created only by bindListeners, and only when a Context is available; stays null otherwise.
     */
    public DrumPlaybackController drumHelper;
    /**
     * Last preset name shown, reused by onStyleSettingsChanged; null or empty means the custom
     * label is shown instead.
     */
    public String presetName;
    /**
     * Resolved on first access through the provider chain built in the constructor.
     */
    public final Lazy viewModel;
    /**
     * Opens the presets screen; the result is handled by onPresetResult.
     */
    public final ActivityResultLauncher<Intent> presetLauncher;
    /**
     * Added to EventBroadcaster in onViewCreated and removed in onDestroy.
     */
    public final DeviceEventAdapter serverListener;

    /**
     * All three fields are set here, before the fragment is created; AndroidX requires
     * registerForActivityResult to be called that early.
     */
    public ChordModeFragment() {
        OwnerFragmentProvider ownerFragmentProvider = new OwnerFragmentProvider(this);
        // LazyThreadSafetyMode.NONE means this lazy is not synchronized, so the owner must first
        // be resolved on a single thread, normally the main one.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider2(ownerFragmentProvider));
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ChordModeViewModel.class), new StoreProvider2(ownerLazy), new ExtrasProvider2(null, ownerLazy), new FactoryProvider2(this, ownerLazy));
        // The callback receives the result of the presets screen started from
        // onPresetContentClick.
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onPresetResult(this, result));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        this.presetLauncher = launcher;
        // Each override keeps the base behaviour by calling super first, then updates only the
        // part of the screen that the event affects.
        this.serverListener = new DeviceEventAdapter() {
            @Override
            public void onDeviceSettings(ConnectedDevice server, BasicSoundSettings settings) {
                Intrinsics.checkNotNullParameter(server, "server");
                Intrinsics.checkNotNullParameter(settings, "settings");
                super.onDeviceSettings(server, settings);
            }

            @Override
            public void onMixSettings(ConnectedDevice server, ChordSoundSettings settings) {
                Intrinsics.checkNotNullParameter(server, "server");
                Intrinsics.checkNotNullParameter(settings, "settings");
                super.onMixSettings(server, settings);
                // New mix settings can change key, tempo and section, so the whole drum and key
                // area is redrawn.
                ChordModeFragment.this.refreshDrumUi();
            }

            @Override
            public void onSwitchState(ConnectedDevice server, byte b, byte b2, int i) {
                Intrinsics.checkNotNullParameter(server, "server");
                super.onSwitchState(server, b, b2, i);
                // Play-state bytes reach the drum controller only if bindListeners created it;
                // before that they are dropped.
                if (ChordModeFragment.this.drumHelper != null) {
                    DrumPlaybackController drumPlaybackController = ChordModeFragment.this.drumHelper;
                    if (drumPlaybackController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("drumHelper");
                        drumPlaybackController = null;
                    }
                    drumPlaybackController.onPlayStateChanged(b, b2, i);
                }
            }

            @Override
            public void onModeByte(ConnectedDevice server, byte b) {
                Intrinsics.checkNotNullParameter(server, "server");
                super.onModeByte(server, b);
                // The mode byte decides whether the switch-mode row is shown.
                ChordModeFragment.this.updateModeVisibility();
            }

            @Override
            public void onBatteryState(DeviceMessageSender server, RunningState state) {
                Intrinsics.checkNotNullParameter(server, "server");
                Intrinsics.checkNotNullParameter(state, "state");
                super.onBatteryState(server, state);
                // Battery updates can arrive after the view is gone, so this path goes through
                // refreshModeVisibility, which checks that the fragment is still alive.
                ChordModeFragment.this.refreshModeVisibility();
            }

            @Override
            public void onStyleSettings(ConnectedDevice server, FKStyleSettings settings) {
                Intrinsics.checkNotNullParameter(server, "server");
                Intrinsics.checkNotNullParameter(settings, "settings");
                super.onStyleSettings(server, settings);
                // Style settings changes redraw the preset name plus chord and drum style labels.
                ChordModeFragment.this.onStyleSettingsChanged(settings);
            }
        };
    }

    /**
     * Static forwarders that let code outside this class read the binding and drum controller or
     * call the setters and refresh methods.
     */
    public static final FkChordModeSettingsBinding accessBinding(ChordModeFragment fragment) {
        return fragment.binding;
    }

    public static final DrumPlaybackController accessDrumHelper(ChordModeFragment fragment) {
        return fragment.drumHelper;
    }

    public static final void accessSetBpm(ChordModeFragment fragment, int value) {
        fragment.setBpm(value);
    }

    public static final void accessSetStyle(ChordModeFragment fragment, int value) {
        fragment.setStyle(value);
    }

    public static final void accessRefreshModeVisibility(ChordModeFragment fragment) {
        fragment.refreshModeVisibility();
    }

    public static final void accessOnStyleSettingsChanged(ChordModeFragment fragment, FKStyleSettings settings) {
        fragment.onStyleSettingsChanged(settings);
    }

    public static final void accessRefreshDrumUi(ChordModeFragment fragment) {
        fragment.refreshDrumUi();
    }

    /**
     * Wires every click handler, then builds the drum controller from three drum views. With no
     * Context it returns early, leaving drumHelper null and the preset row without a click
     * handler.
     */
    private final void bindListeners() {
        FkChordModeSettingsBinding fkChordModeSettingsBinding = this.binding;
        FkChordModeSettingsBinding lastBinding = null;
        if (fkChordModeSettingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fkChordModeSettingsBinding = null;
        }
        // Each label view forwards its click to the value view beside it with performClick, so
        // label and value open the same dialog.
        fkChordModeSettingsBinding.bpmMinus.setOnClickListener(view -> onBpmMinusClick(this, view));
        FkChordModeSettingsBinding fkChordModeSettingsBinding2 = this.binding;
        if (fkChordModeSettingsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fkChordModeSettingsBinding2 = null;
        }
        fkChordModeSettingsBinding2.bpmPlus.setOnClickListener(view -> onBpmPlusClick(this, view));
        FkChordModeSettingsBinding fkChordModeSettingsBinding3 = this.binding;
        if (fkChordModeSettingsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fkChordModeSettingsBinding3 = null;
        }
        fkChordModeSettingsBinding3.bpm.setOnClickListener(view -> onBpmClick(this, view));
        FkChordModeSettingsBinding fkChordModeSettingsBinding4 = this.binding;
        if (fkChordModeSettingsBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fkChordModeSettingsBinding4 = null;
        }
        fkChordModeSettingsBinding4.vBText.setOnClickListener(view -> onBpmLabelClick(this, view));
        FkChordModeSettingsBinding fkChordModeSettingsBinding5 = this.binding;
        if (fkChordModeSettingsBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fkChordModeSettingsBinding5 = null;
        }
        fkChordModeSettingsBinding5.keyPlus.setOnClickListener(view -> onKeyPlusClick(this, view));
        FkChordModeSettingsBinding fkChordModeSettingsBinding6 = this.binding;
        if (fkChordModeSettingsBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fkChordModeSettingsBinding6 = null;
        }
        fkChordModeSettingsBinding6.keyMinus.setOnClickListener(view -> onKeyMinusClick(this, view));
        FkChordModeSettingsBinding fkChordModeSettingsBinding7 = this.binding;
        if (fkChordModeSettingsBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fkChordModeSettingsBinding7 = null;
        }
        fkChordModeSettingsBinding7.key.setOnClickListener(view -> onKeyClick(this, view));
        FkChordModeSettingsBinding fkChordModeSettingsBinding8 = this.binding;
        if (fkChordModeSettingsBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fkChordModeSettingsBinding8 = null;
        }
        fkChordModeSettingsBinding8.vKText.setOnClickListener(view -> onKeyLabelClick(this, view));
        FkChordModeSettingsBinding fkChordModeSettingsBinding9 = this.binding;
        if (fkChordModeSettingsBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fkChordModeSettingsBinding9 = null;
        }
        fkChordModeSettingsBinding9.aStyleLayout.setOnClickListener(view -> onAStyleClick(this, view));
        FkChordModeSettingsBinding fkChordModeSettingsBinding10 = this.binding;
        if (fkChordModeSettingsBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fkChordModeSettingsBinding10 = null;
        }
        fkChordModeSettingsBinding10.bStyleLayout.setOnClickListener(view -> onBStyleClick(this, view));
        FkChordModeSettingsBinding fkChordModeSettingsBinding11 = this.binding;
        if (fkChordModeSettingsBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fkChordModeSettingsBinding11 = null;
        }
        // This row's handler only records the click for analytics; it changes no setting.
        fkChordModeSettingsBinding11.switchModeLayout.setOnClickListener(view -> onSwitchModeClick(view));
        FkChordModeSettingsBinding fkChordModeSettingsBinding12 = this.binding;
        if (fkChordModeSettingsBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fkChordModeSettingsBinding12 = null;
        }
        fkChordModeSettingsBinding12.action.setOnClickListener(view -> onActionClick(this, view));
        // Nothing after this point runs without a Context, including creation of drumHelper.
        Context context = getContext();
        if (context == null) {
            return;
        }
        ConnectedDevice connectedDevice = this.deviceServer;
        FkChordModeSettingsBinding fkChordModeSettingsBinding13 = this.binding;
        if (fkChordModeSettingsBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fkChordModeSettingsBinding13 = null;
        }
        YYFrameLayout yYFrameLayout = fkChordModeSettingsBinding13.drumOpenLayout;
        Intrinsics.checkNotNullExpressionValue(yYFrameLayout, "drumOpenLayout");
        FkChordModeSettingsBinding fkChordModeSettingsBinding14 = this.binding;
        if (fkChordModeSettingsBinding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fkChordModeSettingsBinding14 = null;
        }
        YYConstraintLayout yYConstraintLayout = fkChordModeSettingsBinding14.drumEnd;
        Intrinsics.checkNotNullExpressionValue(yYConstraintLayout, "drumEnd");
        FkChordModeSettingsBinding fkChordModeSettingsBinding15 = this.binding;
        if (fkChordModeSettingsBinding15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fkChordModeSettingsBinding15 = null;
        }
        YYConstraintLayout yYConstraintLayout2 = fkChordModeSettingsBinding15.drumFill;
        Intrinsics.checkNotNullExpressionValue(yYConstraintLayout2, "drumFill");
        // The controller takes whatever deviceServer holds now, possibly null. Later connections
        // reach it through setPlayer in onQuarolioDeviceConnectStateResult.
        this.drumHelper = new DrumPlaybackController(context, connectedDevice, yYFrameLayout, yYConstraintLayout, yYConstraintLayout2);
        FkChordModeSettingsBinding fkChordModeSettingsBinding16 = this.binding;
        if (fkChordModeSettingsBinding16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            lastBinding = fkChordModeSettingsBinding16;
        }
        // Tapping the preset area opens the presets screen through presetLauncher.
        lastBinding.presetContentLayout.setOnClickListener(view -> onPresetContentClick(this, view));
    }

    /**
     * Key arrows step the key index by one in either direction; shiftPattern wraps it around the
     * note list.
     */
    public static final void onKeyPlusClick(ChordModeFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.shiftPattern(1);
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    public static final void onKeyMinusClick(ChordModeFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.shiftPattern(-1);
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    /**
     * Opens a picker preselected on the current key name.
     */
    public static final void onKeyClick(ChordModeFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.showStyleDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    public static final void onKeyLabelClick(ChordModeFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FkChordModeSettingsBinding fkChordModeSettingsBinding = fragment.binding;
        if (fkChordModeSettingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fkChordModeSettingsBinding = null;
        }
        fkChordModeSettingsBinding.key.performClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    /**
     * Selecting A sends section 0 and selecting B section 1; setStyleMode ignores a tap on the
     * section already active.
     */
    public static final void onAStyleClick(ChordModeFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.setStyleMode(0);
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    public static final void onBStyleClick(ChordModeFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.setStyleMode(1);
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    public static final void onSwitchModeClick(View it) {
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    /**
     * Starts playback: sets play mode 1, marks the local running state as playing, asks the
     * registry's device to refresh its status and redraws the mode row. Each step is skipped when
     * its object is null.
     */
    public static final void onActionClick(ChordModeFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ConnectedDevice connectedDevice = fragment.deviceServer;
        if (connectedDevice != null) {
            connectedDevice.setPlayMode(1);
        }
        ConnectedDevice connectedDevice2 = fragment.deviceServer;
        RunningState runningState;
        if (connectedDevice2 != null) {
            runningState = connectedDevice2.getRunningState();
        } else {
            runningState = null;
        }
        if (runningState != null) {
            runningState.setIsPlaying((byte) 1);
        }
        // The device is looked up again in the registry here rather than taken from deviceServer.
        ConnectedDevice flowkeyServer = DeviceServerRegistry.INSTANCE.findFlowkeyServer();
        if (flowkeyServer != null) {
            flowkeyServer.refreshStatus();
        }
        fragment.updateModeVisibility();
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    /**
     * Launches the presets screen; requireContext throws if the fragment is not attached.
     */
    public static final void onPresetContentClick(ChordModeFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FKPresetsActivity.Companion companion = FKPresetsActivity.Companion;
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        companion.createIntentBuilder(context).launch(fragment.presetLauncher);
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    /**
     * Arrows change the tempo by one BPM through adjustBpm, which keeps it in range.
     */
    public static final void onBpmMinusClick(ChordModeFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.adjustBpm(-1);
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    public static final void onBpmPlusClick(ChordModeFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.adjustBpm(1);
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    /**
     * Opens a number picker seeded with the current tempo.
     */
    public static final void onBpmClick(ChordModeFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.showBpmDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    public static final void onBpmLabelClick(ChordModeFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FkChordModeSettingsBinding fkChordModeSettingsBinding = fragment.binding;
        if (fkChordModeSettingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fkChordModeSettingsBinding = null;
        }
        fkChordModeSettingsBinding.bpm.performClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    /**
     * Works on the device's chord settings in place, so the stored tempo changes even before
     * setBpm sends it. Example: at 240, step +1 gives 241, clamped back to 240, and setBpm then
     * writes 240 again and sends it.
     */
    private final void adjustBpm(int step) {
        ConnectedDevice connectedDevice = this.deviceServer;
        if (connectedDevice != null) {
            ChordSoundSettings chordSettings = connectedDevice.getChordSettings();
            if (chordSettings != null) {
                chordSettings.setBpm(chordSettings.getBpm() + step);
                // Keep the tempo within 30..240 BPM
                if (chordSettings.getBpm() < 30) {
                    chordSettings.setBpm(30);
                } else if (chordSettings.getBpm() > 240) {
                    chordSettings.setBpm(240);
                }
                // setBpm updates the label, the drum controller and the device, and needs
                // drumHelper to exist.
                setBpm(chordSettings.getBpm());
            }
        }
    }

    /**
     * Moves the key by i and wraps it into the note list. With n names, key 0 and i = -1 give -1,
     * then (-1 + n) % n = n - 1; key n - 1 and i = +1 give n, then 0. The checks that follow keep
     * the index between 0 and n - 1 before setStyle applies it.
     */
    private final void shiftPattern(int i) {
        ChordSoundSettings chordSettings;
        ConnectedDevice connectedDevice = this.deviceServer;
        if (connectedDevice != null && (chordSettings = connectedDevice.getChordSettings()) != null) {
            List<String> noteNames = ChordTheory.INSTANCE.getNoteNames();
            chordSettings.setKey(chordSettings.getKey() + i);
            // Wrap the key index around the note list
            chordSettings.setKey((chordSettings.getKey() + noteNames.size()) % noteNames.size());
            // After the modulo the index is already in range, so these branches only pin the top
            // value to n - 1.
            if (chordSettings.getKey() < 0) {
                chordSettings.setKey(0);
            } else if (chordSettings.getKey() >= noteNames.size() - 1) {
                chordSettings.setKey(noteNames.size() - 1);
            }
            // setStyle stores the same index again, shows its note name and sends it to the
            // device.
            setStyle(chordSettings.getKey());
        }
    }

    /**
     * Handles the presets screen result; any code other than RESULT_OK (-1) is ignored. Changed
     * parameters or a missing preset both show the custom label, and otherwise the returned
     * preset's name is shown. The name shown is also kept in presetName.
     */
    public static final void onPresetResult(ChordModeFragment fragment, ActivityResult result) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(result, "it");
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            if (data != null) {
                data.getBooleanExtra("is_default_preset", false);
            }
            Intent data2 = result.getData();
            FkChordModeSettingsBinding fkChordModeSettingsBinding = null;
            // Changed parameters take precedence over any returned preset.
            if (data2 != null && data2.getBooleanExtra("is_params_changed", false)) {
                FkChordModeSettingsBinding fkChordModeSettingsBinding2 = fragment.binding;
                if (fkChordModeSettingsBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    fkChordModeSettingsBinding = fkChordModeSettingsBinding2;
                }
                fkChordModeSettingsBinding.presetName.setText(fragment.presetName = fragment.getString(R.string.custom));
                return;
            }
            Intent data3 = result.getData();
            // The preset extra is read with a compat helper and must be a G1PresetWrapper; when it
            // is absent the custom label is used.
            if ((data3 != null ? (G1PresetWrapper) ContextUtilsKt.getParcelableExtraCompat(data3, "preset", G1PresetWrapper.class) : null) == null) {
                FkChordModeSettingsBinding fkChordModeSettingsBinding3 = fragment.binding;
                if (fkChordModeSettingsBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    fkChordModeSettingsBinding = fkChordModeSettingsBinding3;
                }
                fkChordModeSettingsBinding.presetName.setText(fragment.presetName = fragment.getString(R.string.custom));
                return;
            }
            Intent data4 = result.getData();
            if (data4 != null) {
                G1PresetWrapper g1PresetWrapper = (G1PresetWrapper) ContextUtilsKt.getParcelableExtraCompat(data4, "preset", G1PresetWrapper.class);
                if (g1PresetWrapper != null) {
                    FkChordModeSettingsBinding fkChordModeSettingsBinding4 = fragment.binding;
                    if (fkChordModeSettingsBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        fkChordModeSettingsBinding = fkChordModeSettingsBinding4;
                    }
                    TextView textView = fkChordModeSettingsBinding.presetName;
                    String presetName = g1PresetWrapper.getPresetName();
                    // A preset without a name also falls back to the custom label.
                    if (presetName == null) {
                        presetName = fragment.getString(R.string.custom);
                        Intrinsics.checkNotNullExpressionValue(presetName, "getString(...)");
                    }
                    fragment.presetName = presetName;
                    textView.setText(presetName);
                    Intent data5 = result.getData();
                    if (data5 != null) {
                        data5.getBooleanExtra("is_edit_save", false);
                    }
                }
            }
        }
    }

    /**
     * Stores index as the chord key, shows its note name and sends it with the device's setStyle.
     * index must be a valid position in the note list, or list.get throws.
     */
    private final void setStyle(int index) {
        ChordSoundSettings chordSettings;
        ConnectedDevice connectedDevice = this.deviceServer;
        if (connectedDevice != null && (chordSettings = connectedDevice.getChordSettings()) != null) {
            List<String> list = ChordTheory.INSTANCE.getNoteNames();
            chordSettings.setKey(index);
            FkChordModeSettingsBinding fkChordModeSettingsBinding = this.binding;
            if (fkChordModeSettingsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                fkChordModeSettingsBinding = null;
            }
            fkChordModeSettingsBinding.key.setText(list.get(index));
            ConnectedDevice connectedDevice2 = this.deviceServer;
            if (connectedDevice2 != null) {
                // The device reference is read again before sending; the label has already
                // changed.
                connectedDevice2.setStyle(index);
            }
        }
    }

    /**
     * Shows the note-name picker only when a device with chord settings and a Context exist. The
     * stored key must be a valid index, or list.get throws.
     */
    private final void showStyleDialog() {
        ChordSoundSettings chordSettings;
        ConnectedDevice connectedDevice = this.deviceServer;
        if (connectedDevice != null && (chordSettings = connectedDevice.getChordSettings()) != null) {
            List<String> list = ChordTheory.INSTANCE.getNoteNames();
            Context context = getContext();
            if (context != null) {
                Intrinsics.checkNotNull(context);
                String str = list.get(chordSettings.getKey());
                RootPickerDialogListener listener = new RootPickerDialogListener(list, this);
                new PickerDialog(context, str, listener).show();
            }
        }
    }

    /**
     * Shows the drum style name taken from the device's drum bass style file. Any missing link in
     * the chain from device to file name gives an empty string, which is passed to
     * extractSongName.
     */
    public final void updateDrumStyle() {
        FkChordModeSettingsBinding fkChordModeSettingsBinding = this.binding;
        String drumBassStyleFileName;
        FKStyleSettings styleSettings;
        G1DrumStyleSettings drumStyle;
        if (fkChordModeSettingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fkChordModeSettingsBinding = null;
        }
        TextView textView = fkChordModeSettingsBinding.drumStyle;
        PresetCodec presetCodec = PresetCodec.INSTANCE;
        ConnectedDevice connectedDevice = this.deviceServer;
        if (connectedDevice == null || (styleSettings = connectedDevice.getStyleSettings()) == null || (drumStyle = styleSettings.getDrumStyle()) == null || (drumBassStyleFileName = drumStyle.getDrumBassStyleFileName()) == null) {
            drumBassStyleFileName = "";
        }
        textView.setText(presetCodec.extractSongName(drumBassStyleFileName));
    }

    /**
     * Hides the switch-mode row when the device's system mode is 0 and shows it for any other
     * value. With no device or running state the row is left as it is.
     */
    public final void updateModeVisibility() {
        RunningState runningState;
        ConnectedDevice connectedDevice = this.deviceServer;
        if (connectedDevice != null && (runningState = connectedDevice.getRunningState()) != null) {
            if (runningState.getSysMode() == 0) {
                FkChordModeSettingsBinding fkChordModeSettingsBinding = this.binding;
                if (fkChordModeSettingsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    fkChordModeSettingsBinding = null;
                }
                LinearLayout linearLayout = fkChordModeSettingsBinding.switchModeLayout;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "switchModeLayout");
                ViewUtils.hide(linearLayout);
                return;
            }
            FkChordModeSettingsBinding fkChordModeSettingsBinding2 = this.binding;
            if (fkChordModeSettingsBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                fkChordModeSettingsBinding2 = null;
            }
            LinearLayout linearLayout2 = fkChordModeSettingsBinding2.switchModeLayout;
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "switchModeLayout");
            ViewUtils.show(linearLayout2);
        }
    }

    /**
     * Redraws the preset label, then both chord style rows and the drum style from the device's
     * current settings. An empty presetName shows the custom string; with no Context it returns
     * before touching any view.
     */
    public final void onStyleSettingsChanged(FKStyleSettings fKStyleSettings) {
        String str;
        FkChordModeSettingsBinding fkChordModeSettingsBinding = this.binding;
        if (fkChordModeSettingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fkChordModeSettingsBinding = null;
        }
        TextView textView = fkChordModeSettingsBinding.presetName;
        if (TextUtils.isEmpty(presetName)) {
            Context context = getContext();
            if (context == null) {
                return;
            }
            str = context.getString(R.string.custom);
        } else {
            str = presetName;
        }

        textView.setText(str);
        // The values shown are read from deviceServer, not from the settings argument.
        updateChordStyles();
        updateDrumStyle();
    }

    /**
     * Highlights the active section: section 0 gives A the button2 color and B color 0, and any
     * other value does the reverse. Without a device, chord settings or Context nothing changes.
     */
    public final void updateStyleSectionUi() {
        ChordSoundSettings chordSettings;
        FkChordModeSettingsBinding fkChordModeSettingsBinding;
        ConnectedDevice connectedDevice = this.deviceServer;
        if (connectedDevice != null && (chordSettings = connectedDevice.getChordSettings()) != null) {
            if (chordSettings.getStyleSection() == 0) {
                FkChordModeSettingsBinding fkChordModeSettingsBinding2 = this.binding;
                if (fkChordModeSettingsBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    fkChordModeSettingsBinding2 = null;
                }
                YYLinearLayout yYLinearLayout = fkChordModeSettingsBinding2.aStyleLayout;
                Intrinsics.checkNotNullExpressionValue(yYLinearLayout, "aStyleLayout");
                Context context = getContext();
                if (context != null) {
                    ViewStyler.setColor(yYLinearLayout, context.getColor(R.color.button2));
                    FkChordModeSettingsBinding fkChordModeSettingsBinding3 = this.binding;
                    if (fkChordModeSettingsBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        fkChordModeSettingsBinding3 = null;
                    }
                    YYLinearLayout yYLinearLayout2 = fkChordModeSettingsBinding3.bStyleLayout;
                    Intrinsics.checkNotNullExpressionValue(yYLinearLayout2, "bStyleLayout");
                    ViewStyler.setColor(yYLinearLayout2, 0);
                    return;
                }
                return;
            }
            FkChordModeSettingsBinding fkChordModeSettingsBinding4 = this.binding;
            if (fkChordModeSettingsBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                fkChordModeSettingsBinding4 = null;
            }
            YYLinearLayout yYLinearLayout3 = fkChordModeSettingsBinding4.bStyleLayout;
            Intrinsics.checkNotNullExpressionValue(yYLinearLayout3, "bStyleLayout");
            Context context2 = getContext();
            if (context2 != null) {
                ViewStyler.setColor(yYLinearLayout3, context2.getColor(R.color.button2));
                FkChordModeSettingsBinding fkChordModeSettingsBinding5 = this.binding;
                if (fkChordModeSettingsBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    fkChordModeSettingsBinding = null;
                } else {
                    fkChordModeSettingsBinding = fkChordModeSettingsBinding5;
                }
                YYLinearLayout yYLinearLayout4 = fkChordModeSettingsBinding.aStyleLayout;
                Intrinsics.checkNotNullExpressionValue(yYLinearLayout4, "aStyleLayout");
                ViewStyler.setColor(yYLinearLayout4, 0);
            }
        }
    }

    /**
     * Redraws key and tempo from the chord settings, recolors the section buttons and passes the
     * tempo and the full settings to the drum controller.
     */
    public final void refreshDrumUi() {
        ConnectedDevice connectedDevice = this.deviceServer;
        if (connectedDevice != null) {
            ChordSoundSettings chordSettings = connectedDevice.getChordSettings();
            if (chordSettings != null) {
                List<String> list = ChordTheory.INSTANCE.getNoteNames();
                int key = chordSettings.getKey();
                int size = list.size();
                DrumPlaybackController lastHelper = null;
                // The key label is updated only when the stored key is below the list size, so an
                // out-of-range key leaves the old text.
                if (key < size) {
                    FkChordModeSettingsBinding fkChordModeSettingsBinding = this.binding;
                    if (fkChordModeSettingsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        fkChordModeSettingsBinding = null;
                    }
                    fkChordModeSettingsBinding.key.setText(list.get(chordSettings.getKey()));
                }
                FkChordModeSettingsBinding fkChordModeSettingsBinding2 = this.binding;
                if (fkChordModeSettingsBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    fkChordModeSettingsBinding2 = null;
                }
                fkChordModeSettingsBinding2.bpm.setText(String.valueOf(chordSettings.getBpm()));
                updateStyleSectionUi();
                DrumPlaybackController drumPlaybackController = this.drumHelper;
                if (drumPlaybackController != null) {
                    if (drumPlaybackController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("drumHelper");
                        drumPlaybackController = null;
                    }
                    // This path passes true to onBpmChanged, while setBpm passes false.
                    drumPlaybackController.onBpmChanged(chordSettings.getBpm(), true);
                    DrumPlaybackController drumPlaybackController2 = this.drumHelper;
                    if (drumPlaybackController2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("drumHelper");
                    } else {
                        lastHelper = drumPlaybackController2;
                    }
                    lastHelper.onSettingChanged(chordSettings, 0);
                }
            }
        }
    }

    /**
     * Inflates the binding without attaching it to container and keeps it for the whole view
     * lifetime.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FkChordModeSettingsBinding inflate = FkChordModeSettingsBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        return inflate.getRoot();
    }

    /**
     * Keeps the interface's default handling for a change of current device.
     */
    @Override
    public void onCurrentDeviceChanged(QuarolioDevice device) {
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, device);
    }

    /**
     * Unregisters from the device manager and the event broadcaster, then releases the drum
     * controller. The controller is released only if bindListeners created it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        DeviceManager.INSTANCE.unregister(this);
        EventBroadcaster.Companion.getInstance().removeListener(serverListener);
        DrumPlaybackController drumPlaybackController = this.drumHelper;
        if (drumPlaybackController != null) {
            drumPlaybackController.release();
        }
    }

    /**
     * Reacts only to a successful connection of a FlowKey device. The sender replaces deviceServer
     * when it is a ConnectedDevice and sets it to null otherwise, and the drum controller, if it
     * exists, gets the new player.
     */
    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice device, boolean result) {
        if (device != null && DeviceTypes.isFlowKey(device) && result) {
            DeviceMessageSender sender = DeviceManager.INSTANCE.getSender(device);
            DrumPlaybackController lastHelper = null;
            this.deviceServer = sender instanceof ConnectedDevice ? (ConnectedDevice) sender : null;
            DrumPlaybackController drumPlaybackController = this.drumHelper;
            if (drumPlaybackController != null) {
                if (drumPlaybackController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drumHelper");
                } else {
                    lastHelper = drumPlaybackController;
                }
                lastHelper.setPlayer(this.deviceServer);
            }
        }
    }

    /**
     * Each resume activates the device and asks it to refresh its status so the screen gets fresh
     * state.
     */
    @Override
    public void onResume() {
        super.onResume();
        ConnectedDevice connectedDevice = this.deviceServer;
        if (connectedDevice != null) {
            connectedDevice.activate();
        }
        ConnectedDevice connectedDevice2 = this.deviceServer;
        if (connectedDevice2 != null) {
            connectedDevice2.refreshStatus();
        }
    }

    /**
     * The order matters: listeners are registered and deviceServer is found before bindListeners
     * builds the drum controller from it, and the labels are filled only after that.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        DeviceManager.INSTANCE.register(this);
        EventBroadcaster.Companion.getInstance().addListener(serverListener);
        deviceServer = DeviceServerRegistry.INSTANCE.findFlowkeyServer();
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed. Each
        // value is a Pair whose first element says whether a preset was loaded and whose second
        // element is the preset.
        LiveEventBus.get("preset_loaded_2_device_result").observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                Pair value = (Pair) o;
                Intrinsics.checkNotNullParameter(value, "value");
                if ((Boolean) value.getFirst()) {
                    FkChordModeSettingsBinding fkChordModeSettingsBinding = ChordModeFragment.this.binding;
                    String presetName = null;
                    if (fkChordModeSettingsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        fkChordModeSettingsBinding = null;
                    }
                    TextView textView = fkChordModeSettingsBinding.presetName;
                    G1PresetWrapper g1PresetWrapper = (G1PresetWrapper) value.getSecond();
                    // An empty or missing preset name shows the custom string; with no Context the
                    // name and label become null.
                    if (TextUtils.isEmpty(g1PresetWrapper != null ? g1PresetWrapper.getPresetName() : null)) {
                        Context context = ChordModeFragment.this.getContext();
                        if (context != null) {
                            presetName = context.getString(R.string.custom);
                        }
                    } else {
                        G1PresetWrapper g1PresetWrapper2 = (G1PresetWrapper) value.getSecond();
                        if (g1PresetWrapper2 != null) {
                            presetName = g1PresetWrapper2.getPresetName();
                        }
                    }
                    ChordModeFragment.this.setPresetName(presetName);
                    textView.setText(presetName);
                }
            }
        });
        // bindListeners has to run before refreshDrumUi so the drum controller can receive the
        // initial tempo and settings.
        bindListeners();
        updateModeVisibility();
        updateChordStyles();
        refreshDrumUi();
        updateDrumStyle();
    }

    /**
     * Changes the A/B section only when it differs from the stored one, then recolors the buttons
     * and sends the section to the device. A repeated tap sends nothing.
     */
    public final void setStyleMode(int i) {
        ChordSoundSettings chordSettings;
        ConnectedDevice connectedDevice = deviceServer;
        if (connectedDevice != null && (chordSettings = connectedDevice.getChordSettings()) != null && chordSettings.getStyleSection() != i) {
            chordSettings.setStyleSection(i);
            updateStyleSectionUi();
            ConnectedDevice connectedDevice2 = deviceServer;
            if (connectedDevice2 != null) {
                connectedDevice2.sendStyleMode(i);
            }
        }
    }

    /**
     * Stores value without range checks, updates the label, tells the drum controller and sends
     * the tempo to the device. drumHelper must already exist, or the null check throws; adjustBpm
     * clamps before calling, the tempo dialog does not.
     */
    public final void setBpm(int value) {
        ChordSoundSettings chordSettings;
        ConnectedDevice connectedDevice = this.deviceServer;
        if (connectedDevice != null && (chordSettings = connectedDevice.getChordSettings()) != null) {
            chordSettings.setBpm(value);
            FkChordModeSettingsBinding fkChordModeSettingsBinding = this.binding;
            if (fkChordModeSettingsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                fkChordModeSettingsBinding = null;
            }
            fkChordModeSettingsBinding.bpm.setText(String.valueOf(value));
            DrumPlaybackController drumPlaybackController = this.drumHelper;
            if (drumPlaybackController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("drumHelper");
                drumPlaybackController = null;
            }
            drumPlaybackController.onBpmChanged(value, false);
            ConnectedDevice connectedDevice2 = this.deviceServer;
            if (connectedDevice2 != null) {
                connectedDevice2.sendBpm(value);
            }
        }
    }

    public final void setPresetName(String str) {
        this.presetName = str;
    }

    /**
     * Skips the update when aliveFragmentOrNull returns null, so late device callbacks do not
     * touch the views.
     */
    public final void refreshModeVisibility() {
        if (FragmentUtilsKt.aliveFragmentOrNull(this) == null) {
            return;
        }
        updateModeVisibility();
    }

    /**
     * Opens a number picker showing the current tempo; the chosen text is parsed and passed to
     * setBpm.
     */
    public final void showBpmDialog() {
        ChordSoundSettings chordSettings;
        ConnectedDevice connectedDevice = this.deviceServer;
        if (connectedDevice != null && (chordSettings = connectedDevice.getChordSettings()) != null) {
            Context context = getContext();
            if (context != null) {
                Intrinsics.checkNotNull(context);
                String valueOf = String.valueOf(chordSettings.getBpm());
                Function2<DialogInterface, String, Unit> listener = (dialog, bpm) -> {
                    Intrinsics.checkNotNullParameter(dialog, "dialog");
                    Intrinsics.checkNotNullParameter(bpm, "bpm");
                    // Integer.parseInt throws NumberFormatException for text that is not a decimal
                    // integer.
                    setBpm(Integer.parseInt(bpm));
                    return Unit.INSTANCE;
                };
                new NumberPickerDialog(context, valueOf, 0, 0, listener).show();
            }
        }
    }

    /**
     * Fills one style row: index 0 uses the A chord style and A views, and any other value uses
     * the B chord style and B views. Without a style or Context the row is left unchanged.
     */
    public final void updateStyleLabels(int index) {
        FkChordModeSettingsBinding fkChordModeSettingsBinding = null;
        ConnectedDevice connectedDevice = this.deviceServer;
        FKChordStyle style;
        if (index == 0) {
            if (connectedDevice != null) {
                FKStyleSettings styleSettings = connectedDevice.getStyleSettings();
                if (styleSettings != null) {
                    style = styleSettings.getAChordStyle();
                } else {
                    style = null;
                }
            } else {
                style = null;
            }
        } else if (connectedDevice != null) {
            FKStyleSettings styleSettings2 = connectedDevice.getStyleSettings();
            if (styleSettings2 != null) {
                style = styleSettings2.getBChordStyle();
            } else {
                style = null;
            }
        } else {
            style = null;
        }
        if (style != null) {
            FkChordModeSettingsBinding fkChordModeSettingsBinding2 = this.binding;
            TextView textView;
            if (index == 0) {
                if (fkChordModeSettingsBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    fkChordModeSettingsBinding2 = null;
                }
                textView = fkChordModeSettingsBinding2.aInstrument;
            } else {
                if (fkChordModeSettingsBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    fkChordModeSettingsBinding2 = null;
                }
                textView = fkChordModeSettingsBinding2.bInstrument;
            }
            PadDrawableFactory padDrawableFactory = PadDrawableFactory.INSTANCE;
            Context context = getContext();
            if (context != null) {
                // Shows the localized instrument name from PadDrawableFactory, then the song name
                // taken from the pick style file, with an empty string when that file name is
                // null.
                textView.setText(padDrawableFactory.getLocalizedName(context, style.getInstrumentType()));
                TextView textView2;
                if (index == 0) {
                    FkChordModeSettingsBinding fkChordModeSettingsBinding3 = this.binding;
                    if (fkChordModeSettingsBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        fkChordModeSettingsBinding = fkChordModeSettingsBinding3;
                    }
                    textView2 = fkChordModeSettingsBinding.aStyle;
                } else {
                    FkChordModeSettingsBinding fkChordModeSettingsBinding3 = this.binding;
                    if (fkChordModeSettingsBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        fkChordModeSettingsBinding = fkChordModeSettingsBinding3;
                    }
                    textView2 = fkChordModeSettingsBinding.bStyle;
                }
                PresetCodec presetCodec = PresetCodec.INSTANCE;
                String pickStyleFileName = style.getPickStyleFileName();
                textView2.setText(presetCodec.extractSongName(pickStyleFileName == null ? "" : pickStyleFileName));
            }
        }
    }

    /**
     * Redraws both style rows only when the device has style settings; each row then checks its
     * own style.
     */
    public final void updateChordStyles() {
        ConnectedDevice connectedDevice = this.deviceServer;
        if (connectedDevice != null && connectedDevice.getStyleSettings() != null) {
            updateStyleLabels(0);
            updateStyleLabels(1);
        }
    }
}
