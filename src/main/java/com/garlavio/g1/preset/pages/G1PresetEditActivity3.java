package com.garlavio.g1.preset.pages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.binding.PickTypeItemBinding;
import app.binding.PresetEditBinding;
import app.config.DateFormatter;
import app.device.preset.G1ParseListenerAdapter;
import app.device.preset.G1SessionBroadcaster;
import app.device.preset.PresetDevice;
import app.device2.DeviceServerRegistry;
import app.ext.ToastUtils;
import app.transport.DeviceMessageSender;

import com.garlavio.data.G1PresetWrapper;
import com.garlavio.data.G1PresetWrapperResult;
import com.garlavio.doriff.R;
import com.garlavio.g1.data.G1DrumStyleSettings;
import com.garlavio.g1.data.G1IRBodySettings;
import com.garlavio.g1.data.G1Plectrum;
import com.garlavio.g1.data.G1PresetInfo;
import com.garlavio.g1.preset.viewmodels.G1PresetEditViewModel3;
import com.jeremyliao.liveeventbus.LiveEventBus;

import chord.theory.InstrumentHelper;
import dialog.CoverPickerFragment;
import device.g1.RunningState;
import loading.LoadingDialogs;
import ui2.ConfirmDialog;

/**
 * G1 preset (tone) editor, opened from the connections page, the preset lists and the song pages
 * with an edit type: 0 sets the device's current preset (no saving), 1 makes a new preset from it,
 * 2 edits the given preset. The A and B chord styles, drum/bass styles and IR bodies are picked in
 * their dialogs, which change the device's preset at once; the tempo is stepped here. Saving asks
 * for a name and cover, then uploads the device's preset; a new one is reported back as added.
 */
public final class G1PresetEditActivity3 extends Hilt_G1PresetEditActivity3 {
    public static final Companion Companion = new Companion();
    public PresetEditBinding binding;
    public int editType;
    /** The preset being edited or saved: the one given, else the device's. */
    public G1PresetWrapper presetWrapper;
    public boolean isParamsChanged;
    public int songId;
    public G1PresetEditViewModel3 viewModel;

    /** The device's preset changes (a style picked, a new preset loaded) are shown as they come. */
    private final G1ParseListenerAdapter presetListener = new G1ParseListenerAdapter() {
        @Override
        public void onPresetChanged(DeviceMessageSender server, G1PresetInfo preset) {
            super.onPresetChanged(server, preset);
            bindPreset();
        }

        @Override
        public void onDeviceStateChanged(DeviceMessageSender server, RunningState state) {
            super.onDeviceStateChanged(server, state);
            binding.bpmText.setText(String.valueOf(state.getBpm()));
        }
    };

    public final PresetEditBinding getBinding() {
        return binding;
    }

