/*
 * Screen for editing a song creation's basic info that mirrors the settings of a connected flowkey
 * device into the song. The device found at creation or reported by connect-state callbacks is
 * kept in server. serverChanged toggles the connect button, and when a device exists,
 * refreshPreset rebuilds the song's default preset from the device's style settings, shows its A
 * and B picks, and copies key and tempo. The listener registered in onCreate and removed in
 * onDestroy routes later key, mix and style updates through the same helpers.
 */
package com.garlavio.flowkey.songs.pages;

import android.Manifest;
import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContracts;

import com.garlavio.data.G1PresetContent;
import com.garlavio.data.G1PresetWrapper;
import com.garlavio.data.PickInfo;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.doriff.R;
import com.garlavio.flowkey.data.FKStyleSettings;
import com.garlavio.flowkey.pages.FKPresetEditActivity;
import com.garlavio.g1.data.G1Plectrum;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYLinearLayout;
import com.garlavio.views.SwitchWithTextView;

import analytics.AnalyticsTracker;
import app.chord.PresetCodec;
import app.transport.DeviceMessageSender;
import app.binding.CreationBasicInfoEditBinding;
import app.binding.PickTypeItemBinding;
import app.midi.DeviceTypes;
import chords.PadDrawableFactory;
import kotlin.jvm.internal.Intrinsics;
import app.transfer.DeviceManager;
import app.device2.DeviceServerRegistry;
import app.device3.ConnectedDevice;
import app.device3.DeviceEventAdapter;
import app.device3.EventBroadcaster;
import app.settings.BasicSoundSettings;
import app.settings.ChordSoundSettings;
import chord.theory.ChordTheory;
import app.ext.ViewUtils;
import app.config.DeviceUtils;

import java.util.Map;

public final class FKCreationBasicInfoEditActivity extends Hilt_FKCreationBasicInfoEditActivity {
    /**
     * Current device whose settings drive the screen; null means none is connected, which shows
     * the connect button and hides the picks.
     */
    public ConnectedDevice server;
    /**
     * Each callback checks its arguments, calls the adapter's own handler, then routes the change
     * to the matching helper on this activity. The listener holds the activity, so it must be
     * removed in onDestroy.
     */
    public final DeviceEventAdapter serverListener = new DeviceEventAdapter() {
        @Override
        public void onDeviceSettings(ConnectedDevice server, BasicSoundSettings settings) {
            Intrinsics.checkNotNullParameter(server, "server");
            Intrinsics.checkNotNullParameter(settings, "settings");
            super.onDeviceSettings(server, settings);
            // Narrowing to byte keeps only the low 8 bits of the key, so a key of 5 stays 5 and is
            // then used as a root index.
            FKCreationBasicInfoEditActivity.this.applyTemperament((byte) settings.getKey());
        }

        @Override
        public void onMixSettings(ConnectedDevice server, ChordSoundSettings settings) {
            Intrinsics.checkNotNullParameter(server, "server");
            Intrinsics.checkNotNullParameter(settings, "settings");
            super.onMixSettings(server, settings);
            FKCreationBasicInfoEditActivity.this.applyPresetSettings(settings);
        }

        @Override
        public void onStyleSettings(ConnectedDevice server, FKStyleSettings settings) {
            Intrinsics.checkNotNullParameter(server, "server");
            Intrinsics.checkNotNullParameter(settings, "settings");
            super.onStyleSettings(server, settings);
            // The settings argument is not passed on; refreshFromStyle reads the style settings
            // from server instead.
            FKCreationBasicInfoEditActivity.this.refreshFromStyle(settings);
        }
    };

