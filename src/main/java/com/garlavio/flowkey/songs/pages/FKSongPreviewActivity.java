/*
 * Runs the play-and-check step of song creation. It takes a song from G1SongHolder, or loads one
 * by the "song_id" extra, and shows its title, key, bpm, level and preset. Changes to preset, bpm
 * and key are written into the view model's current song, and also into the connected device's
 * style and chord sound settings whenever getServer() returns a device. Most handlers re-read
 * getViewModel().getCurrentSong() rather than keeping a local copy, so that song is the shared
 * state throughout. "Next" needs a default preset. It then puts the song in G1SongHolder and opens
 * the commit screen, and when that screen returns RESULT_OK this activity finishes with RESULT_OK.
 */
package com.garlavio.flowkey.songs.pages;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.G1PresetContent;
import com.garlavio.data.G1PresetWrapper;
import com.garlavio.data.G1Song;
import com.garlavio.data.G1SongResult;
import com.garlavio.doriff.R;
import com.garlavio.flowkey.data.FKStyleSettings;
import com.garlavio.flowkey.songs.viewmodels.FKBasePlayViewModel;
import com.garlavio.flowkey.songs.viewmodels.FKSongPlayPreviewViewModel;
import com.garlavio.g1.creation.pages.G1CreationEditCommitActivity;
import com.garlavio.views.MiniKeyboardView;

import chords.ChordLevelHelper;
import app.config.DeviceUtils;
import app.device3.ConnectedDevice;
import dialog.BpmPickerDialog;
import app.ui.dialog.ConfigUpdatingDialog;
import app.ui.dialog.PostFailedDialog;
import app.ui.dialog.TipsDialog;
import app.ext.ParcelableUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;
import app.g1vm.G1SongHolder;
import java.util.Arrays;
import java.util.List;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import livedata.UnsupportedFilesLiveData;
import loading.LoadingDialogs;
import logging.Logger;
import app.settings.BasicSoundSettings;
import app.settings.ChordSoundSettings;
import chord.theory.ChordTheory;
import app.transfer.DeviceManager;
import ui2.ConfirmDialog;
import app.binding.SongPreviewBinding;

public final class FKSongPreviewActivity extends Hilt_FKSongPreviewActivity {

    /**
     * Puts the loaded song into the G1SongHolder singleton before opening preset selection, which
     * happens whether or not a song has loaded. The selection screen is launched through
     * getActivityLauncher() with the entrance name "g1_song_preview_detail".
     */
    public static final void onPresetClick(FKSongPreviewActivity activity, View view) {
        G1SongResult value = (G1SongResult) activity.getViewModel().getSongResult().getValue();
        if (value != null) {
            G1Song data = value.getData();
            if (data != null) {
                G1SongHolder.INSTANCE.setSong(data);
            }
        }
        FKCreationEditPresetSelectActivity.Companion.createIntentBuilder(activity).setEntranceName("g1_song_preview_detail").launch(activity.getActivityLauncher());
    }

    public static final void onKeyTypeClick(FKSongPreviewActivity activity, View view) {
        activity.showSettingsDialog();
    }

    /**
     * Forwards to the key-type view's click listener, so tapping the bpm label opens the same
     * combined bpm and key dialog.
     */
    public static final void onBpmClick(FKSongPreviewActivity activity, View view) {
        activity.getBinding().keyType.performClick();
    }

    // Swallows clicks on the lyrics list
    public static final void onLyricsClick(View view) {
    }

    /**
     * Passing true or false to switchKeyboardView is the only difference between the show icon and
     * the unfold icon handlers.
     */
    public static final void onKeyboardShowClick(FKSongPreviewActivity activity, View view) {
        activity.switchKeyboardView(true);
    }

    public static final void onKeyboardUnfoldClick(FKSongPreviewActivity activity, View view) {
        activity.switchKeyboardView(false);
    }

    public static final void onLevelClick(FKSongPreviewActivity activity, View view) {
        activity.showPressLevelDialog();
    }