    public final G1PresetEditViewModel3 getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(G1PresetEditViewModel3.class);
        }
        return viewModel;
    }

    private PresetDevice device() {
        return DeviceServerRegistry.INSTANCE.findConnectedG1Server();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = PresetEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        this.editType = intent.getIntExtra("edit_type", 0);
        this.songId = intent.getIntExtra("song_id", 0);
        this.presetWrapper = intent.getParcelableExtra("preset");
        PresetDevice device = device();
        if (presetWrapper == null && device != null && device.getPresetInfo() != null) {
            presetWrapper = device.getPresetInfo().toPresetWrapper();
        }
        // A new preset starts as changed, so leaving it always asks.
        isParamsChanged = editType == 1;
        binding.title.titleText.setText(getString(editType == 1 ? R.string.new_preset : editType == 2 ? R.string.save_preset : R.string.preset_2));
        if (editType == 0) {
            binding.save.setVisibility(View.GONE);
        }
        initViews();
        bindPreset();
        G1SessionBroadcaster.Companion.getInstance().addListener(presetListener);
        getViewModel().getResultLiveData().observe(this, result -> {
            LoadingDialogs.hide(this);
            if (result.getFirst()) {
                isParamsChanged = true;
                bindPreset();
            } else {
                ToastUtils.show(this, R.string.error_occur);
            }
        });
        getViewModel().getTimbreLiveData().observe(this, value -> onPresetSaved((G1PresetWrapperResult) value));
    }

    private void initViews() {
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Unsaved changes of a preset that can be saved are confirmed: leave, or save.
                if (editType != 0 && isParamsChanged) {
                    ConfirmDialog dialog = new ConfirmDialog(G1PresetEditActivity3.this, false, 2, null);
                    dialog.setTitleText(R.string.tips2);
                    dialog.setMessageText(editType == 1 ? R.string.new_preset_tips : R.string.preset_edit_exit_tips);
                    dialog.setPositiveButton(R.string.yes, true);
                    ConfirmDialog.setNegativeButton$default(dialog, R.string.no, false, 2, null);
                    dialog.setOnPositiveClick(new DiscardDialogListener(G1PresetEditActivity3.this));
                    dialog.setOnNegativeClick(new SaveDialogListener(G1PresetEditActivity3.this));
                    dialog.show();
                    return;
                }
                setResult(RESULT_CANCELED, new Intent().putExtra("is_params_changed", isParamsChanged));
                finish();
            }
        });
        binding.title.back.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        binding.aStyleLayout.getRoot().setOnClickListener(v -> showStyleDialog(new G1PickChordStyleDialog(), 0, "chord_style"));
        binding.bStyleLayout.getRoot().setOnClickListener(v -> showStyleDialog(new G1PickChordStyleDialog(), 1, "chord_style"));
        binding.aDrumLayout.getRoot().setOnClickListener(v -> showStyleDialog(new G1DrumOrBassStyleDialog(), 0, "drum"));
        binding.bDrumLayout.getRoot().setOnClickListener(v -> showStyleDialog(new G1DrumOrBassStyleDialog(), 1, "drum"));
        binding.aIrLayout.getRoot().setOnClickListener(v -> showStyleDialog(new GenrePickerFragment(), 0, "ir_body"));
        binding.bIrLayout.getRoot().setOnClickListener(v -> showStyleDialog(new GenrePickerFragment(), 1, "ir_body"));
        binding.minorLayout.setOnClickListener(v -> changeBpm(-1));
        binding.plusLayout.setOnClickListener(v -> changeBpm(1));
        binding.resetPresetLayout.getRoot().setOnClickListener(v -> {
            // Back to the preset the device holds, as it was saved on it.
            PresetDevice device = device();
            if (device != null) {
                device.restorePresetSnapshot(true);
            }
            isParamsChanged = editType == 1;
            bindPreset();
        });
        binding.save.setOnClickListener(v -> {
            String name = editType == 2 && presetWrapper != null && presetWrapper.getPresetName() != null
                    ? presetWrapper.getPresetName()
                    : getString(R.string.preset_2) + " " + DateFormatter.INSTANCE.formatShortDateTime(System.currentTimeMillis());
            String cover = editType == 2 && presetWrapper != null ? presetWrapper.getCoverUrl() : null;
            new CoverPickerFragment(getString(editType == 2 ? R.string.save_preset : R.string.new_preset), name, editType == 2,
                    songId > 0, false, cover, new SavePresetCallback(this), 0, 144, null)
                    .show(getSupportFragmentManager(), "preset_new");
        });
    }

    /**
     * Opens a style dialog for side A (0) or B (1); what it picks goes to the device, and the rows
     * show it once the dialog closes.
     */
    private void showStyleDialog(DialogFragment dialog, int position, String tag) {
        if (device() == null) {
            return;
        }
        if (dialog instanceof G1PickChordStyleDialog) {
            ((G1PickChordStyleDialog) dialog).setDestroyListener(this::bindPreset);
        } else if (dialog instanceof G1DrumOrBassStyleDialog) {
            ((G1DrumOrBassStyleDialog) dialog).setDismissCallback(this::bindPreset);
        } else if (dialog instanceof GenrePickerFragment) {
            ((GenrePickerFragment) dialog).setDestroyCallback(this::bindPreset);
        }
        Bundle arguments = new Bundle();
        arguments.putInt("pick_position", position);
        dialog.setArguments(arguments);
        dialog.show(getSupportFragmentManager(), tag);
    }

    private void changeBpm(int delta) {
        PresetDevice device = device();
        RunningState state = device != null ? device.getAudioState() : null;
        if (state == null) {
            return;
        }
        int bpm = Math.max(30, Math.min(240, state.getBpm() + delta));
        device.setBeat(bpm);
        state.setBpm(bpm);
        if (device.getPresetInfo() != null && device.getPresetInfo().getGeneralSettings() != null) {
            device.getPresetInfo().getGeneralSettings().setBpm(bpm);
        }
        isParamsChanged = true;
        binding.bpmText.setText(String.valueOf(bpm));
    }

    /** Shows the device's preset: its styles, drum/bass styles and bodies, and the tempo. */
    public final void bindPreset() {
        PresetDevice device = device();
        G1PresetInfo info = device != null ? device.getPresetInfo() : null;
        if (info == null) {
            return;
        }
        bindPick(binding.aStyleLayout, info.findPlectrumByGeneral(0), getString(R.string.chord_style));
        bindPick(binding.bStyleLayout, info.findPlectrumByGeneral(1), getString(R.string.chord_style));
        bindDrum(binding.aDrumLayout, info.getDrumStyleSettings());
        bindDrum(binding.bDrumLayout, info.getBDrumStyleSettings() != null ? info.getBDrumStyleSettings() : info.getDrumStyleSettings());
        bindBody(binding.aIrLayout, info.findIRBodySettingsByGeneral(0));
        bindBody(binding.bIrLayout, info.findIRBodySettingsByGeneral(1));
        RunningState state = device.getAudioState();
        int bpm = state != null ? state.getBpm() : info.getGeneralSettings() != null ? info.getGeneralSettings().getBpm() : 120;
        binding.bpmText.setText(String.valueOf(bpm));
    }

    private void bindPick(PickTypeItemBinding item, G1Plectrum plectrum, String label) {
        item.pickTypeItemName.setText(label);
        item.itemTitle.setText(plectrum != null && plectrum.getPickStyleFileName() != null ? plectrum.getPickStyleFileName() : "N/A");
        item.itemSubTitle.setText(InstrumentHelper.INSTANCE.getInstrumentLabel(this, plectrum != null ? plectrum.getInstrumentType() : 0));
    }

    private void bindDrum(PickTypeItemBinding item, G1DrumStyleSettings drum) {
        item.pickTypeItemName.setText(R.string.drum_style);
        item.itemTitle.setText(drum != null && drum.getDrumBassStyleFileName() != null ? drum.getDrumBassStyleFileName() : "N/A");
        item.itemSubTitle.setText(drum != null ? drum.getBpm() + " Bpm" : "");
    }

    private void bindBody(PickTypeItemBinding item, G1IRBodySettings body) {
        item.itemTitle.setText(body != null && body.getIrBodySelFileName() != null ? body.getIrBodySelFileName() : "N/A");
        item.itemSubTitle.setText("");
    }

    /** From the save dialog: uploads the device's preset under the chosen name and cover. */
    public final void submitPreset() {
        PresetDevice device = device();
        if (device != null && device.getPresetInfo() != null) {
            G1PresetWrapper current = device.getPresetInfo().toPresetWrapper();
            if (presetWrapper != null) {
                current.setPresetName(presetWrapper.getPresetName());
                current.setCoverUrl(presetWrapper.getCoverUrl());
                current.setSave2Song(presetWrapper.isSave2Song());
                current.setPresetId(presetWrapper.getPresetId());
            }
            presetWrapper = current;
        }
        if (presetWrapper == null) {
            return;
        }
        // Anything but an edit is saved as a new preset.
        if (editType != 2) {
            presetWrapper.setPresetId(0);
        }
        LoadingDialogs.show(this);
        getViewModel().uploadPreset(presetWrapper, songId, editType == 2);
    }

    private void onPresetSaved(G1PresetWrapperResult result) {
        LoadingDialogs.hide(this);
        if (result == null || !result.isSucceed()) {
            ToastUtils.show(this, result != null ? result.msgForUi() : getString(R.string.error_occur));
            return;
        }
        isParamsChanged = false;
        setResult(RESULT_OK, new Intent().putExtra("preset", result.getData()).putExtra("is_add_new", editType == 1)
                .putExtra("is_params_changed", true));
        if (editType != 2) {
            // The preset lists that show the user's presets add it.
            LiveEventBus.get("preset_added").post(result.getData());
        }
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        G1SessionBroadcaster.Companion.getInstance().removeListener(presetListener);
    }

    public static final class Companion {
        public Companion() {
        }

        public final Builder createBuilder(Context context) {
            return new Builder(context);
        }

        public final Builder build(Context context) {
            return new Builder(context);
        }

        public final Builder newBuilder(Context context) {
            return new Builder(context);
        }

        public static final class Builder {
            public final Context context;
            public int editType;
            public G1PresetWrapper preset;
            public String source;
            public String entranceName;
            public boolean fromSong;
            public boolean addNewEnabled;

            public Builder(Context context) {
                this.context = context;
            }

            public final Builder setEditType(int editType) {
                this.editType = editType;
                return this;
            }

            public final Builder setPreset(G1PresetWrapper preset) {
                this.preset = preset;
                return this;
            }

            /** The edit type under the name the song screens call. */
            public final Builder setMode(int mode) {
                return setEditType(mode);
            }

            public final Builder setSource(String source) {
                this.source = source;
                return this;
            }

            public final Builder setEntranceName(String entranceName) {
                this.entranceName = entranceName;
                return this;
            }

            public final Builder setEntrance(String entranceName) {
                return setEntranceName(entranceName);
            }

            public final Builder setAddNewEnabled(boolean addNewEnabled) {
                this.addNewEnabled = addNewEnabled;
                return this;
            }

            public final Builder setFromSong(boolean fromSong) {
                this.fromSong = fromSong;
                return this;
            }

            public final Intent build() {
                Intent intent = new Intent(context, G1PresetEditActivity3.class);
                intent.putExtra("edit_type", editType);
                intent.putExtra("preset", preset);
                intent.putExtra("source", source);
                intent.putExtra("entrance_name", entranceName);
                intent.putExtra("from_song", fromSong);
                intent.putExtra("is_add_new", addNewEnabled);
                return intent;
            }

            /** Launches the editor through the caller's result launcher. */
            public final void setLauncher(ActivityResultLauncher launcher) {
                launch(launcher);
            }

            public final void launch(ActivityResultLauncher launcher) {
                launcher.launch(build());
            }
        }
    }
}