    /**
     * Callback for the multiple-permission request. Nothing happens unless DeviceUtils reports the
     * grant. A result map containing the camera permission opens the camera, and any other granted
     * request opens the gallery.
     */
    public static final void handlePermissionResult(FKCreationBasicInfoEditActivity activity, Map permissions) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        if (DeviceUtils.hasGrantedPermissions(permissions)) {
            if (permissions.containsKey(Manifest.permission.CAMERA)) {
                activity.openCamera();
            } else {
                activity.openGallery();
            }
        }
    }

    /**
     * Sets the song's current and target tempo, and also the tempo in the default preset's
     * content, but only when that preset has no positive id; a missing preset counts as id 0.
     * Example: for preset id 0, bpm 120 is written into its content; for preset id 7, the preset
     * keeps its own bpm while the song still changes to 120.
     */
    private final void applyBpm(int bpm) {
        G1PresetWrapper defaultPreset = getSong().getDefaultPreset();
        G1PresetContent g1PresetContent = null;
        if ((defaultPreset != null ? defaultPreset.getPresetId() : 0) <= 0) {
            G1PresetWrapper preset = getSong().getDefaultPreset();
            if (preset != null) {
                g1PresetContent = preset.getPresetContent();
            }
            if (g1PresetContent != null) {
                g1PresetContent.setBpm(bpm);
            }
        }
        getSong().setBpm(bpm);
        getSong().setTargetBpm(bpm);
    }

    /**
     * Converts the key index to a root name through ChordTheory and stores it as both key and
     * target key. The default preset is retuned only when its id is not positive, by the same rule
     * as applyBpm.
     */
    private final void applyTemperament(byte keyIndex) {
        String rootNameByIndex = ChordTheory.INSTANCE.getRootNameByIndex(keyIndex);
        G1PresetWrapper defaultPreset = getSong().getDefaultPreset();
        if ((defaultPreset != null ? defaultPreset.getPresetId() : 0) <= 0) {
            G1PresetWrapper defaultPreset2 = getSong().getDefaultPreset();
            if (defaultPreset2 != null) {
                defaultPreset2.changeTemperament(keyIndex, rootNameByIndex);
            }
        }
        getSong().setTargetKeyName(rootNameByIndex);
        getSong().setKeyName(rootNameByIndex);
    }

    /**
     * With no device, the picks are hidden and connect is shown. With one, connect is hidden and
     * refreshPreset decides the rest, since showDefaultPicks reveals the pick container only when
     * the song has a default preset.
     */
    private final void serverChanged() {
        if (this.server == null) {
            YYButton yYButton = getBinding().connect;
            Intrinsics.checkNotNullExpressionValue(yYButton, "connect");
            ViewUtils.show(yYButton);
            YYLinearLayout yYLinearLayout = getBinding().pickContainer;
            Intrinsics.checkNotNullExpressionValue(yYLinearLayout, "pickContainer");
            ViewUtils.hide(yYLinearLayout);
            return;
        }
        YYButton yYButton2 = getBinding().connect;
        Intrinsics.checkNotNullExpressionValue(yYButton2, "connect");
        ViewUtils.hide(yYButton2);
        refreshPreset();
    }

    /**
     * Key is applied before tempo; both write to the song, and for a preset without a positive id,
     * to its content as well.
     */
    public final void applyPresetSettings(ChordSoundSettings chordSoundSettings) {
        applyTemperament((byte) chordSoundSettings.getKey());
        applyBpm(chordSoundSettings.getBpm());
    }

    public final void refreshFromStyle(FKStyleSettings fKStyleSettings) {
        refreshPreset();
    }

    /**
     * Reapplies the device's key and tempo when a device and its chord settings exist, then
     * refreshPreset applies them again together with the preset and picks. The result is only
     * checked for null.
     */
    @Override
    public void onCoverResult(ActivityResult activityResult) {
        ChordSoundSettings chordSoundSettings;
        Intrinsics.checkNotNullParameter(activityResult, "result");
        ConnectedDevice connectedDevice = this.server;
        if (!(connectedDevice == null || connectedDevice == null || (chordSoundSettings = connectedDevice.getChordSoundSettings()) == null)) {
            applyTemperament((byte) chordSoundSettings.getKey());
            applyBpm(chordSoundSettings.getBpm());
        }
        refreshPreset();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Launchers must be registered before the activity is started, which is why this happens
        // in onCreate.
        setPermissionLauncher(registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                result -> handlePermissionResult(this, (Map) result)));
        initViews();
        getBinding().styleTitle.setText(getString(R.string.sytle_a_b));
        // The initial device comes from the registry, and the listener is added before
        // serverChanged runs the first refresh.
        this.server = DeviceServerRegistry.INSTANCE.findFlowkeyServer();
        EventBroadcaster.Companion.getInstance().addListener(this.serverListener);
        serverChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering from DeviceManager and removing the listener stops both singletons from
        // delivering callbacks to a destroyed activity.
        DeviceManager.INSTANCE.unregister(this);
        EventBroadcaster.Companion.getInstance().removeListener(this.serverListener);
    }

    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice quarolioDevice, boolean connected) {
        // Ignores devices that are null, not flowkey, or reported after destruction. On connect,
        // server becomes the device's sender only if it is a ConnectedDevice, else null. On
        // disconnect, the registry is queried again, so another flowkey device can take over.
        if (quarolioDevice != null && DeviceTypes.isFlowKey(quarolioDevice) && !isDestroyed()) {
            ConnectedDevice connectedDevice = null;
            if (connected) {
                DeviceMessageSender deviceMessageSender = DeviceManager.INSTANCE.getSender(quarolioDevice);
                if (deviceMessageSender instanceof ConnectedDevice) {
                    connectedDevice = (ConnectedDevice) deviceMessageSender;
                }
            } else {
                connectedDevice = DeviceServerRegistry.INSTANCE.findFlowkeyServer();
            }
            this.server = connectedDevice;
            serverChanged();
        }
    }

    @Override
    public void updateChordStyle(int index) {
        PickTypeItemBinding pickTypeItemBinding;
        CreationBasicInfoEditBinding binding = getBinding();
        if (index == 0) {
            pickTypeItemBinding = binding.pickA;
        } else {
            pickTypeItemBinding = binding.pickB;
        }
        Intrinsics.checkNotNull(pickTypeItemBinding);
        SwitchWithTextView switchWithTextView = pickTypeItemBinding.switchView;
        Intrinsics.checkNotNullExpressionValue(switchWithTextView, "switchView");
        ViewUtils.hide(switchWithTextView);
        pickTypeItemBinding.itemTitle.setText(getString(R.string.chord_style));
        pickTypeItemBinding.pickTypeIcon.setImageResource(index == 1 ? R.drawable.ic_pick_b_dark : R.drawable.ic_pick_a_dark);
    }

    /**
     * Shows the picks of the song's default preset; with no preset, the container is left as it
     * is. Each of the A and B picks is shown only when the preset content and pick exist and
     * toPlectrum returns non-null, so one row can update while the other keeps its earlier text.
     */
    public void showDefaultPicks() {
        G1Plectrum plectrum;
        G1Plectrum plectrum2;
        G1PresetWrapper defaultPreset = getSong().getDefaultPreset();
        if (defaultPreset != null) {
            YYLinearLayout yYLinearLayout = getBinding().pickContainer;
            Intrinsics.checkNotNullExpressionValue(yYLinearLayout, "pickContainer");
            ViewUtils.show(yYLinearLayout);
            G1PresetContent presetContent = defaultPreset.getPresetContent();
            PickInfo pickInfo = presetContent != null ? presetContent.getAPick() : null;
            if (pickInfo == null) {
                plectrum = null;
            } else {
                plectrum = pickInfo.toPlectrum();
            }
            if (plectrum != null) {
                showPick(plectrum, 0);
            }
            G1PresetContent presetContent2 = defaultPreset.getPresetContent();
            PickInfo bPick = presetContent2 != null ? presetContent2.getBPick() : null;
            if (bPick == null) {
                plectrum2 = null;
            } else {
                plectrum2 = bPick.toPlectrum();
            }
            if (plectrum2 != null) {
                showPick(plectrum2, 1);
            }
        }
    }

    /**
     * Index 0 fills row A and any other index row B. A missing style file name becomes an empty
     * string before PresetCodec extracts the subtitle's song name. The item name is the localized
     * name of the instrument type.
     */
    public void showPick(G1Plectrum g1Plectrum, int index) {
        PickTypeItemBinding pickTypeItemBinding;
        String styleFileName;
        Intrinsics.checkNotNullParameter(g1Plectrum, "plectrum");
        CreationBasicInfoEditBinding binding = getBinding();
        if (index == 0) {
            pickTypeItemBinding = binding.pickA;
        } else {
            pickTypeItemBinding = binding.pickB;
        }
        Intrinsics.checkNotNull(pickTypeItemBinding);
        TextView textView = pickTypeItemBinding.itemSubTitle;
        PresetCodec presetCodec = PresetCodec.INSTANCE;
        String pickStyleFileName = g1Plectrum.getPickStyleFileName();
        if (pickStyleFileName == null) {
            styleFileName = "";
        } else {
            styleFileName = pickStyleFileName;
        }
        textView.setText(presetCodec.extractSongName(styleFileName));
        pickTypeItemBinding.pickTypeItemName.setText(PadDrawableFactory.INSTANCE.getLocalizedName(this, g1Plectrum.getInstrumentType()));
    }

    @Override
    public void openAdvancedSettings() {
        // Opens the preset editor for this song, passing on the entrance name this screen was
        // started with, through the camera launcher.
        FKPresetEditActivity.Companion.builder(this).song(getSong()).fromType("song_creation_basic_info").entranceName(getIntent().getStringExtra("entrance_name")).launch(getCameraLauncher());
        AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
        Bundle bundle = new Bundle();
        bundle.putString("entrance_name", "creations_picks");
        // Records the SetPreset event with the entrance name creations_picks.
        AnalyticsTracker.logEvent$default(analyticsTracker, "SetPreset", bundle, false, 4, null);
    }

    /**
     * Replaces the song's default preset with one built from the device's style settings when both
     * exist; otherwise the current preset is kept. Then it shows the picks and copies key and
     * tempo from the chord settings. The new preset's id decides whether applyTemperament and
     * applyBpm also write into it.
     */
    public void refreshPreset() {
        FKStyleSettings styleSettings;
        ConnectedDevice connectedDevice = this.server;
        if (!(connectedDevice == null || (styleSettings = connectedDevice.getStyleSettings()) == null)) {
            // Every constructor argument falls back to its default value
            G1PresetWrapper g1PresetWrapper = new G1PresetWrapper(0, null, null, null, null, false, false, null, null, null, false, null, null, false, false, null, false, 0, false, null, 1048575, null);
            g1PresetWrapper.updatePresetInfo(styleSettings);
            getSong().setDefaultPreset(g1PresetWrapper);
        }
        // Runs after the preset swap so the rows show the new preset. It also runs without a
        // device, showing whatever preset the song already has.
        showDefaultPicks();
        ConnectedDevice connectedDevice2 = this.server;
        if (connectedDevice2 != null) {
            ChordSoundSettings soundSettings = connectedDevice2.getChordSoundSettings();
            if (!(soundSettings == null)) {
                applyTemperament((byte) soundSettings.getKey());
                applyBpm(soundSettings.getBpm());
            }
        }
    }
}