    /**
     * Blocks progress while the current song has no default preset and shows a one-button tip
     * dialog instead. A missing song counts the same as a missing preset. Otherwise the song goes
     * into G1SongHolder and the commit activity starts through the launcher registered in the
     * constructor.
     */
    public static final void onNextClick(FKSongPreviewActivity activity, View view) {
        G1Song song = activity.getViewModel().getCurrentSong();
        if ((song != null ? song.getDefaultPreset() : null) == null) {
            ConfirmDialog confirmDialog = new ConfirmDialog(activity, false, 2, null);
            confirmDialog.setTitleRes(R.string.tips);
            confirmDialog.setMessageRes(R.string.not_set_preset_tips);
            confirmDialog.setSecondaryButtonText(R.string.sure, true);
            confirmDialog.setSecondaryClickListener(new CancelDialogListener());
            confirmDialog.show();
            return;
        }
        G1Song song2 = activity.getViewModel().getCurrentSong();
        if (song2 != null) {
            G1SongHolder.INSTANCE.setSong(song2);
        }
        G1CreationEditCommitActivity.Companion.newBuilder(activity).launch(activity.launcher);
    }

    /**
     * Clears G1SongHolder for every result, including cancel. Only RESULT_OK is passed back to
     * this activity's caller, and then this screen closes.
     */
    public static final void onCommitResult(FKSongPreviewActivity activity, ActivityResult result) {
        G1SongHolder.INSTANCE.setSong(null);
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    /**
     * Pads the root view by the system bar insets, which edge-to-edge mode would otherwise draw
     * content under. It returns CONSUMED so that child views do not apply the same insets again.
     */
    public static final WindowInsetsCompat applySystemBarInsets(View view, WindowInsetsCompat insets) {
        Insets sysBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(sysBars.left, sysBars.top, sysBars.right, sysBars.bottom);
        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * Restarts playback from the last position. onKeyChanged posts it to the handler, so it runs
     * after the key change has finished.
     */
    public static final void resumePlayback(FKSongPreviewActivity self) {
        self.prepareAndPlay(true);
    }

    public static final class Companion {
        public final IntentBuilder createIntentBuilder(Context context) {
            return new IntentBuilder(context);
        }

        /**
         * Collects the extras for starting this activity. A songId left at 0 makes onCreate skip
         * loading by id and fall back to the song in G1SongHolder.
         */
        public static final class IntentBuilder {
            public String entranceName;
            public G1Song song;
            public int songId;
            public final Context context;

            public IntentBuilder(Context context) {
                this.context = context;
            }

            /**
             * Writes all three extras even when unset, so entranceName and song may be null.
             * onCreate reads only "song_id".
             */
            public final Intent build() {
                Intent intent = new Intent(context, FKSongPreviewActivity.class);
                intent.putExtra("entrance_name", entranceName);
                intent.putExtra("song", song);
                intent.putExtra("song_id", songId);
                return intent;
            }

            public final void launch(ActivityResultLauncher<Intent> launcher) {
                launcher.launch(build());
            }
        }
    }

    public static final Companion Companion = new Companion();

    public static final int DEFAULT_SPAN = 8;

    /**
     * Assigned in onCreate before initViews. Every view access in this class goes through it, so
     * no handler may run before onCreate.
     */
    public SongPreviewBinding binding;
    public final Lazy viewModel$delegate;
    public final ActivityResultLauncher<Intent> launcher;

    public FKSongPreviewActivity() {
        // Resolves FKSongPlayPreviewViewModel lazily from this activity's ViewModelStore on the
        // first getViewModel() call. It therefore survives configuration changes along with the
        // current song it holds.
        viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(FKSongPlayPreviewViewModel.class),
            () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory(),
            () -> getDefaultViewModelCreationExtras());
        // The launcher is registered in the constructor because registerForActivityResult must be
        // called before the activity reaches STARTED.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onCommitResult(this, result));
    }

    public final FKSongPlayPreviewViewModel getViewModel() {
        return (FKSongPlayPreviewViewModel) viewModel$delegate.getValue();
    }

    @Override
    public G1Song getSong() {
        return getViewModel().getCurrentSong();
    }

    /**
     * Turns the title bar's menu slot into a bold 16sp "Next" button. It then sets up the lyrics
     * list and attaches every click handler. The lyrics list gets a no-op listener.
     */
    public void initViews() {
        TextView titleNext = binding.title.menu;
        ViewUtils.show(titleNext);
        titleNext.setText(getString(R.string.next));
        titleNext.setTextSize(16.0f);
        titleNext.setTypeface(Typeface.DEFAULT_BOLD);
        titleNext.setOnClickListener(view -> onNextClick(this, view));
        RecyclerView lyricsList = binding.lyricsList;
        setupListView(lyricsList);
        binding.lyricsList.setOnClickListener(view -> onLyricsClick(view));
        binding.setModeLayout.setOnClickListener(view -> onPresetClick(this, view));
        binding.keyType.setOnClickListener(view -> onKeyTypeClick(this, view));
        binding.songBpm.setOnClickListener(view -> onBpmClick(this, view));
        binding.keyboardShowIcon.setOnClickListener(view -> onKeyboardShowClick(this, view));
        binding.keyboardUnfoldIcon.setOnClickListener(view -> onKeyboardUnfoldClick(this, view));
        binding.levelLayout.setOnClickListener(view -> onLevelClick(this, view));
    }

    /**
     * Shows the title and bpm, then derives the key index from the current song's key name, with
     * "C" used when there is none. For example, if ChordTheory's note list starts with "C", a key
     * of "D" gives the index of "D" in that list. A name that is not in the list gives -1, which
     * the byte cast keeps as -1. The presets are filled in by applyDefaultPreset before the song
     * is handed to super.setData.
     */
    @Override
    public void setData(G1Song song) {
        TextView songTitle = binding.songTitle;
        songTitle.setText(song != null ? song.getSheetTitle() : null);
        List noteNames = ChordTheory.INSTANCE.getNoteNames();
        G1Song keyCurrentSong = getViewModel().getCurrentSong();
        String keyName;
        if (keyCurrentSong == null || (keyName = keyCurrentSong.getKeyName()) == null) {
            keyName = "C";
        }
        updateKeyTypeView((byte) noteNames.indexOf(keyName));
        TextView songBpm = binding.songBpm;
        G1Song bpmCurrentSong = getViewModel().getCurrentSong();
        songBpm.setText(((bpmCurrentSong != null ? Integer.valueOf(bpmCurrentSong.getBpm()) : null) + " Bpm"));
        applyDefaultPreset();
        super.setData(song);
        getServer();
    }

    /**
     * A song with no default preset takes one built from the connected device's style settings,
     * and its working preset becomes a clone of that. If there is no device or no style, both
     * presets stay null. When a default already exists, the else branch below runs instead.
     */
    public final void applyDefaultPreset() {
        G1Song song = getViewModel().getCurrentSong();
        if ((song != null ? song.getDefaultPreset() : null) == null) {
            ConnectedDevice connectedDevice = getServer();
            if (connectedDevice != null) {
                FKStyleSettings style = connectedDevice.getStyleSettings();
                if (style != null) {
                    // The default and working presets are kept as separate objects, so edits to
                    // the working preset do not change the default.
                    G1PresetWrapper defaultPreset1 = style.toPresetWrapper();
                    G1Song currentSong = getViewModel().getCurrentSong();
                    if (currentSong != null) {
                        currentSong.setDefaultPreset(defaultPreset1);
                    }
                    G1Song preset = getViewModel().getCurrentSong();
                    if (preset != null) {
                        preset.setPreset((G1PresetWrapper) ParcelableUtilsKt.cloneParcelable(defaultPreset1));
                    }
                    TextView keyType = binding.keyType;
                    G1Song keyName2 = getViewModel().getCurrentSong();
                    keyType.setText((keyName2 != null ? keyName2.getKeyName() : null));
                    List noteNames = ChordTheory.INSTANCE.getNoteNames();
                    G1Song keySong = getViewModel().getCurrentSong();
                    String keyName;
                    if (keySong == null || (keyName = keySong.getKeyName()) == null) {
                        keyName = "C";
                    }
                    updateKeyTypeView((byte) noteNames.indexOf(keyName));
                }
            }
        } else {
            // Give the song an editable copy of its default preset when it has none yet
            G1Song preset2 = getViewModel().getCurrentSong();
            if ((preset2 != null ? preset2.getPreset() : null) == null) {
                G1Song defaultSong = getViewModel().getCurrentSong();
                if (defaultSong != null) {
                    G1PresetWrapper defaultPreset = defaultSong.getDefaultPreset();
                    if (defaultPreset != null) {
                        G1Song targetSong = getViewModel().getCurrentSong();
                        if (targetSong != null) {
                            targetSong.setPreset((G1PresetWrapper) ParcelableUtilsKt.cloneParcelable(defaultPreset));
                        }
                    }
                }
            }
        }
        checkCoverUrl();
    }

    /**
     * Converts the index back to a root name and retunes the presets. The default preset is
     * changed only when its preset id is 0 or below, or when it is missing, and the working preset
     * is always changed. Presets with a positive id therefore keep their stored temperament.
     */
    @Override
    public void onKeyChanged(byte keyIndex) {
        String keyName = ChordTheory.INSTANCE.getRootNameByIndex(keyIndex);
        G1Song song = getSong();
        G1PresetWrapper songDefaultPreset;
        int defaultPresetId;
        if (song != null && (songDefaultPreset = song.getDefaultPreset()) != null) {
            defaultPresetId = songDefaultPreset.getPresetId();
        } else {
            defaultPresetId = 0;
        }
        if (defaultPresetId <= 0) {
            G1Song song2 = getSong();
            if (song2 != null) {
                G1PresetWrapper defaultPreset = song2.getDefaultPreset();
                if (defaultPreset != null) {
                    defaultPreset.changeTemperament(keyIndex, keyName);
                }
            }
        }
        G1Song song3 = getSong();
        if (song3 != null) {
            G1PresetWrapper preset = song3.getPreset();
            if (preset != null) {
                preset.changeTemperament(keyIndex, keyName);
            }
        }
        // The key name and the target key name are set together, so the original-key and
        // target-key lookups in onPresetSelected stay consistent with the choice.
        G1Song song4 = getSong();
        if (song4 != null) {
            song4.setKeyName(keyName);
        }
        G1Song song5 = getSong();
        if (song5 != null) {
            song5.setTargetKeyName(keyName);
        }
        super.onKeyChanged(keyIndex);
        updateKeyTypeView(keyIndex);
        // A running song is restarted through the handler so that it plays in the new key. If the
        // weak handler has already been released, the restart is skipped.
        if (isPlaying()) {
            Handler handler = getWeakHandler();
            if (handler != null) {
                handler.post(() -> resumePlayback(this));
            }
        }
    }

    @Override
    public View getCoverView() {
        View prepareSelectView = binding.prepareSelectView;
        return prepareSelectView;
    }

    @Override
    public void onInstrumentChanged(int speed) {
        // The int passed in is handed to ChordLevelHelper as the difficulty level that picks the
        // text shown in the level label.
        binding.levelText.setText(ChordLevelHelper.instance.getLevelDifficultyText(this, speed));
    }

    @Override
    public View getPianoView() {
        Group keyboardViewGroup = binding.keyboardViewGroup;
        return keyboardViewGroup;
    }

    @Override
    public View getKeyboardView() {
        AppCompatImageView keyboardShowIcon = binding.keyboardShowIcon;
        return keyboardShowIcon;
    }

    @Override
    public MiniKeyboardView getMiniKeyboard() {
        MiniKeyboardView keyboardView = binding.keyboardView;
        return keyboardView;
    }

    @Override
    public void initChordViews() {
        View cover1 = binding.cover1;
        View cover2 = binding.cover2;
        adjustCoverHeight(cover1, cover2);
    }

    /**
     * Returns early when the state has not changed, which avoids resetting the play or pause icon
     * again. When the state does change, super records it before isPlaying() picks the icon.
     */
    @Override
    public void updatePlayState(int state) {
        if (getPlayState() == state) {
            return;
        }
        super.updatePlayState(state);
        binding.play.setImageResource((isPlaying()) ? R.drawable.ic_pause_40 : R.drawable.ic_play_40);
    }

    /**
     * The key offset and the pick marker are the same value stored in the view model. setKeyOffset
     * and setPickMarker both write it.
     */
    @Override
    public int getKeyOffset() {
        return getViewModel().getPickMarker();
    }

    @Override
    public void setKeyOffset(int speed) {
        getViewModel().setPickMarker(speed);
    }

    @Override
    public void setPickMarker(int pickMarker) {
        getViewModel().setPickMarker(pickMarker);
    }

    /**
     * The default preset's own bpm changes only when its preset id is 0 or below. For example, a
     * built-in preset with id 12 keeps its bpm, while the song's bpm is always updated.
     */
    @Override
    public void onBpmChanged(int bpm) {
        super.onBpmChanged(bpm);
        G1Song song = getSong();
        if (song != null) {
            int presetId = 0;
            if ((song.getDefaultPreset()) != null) {
                G1PresetWrapper preset = song.getDefaultPreset();
                if (preset != null) {
                    presetId = preset.getPresetId();
                }
                if (presetId <= 0) {
                    G1PresetContent presetContent = null;
                    G1PresetWrapper preset2 = song.getDefaultPreset();
                    if (preset2 != null) presetContent = preset2.getPresetContent();
                    if (presetContent != null) presetContent.setBpm(bpm);
                }
            }
            song.setBpm(bpm);
        }
    }

    public final void checkCoverUrl() {
        G1Song song = getViewModel().getCurrentSong();
        G1PresetWrapper defaultPreset = (song != null) ? song.getDefaultPreset() : null;
        String coverUrl = (defaultPreset != null) ? defaultPreset.getCoverUrl() : null;
        if (TextUtils.isEmpty(coverUrl)) return;
    }

    /**
     * A null selection falls back to a preset built from the device's style settings, the same way
     * applyDefaultPreset does. A real selection becomes the default preset, and a clone of it
     * becomes the working preset.
     */
    @Override
    public void onPresetSelected(G1PresetWrapper preset) {
        super.onPresetSelected(preset);
        if (preset == null) {
            ConnectedDevice connectedDevice = getServer();
            if (connectedDevice != null) {
                FKStyleSettings style = connectedDevice.getStyleSettings();
                if (style != null) {
                    G1PresetWrapper defaultPreset = style.toPresetWrapper();
                    G1Song song = getViewModel().getCurrentSong();
                    if (song != null) {
                        song.setDefaultPreset(defaultPreset);
                    }
                    G1Song song2 = getViewModel().getCurrentSong();
                    if (song2 != null) {
                        song2.setPreset((G1PresetWrapper) ParcelableUtilsKt.cloneParcelable(defaultPreset));
                    }
                    TextView keyType = binding.keyType;
                    G1Song keyType2 = getViewModel().getCurrentSong();
                    keyType.setText((keyType2 != null ? keyType2.getKeyName() : null));
                    List noteNames = ChordTheory.INSTANCE.getNoteNames();
                    G1Song keySong = getViewModel().getCurrentSong();
                    String keyName = "C";
                    if (keySong != null) {
                        String songKeyName = keySong.getKeyName();
                        if (songKeyName != null) {
                            keyName = songKeyName;
                        }
                    }
                    updateKeyTypeView((byte) noteNames.indexOf(keyName));
                }
            }
        } else {
            G1Song song = getViewModel().getCurrentSong();
            if (song != null) {
                song.setDefaultPreset(preset);
            }
            G1Song song2 = getViewModel().getCurrentSong();
            if (song2 != null) {
                song2.setPreset((G1PresetWrapper) ParcelableUtilsKt.cloneParcelable(preset));
            }
            checkCoverUrl();
            G1Song currentSong = getViewModel().getCurrentSong();
            if (currentSong != null) {
                currentSong.setPreset((G1PresetWrapper) ParcelableUtilsKt.cloneParcelable(preset));
            }
            // The song with its new preset is sent to the device first. After that, the chord
            // sound settings are rebuilt from the song and sent in a separate call.
            ConnectedDevice settings = getServer();
            if (settings != null) {
                settings.sendSong(getViewModel().getCurrentSong());
            }
            ConnectedDevice settings2 = getServer();
            if (settings2 != null) {
                ChordSoundSettings chordSettings = settings2.getChordSoundSettings();
                if (chordSettings != null) {
                    // The song's target bpm is preferred. The fallback of 120 is used only when
                    // there is no current song.
                    G1Song song3 = getSong();
                    int targetBpm;
                    if (song3 != null) {
                        targetBpm = song3.getTargetBpm();
                    } else {
                        G1Song song4 = getSong();
                        targetBpm = song4 != null ? song4.getBpm() : 120;
                    }
                    chordSettings.setBpm(targetBpm);
                    ChordTheory chordTheory = ChordTheory.INSTANCE;
                    G1Song originalKeySong = getSong();
                    String originalKey;
                    if (originalKeySong == null || (originalKey = originalKeySong.getOriginalKey()) == null) {
                        originalKey = "C";
                    }
                    // The original and target keys are sent as indexes into ChordTheory's note
                    // names, and each defaults to "C" when unset.
                    chordSettings.setOriginalKey(chordTheory.getNoteNames().indexOf(originalKey));
                    G1Song targetKeySong = getSong();
                    String targetKeyName = "C";
                    if (targetKeySong != null) {
                        String songTargetKeyName = targetKeySong.getTargetKeyName();
                        if (songTargetKeyName != null) {
                            targetKeyName = songTargetKeyName;
                        }
                    }
                    chordSettings.setKey(chordTheory.getNoteNames().indexOf(targetKeyName));
                    chordSettings.setDrumBassControl(0);
                    G1Song signatureSong = getSong();
                    G1Song signatureSong2;
                    String timeSignature;
                    // An empty or missing time signature defaults to "4/4".
                    if (TextUtils.isEmpty(signatureSong != null ? signatureSong.getTimeSignature() : null)
                            || (signatureSong2 = getSong()) == null
                            || (timeSignature = signatureSong2.getTimeSignature()) == null) {
                        timeSignature = "4/4";
                    }
                    // The signature must have the form "beats/unit". For example, "6/8" splits
                    // into "6" and "8", giving 6 beats per measure and a beat unit of 8. A value
                    // without a "/" or with non-digits throws when it is parsed.
                    List split = StringsKt.split(timeSignature, new String[]{"/"}, false, 0);
                    chordSettings.setBeatsPerMeasure(Integer.parseInt((String) split.get(0)));
                    chordSettings.setBeatUnit(Integer.parseInt((String) split.get(1)));
                    // The play difficulty is read from the global ChordLevelHelper, not from the
                    // song.
                    chordSettings.setPlayDifficulty(ChordLevelHelper.instance.getPressKeyLevel());
                    ConnectedDevice connectedSettings = getServer();
                    if (connectedSettings != null) {
                        connectedSettings.sendChordSoundSettings(chordSettings);
                    }
                }
            }
        }
    }

    public void onBpmSeeking(int speed) {
    }

    /**
     * Applies a bpm chosen in the dialog. onBpmChanged runs first, which updates the song and
     * possibly the default preset's content. Then the song's bpm and target bpm are set.
     * Device-side style, chord settings and the device bpm are updated only when a device is
     * connected.
     */
    public final void updateBpm(int bpm) {
        onBpmChanged(bpm);
        G1Song song = getViewModel().getCurrentSong();
        if (song != null) {
            song.setBpm(bpm);
        }
        G1Song song2 = getViewModel().getCurrentSong();
        if (song2 != null) {
            song2.setTargetBpm(bpm);
        }
        ConnectedDevice settings = getServer();
        if (settings != null) {
            FKStyleSettings style = settings.getStyleSettings();
            if (style != null) {
                style.setBpm(bpm);
            }
            ChordSoundSettings chordSettings = settings.getChordSoundSettings();
            if (chordSettings != null) {
                chordSettings.setBpm(bpm);
            }
            ConnectedDevice bpmSettings = getServer();
            if (bpmSettings != null) {
                bpmSettings.setBpm(bpm);
            }
        }
    }

    /**
     * Looks up the key index by name, so a name missing from ChordTheory's note list gives -1. The
     * song's key names are set before onKeyChanged runs, and onKeyChanged sets them again from the
     * index.
     */
    public final void updateKey(String key) {
        int keyIndex = ChordTheory.INSTANCE.getNoteNames().indexOf(key);
        G1Song song = getViewModel().getCurrentSong();
        if (song != null) {
            song.setKeyName(key);
        }
        G1Song song2 = getViewModel().getCurrentSong();
        if (song2 != null) {
            song2.setTargetKeyName(key);
        }
        onKeyChanged((byte) keyIndex);
        ConnectedDevice settings = getServer();
        if (settings != null) {
            // The basic sound settings and the device key are updated only when chord sound
            // settings exist.
            ChordSoundSettings chordSettings = settings.getChordSoundSettings();
            if (chordSettings != null) {
                chordSettings.setKey(keyIndex);
                ConnectedDevice basicSettings = getServer();
                BasicSoundSettings bs = (basicSettings != null)
                        ? basicSettings.getBasicSoundSettings() : null;
                if (bs != null) {
                    bs.setKey(keyIndex);
                }
                ConnectedDevice connected = getServer();
                if (connected != null) {
                    connected.setKey(keyIndex);
                }
            }
        }
    }

    public void onPrepared() {
    }

    @Override
    public void prepareAndPlay(boolean fromLastProgress) {
        Logger.INSTANCE.debug("prepareConfigsAndPlay");
        if (getServer() != null) {
            ConnectedDevice stateSettings = getServer();
            FKStyleSettings style = (stateSettings != null) ? stateSettings.getStyleSettings() : null;
            if (style != null) {
                ConnectedDevice settings = getServer();
                if (settings != null) {
                    settings.sendSong(getViewModel().getCurrentSong());
                }
                if (getServer() == null || !getViewModel().hasResList()) {
                    super.prepareAndPlay(fromLastProgress);
                } else {
                    showConfigUpdating();
                }
            }
        }
    }

    @Override
    public void cancelConfigUpdate() {
        // Cancelling the config update resets the view model.
        getViewModel().reset();
    }

    @Override
    public void onConfigUpdateStarted() {
        // The file URLs for the config update are fetched as soon as the update starts. Download
        // progress and the final status come back through the LiveData observers set up in
        // onCreate.
        getViewModel().fetchFileUrls();
    }

    @Override
    public void applyStyleSettings(FKStyleSettings style) {
        applyDefaultPreset();
        prepareAndPlay(true);
    }

    /**
     * Opens the combined bpm and key picker with the song's current values, or 120 and "C" when
     * there are none. The bpm string and key name are captured when the dialog opens, and the
     * reset action restores exactly those values. The dialog is kept through setPlayDialog so the
     * reset action can move its wheels.
     */
    public final void showSettingsDialog() {
        boolean isLandscape = DeviceUtils.isLandscape(this);
        G1Song song = getViewModel().getCurrentSong();
        String bpm = String.valueOf(song != null ? song.getBpm() : 120);
        G1Song song2 = getViewModel().getCurrentSong();
        String keyName = (song2 != null) ? song2.getKeyName() : null;
        BpmPickerDialog bpmPicker = new BpmPickerDialog(this, isLandscape, bpm,
                keyName != null ? keyName : "C", false,
                (dialog, item) -> {
                    // Selections are ignored while no song is loaded. The bpm item is a numeric
                    // string that is parsed to an int.
                    if (getSong() != null) {
                        updateBpm(Integer.parseInt(item));
                    }
                    return Unit.INSTANCE;
                },
                (dialog, item) -> {
                    if (getSong() != null) {
                        updateKey(item);
                    }
                    return Unit.INSTANCE;
                },
                dialog -> {
                    // Reset restores the bpm and key the dialog was opened with
                    G1Song currentSong = getSong();
                    if (currentSong != null) {
                        // The dialog is moved back to the opening values before those values are
                        // applied, so what it shows matches the song.
                        BpmPickerDialog bpmDialog = getPlayDialog();
                        if (bpmDialog != null) bpmDialog.setBpmIndex(Integer.parseInt(bpm));
                        String songKeyName = keyName;
                        if (songKeyName != null) {
                            BpmPickerDialog keyDialog = getPlayDialog();
                            if (keyDialog != null) keyDialog.setRootIndex(songKeyName);
                        }
                        updateBpm(Integer.parseInt(bpm));
                        String resetKeyName = keyName;
                        updateKey(resetKeyName == null ? "C" : resetKeyName);
                    }
                    return Unit.INSTANCE;
                });
        bpmPicker.setResetEnabled(true);
        setPlayDialog(bpmPicker);
        bpmPicker.show();
    }

    @Override
    public void onDestroy() {
        // This pairs with the DeviceManager.register call at the end of onCreate.
        super.onDestroy();
        DeviceManager.INSTANCE.unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isLandscape = DeviceUtils.isLandscape(this);
        // In landscape the status bar is hidden. API 30 and above use the insets controller, and
        // older versions use FLAG_FULLSCREEN.
        if (isLandscape) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowInsetsController controller = getWindow().getInsetsController();
                if (controller != null) {
                    controller.hide(WindowInsets.Type.statusBars());
                }
            } else {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        // The binding must exist before setContentView and initViews, since both read it through
        // the binding field.
        SongPreviewBinding binding1 = SongPreviewBinding.inflate(getLayoutInflater());
        setBinding(binding1);

        setContentView(getBinding().getRoot());
        EdgeToEdge.enable(this);
        ConstraintLayout root = getBinding().getRoot();
        setStatusBarDefault();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getWindow().setNavigationBarContrastEnforced(false);
        }
        // A colour value of 0 is fully transparent, so the navigation bar shows the edge-to-edge
        // content behind it.
        getWindow().setNavigationBarColor(0);

        ViewCompat.setOnApplyWindowInsetsListener(getBinding().getRoot(), (view, insets) -> applySystemBarInsets(view, insets));
        TextView pageTitle = binding.title.titleText;
        // Produces a title of the form "4. " followed by the localized play-and-check string.
        pageTitle.setText(String.format("4. %s", Arrays.copyOf(new Object[]{getString(R.string.play_and_check)}, 1)));
        // The holder's song is copied into the view model before a source is chosen, so a missing
        // id can still fall back to it.
        getViewModel().setCurrentSong(G1SongHolder.INSTANCE.getSong());
        final int songId = getIntent().getIntExtra("song_id", 0);
        initViews();
        LiveData songResult = getViewModel().getSongResult();
        // A successful result fills the screen. A failure dismisses any loading dialog and shows
        // the result's message as a toast.
        songResult.observe(this, value -> {
            G1SongResult result = (G1SongResult) value;
            if (result.isSucceed()) {
                setData(result.getData());
                return;
            }
            LoadingDialogs.dismissLoading(this);
            ToastUtils.showToast$default(this, result.msgForUi(), 0, 2, null);
        });
        // An id greater than 0 loads the song from the server. Otherwise a song already held is
        // prepared locally. With neither, the screen shows an error and closes.
        if (songId > 0) {
            getViewModel().loadSongDetail(songId, false);
        } else if (getViewModel().getCurrentSong() != null) {
            FKSongPlayPreviewViewModel vm = getViewModel();
            vm.prepareSong(getViewModel().getCurrentSong(), null);
        } else {
            ToastUtils.showToastRes$default(this, R.string.error, 0, 2, null);
            finish();
        }
        LiveData progressLiveData = getViewModel().getProgressLiveData();
        progressLiveData.observe(this, progress -> {
            ConfigUpdatingDialog dialog = getLoadingDialog();
            if (dialog != null) {
                // The progress value is multiplied by 100 before it is shown. For example, 0.42 is
                // shown as 42.
                dialog.setProgress((Float) progress * 100);
            }
        });
        UnsupportedFilesLiveData statusLiveData = getViewModel().getStatusLiveData();
        // The loading dialog is closed for every status. A status of 0 shows a failure dialog and
        // finishes the activity 1.5 seconds later. Any other status except -1 shows a success tip,
        // then replays from the last progress and closes the tip after 1 second.
        statusLiveData.observe(this, value -> {
            int response = ((Number) value).intValue();
            Dialog dialog = getLoadingDialog();
            if (dialog != null) {
                dialog.cancel();
            }
            // -1 means there was nothing to update
            if (response != -1) {
                if (response != 0) {
                    String successMessage = getString(R.string.new_config_updated_tips);
                    TipsDialog tipsDialog = new TipsDialog(this, successMessage);
                    Handler handler2 = getWeakHandler();
                    if (handler2 != null) {
                        handler2.postDelayed(() -> {
                            prepareAndPlay(true);
                            tipsDialog.cancel();
                        }, 1000L);
                    }
                    tipsDialog.show();
                    return;
                }
                String message = getString(R.string.config_update_failed);
                new PostFailedDialog(this, message, R.style.DonnerDialog).show();
                Handler handler = getWeakHandler();
                if (handler != null) {
                    handler.postDelayed(() -> finish(), 1500L);
                }
            }
        });
        // Registration comes last, after the song source has been chosen. If onCreate has already
        // called finish(), registration still takes place and is undone in onDestroy.
        DeviceManager.INSTANCE.register(this);
    }

    public final void setBinding(SongPreviewBinding binding) {
        this.binding = binding;
    }

    public final SongPreviewBinding getBinding() {
        return binding;
    }
}
