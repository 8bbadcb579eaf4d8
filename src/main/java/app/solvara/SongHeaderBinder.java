/*
 * Fills a song detail header from a G1Song and runs two pickers, one for the key sound and one for
 * BPM, where opening either one cancels the other if it is showing. bind stores the song, then
 * sets the title, creator, score, tags, time signature and the BPM taken from the default preset.
 * When a BPM is picked, BpmPickListener writes it into the song's preset and target BPM and into
 * any connected G1 device, then sends that device an auto-play or auto-mode command. The song
 * field is shared with both pick listeners through getSong and stays null until bind runs.
 */
package app.solvara;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.HapticFeedbackConstants;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Group;

import com.bumptech.glide.RequestBuilder;
import com.garlavio.data.G1PresetContent;
import com.garlavio.data.G1PresetWrapper;
import com.garlavio.data.G1Song;
import com.garlavio.doriff.R;
import com.garlavio.g1.data.G1PresetGeneralSettings;
import com.garlavio.g1.data.G1PresetInfo;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYRoundedImageView;

import app.binding.SongDetailBinding;
import app.chord.BackingSetting;
import app.config.ColorUtils;
import app.config.ImageLoader;
import app.device.preset.PresetDevice;
import app.device2.DeviceServerRegistry;
import app.ext.DimensionUtilsKt;
import app.ext.ViewUtils;
import chord.theory.ChordTheory;
import config.songs.SongListConfig;
import device.g1.RunningState;
import dialog.NumberPickerDialog;
import dialog.PickerDialog;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class SongHeaderBinder {
    /**
     * View binding of the header; every view update in this class goes through it.
     */
    public final SongDetailBinding binding;
    /**
     * Last song passed to bind; null before the first bind, and read by both pick listeners so
     * that their writes reach the song currently shown.
     */
    public G1Song song;
    /**
     * The last sound and BPM dialogs created; each field is replaced by a new dialog whenever its
     * picker is opened while not showing, and stays null until then.
     */
    public PickerDialog soundPicker;
    public NumberPickerDialog bpmPicker;

    /**
     * Appends a colon to the localized record and current-score labels, so a resource text "Score"
     * is shown as "Score:".
     */
    public SongHeaderBinder(final SongDetailBinding songDetailBinding, final boolean isPractice) {
        this.binding = songDetailBinding;

        String format = String.format("%s%s", Arrays.copyOf(new Object[]{songDetailBinding.getRoot().getResources().getString(R.string.record), ":"}, 2));

        songDetailBinding.recordLabel.setText(format);

        String format2 = String.format("%s%s", Arrays.copyOf(new Object[]{songDetailBinding.getRoot().getResources().getString(R.string.current_score), ":"}, 2));

        songDetailBinding.currentScoreLabel.setText(format2);
    }

    /**
     * Static accessor used by the inner and the separate pick listeners; it returns null when bind
     * has not run yet.
     */
    public static final G1Song getSong(SongHeaderBinder songHeaderBinder) {
        return songHeaderBinder.song;
    }

    /**
     * Cancels whichever picker is showing; null fields are skipped, so it can run before either
     * picker was ever opened.
     */
    public final void dismissDialogs() {
        NumberPickerDialog numberPickerDialog;

        Dialog dialog = this.soundPicker;
        if (dialog != null && dialog.isShowing()) {
            Dialog dialog2 = this.soundPicker;
            if (dialog2 != null) {
                dialog2.cancel();
            }
        }

        Dialog dialog3 = this.bpmPicker;
        if (dialog3 != null && dialog3.isShowing() && (numberPickerDialog = this.bpmPicker) != null) {
            numberPickerDialog.cancel();
        }
    }

    /**
     * Creates a disabled outlined chip in tagsLayout: 12sp text in the text_1 color, a 1dp stroke
     * of that color at alpha 128 of 255, and a 4dp end margin. The caller sets its text, and chips
     * appear in the order of the calls.
     */
    public final YYButton addTag(SongDetailBinding songDetailBinding, int tagType) {
        Context context = songDetailBinding.getRoot().getContext();

        YYButton yYButton = new YYButton(context);
        yYButton.setEnabled(false);

        yYButton.setYYRadius(songDetailBinding.getRoot().getContext().getResources().getDimension(R.dimen.radius_small));
        yYButton.setYYNormalStrokeWidth(DimensionUtilsKt.dpToPx(1));

        int color = songDetailBinding.getRoot().getContext().getColor(R.color.text_1);
        yYButton.setYYNormalStrokeColor(ColorUtils.withAlpha(color, 128));
        yYButton.setTextColor(color);
        yYButton.setTextSize(12.0f);
        yYButton.setPadding(DimensionUtilsKt.dpToPx(4), DimensionUtilsKt.dpToPx(1), DimensionUtilsKt.dpToPx(4), DimensionUtilsKt.dpToPx(1));

        ViewGroup viewGroup = songDetailBinding.tagsLayout;

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMarginEnd(DimensionUtilsKt.dpToPx(4));
        viewGroup.addView(yYButton, layoutParams);

        return yYButton;
    }

    /**
     * Zero hides the whole BPM group; any other value, negative included, shows it with text such
     * as "120 BPM" for 120.
     */
    public final void showBpm(int bpm) {
        if (bpm == 0) {
            Group group = this.binding.bpmGroup;
            ViewUtils.gone(group);
        } else {
            Group group2 = this.binding.bpmGroup;
            ViewUtils.show(group2);

            this.binding.songBpm.setText(bpm + " BPM");
        }
    }

    /**
     * Default-argument entry: when mask has bit value 2 set, isPractice becomes true whatever was
     * passed, so mask 2 with false still passes true; the marker is ignored.
     */
    public SongHeaderBinder(SongDetailBinding songDetailBinding, boolean isPractice, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(songDetailBinding, (mask & 2) != 0 ? true : isPractice);
    }

    public final void bind(G1Song g1Song) {
        // Stored first so that picks made after this call update this song.
        this.song = g1Song;
        SongDetailBinding songDetailBinding = this.binding;
        songDetailBinding.songTitle.setText(g1Song.getSheetTitle());

        ImageLoader imageLoader = ImageLoader.INSTANCE;
        YYRoundedImageView yYRoundedImageView = songDetailBinding.userAvatarIcon;

        ((RequestBuilder) imageLoader.with(yYRoundedImageView).load(g1Song.getCreatorAvatarUrl()).placeholder(R.drawable.ic_empty_avatar)).into(songDetailBinding.userAvatarIcon);
        songDetailBinding.userName.setText(g1Song.getCreatorName());

        YYRoundedImageView yYRoundedImageView2 = this.binding.userAvatarIcon;

        ((RequestBuilder) imageLoader.with(yYRoundedImageView2).load(g1Song.getCreatorAvatarUrl()).placeholder(R.drawable.ic_empty_avatar)).into(this.binding.userAvatarIcon);
        // The record row appears only for a positive score; 0 or a negative score hides it.
        if (g1Song.getScore() > 0) {
            Group group = this.binding.recordGroup;
            ViewUtils.show(group);

            this.binding.recordPointText.setText(String.valueOf(g1Song.getScore()));
        } else {
            Group group2 = this.binding.recordGroup;
            ViewUtils.gone(group2);
        }
        // Drafts hide the tag row; otherwise the row is shown and emptied, so tags from an earlier
        // bind are not kept next to the new ones.
        if (g1Song.isDraft()) {
            LinearLayout linearLayout = this.binding.tagsLayout;
            ViewUtils.gone(linearLayout);
        } else {
            LinearLayout linearLayout2 = this.binding.tagsLayout;
            ViewUtils.show(linearLayout2);

            this.binding.tagsLayout.removeAllViews();
        }
        // Original songs get the original tag first, then a positive difficulty adds a mode tag
        // named by SongListConfig, so an original song at level 2 shows two chips in that order.
        if (g1Song.getOriginal()) {
            addTag(this.binding, 1).setText(this.binding.getRoot().getContext().getText(R.string.original));
        }
        if (g1Song.getDifficultyLevel() > 0) {
            YYButton addTag = addTag(this.binding, 2);
            SongListConfig songListConfig = SongListConfig.INSTANCE;
            Context context = this.binding.getRoot().getContext();

            addTag.setText(songListConfig.getModeName(context, g1Song.getDifficultyLevel()));
        }
        songDetailBinding.songSignature.setText(g1Song.getTimeSignature());
        // The header BPM comes from the default preset, while the BPM listener writes to the
        // preset returned by getPreset.
        applyPresetBpm(g1Song.getDefaultPreset());
    }

    /**
     * If the BPM dialog is already showing, it is only moved, with bpm used as a value index.
     * Otherwise the sound dialog is cancelled if it is showing, and a new BPM dialog starting at
     * the text of bpm replaces the old reference and is shown.
     */
    public final void showBpmPicker(int bpm) {
        NumberPickerDialog numberPickerDialog;

        Dialog dialog = this.bpmPicker;
        if (dialog != null && dialog.isShowing()) {
            NumberPickerDialog numberPickerDialog2 = this.bpmPicker;
            if (numberPickerDialog2 != null) {
                numberPickerDialog2.setValueIndex(bpm);
            }
        } else {
            Dialog dialog2 = this.bpmPicker;
            if (!(dialog2 != null && dialog2.isShowing())) {
                Dialog dialog3 = this.soundPicker;
                if (dialog3 != null && dialog3.isShowing()) {
                    Dialog dialog4 = this.soundPicker;
                    if (dialog4 != null) {
                        dialog4.cancel();
                    }
                }
                Context context = this.binding.getRoot().getContext();

                String valueOf = String.valueOf(bpm);
                BpmPickListener bpmPickListener = new BpmPickListener();

                this.bpmPicker = new NumberPickerDialog(context, valueOf, 0, 0, bpmPickListener, 12, null);
                numberPickerDialog = this.bpmPicker;
                if (numberPickerDialog != null) {
                    numberPickerDialog.show();
                }
            }
        }
    }

    /**
     * Mirror of showBpmPicker: a showing sound dialog only gets its value set to the root name for
     * noteIndex. Otherwise the BPM dialog is cancelled if it is showing, and a new sound dialog
     * opens on the note name at noteIndex.
     */
    public final void showSoundPicker(byte noteIndex) {
        PickerDialog pickerDialog;
        Dialog dialog = this.soundPicker;
        if (!(dialog != null && dialog.isShowing())) {
            Dialog dialog2 = this.soundPicker;
            if (!(dialog2 != null && dialog2.isShowing())) {
                Dialog dialog3 = this.bpmPicker;
                if (dialog3 != null && dialog3.isShowing()) {
                    Dialog dialog4 = this.bpmPicker;
                    if (dialog4 != null) {
                        dialog4.cancel();
                    }
                }
                List<String> noteNames = ChordTheory.INSTANCE.getNoteNames();
                Context context = this.binding.getRoot().getContext();

                // noteIndex is used directly as a list index, so a negative or too large value
                // makes get throw IndexOutOfBoundsException.
                String noteName = noteNames.get(noteIndex);
                // The listener gets the same list, so it can turn the picked name back into its
                // index.
                SoundPickListener soundPickListener = new SoundPickListener(noteNames, this);

                this.soundPicker = new PickerDialog(context, noteName, soundPickListener);
                pickerDialog = this.soundPicker;
                if (pickerDialog != null) {
                    pickerDialog.show();
                    return;
                }
                return;
            }
        }
        pickerDialog = this.soundPicker;
        if (pickerDialog != null) {
            pickerDialog.setValue(ChordTheory.INSTANCE.getRootNameByIndex(noteIndex));
        }
    }

    /**
     * Setting a song rebinds the whole header.
     */
    public final void setSong(G1Song g1Song) {
        bind(g1Song);
    }

    /**
     * Setting a key or a BPM opens or updates the matching picker rather than storing a value.
     */
    public final void setKey(byte noteIndex) {
        showSoundPicker(noteIndex);
    }

    public final void setBpm(int bpm) {
        showBpmPicker(bpm);
    }

    /**
     * Gives a short haptic tap on the header when a played note is taken.
     */
    public final void playFeedback() {
        this.binding.getRoot().performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
    }

    /**
     * A null wrapper or null preset content gives 0, which hides the BPM row.
     */
    public final void applyPresetBpm(G1PresetWrapper g1PresetWrapper) {
        G1PresetContent presetContent;
        showBpm((g1PresetWrapper == null || (presetContent = g1PresetWrapper.getPresetContent()) == null) ? 0 : presetContent.getBpm());
    }

    /**
     * Non-static inner class so that it reads the outer song; the Lambda arity of 2 matches its
     * two arguments, the dialog and the picked text.
     */
    public class BpmPickListener extends Lambda<Unit> implements Function2<DialogInterface, String, Unit> {

        public BpmPickListener() {
            super(2);
        }

        @Override
        public Unit invoke(final DialogInterface dialogInterface, final String s) {
            G1PresetGeneralSettings g1PresetGeneralSettings = null;
            G1PresetWrapper g1PresetWrapper;
            G1PresetInfo g1PresetInfo2;
            G1PresetGeneralSettings songSettings;

            // The picked text is parsed again at each write. A non-numeric text throws
            // NumberFormatException at the first write reached, which leaves the later targets
            // unchanged.
            G1Song song = SongHeaderBinder.getSong(SongHeaderBinder.this);
            // Each write is skipped when a link in its chain is null, so with no song only the
            // device gets the value, and with no connected device only the song does.
            if (!(song == null || (g1PresetWrapper = song.getPreset()) == null || (g1PresetInfo2 = g1PresetWrapper.getPresetInfo()) == null)) {
                songSettings = g1PresetInfo2.getGeneralSettings();
            } else {
                songSettings = null;
            }

            if (!(songSettings == null)) {
                songSettings.setBpm(Integer.parseInt(s));
            }

            G1Song song2 = SongHeaderBinder.getSong(SongHeaderBinder.this);
            if (song2 != null) {
                song2.setTargetBpm(Integer.parseInt(s));
            }

            // A null connected device skips the running-state, device-preset and command steps.
            PresetDevice findConnectedG1Server2 = DeviceServerRegistry.INSTANCE.findConnectedG1Server();

            RunningState runningState = (findConnectedG1Server2 == null) ? null : findConnectedG1Server2.getAudioState();
            if (!(runningState == null)) {
                runningState.setBpm(Integer.parseInt(s));
            }

            if (findConnectedG1Server2 != null) {
                G1PresetInfo g1PresetInfo = findConnectedG1Server2.getPresetInfo();
                if (g1PresetInfo != null) {
                    g1PresetGeneralSettings = g1PresetInfo.getGeneralSettings();
                }
            }

            // Starts true and is cleared only in the non-level-3 branch, when the metronome state
            // is missing or not 1.
            boolean metronomeOn = true;
            if (!(g1PresetGeneralSettings == null)) {
                g1PresetGeneralSettings.setBpm(Integer.parseInt(s));
            }

            G1Song song3 = SongHeaderBinder.getSong(SongHeaderBinder.this);
            // Difficulty level 3 sends auto-play flags built from the global backing switch,
            // whether the metronome start state equals 1, and the song's lead auto-play; other
            // levels send auto mode instead.
            if (song3 != null && song3.getDifficultyLevel() == 3) {
                if (findConnectedG1Server2 != null) {
                    BackingSetting backingSetting = BackingSetting.Companion.getInstance();
                    boolean backingOn = backingSetting.getBackingOn();

                    RunningState runningState2 = findConnectedG1Server2.getAudioState();
                    boolean metronomeStarted = !(runningState2 == null ||
                            runningState2.getMetronomeStart() != 1);

                    G1Song song4 = SongHeaderBinder.getSong(SongHeaderBinder.this);

                    findConnectedG1Server2.setAutoPlayFlags(backingOn, metronomeStarted, song4.getLeadAutoPlay(), Integer.parseInt(s));
                }
            } else if (findConnectedG1Server2 != null) {

                G1PresetInfo presetInfo = findConnectedG1Server2.getPresetInfo();
                G1PresetGeneralSettings generalSettings;
                // True only when the device preset's bass-with-drum value is 1; a missing preset
                // or missing settings counts as false.
                boolean bassWithDrum = !(presetInfo == null ||
                        (generalSettings = presetInfo.getGeneralSettings()) == null ||
                        generalSettings.getBassEnableWithDrum() != 1);

                RunningState runningState3 = findConnectedG1Server2.getAudioState();
                if (runningState3 == null ||
                        runningState3.getMetronomeStart() != 1) {
                    metronomeOn = false;
                }

                // Example: at 120 with bass-with-drum 1 and metronome state 0, this calls
                // setAutoMode(true, false, 120).
                findConnectedG1Server2.setAutoMode(bassWithDrum, metronomeOn, Integer.parseInt(s));
            }

            return Unit.INSTANCE;
        }
    }
}
