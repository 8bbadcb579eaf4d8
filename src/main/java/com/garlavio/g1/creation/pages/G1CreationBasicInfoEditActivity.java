/*
 * Basic-info step of song creation. It takes a G1Song from the intent, or a blank one, stamps it
 * with a difficulty level, and mirrors the connected G1 device's preset, key and tempo into it.
 * The device link is this.server: it is found in DeviceServerRegistry at start and replaced on
 * connect-state results. serverChanged then either shows the connect prompt or calls
 * refreshPreset. refreshPreset copies the device's preset info into a new wrapper, stores it as
 * the song's default preset, shows its A and B picks, then reapplies key and bpm from the device's
 * audio state. Device callbacks arrive through serverListener, which is registered in onCreate and
 * removed in onDestroy.
 */
package com.garlavio.g1.creation.pages;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContracts;

import analytics.AnalyticsTracker;

import app.binding.CreationBasicInfoEditBinding;
import app.binding.PickTypeItemBinding;
import app.chord.PresetCodec;
import app.config.DeviceUtils;
import app.device.preset.G1ParseListenerAdapter;
import app.device.preset.G1SessionBroadcaster;
import app.device.preset.PresetDevice;
import app.device2.DeviceServerRegistry;
import app.ext.ContextUtilsKt;
import app.ext.ViewUtils;
import app.midi.DeviceTypes;
import styling.ViewStyler;
import app.transfer.DeviceManager;
import app.transport.DeviceMessageSender;

import chord.theory.ChordTheory;
import chord.theory.InstrumentHelper;

import com.garlavio.data.G1PresetContent;
import com.garlavio.data.G1PresetWrapper;
import com.garlavio.data.G1Song;
import com.garlavio.data.PickInfo;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.doriff.R;
import com.garlavio.g1.data.G1Plectrum;
import com.garlavio.g1.data.G1PresetInfo;
import com.garlavio.g1.preset.pages.G1PresetEditActivity3;
import com.garlavio.ui.views.YYFrameLayout;
import com.garlavio.ui.views.YYLinearLayout;

import dagger.hilt.android.AndroidEntryPoint;

import device.g1.RunningState;

import java.util.Arrays;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

@AndroidEntryPoint
public final class G1CreationBasicInfoEditActivity extends Hilt_G1CreationBasicInfoEditActivity {
    /**
     * Null when no device is known; serverChanged, refreshPreset and onCoverResult branch on it.
     */
    public PresetDevice server;
    /**
     * Each callback runs the adapter's own handler first, then copies the new value into the song.
     * onSwitch updates bpm, onDeviceStateChanged updates key and bpm, onFlagChanged passes its
     * syncFlag byte to applyKey, and onPresetChanged rebuilds the default preset.
     */
    public final G1ParseListenerAdapter serverListener = new G1ParseListenerAdapter() {
        @Override
        public void onSwitch(PresetDevice server, int bpm, boolean isPlaying, byte beat) {
            Intrinsics.checkNotNullParameter(server, "server");
            super.onSwitch(server, bpm, isPlaying, beat);
            G1CreationBasicInfoEditActivity.this.applyBpm(bpm);
        }

        @Override
        public void onPresetChanged(DeviceMessageSender server, G1PresetInfo preset) {
            Intrinsics.checkNotNullParameter(server, "server");
            Intrinsics.checkNotNullParameter(preset, "preset");
            super.onPresetChanged(server, preset);
            G1CreationBasicInfoEditActivity.this.applyPreset(preset);
        }

        @Override
        public void onDeviceStateChanged(DeviceMessageSender server, RunningState state) {
            Intrinsics.checkNotNullParameter(server, "server");
            Intrinsics.checkNotNullParameter(state, "state");
            super.onDeviceStateChanged(server, state);
            G1CreationBasicInfoEditActivity.this.applyState(state);
        }

        @Override
        public void onFlagChanged(PresetDevice server, byte syncFlag, boolean a_play_flag, byte capo) {
            Intrinsics.checkNotNullParameter(server, "server");
            super.onFlagChanged(server, syncFlag, a_play_flag, capo);
            G1CreationBasicInfoEditActivity.this.applyKey(syncFlag);
        }
    };

