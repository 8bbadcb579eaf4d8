/*
 * Shows and edits a preset made of two chord picks (A and B), two drum-and-bass picks and a bpm,
 * and keeps it in step with the connected device in both directions. onCreate resolves the song
 * and the preset from the intent or from fallbacks, wires the views and subscribes to the view
 * model's LiveData streams. refreshUi copies the device's style settings into the preset and
 * redraws it through bindPreset, which also hands the drum resource file names to the view model;
 * the matching results come back to bindDrumPicks. Device callbacks, picker dismissals, the view
 * model's streams and onResume all lead into refreshUi or into the bpm, key and mode displays. The
 * paramsChanged flag decides whether leaving asks for confirmation, and the save flow ends in
 * savePreset, whose result sets the activity result and finishes. The nested Builder writes the
 * intent extras that onCreate reads.
 */
package com.garlavio.flowkey.pages;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewGroupKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import com.bumptech.glide.RequestManager;
import com.garlavio.data.DrumPickInfo;
import com.garlavio.data.FileUrlListResult;
import com.garlavio.data.G1PresetContent;
import com.garlavio.data.G1PresetWrapper;
import com.garlavio.data.G1PresetWrapperResult;
import com.garlavio.data.G1Song;
import com.garlavio.data.G1TimbreRes;
import com.garlavio.data.PickInfo;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.doriff.R;
import com.garlavio.flowkey.data.FKStyleSettings;
import com.garlavio.flowkey.viewmodels.FKPresetEditViewModel;
import com.garlavio.ui.views.YYFrameLayout;
import com.garlavio.ui.views.YYLinearLayout;
import com.garlavio.views.SwitchWithTextView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import analytics.AnalyticsTracker;
import androidx.fragment.app.DialogFragment;
import chords.PadDrawableFactory;
import app.chord.PresetCodec;
import app.binding.FkPresetEditBinding;
import app.binding.PickTypeItemBinding;
import app.device3.ConnectedDevice;
import app.device3.DeviceEventAdapter;
import dialog.NumberPickerDialog;
import dialog.PickerDialog;
import dialog.CoverPickerFragment;
import app.ext.ContextUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;
import app.midi.DeviceTypes;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.Observer;
import loading.LoadingDialogs;
import logging.Logger;
import app.settings.BasicSoundSettings;
import app.settings.ChordSoundSettings;
import app.g1vm.G1SongHolder;
import styling.ViewStyler;
import chord.theory.ChordTheory;
import chord.theory.DrumStyleColors;
import app.config.DateFormatter;
import app.config.ImageLoader;
import ui2.ConfirmDialog;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * getServer, the device connection callback and the state-listener hook come from the superclass.
 * Most callers here treat a null getServer as having no device and skip the device work.
 */