    /**
     * Acts only when DeviceUtils.allGranted accepts the result; any denial does nothing. The
     * result map is keyed by the permissions that were requested, so a CAMERA key opens the
     * camera, and any other request opens the gallery.
     */
    public static final void onPermissionsResult$lambda$0(G1CreationBasicInfoEditActivity this$0, Map permissions) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        if (DeviceUtils.allGranted(permissions)) {
            if (!permissions.containsKey("android.permission.CAMERA")) {
                this$0.openGallery();
            } else {
                this$0.openCamera();
            }
        }
    }

    /**
     * A missing default preset, or one whose id is 0 or below, counts as unsaved. Only then is its
     * content's bpm overwritten; the song's bpm and target bpm are always set. Example: a preset
     * with id 5 keeps its stored bpm of 90 when the device reports 120, but the song still gets
     * 120.
     */
    private final void applyBpm(int bpm) {
        G1PresetWrapper defaultPreset = getSong().getDefaultPreset();
        if ((defaultPreset != null ? defaultPreset.getPresetId() : 0) <= 0) {
            G1PresetWrapper preset = getSong().getDefaultPreset();
            G1PresetContent presetContent = preset == null ? null : preset.getPresetContent();
            if (presetContent != null) {
                presetContent.setBpm(bpm);
            }
        }
        getSong().setBpm(bpm);
        getSong().setTargetBpm(bpm);
    }

    /**
     * Key goes before bpm, the same order used in refreshPreset and onCoverResult.
     */
    private final void applyState(RunningState device) {
        applyKey(device.getTemperament());
        applyBpm(device.getBpm());
    }

    /**
     * key is an index that ChordTheory turns into a root name. The same saved-preset rule as
     * applyBpm decides whether the preset's temperament changes, while the song's key name and
     * target key name are always updated.
     */
    private final void applyKey(byte key) {
        String keyName = ChordTheory.INSTANCE.getRootNameByIndex(key);
        G1PresetWrapper defaultPreset = getSong().getDefaultPreset();
        if ((defaultPreset != null ? defaultPreset.getPresetId() : 0) <= 0) {
            G1PresetWrapper defaultPreset2 = getSong().getDefaultPreset();
            if (defaultPreset2 != null) {
                defaultPreset2.changeTemperament(key, keyName);
            }
        }
        getSong().setTargetKeyName(keyName);
        getSong().setKeyName(keyName);
    }

    /**
     * Rebuilds from this.server's current preset info through refreshPreset.
     */
    private final void applyPreset(G1PresetInfo preset) {
        refreshPreset();
    }

    private final void serverChanged() {
        // With no device, the connect prompt is shown and the picks are hidden. With a device, the
        // picks container becomes visible later, in showPresetPicks, and only if a default preset
        // results.
        if (this.server == null) {
            ViewUtils.visible(getBinding().connect);
            ViewUtils.gone(getBinding().pickContainer);
            return;
        }
        ViewUtils.gone(getBinding().connect);
        refreshPreset();
    }

    @Override
    public void updateChordStyle(int chordStyle) {
        CreationBasicInfoEditBinding binding = getBinding();
        PickTypeItemBinding pickTypeItemBinding = chordStyle == 0 ? binding.aStyleLayout : binding.bStyleLayout;
        Intrinsics.checkNotNull(pickTypeItemBinding);
        ViewUtils.gone(pickTypeItemBinding.switchView);
        pickTypeItemBinding.pickTypeItemName.setText(getString(R.string.chord_style));
        pickTypeItemBinding.pickTypeIcon.setImageResource(chordStyle == 1 ? R.drawable.ic_pick_b_dark : R.drawable.ic_pick_a_dark);
    }

    @Override
    public void openAdvancedSettings() {
        // Opens the preset editor on the song's preset, flagged as coming from a song. It also
        // passes this screen's source tag and the entrance name taken from the incoming intent.
        G1PresetEditActivity3.Companion.createBuilder(this).setPreset(getSong().getPreset()).setFromSong(true).setSource("song_creation_basic_info").setEntranceName(getIntent().getStringExtra("entrance_name")).launch(getCameraLauncher());
        AnalyticsTracker tracker = AnalyticsTracker.instance;
        Bundle bundle = new Bundle();
        bundle.putString("entrance_name", "creations_picks");
        Unit unit = Unit.INSTANCE;
        AnalyticsTracker.logEvent$default(tracker, "SetPreset", bundle, false, 4, null);
    }

    @Override
    public void onCoverResult(ActivityResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        PresetDevice it = this.server;
        if (!(it == null || it == null)) {
            RunningState audioState = it.getAudioState();
            if (audioState != null) {
                applyKey(audioState.getTemperament());
                applyBpm(audioState.getBpm());
            }
        }
        refreshPreset();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent extras = getIntent();
        Intrinsics.checkNotNullExpressionValue(extras, "getIntent(...)");
        // When no song parcelable is read, a blank G1Song built with default arguments is used
        // instead.
        G1Song g1Song = (G1Song) ContextUtilsKt.getParcelableExtraCompat(extras, "song", G1Song.class);
        if (g1Song == null) {
            g1Song = new G1Song(0, null, null, null, false, false, null, null, null, null, false, null, null, 0, null, null, null, 0, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, 0L, 0L, null, 0, false, 0, null, 0, null, 0, null, 0L, 0L, false, false, false, false, 0, -1, 524287, null);
        }
        setSong(g1Song);
        // The level defaults to 1 when the intent lacks the extra; G1CreationActivity sends 2.
        getSong().setDifficultyLevel(getIntent().getIntExtra("difficulty_level", 1));
        TextView textView = getBinding().title.titleText;
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String string = getString(R.string.basic_info);
        // The title is the basic_info string prefixed with the step number, for example "1. "
        // followed by that string.
        String str = String.format("1. %s", Arrays.copyOf(new Object[]{string}, 1));
        Intrinsics.checkNotNullExpressionValue(str, "format(...)");
        textView.setText(str);
        // Registered during onCreate, before the activity reaches STARTED, as
        // registerForActivityResult requires.
        setPermissionLauncher(registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                permissions -> onPermissionsResult$lambda$0(this, permissions)));
        initViews();
        // The listener is added before serverChanged runs, so the first refresh comes from the
        // device's current state and later changes arrive through serverListener.
        this.server = DeviceServerRegistry.INSTANCE.findConnectedG1Server();
        G1SessionBroadcaster.Companion.getInstance().addListener(this.serverListener);
        serverChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from DeviceManager and from the session broadcaster, so neither keeps
        // calling into this activity after destruction.
        DeviceManager.INSTANCE.removeConnectStateListener(this);
        G1SessionBroadcaster.Companion.getInstance().removeListener(this.serverListener);
    }

    /**
     * Only results for devices that DeviceTypes.isFreeGuitar accepts are handled, and results that
     * arrive after destruction are dropped. On success the server becomes the device's server if
     * it is a PresetDevice, otherwise null. On failure the registry is searched again for a
     * connected G1 server.
     */
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice device, boolean success) {
        if (device != null && DeviceTypes.isFreeGuitar(device)) {
            if (isDestroyed()) {
                return;
            }
            if (success) {
                DeviceMessageSender it = DeviceManager.INSTANCE.getServer(device);
                this.server = it instanceof PresetDevice ? (PresetDevice) it : null;
            } else {
                this.server = DeviceServerRegistry.INSTANCE.findConnectedG1Server();
            }
            serverChanged();
        }
    }

    /**
     * position 0 fills the A item and any other value fills the B item. A null style file name is
     * treated as empty before the song name is extracted. The instrument type chooses the
     * subtitle, the icon, and a single color that is applied to the stroke, the icon background
     * and the tint.
     */
    public void showPick(G1Plectrum stylePick, int position) {
        Intrinsics.checkNotNullParameter(stylePick, "plectrum");
        PickTypeItemBinding pickTypeItemBinding = position == 0 ? getBinding().aStyleLayout : getBinding().bStyleLayout;
        Intrinsics.checkNotNull(pickTypeItemBinding);
        TextView textView = pickTypeItemBinding.itemTitle;
        String pickStyleFileName = stylePick.getPickStyleFileName();
        if (pickStyleFileName == null) {
            pickStyleFileName = "";
        }
        textView.setText(PresetCodec.INSTANCE.extractSongName(pickStyleFileName));
        pickTypeItemBinding.itemSubTitle.setText(InstrumentHelper.INSTANCE.getInstrumentLabel(this, stylePick.getInstrumentType()));
        int iconColor = getColor(InstrumentHelper.INSTANCE.getInstrumentTypeColor(stylePick.getInstrumentType()));
        YYFrameLayout yYFrameLayout = pickTypeItemBinding.bgStrokeView;
        Intrinsics.checkNotNullExpressionValue(yYFrameLayout, "bgStrokeView");
        ViewStyler.setStrokeColor(yYFrameLayout, iconColor);
        YYFrameLayout yYFrameLayout2 = pickTypeItemBinding.itemTypeIconBg;
        Intrinsics.checkNotNullExpressionValue(yYFrameLayout2, "itemTypeIconBg");
        ViewStyler.setSolidColor(yYFrameLayout2, iconColor);
        YYLinearLayout yYLinearLayout = pickTypeItemBinding.pickTypeLayout;
        Intrinsics.checkNotNullExpressionValue(yYLinearLayout, "pickTypeLayout");
        ViewStyler.setTintColor(yYLinearLayout, iconColor);
        pickTypeItemBinding.itemTypeIcon.setImageResource(InstrumentHelper.INSTANCE.getInstrumentIndex(stylePick.getInstrumentType()));
    }

    /**
     * Does nothing when the song has no default preset. Each pick is shown only if it exists and
     * converts to a plectrum, so a missing pick leaves that item's earlier content unchanged.
     */
    public void showPresetPicks() {
        G1PresetWrapper preset = getSong().getDefaultPreset();
        if (preset != null) {
            ViewUtils.visible(getBinding().pickContainer);
            G1PresetContent presetContent = preset.getPresetContent();
            PickInfo aPick = presetContent == null ? null : presetContent.getAPick();
            if (aPick != null) {
                G1Plectrum plectrum = aPick.toPlectrum();
                if (plectrum != null) {
                    showPick(plectrum, 0);
                }
            }
            G1PresetContent presetContent2 = preset.getPresetContent();
            PickInfo bPick = presetContent2 == null ? null : presetContent2.getBPick();
            if (bPick != null) {
                G1Plectrum plectrum2 = bPick.toPlectrum();
                if (plectrum2 != null) {
                    showPick(plectrum2, 1);
                }
            }
        }
    }

    /**
     * Needs both a server and preset info; otherwise the song keeps its current default preset. On
     * success the default preset is replaced by a fresh wrapper filled from the device snapshot,
     * and its picks are shown before key and bpm are applied.
     */
    public void refreshPreset() {
        PresetDevice it = this.server;
        if (it != null) {
            G1PresetInfo snapshot = it.getPresetInfo();
            if (snapshot != null) {
                G1PresetWrapper newWrapper = new G1PresetWrapper(0, null, null, null, null, false, false, null, null, null, false, null, null, false, false, null, false, 0, false, null, 1048575, null);
                newWrapper.updatePresetInfo(snapshot);
                getSong().setDefaultPreset(newWrapper);
                showPresetPicks();
                // With a saved preset, meaning an id above 0, applyKey and applyBpm here change
                // only the song's own fields.
                PresetDevice it3 = this.server;
                if (it3 != null) {
                    RunningState audioState = it3.getAudioState();
                    if (audioState != null) {
                        applyKey(audioState.getTemperament());
                        applyBpm(audioState.getBpm());
                    }
                }
            }
        }
    }
}