public final class FKPresetEditActivity extends Hilt_FKPresetEditActivity {
    public static final Companion Companion = new Companion();
    /**
     * Inflated and set in onCreate before any view access. Every view helper below goes through
     * getBinding, so none of them may run before onCreate has set it.
     */
    public FkPresetEditBinding binding;
    /**
     * The song the preset belongs to. It is null when neither the intent nor G1SongHolder supplies
     * one, and then saves pass sheet id 0 and the add-new result carries a null song_id.
     */
    public G1Song song;
    /**
     * Written by bindPreset. refreshUi always passes true, and nothing in this class reads the
     * field.
     */
    public boolean readOnly;
    /**
     * The preset on screen. The edit paths mutate this object in place, and the same object is
     * what the save call and the result intents carry.
     */
    public G1PresetWrapper preset;
    /**
     * Kept so that a second bpm picker is not opened while one is showing, and so that device bpm
     * updates can move the open picker's value.
     */
    public NumberPickerDialog bpmDialog;
    /**
     * Read by showBpmDialog and updateKeyDisplay. No code here assigns it, so both checks only act
     * once something else has set it.
     */
    public PickerDialog keyDialog;
    /**
     * Dirty flag. When it is true and the edit type is not 0, back opens a confirm dialog instead
     * of finishing. It is set by bpm changes, device callbacks, view model results and, for a new
     * preset, from the start.
     */
    public boolean paramsChanged;
    /**
     * Taken from the edit_type extra. 2 is edit, 1 is new and 0 hides the save button. It picks
     * the title, the back behaviour, the preset id on save and the shape of the result intent.
     */
    public int editType;
    /**
     * ViewModelLazy builds the FKPresetEditViewModel on the first getValue, using this activity's
     * view model store, factory and creation extras. The instance is then reused for the life of
     * that store.
     */
    public final Lazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(FKPresetEditViewModel.class), new ViewModelStoreGetter(this), new ViewModelFactoryGetter(this), new CreationExtrasGetter(null, this));
    /**
     * Defaults to true and is overwritten from the enable_add_new extra. It is only passed back in
     * the add-new result intent.
     */
    public boolean enableAddNew = true;
    /**
     * The page the editor was opened from; a missing extra becomes an empty string. It chooses the
     * analytics labels and whether the cover picker is told it came from a song detail page.
     */
    public String fromType = "";
    /**
     * Device callbacks handed to the superclass through getStateListener. Each one marks the
     * preset dirty and redraws from the new settings without opening any dialog.
     */
    public final DeviceEventAdapter listener = new DeviceEventAdapter() {
        // Updates only the key display. The int key is narrowed to a byte before the root-name
        // lookup.
        @Override
        public void onDeviceSettings(ConnectedDevice server, BasicSoundSettings settings) {
            super.onDeviceSettings(server, settings);
            paramsChanged = true;
            updateKeyDisplay((byte) settings.getKey(), false);
        }

        // A mix update refreshes bpm, key and the A/B mode highlight together. updateBpmDisplay
        // also sets paramsChanged on its own.
        @Override
        public void onMixSettings(ConnectedDevice server, ChordSoundSettings settings) {
            super.onMixSettings(server, settings);
            updateBpmDisplay(settings.getBpm(), false);
            paramsChanged = true;
            updateKeyDisplay((byte) settings.getKey(), false);
            updateModeButtons();
        }

        // A style change redraws the whole preset, because refreshUi re-reads the device's style
        // settings into it.
        @Override
        public void onStyleSettings(ConnectedDevice server, FKStyleSettings settings) {
            super.onStyleSettings(server, settings);
            paramsChanged = true;
            refreshUi();
        }
    };

    public final FkPresetEditBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(FkPresetEditBinding fkPresetEditBinding) {
        this.binding = fkPresetEditBinding;
    }

    public final int getEditType() {
        return this.editType;
    }

    public final String getFromType() {
        return this.fromType;
    }

    /**
     * Order matters here: binding first, then the extras, then song and preset resolution, then
     * initViews. Observers are registered last, and the final refreshUi draws the initial state.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FkPresetEditBinding inflate = FkPresetEditBinding.inflate(getLayoutInflater());
        setBinding(inflate);
        setContentView(getBinding().getRoot());
        // A missing extra means 0, which hides the save button in initViews.
        this.editType = getIntent().getIntExtra("edit_type", 0);
        Intent intent = getIntent();
        G1Song g1Song = (G1Song) ContextUtilsKt.getParcelableExtraCompat(intent, "song", G1Song.class);
        // The intent's song wins; otherwise the song currently held in G1SongHolder is used, which
        // may also be null.
        this.song = g1Song == null ? G1SongHolder.INSTANCE.getSong() : g1Song;
        Intent intent2 = getIntent();
        G1PresetWrapper g1PresetWrapper = (G1PresetWrapper) ContextUtilsKt.getParcelableExtraCompat(intent2, "preset", G1PresetWrapper.class);
        // Preset fallback chain: the intent extra, then the song's own preset, then a fresh blank
        // preset built from defaults.
        if (g1PresetWrapper == null) {
            g1PresetWrapper = this.song != null ? this.song.getPreset() : null;
            if (g1PresetWrapper == null) {
                // A blank preset gets id 0 and no cover. It is then filled from the device's style
                // settings when they are available, or from null otherwise.
                g1PresetWrapper = new G1PresetWrapper(0, null, null, null, null, false, false, null, null, null, false, null, null, false, false, null, false, 0, false, null, 1048575, null);
                g1PresetWrapper.setPresetId(0);
                g1PresetWrapper.setCoverUrl(null);
                ConnectedDevice server = getServer();
                FKStyleSettings styleSettings;
                // The name is cleared only when style settings exist; without them
                // updatePresetInfo receives null.
                if (server != null && (styleSettings = server.getStyleSettings()) != null) {
                    g1PresetWrapper.setPresetName(null);
                } else {
                    styleSettings = null;
                }
                g1PresetWrapper.updatePresetInfo(styleSettings);
                // Attaching the new preset to the song makes the song's preset and this.preset the
                // same object for the rest of the screen.
                if (this.song != null) {
                    this.song.setPreset(g1PresetWrapper);
                }
            }
        }
        this.preset = g1PresetWrapper;
        // When the preset came from the intent, the song's own preset can be a different object.
        // It is refreshed from the device here, but the screen edits this.preset.
        if (this.song != null) {
            G1PresetWrapper preset2 = this.song.getPreset();
            if (preset2 != null) {
                ConnectedDevice server2 = getServer();
                preset2.updatePresetInfo(server2 != null ? server2.getStyleSettings() : null);
            }
        }
        // A null from_type becomes an empty string, so later string comparisons and the switch
        // never see null.
        String stringExtra = getIntent().getStringExtra("from_type");
        if (stringExtra == null) {
            stringExtra = "";
        }
        this.fromType = stringExtra;
        this.enableAddNew = getIntent().getBooleanExtra("enable_add_new", true);
        TextView textView = getBinding().titleBar.titleText;
        int titleRes;
        // Title choice: 1 gives new_preset, 2 gives edit_preset, and any other value, including 0,
        // gives set_preset.
        int type = this.editType;
        if (type != 1) {
            titleRes = R.string.edit_preset;
            if (type != 2) {
                titleRes = R.string.set_preset;
            }
        } else {
            titleRes = R.string.new_preset;
        }
        textView.setText(getString(titleRes));
        initViews();
        // Flushes the device connection before the observers are attached and the first refresh
        // runs.
        ConnectedDevice server3 = getServer();
        if (server3 != null) {
            server3.flush();
        }
        LiveData presetJsonLiveData = getViewModel().getPresetJsonLiveData();
        // Handles the reply to savePreset. A toast always shows the result message. On success the
        // id, type and preview from the returned data are copied onto this.preset, with 0 or null
        // when the data is missing.
        Function1<G1PresetWrapperResult, Unit> onPresetSaved = result -> {
            ToastUtils.showToast$default(this, result.msgForUi(), 0, 2, null);
            if (result.isSucceed()) {
                if (this.preset != null) {
                    G1PresetWrapper data = result.getData();
                    this.preset.setPresetId(data != null ? data.getPresetId() : 0);
                }
                if (this.preset != null) {
                    G1PresetWrapper data2 = result.getData();
                    this.preset.setPresetType(data2 != null ? data2.getPresetType() : null);
                }
                if (this.preset != null) {
                    G1PresetWrapper data3 = result.getData();
                    this.preset.setPreview(data3 != null ? data3.getPreview() : null);
                }
                // Edit mode returns the updated preset with is_save. Every other type, including
                // 0, takes the add-new branch below.
                if (getEditType() == 2) {
                    setResult(Activity.RESULT_OK, new Intent().putExtra("preset", this.preset).putExtra("is_save", true));
                } else {
                    // Only a new preset is tracked as SaveNewPreset, using the id and name
                    // returned by the call, with 0 and an empty name as fallbacks.
                    if (getEditType() == 1) {
                        Bundle params = new Bundle();
                        G1PresetWrapper data4 = result.getData();
                        params.putInt("preset_id", data4 != null ? data4.getPresetId() : 0);
                        G1PresetWrapper data5 = result.getData();
                        String presetName;
                        if (data5 == null || (presetName = data5.getPresetName()) == null) {
                            presetName = "";
                        }
                        params.putString("preset_name", presetName);
                        String from = getFromType();
                        // Example: from g1_song_auto_detail with isSave2Song true gives
                        // band_specific_custom, and from g1_song_step_detail gives
                        // freeplay_specific_custom. Any other page, or isSave2Song false, keeps
                        // general_custom.
                        String presetType = "general_custom";
                        if ("g1_song_auto_detail".equals(from)) {
                            if (this.preset != null && this.preset.isSave2Song()) {
                                presetType = "band_specific_custom";
                            }
                        } else if ("g1_song_step_detail".equals(from)) {
                            if (this.preset != null && this.preset.isSave2Song()) {
                                presetType = "freeplay_specific_custom";
                            }
                        }
                        params.putString("preset_type", presetType);
                        String entranceName;
                        // Song detail pages count as song_newpreset, the preview page as
                        // creations_newpreset, and anything else, including an empty fromType, as
                        // connections_newpreset.
                        switch (getFromType()) {
                            case "g1_song_preview_detail":
                                entranceName = "creations_newpreset";
                                break;
                            case "g1_song_auto_detail":
                            case "g1_song_step_detail":
                                entranceName = "song_newpreset";
                                break;
                            default:
                                entranceName = "connections_newpreset";
                                break;
                        }
                        params.putString("entrance_name", entranceName);
                        AnalyticsTracker.track$default(AnalyticsTracker.instance, "SaveNewPreset", params, false, 4, null);
                    }
                    // The add-new result carries the preset, the enable_add_new flag, is_add_new
                    // and the song's sheet id, which is null without a song. The preset_added
                    // event shares the same preset object with any listeners.
                    Integer songId = this.song != null ? Integer.valueOf(this.song.getSheetId()) : null;
                    setResult(Activity.RESULT_OK, new Intent().putExtra("preset", this.preset).putExtra("enable_add_new", this.enableAddNew).putExtra("is_add_new", true).putExtra("song_id", songId));
                    LiveEventBus.get("preset_added").post(this.preset);
                }
                // The activity finishes only on success.
                finish();
                return Unit.INSTANCE;
            }
            // On failure the activity stays open. Edit mode still sets RESULT_OK with is_save, but
            // without a preset extra.
            if (getEditType() == 2) {
                setResult(Activity.RESULT_OK, new Intent().putExtra("is_save", true));
            }
            return Unit.INSTANCE;
        };
        presetJsonLiveData.observe(this, new ObserverAdapter(onPresetSaved));
        // Successful file lookups feed bindDrumPicks, which colors and labels the two drum items.
        // Failures leave the drum items as they are.
        LiveData uploadResultLiveData = getViewModel().getUploadResultLiveData();
        Function1<FileUrlListResult, Unit> onUploadResult = result -> {
            if (result.isSucceed()) {
                FileUrlListResult.Data data = result.getData();
                bindDrumPicks(data != null ? data.getList() : null);
            }
            return Unit.INSTANCE;
        };
        uploadResultLiveData.observe(this, new ObserverAdapter(onUploadResult));
        // Any style value marks the preset dirty and redraws; the value itself is not used.
        LiveData styleLiveData = getViewModel().getStyleLiveData();
        Function1<Object, Unit> onStyleChanged = value -> {
            this.paramsChanged = true;
            refreshUi();
            return Unit.INSTANCE;
        };
        styleLiveData.observe(this, new ObserverAdapter(onStyleChanged));
        // A result first dismisses the loading dialog for this activity, then marks the preset
        // dirty and redraws.
        getViewModel().getResultLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                LoadingDialogs.dismiss(FKPresetEditActivity.this);
                paramsChanged = true;
                refreshUi();
            }
        });
        // The first draw. updateModeButtons does nothing until the device has chord settings;
        // after that, later mix callbacks keep it current.
        refreshUi();
        updateModeButtons();
    }

    public final FKPresetEditViewModel getViewModel() {
        return (FKPresetEditViewModel) this.viewModel$delegate.getValue();
    }

    public final void onFragmentHidden(DialogFragment fragment) {
        Logger.INSTANCE.log("hideFragment:" + fragment);
        refreshUi();
    }

    /**
     * Only devices that DeviceTypes reports as FlowKey are acted on. The view model then receives
     * the superclass's current server, not the device argument, which may be null.
     */
    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice quarolioDevice, boolean connected) {
        super.onQuarolioDeviceConnectStateResult(quarolioDevice, connected);
        if (quarolioDevice == null || !DeviceTypes.isFlowKey(quarolioDevice)) {
            return;
        }
        getViewModel().setCurrentDevice(getServer());
    }

    /**
     * Redraws on every return to the screen, for example after another activity changed the device
     * state.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshUi();
    }

    /**
     * Wires all the controls. It must run after the binding is set, and it runs before the
     * observers exist, so none of the click paths rely on LiveData state at setup time.
     */
    private final void initViews() {
        // The view-only mode has no save button, so no save flow can start from it.
        if (this.editType == 0) {
            AppCompatImageView save = getBinding().save;
            ViewUtils.gone(save);
        }
        // A new preset starts dirty, so backing out of a new preset always asks for confirmation.
        if (this.editType == 1) {
            this.paramsChanged = true;
        }
        // Registered with this activity as owner, so the callback lives and dies with the
        // activity. Both the system back and the title-bar back arrow go through it.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Confirmation is only asked for in edit or new mode with unsaved changes. The
                // message differs between new and edit, and the yes and no buttons get
                // ExitConfirmListener and SaveClickListener with this activity.
                if (getEditType() != 0 && paramsChanged) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(FKPresetEditActivity.this, false, 2, null);
                    FKPresetEditActivity activity = FKPresetEditActivity.this;
                    confirmDialog.setTitleText(R.string.tips2);
                    if (activity.getEditType() == 1) {
                        confirmDialog.setMessageText(R.string.new_preset_tips);
                    } else {
                        confirmDialog.setMessageText(R.string.preset_edit_exit_tips);
                    }
                    confirmDialog.setPositiveButton(R.string.yes, true);
                    ConfirmDialog.setNegativeButton$default(confirmDialog, R.string.no, false, 2, null);
                    confirmDialog.setOnPositiveClick(new ExitConfirmListener(activity));
                    confirmDialog.setOnNegativeClick(new SaveClickListener(activity));
                    confirmDialog.show();
                    return;
                }
                // A plain exit reports RESULT_CANCELED plus whether anything changed, so the
                // caller can still react to device-side edits.
                setResult(Activity.RESULT_CANCELED, new Intent().putExtra("is_params_changed", paramsChanged));
                finish();
            }
        });
        // The title-bar arrow dispatches a back press instead of finishing directly, so it reuses
        // the confirmation logic above.
        getBinding().titleBar.back.setOnClickListener(view -> {
            getOnBackPressedDispatcher().onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Sets up the fixed parts of the four pick items once. Their contents are filled later by
        // bindPreset and bindDrumPicks.
        setupChordPick(0);
        setupChordPick(1);
        setupDrumPick(0);
        setupDrumPick(1);
        // The minus and plus controls step the bpm by one through changeBpm, which enforces the
        // range.
        getBinding().minorLayout.setOnClickListener(view -> {
            changeBpm(-1);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        getBinding().plusLayout.setOnClickListener(view -> {
            changeBpm(1);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // The bpm picker opens only with a device, starting from the preset's bpm or 120.
        getBinding().bpmText.setOnClickListener(view -> {
            if (getServer() != null) {
                showBpmDialogWithDefault$default(this, 0, 1);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Chord style pickers open without a device check, unlike the drum pickers below.
        getBinding().aStyleLayout.getRoot().setOnClickListener(view -> {
            showPickerDialog(0, "chord_style");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        getBinding().bStyleLayout.getRoot().setOnClickListener(view -> {
            showPickerDialog(1, "chord_style");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        getBinding().aDrumLayout.getRoot().setOnClickListener(view -> {
            if (getServer() != null) {
                showPickerDialog(0, "drum");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        getBinding().bDrumLayout.getRoot().setOnClickListener(view -> {
            if (getServer() != null) {
                showPickerDialog(1, "drum");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Opens the cover picker that collects the name and cover before saving. The callback
        // object receives this activity.
        getBinding().save.setOnClickListener(view -> {
            String presetName;
            // Example: editing a preset named "Warm" proposes "Warm"; a new or unnamed preset gets
            // the preset_2 string, a space and the current time from DateFormatter.
            if (this.editType == 2) {
                G1PresetWrapper current = this.preset;
                if (current == null || (presetName = current.getPresetName()) == null) {
                    presetName = getString(R.string.preset_2) + " " + DateFormatter.INSTANCE.formatShortDateTime(System.currentTimeMillis());
                }
            } else {
                presetName = getString(R.string.preset_2) + " " + DateFormatter.INSTANCE.formatShortDateTime(System.currentTimeMillis());
            }
            String title = getString(this.editType == 2 ? R.string.save_preset : R.string.new_preset);
            boolean isEdit = this.editType == 2;
            boolean fromSongDetail = "g1_song_auto_detail".equals(this.fromType) || "g1_song_step_detail".equals(this.fromType);
            // The existing cover is offered only when editing; new presets start without one.
            String coverUrl = null;
            if (this.editType == 2) {
                G1PresetWrapper current = this.preset;
                if (current != null) {
                    coverUrl = current.getCoverUrl();
                }
            }
            PresetSaveCallback callback = new PresetSaveCallback(this);
            new CoverPickerFragment(title, presetName, isEdit, fromSongDetail, false, coverUrl, callback, 0, 144, null)
                    .show(getSupportFragmentManager(), "preset_new");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // The A and B buttons switch the device's style section; setInstrumentMode ignores a tap
        // on the section that is already active.
        getBinding().aChord.setOnClickListener(view -> {
            setInstrumentMode(0);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        getBinding().bChord.setOnClickListener(view -> {
            setInstrumentMode(1);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Highlight rule: section 0 makes A bold on the button2 background. Any other value highlights
     * B. Without a device or chord settings nothing changes.
     */
    public final void updateModeButtons() {
        ChordSoundSettings chordSettings;
        ConnectedDevice server = getServer();
        if (server == null || (chordSettings = server.getChordSettings()) == null) {
            return;
        }
        if (chordSettings.getStyleSection() == 0) {
            getBinding().aChord.setYYBackgroundNormalColor(getColor(R.color.button2));
            getBinding().bChord.setYYBackgroundNormalColor(0);
            getBinding().aChord.setTextColor(getColor(R.color.text_1));
            getBinding().bChord.setTextColor(getColor(R.color.text_4));
            getBinding().aChord.setTypeface(Typeface.DEFAULT_BOLD);
            getBinding().bChord.setTypeface(Typeface.DEFAULT);
            return;
        }
        getBinding().bChord.setYYBackgroundNormalColor(getColor(R.color.button2));
        getBinding().aChord.setYYBackgroundNormalColor(0);
        getBinding().aChord.setTextColor(getColor(R.color.text_4));
        getBinding().bChord.setTextColor(getColor(R.color.text_1));
        getBinding().bChord.setTypeface(Typeface.DEFAULT_BOLD);
        getBinding().aChord.setTypeface(Typeface.DEFAULT);
    }

    /**
     * Drum items hide both the switch and the A/B badge. The badge image is still set, but stays
     * gone.
     */
    public final void setupDrumPick(int position) {
        PickTypeItemBinding pickTypeItemBinding;
        FkPresetEditBinding binding = getBinding();
        if (position == 0) {
            pickTypeItemBinding = binding.aDrumLayout;
        } else {
            pickTypeItemBinding = binding.bDrumLayout;
        }
        SwitchWithTextView switchView = pickTypeItemBinding.switchView;
        // The switch is hidden for every drum item; nothing in this class makes it visible again.
        ViewUtils.gone(switchView);
        pickTypeItemBinding.itemTitle.setText(getString(R.string.drum_style));
        AppCompatImageView pickTypeIcon = pickTypeItemBinding.pickTypeIcon;
        ViewUtils.gone(pickTypeIcon);
        pickTypeItemBinding.pickTypeIcon.setImageResource(position == 1 ? R.drawable.ic_pick_b_dark : R.drawable.ic_pick_a_dark);
    }

    /**
     * Unlike the drum items, chord items keep the A/B badge visible and only hide the switch.
     */
    public final void setupChordPick(int position) {
        PickTypeItemBinding pickTypeItemBinding;
        FkPresetEditBinding binding = getBinding();
        if (position == 0) {
            pickTypeItemBinding = binding.aStyleLayout;
        } else {
            pickTypeItemBinding = binding.bStyleLayout;
        }
        SwitchWithTextView switchView = pickTypeItemBinding.switchView;
        ViewUtils.gone(switchView);
        pickTypeItemBinding.itemTitle.setText(getString(R.string.chord_style));
        pickTypeItemBinding.pickTypeIcon.setImageResource(position == 1 ? R.drawable.ic_pick_b_2_dark : R.drawable.ic_pick_a_2_dark);
    }

    /**
     * Copies the device's current style settings into the preset, or passes null without a device,
     * then redraws with everything enabled. With no preset it does nothing.
     */
    public final void refreshUi() {
        G1PresetWrapper g1PresetWrapper = this.preset;
        if (g1PresetWrapper != null) {
            ConnectedDevice server = getServer();
            g1PresetWrapper.updatePresetInfo(server != null ? server.getStyleSettings() : null);
            bindPreset(g1PresetWrapper, true, true);
        }
    }

    /**
     * Returns early without a device, without chord settings, or when the section is already
     * active, so repeated taps send nothing. The cached settings are changed before
     * updateModeButtons so that it reads the new section, and then the device is told.
     */
    public final void setInstrumentMode(int section) {
        ChordSoundSettings chordSettings;
        ConnectedDevice server = getServer();
        if (server == null || (chordSettings = server.getChordSettings()) == null || chordSettings.getStyleSection() == section) {
            return;
        }
        chordSettings.setStyleSection(section);
        updateModeButtons();
        ConnectedDevice server2 = getServer();
        if (server2 != null) {
            server2.sendStyleMode(section);
        }
    }

    /**
     * Opens one of two pickers. Only the exact type drum opens the drum/bass fragment; any other
     * string opens the chord style picker. Both report their dismissal to onFragmentHidden, which
     * redraws.
     */
    public final void showPickerDialog(int position, String type) {
        if ("drum".equals(type)) {
            final DrumOrBassStyleFragment drumOrBassStyleFragment = new DrumOrBassStyleFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("pick_position", position);
            PickTypeItemBinding pickTypeItemBinding;
            if (position == 0) {
                pickTypeItemBinding = getBinding().aDrumLayout;
            } else {
                pickTypeItemBinding = getBinding().bDrumLayout;
            }
            // the drum item's subtitle tag holds the currently selected style code
            Object tag = pickTypeItemBinding.itemSubTitle.getTag();
            // A drum item that has not been filled by bindDrumPicks has no tag, and the fragment
            // then gets a null style code.
            bundle.putString("style_code", tag != null ? tag.toString() : null);
            drumOrBassStyleFragment.setArguments(bundle);
            drumOrBassStyleFragment.setDismissListener(new DrumOrBassStyleFragment.DismissListener() {
                @Override
                public void dismiss() {
                    onFragmentHidden(drumOrBassStyleFragment);
                }
            });
            drumOrBassStyleFragment.show(getSupportFragmentManager(), "drum");
            return;
        }
        // The chord picker only receives the position; it gets no current value from this screen.
        final ChordStylePickDialog chordStylePickDialog = new ChordStylePickDialog();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("pick_position", position);
        chordStylePickDialog.setArguments(bundle2);
        chordStylePickDialog.setDismissListener(new ChordStylePickDialog.DismissListener() {
            @Override
            public void onDismiss() {
                onFragmentHidden(chordStylePickDialog);
            }
        });
        chordStylePickDialog.show(getSupportFragmentManager(), "chord_style");
    }

    /**
     * A null pick leaves the item untouched. Otherwise the title is the name extractSongName takes
     * from the resource file name, or from an empty string when there is none.
     */
    public final void bindDrumBass(int position, DrumPickInfo drumPickInfo) {
        if (drumPickInfo == null) {
            return;
        }
        PickTypeItemBinding pickTypeItemBinding;
        if (position == 0) {
            pickTypeItemBinding = getBinding().aDrumLayout;
        } else {
            pickTypeItemBinding = getBinding().bDrumLayout;
        }
        TextView textView = pickTypeItemBinding.itemTitle;
        PresetCodec presetCodec = PresetCodec.INSTANCE;
        String resFileName = drumPickInfo.getResFileName();
        textView.setText(presetCodec.extractSongName(resFileName == null ? "" : resFileName));
        SwitchWithTextView switchView = pickTypeItemBinding.switchView;
        ViewUtils.gone(switchView);
    }

    /**
     * Redraws every part of the preset. The enabled flag sets alpha 1 or 0.5 and the enabled state
     * on the direct children of the root only, not on nested views.
     */
    public final void bindPreset(G1PresetWrapper presetWrapper, boolean enabled, boolean readOnly) {
        this.preset = presetWrapper;
        this.readOnly = readOnly;
        ConstraintLayout root = getBinding().getRoot();
        for (Iterator<View> iterator = ViewGroupKt.getChildren(root).iterator(); iterator.hasNext();) {
            View view = iterator.next();
            if (enabled) {
                view.setAlpha(1.0f);
                view.setEnabled(true);
            } else {
                view.setAlpha(0.5f);
                view.setEnabled(false);
            }
        }
        // Without preset content only the enabled state changes; the picks, bpm and drum lookups
        // stay as they were.
        G1PresetContent presetContent = presetWrapper.getPresetContent();
        if (presetContent != null) {
            PadDrawableFactory padDrawableFactory = PadDrawableFactory.INSTANCE;
            PickInfo aPick = presetContent.getAPick();
            String bInstrumentType = "";
            String aInstrumentType;
            if (aPick == null || (aInstrumentType = aPick.getInstrumentType()) == null) {
                aInstrumentType = "";
            }
            // A missing pick or instrument type becomes an empty string before the id lookup, so
            // getInstrumentId never receives null from here.
            int instrumentId = padDrawableFactory.getInstrumentId(aInstrumentType);
            PickInfo bPick = presetContent.getBPick();
            if (bPick != null) {
                String instrumentType = bPick.getInstrumentType();
                if (instrumentType != null) {
                    bInstrumentType = instrumentType;
                }
            }
            int instrumentId2 = padDrawableFactory.getInstrumentId(bInstrumentType);
            bindDrumBass(0, presetContent.getADrumBass());
            bindDrumBass(1, presetContent.getBDrumBass());
            bindPickView(presetContent.getAPick(), 0, instrumentId);
            bindPickView(presetContent.getBPick(), 1, instrumentId2);
            showBpmText(presetContent.getBpm());
            FKPresetEditViewModel viewModel = getViewModel();
            DrumPickInfo aDrumBass = presetContent.getADrumBass();
            String resFileName = aDrumBass != null ? aDrumBass.getResFileName() : null;
            DrumPickInfo bDrumBass = presetContent.getBDrumBass();
            // Both drum file names are sent, in A then B order, and either may be null. This
            // lookup runs on every refresh, and its reply through uploadResultLiveData repaints
            // the drum items.
            viewModel.uploadResFileNames(CollectionsKt.listOf(new String[]{resFileName, bDrumBass != null ? bDrumBass.getResFileName() : null}));
        }
    }

    /**
     * Repaints the two drum items from looked-up resource records. Nothing happens for a null or
     * empty list, a missing preset or missing content.
     */
    public final void bindDrumPicks(List<G1TimbreRes> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        G1PresetWrapper g1PresetWrapper = this.preset;
        if (g1PresetWrapper == null) {
            return;
        }
        G1PresetContent presetContent = g1PresetWrapper.getPresetContent();
        if (presetContent == null) {
            return;
        }
        // Two passes: position 0 is the A drum and 1 is the B drum, each taken from the matching
        // drum/bass pick.
        for (int position = 0; position < 2; position++) {
            PickTypeItemBinding pickTypeItemBinding;
            if (position == 0) {
                pickTypeItemBinding = getBinding().aDrumLayout;
            } else {
                pickTypeItemBinding = getBinding().bDrumLayout;
            }
            DrumPickInfo drumBass = position == 0 ? presetContent.getADrumBass() : presetContent.getBDrumBass();
            G1TimbreRes timbreRes = null;
            // The first record whose file name equals the pick's is used. Objects.equals also
            // makes a null file name match a record with a null name.
            for (G1TimbreRes candidate : list) {
                if (Objects.equals(drumBass != null ? drumBass.getResFileName() : null, candidate.getResFileName())) {
                    timbreRes = candidate;
                    break;
                }
            }
            // No match, or a match with an empty icon URL, shows the built-in drum icon. Otherwise
            // Glide loads the URL with the same icon as its placeholder.
            if (TextUtils.isEmpty(timbreRes != null ? timbreRes.getIconUrl() : null)) {
                pickTypeItemBinding.itemTypeIcon.setImageResource(R.drawable.ic_preset_drum);
            } else {
                RequestManager requestManager = ImageLoader.INSTANCE.with(this);
                requestManager.load(timbreRes.getIconUrl()).placeholder(R.drawable.ic_preset_drum).into(pickTypeItemBinding.itemTypeIcon);
            }
            TextView itemSubTitle = pickTypeItemBinding.itemSubTitle;
            ViewUtils.visible(itemSubTitle);
            pickTypeItemBinding.itemSubTitle.setText(timbreRes != null ? timbreRes.getStyleName() : null);
            // The style code stored as the tag is what showPickerDialog later passes to the drum
            // picker as the current choice. Without a match both the subtitle and the tag become
            // null.
            pickTypeItemBinding.itemSubTitle.setTag(timbreRes != null ? timbreRes.getStyleCode() : null);
            DrumStyleColors drumStyleColors = DrumStyleColors.INSTANCE;
            String styleCode = timbreRes != null ? timbreRes.getStyleCode() : null;
            // The item's stroke, icon background and badge colors all come from the style code,
            // with null passed when nothing matched.
            int color = getColor(drumStyleColors.getDrumColor(this, styleCode));
            YYFrameLayout bgStrokeView = pickTypeItemBinding.bgStrokeView;
            ViewStyler.applyStrokeColor(bgStrokeView, color);
            YYFrameLayout itemTypeIconBg = pickTypeItemBinding.itemTypeIconBg;
            ViewStyler.applyFillColor(itemTypeIconBg, color);
            YYLinearLayout pickTypeLayout = pickTypeItemBinding.pickTypeLayout;
            ViewStyler.applyLayoutColor(pickTypeLayout, color);
        }
    }

    /**
     * Shows the bare number, while updateBpmDisplay writes the same label as "%d Bpm".
     */
    public final void showBpmText(int bpm) {
        getBinding().bpmText.setText(String.valueOf(bpm));
    }

    public final void onKeyChanged(String keyName) {
    }

    public final G1PresetWrapper getPreset() {
        return this.preset;
    }

    /** The save dialog's confirm: the preset carries the dialog's values by now. */
    public final void onSavePresetRequested() {
        savePreset();
    }

    /**
     * Every type except edit resets the id to 0 before sending. The view model gets the preset,
     * the song's sheet id (0 without a song) and whether this is an edit; the reply arrives
     * through presetJsonLiveData.
     */
    public final void savePreset() {
        if (this.editType != 2) {
            G1PresetWrapper g1PresetWrapper = this.preset;
            if (g1PresetWrapper != null) {
                g1PresetWrapper.setPresetId(0);
            }
        }
        FKPresetEditViewModel viewModel = getViewModel();
        // Throws NullPointerException when there is no preset.
        G1PresetWrapper g1PresetWrapper2 = Objects.requireNonNull(this.preset);
        viewModel.fetchPresetJson(g1PresetWrapper2, this.song != null ? this.song.getSheetId() : 0, this.editType == 2);
    }

    /**
     * Applies the step to the preset, the label, the device and the cached chord settings in that
     * order. A preset without content counts as 120.
     */
    public final void changeBpm(int delta) {
        G1PresetWrapper g1PresetWrapper = this.preset;
        if (g1PresetWrapper != null) {
            G1PresetContent presetContent = g1PresetWrapper.getPresetContent();
            int bpm = (presetContent != null ? presetContent.getBpm() : 120) + delta;
            // Values outside 0 to 240 are dropped without any change. Example: 240 plus 1 gives
            // 241, which is rejected.
            if (bpm < 0 || bpm >= 241) {
                return;
            }
            this.paramsChanged = true;
            g1PresetWrapper.changeBPM(bpm);
            showBpmText(bpm);
            ConnectedDevice server = getServer();
            if (server != null) {
                server.setBpm(bpm);
            }
            ConnectedDevice server2 = getServer();
            ChordSoundSettings chordSettings = server2 != null ? server2.getChordSettings() : null;
            if (chordSettings != null) {
                chordSettings.setBpm(bpm);
            }
            // The buttons lock at the ends. Example: 31 minus 1 gives 30, which is applied and
            // disables minus; a later plus step re-enables it. The enabled states are only updated
            // here, not when the bpm changes elsewhere.
            if (bpm <= 30) {
                getBinding().minorLayout.setEnabled(false);
            } else {
                getBinding().minorLayout.setEnabled(true);
            }
            if (bpm >= 240) {
                getBinding().plusLayout.setEnabled(false);
            } else {
                getBinding().plusLayout.setEnabled(true);
            }
        }
    }

    /**
     * Fills a chord item: the title from the pick's file name (an empty string without one), the
     * subtitle from the localized instrument name, and the colors and icon from the instrument id
     * computed in bindPreset.
     */
    public final void bindPickView(PickInfo pickInfo, int position, int instrumentId) {
        PickTypeItemBinding pickTypeItemBinding;
        FkPresetEditBinding binding = getBinding();
        if (position == 0) {
            pickTypeItemBinding = binding.aStyleLayout;
        } else {
            pickTypeItemBinding = binding.bStyleLayout;
        }
        TextView textView = pickTypeItemBinding.itemTitle;
        PresetCodec presetCodec = PresetCodec.INSTANCE;
        String resFileName;
        if (pickInfo == null || (resFileName = pickInfo.getResFileName()) == null) {
            resFileName = "";
        }
        textView.setText(presetCodec.extractSongName(resFileName));
        TextView textView2 = pickTypeItemBinding.itemSubTitle;
        PadDrawableFactory padDrawableFactory = PadDrawableFactory.INSTANCE;
        textView2.setText(padDrawableFactory.getLocalizedName(this, instrumentId));
        int color = getColor(padDrawableFactory.colorForId(instrumentId));
        YYFrameLayout bgStrokeView = pickTypeItemBinding.bgStrokeView;
        ViewStyler.applyStrokeColor(bgStrokeView, color);
        YYFrameLayout itemTypeIconBg = pickTypeItemBinding.itemTypeIconBg;
        ViewStyler.applyFillColor(itemTypeIconBg, color);
        YYLinearLayout pickTypeLayout = pickTypeItemBinding.pickTypeLayout;
        ViewStyler.applyLayoutColor(pickTypeLayout, color);
        pickTypeItemBinding.itemTypeIcon.setImageResource(padDrawableFactory.themeColor(instrumentId));
    }

    /**
     * Gives the superclass the device callbacks declared above.
     */
    @Override
    public DeviceEventAdapter getStateListener() {
        return this.listener;
    }

    /**
     * Does nothing if the bpm picker is already open, and cancels an open key picker first, so at
     * most one of the two shows at a time.
     */
    public final void showBpmDialog(int bpm) {
        Dialog currentBpmDialog = this.bpmDialog;
        if (currentBpmDialog != null && currentBpmDialog.isShowing()) {
            return;
        }
        Dialog currentKeyDialog = this.keyDialog;
        if (currentKeyDialog != null && currentKeyDialog.isShowing()) {
            Dialog keyDialog = this.keyDialog;
            if (keyDialog != null) {
                keyDialog.cancel();
            }
        }
        Function2<DialogInterface, String, Unit> onBpmSelected = (dialogInterface, value) -> {
            if (this.preset != null) {
                // The picked text is parsed as an int. Like the plus and minus buttons, this
                // path updates the preset, the label, the device and the cached chord settings.
                this.preset.changeBPM(Integer.parseInt(value));
            }
            showBpmText(Integer.parseInt(value));
            this.paramsChanged = true;
            ConnectedDevice server = getServer();
            if (server != null) {
                server.setBpm(Integer.parseInt(value));
                ChordSoundSettings chordSettings = server.getChordSettings();
                if (chordSettings != null) {
                    chordSettings.setBpm(Integer.parseInt(value));
                }
            }
            return Unit.INSTANCE;
        };
        // The picker starts at the given bpm as text. A new dialog object replaces the old one on
        // each open.
        this.bpmDialog = new NumberPickerDialog(this, String.valueOf(bpm), 0, 0, onBpmSelected, 12, null);
        this.bpmDialog.show();
    }

    // Without an explicit value (mask bit 1) the preset's bpm is used, falling back to 120.
    public static void showBpmDialogWithDefault$default(FKPresetEditActivity activity, int bpm, int mask) {
        if ((mask & 1) != 0) {
            G1PresetWrapper current = activity.preset;
            G1PresetContent presetContent = current != null ? current.getPresetContent() : null;
            bpm = presetContent != null ? presetContent.getBpm() : 120;
        }
        activity.showBpmDialog(bpm);
    }

    /**
     * Always marks the preset dirty. If the picker is open, it moves the picker to the new bpm and
     * never opens a second one; otherwise it opens the picker only when showDialog is true.
     */
    public final void updateBpmDisplay(int bpm, boolean showDialog) {
        this.paramsChanged = true;
        TextView textView = getBinding().bpmText;
        String format = String.format("%d Bpm", bpm);
        textView.setText(format);
        Dialog dialog = this.bpmDialog;
        if (dialog != null && dialog.isShowing()) {
            NumberPickerDialog numberPickerDialog = this.bpmDialog;
            if (numberPickerDialog != null) {
                numberPickerDialog.setValueIndex(bpm);
            }
            return;
        }
        if (showDialog) {
            showBpmDialog(bpm);
        }
    }

    /**
     * The byte key is turned into a root name by ChordTheory and passed to onKeyChanged. An open
     * key picker is moved to that name, and no picker is ever opened from here.
     */
    public final void updateKeyDisplay(byte key, boolean showDialog) {
        String rootNameByIndex = ChordTheory.INSTANCE.getRootNameByIndex(key);
        onKeyChanged(rootNameByIndex);
        Dialog dialog = this.keyDialog;
        if (dialog != null && dialog.isShowing()) {
            PickerDialog pickerDialog = this.keyDialog;
            if (pickerDialog != null) {
                pickerDialog.setValue(rootNameByIndex);
            }
        }
    }

    /**
     * The three factory methods are interchangeable; each returns a new Builder for the given
     * context.
     */
    public static final class Companion {
        public Companion() {
        }

        public final Builder builder(Context context) {
            return new Builder(context);
        }

        public final Builder createBuilder(Context context) {
            return new Builder(context);
        }

        public final Builder createIntentBuilder(Context context) {
            return new Builder(context);
        }

        /**
         * Collects the extras that onCreate reads. A fresh builder has editType 0, enableAddNew
         * true and no flags.
         */
        public static final class Builder {
            public String entranceName;
            public G1Song song;
            public G1PresetWrapper preset;
            public String fromType;
            public int editType;
            public final Context context;
            public boolean enableAddNew;
            public boolean clear;

            /**
             * enableAddNew starts as true to match the activity's default for a missing extra.
             */
            public Builder(Context context) {
                this.context = context;
                this.enableAddNew = true;
            }

            /**
             * Every extra is written even when null. entrance_name is written, but onCreate here
             * does not read it.
             */
            public final Intent build() {
                Intent intent = new Intent(context, FKPresetEditActivity.class);
                intent.putExtra("entrance_name", entranceName);
                intent.putExtra("enable_add_new", enableAddNew);
                intent.putExtra("preset", preset);
                intent.putExtra("edit_type", editType);
                intent.putExtra("from_type", fromType);
                intent.putExtra("song", song);
                // Adds FLAG_ACTIVITY_CLEAR_TOP only when setClear(true) was called.
                if (clear) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                return intent;
            }

            /** Clears the activities above an existing instance of the editor. */
            public final Builder setClear(boolean clear) {
                this.clear = clear;
                return this;
            }

            /**
             * setEditType and setOpenType both store into editType, so whichever is called last
             * wins.
             */
            public final Builder setEditType(int editType) {
                return editType(editType);
            }

            /** The open type is the edit type: 1 new preset, 2 edit, 0 view and set. */
            public final Builder setOpenType(int openType) {
                return editType(openType);
            }

            public final Builder setPreset(G1PresetWrapper preset) {
                return preset(preset);
            }

            public final Builder setEntranceName(String entranceName) {
                return entranceName(entranceName);
            }

            /** The page the editor is opened from. */
            public final Builder setCurrentPage(String currentPage) {
                return fromType(currentPage);
            }

            /**
             * false is carried through to the add-new result intent as enable_add_new.
             */
            public final Builder enableAddNew(boolean enableAddNew) {
                this.enableAddNew = enableAddNew;
                return this;
            }

            public final Builder editType(int editType) {
                this.editType = editType;
                return this;
            }

            public final Builder entranceName(String entranceName) {
                this.entranceName = entranceName;
                return this;
            }

            public final Builder fromType(String fromType) {
                this.fromType = fromType;
                return this;
            }

            public final Builder preset(G1PresetWrapper preset) {
                this.preset = preset;
                return this;
            }

            public final Builder song(G1Song song) {
                this.song = song;
                return this;
            }

            /**
             * Builds the intent and starts it through the caller's launcher, so the result intents
             * set above reach that launcher's callback.
             */
            public final void launch(ActivityResultLauncher<Intent> launcher) {
                launcher.launch(build());
            }
        }
    }
}
