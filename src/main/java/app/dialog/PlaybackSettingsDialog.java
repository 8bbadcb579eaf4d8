/*
 * Shows the playback settings sheet for a song. It holds notation style tabs, switches for lead,
 * backing, count-in and landscape, and volume sliders for segments 3, 4 and 5 of the connected G1
 * device. The window is laid out once in the constructor from landscape: a 366dp panel on the end
 * edge, or a full-width sheet at the bottom. Each switch writes to a shared settings singleton
 * where one exists, then calls the matching callback passed in. The sliders edit the G1Volume held
 * in volume and report it through per-track callbacks. VolumeSeekListener drives drags by setting
 * seeking and posting message 222, so applyTrackVolume runs every 50 ms until release.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.CompoundButton;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.garlavio.data.G1Song;
import com.garlavio.doriff.R;
import com.garlavio.g1.data.G1PresetGeneralSettings;
import com.garlavio.g1.data.G1PresetInfo;
import com.garlavio.g1.data.G1SystemSettings;
import com.garlavio.g1.data.G1Volume;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import chord.theory.NoteIndexHelper;

import app.chord.AutoBackingStatus;
import app.chord.CountInSetting;
import app.chord.NotationStyleController;
import app.chord.PlayLayoutSettings;

import app.device.preset.PresetDevice;
import app.device2.DeviceServerRegistry;

import app.ext.DimensionUtilsKt;
import app.ext.ViewUtils;

import app.binding.DialogSongAutoPlaySettingsBinding;
import app.binding.SeekBarItemBinding;
import app.binding.TabsItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlaybackSettingsDialog extends Dialog {
    /**
     * Created in setupViews; it owns the two tab rows and forwards their index changes to
     * onNotationStyleChanged and onChordDisplayChanged.
     */
    public NotationStyleController styleController;
    /**
     * Set only by loadVolumeFromPreset, and only when a G1 server is connected; otherwise it stays
     * null and getVolume throws.
     */
    public G1Volume volume;
    /**
     * True from onStartTrackingTouch to onStopTrackingTouch of a slider; it keeps the 222 loop
     * alive and makes applyTrackVolume skip values that did not change.
     */
    public boolean seeking;
    public final G1Song song;
    /**
     * Chooses the window style and layout in the constructor; onLandscapeToggled updates it later
     * but the open window is not laid out again.
     */
    public boolean landscape;
    public final Function1 onNotationStyleChanged;
    public final Function1 onChordDisplayChanged;
    /**
     * The toggle callbacks receive this dialog and the new checked state.
     */
    public final Function2 onLeadChanged;
    public final Function2 onBackingChanged;
    public final Function2 onCountInSoundChanged;
    public final Function1 onLandscapeChanged;
    public final Function1 onPresetClicked;
    /**
     * The three volume callbacks receive the G1Volume after the change and whether a drag is still
     * in progress.
     */
    public final Function2 onAPickChanged;
    public final Function2 onBPickChanged;
    public final Function2 onAccompanyChanged;
    /**
     * Receives the current G1Volume when the reset button is tapped, so it needs a connected
     * device.
     */
    public final Function1 onVolumeResetClicked;
    public final DialogSongAutoPlaySettingsBinding binding;
    /**
     * Bound to the main looper, so the repeating volume ticks run on the UI thread and may touch
     * views.
     */
    public final Handler handler;

    public PlaybackSettingsDialog(Context context, G1Song song, boolean landscape, Function1 onNotationStyleChanged,
            Function1 onChordDisplayChanged, Function2 onLeadChanged, Function2 onBackingChanged,
            Function2 onCountInSoundChanged, Function1 onLandscapeChanged, Function1 onPresetClicked,
            Function2 onAPickChanged, Function2 onBPickChanged, Function2 onAccompanyChanged,
            Function1 onVolumeResetClicked, int mask, DefaultConstructorMarker marker) {
        // When the mask has bit value 4 set, the landscape argument is ignored and the saved
        // choice from PlayLayoutSettings is used instead.
        this(context, song, (mask & 4) != 0 ? PlayLayoutSettings.Companion.getInstance().isLandscape() : landscape,
                onNotationStyleChanged, onChordDisplayChanged, onLeadChanged, onBackingChanged, onCountInSoundChanged,
                onLandscapeChanged, onPresetClicked, onAPickChanged, onBPickChanged, onAccompanyChanged,
                onVolumeResetClicked);
    }

    public PlaybackSettingsDialog(Context context, G1Song song, boolean landscape, Function1 onNotationStyleChanged,
            Function1 onChordDisplayChanged, Function2 onLeadChanged, Function2 onBackingChanged,
            Function2 onCountInSoundChanged, Function1 onLandscapeChanged, Function1 onPresetClicked,
            Function2 onAPickChanged, Function2 onBPickChanged, Function2 onAccompanyChanged,
            Function1 onVolumeResetClicked) {
        // The theme is fixed here, so a later landscape toggle cannot switch between the side
        // panel and the bottom sheet.
        super(context, landscape ? R.style.RightInDialog : R.style.BottomSheetDialog);
        this.song = song;
        this.landscape = landscape;
        this.onNotationStyleChanged = onNotationStyleChanged;
        this.onChordDisplayChanged = onChordDisplayChanged;
        this.onLeadChanged = onLeadChanged;
        this.onBackingChanged = onBackingChanged;
        this.onCountInSoundChanged = onCountInSoundChanged;
        this.onLandscapeChanged = onLandscapeChanged;
        this.onPresetClicked = onPresetClicked;
        this.onAPickChanged = onAPickChanged;
        this.onBPickChanged = onBPickChanged;
        this.onAccompanyChanged = onAccompanyChanged;
        this.onVolumeResetClicked = onVolumeResetClicked;
        // Inflated without a parent; the root becomes the window content in either branch below.
        this.binding = DialogSongAutoPlaySettingsBinding.inflate(LayoutInflater.from(context), null, false);
        // While a seek bar is dragged, message 222 re-posts itself every 50 ms and applies the track volume
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The loop stops at the first tick after seeking turns false or the dialog is
                // dismissed; each tick removes any queued 222 before re-posting, so at most one is
                // pending, and arg1 carries the segment index forward.
                if (msg.what == 222 && PlaybackSettingsDialog.this.isSeeking() && PlaybackSettingsDialog.this.isShowing()) {
                    removeMessages(222);
                    Message delayedMsg = Message.obtain();
                    delayedMsg.what = 222;
                    delayedMsg.arg1 = msg.arg1;
                    sendMessageDelayed(delayedMsg, 50L);
                    PlaybackSettingsDialog.this.applyTrackVolume(msg.arg1);
                }
            }
        };
        if (this.landscape) {
            Window window = getWindow();
            if (window != null) {
                // The no-title feature has to be requested before setContentView, or the window
                // rejects the request.
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    decorView.setPadding(0, 0, 0, 0);
                }
            }
            // In landscape the panel is 366dp wide, full height and pinned to the end edge.
            WindowManager.LayoutParams params = window != null ? window.getAttributes() : null;
            if (params != null) {
                params.width = DimensionUtilsKt.dpToPx(366);
            }
            if (params != null) {
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
            }
            if (params != null) {
                params.gravity = Gravity.END;
            }
            if (window != null) {
                window.setAttributes(params);
            }
            // From API 30 the system bars are hidden through the insets controller; older versions
            // use the fullscreen window flag instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Window insetsWindow = getWindow();
                if (insetsWindow != null) {
                    View decorView = insetsWindow.getDecorView();
                    if (decorView != null) {
                        WindowInsetsController controller = decorView.getWindowInsetsController();
                        if (controller != null) {
                            controller.hide(WindowInsets.Type.systemBars());
                        }
                    }
                }
            } else {
                Window fullscreenWindow = getWindow();
                if (fullscreenWindow != null) {
                    fullscreenWindow.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            }
            setContentView(this.binding.getRoot());
        } else {
            Window window = getWindow();
            if (window != null) {
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    decorView.setPadding(0, 0, 0, 0);
                }
            }
            WindowManager.LayoutParams params = window != null ? window.getAttributes() : null;
            if (params != null) {
                // Full width and wrap-content height, anchored to the bottom.
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
            }
            if (params != null) {
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            if (params != null) {
                params.windowAnimations = R.style.BottomInAndOutStyle;
            }
            if (params != null) {
                params.gravity = Gravity.BOTTOM;
            }
            if (window != null) {
                window.setAttributes(params);
            }
            if (window != null) {
                // A transparent window background lets the sheet's own layout background show as
                // drawn.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
            Window flagsWindow = getWindow();
            if (flagsWindow != null) {
                // FLAG_LAYOUT_NO_LIMITS lets the window lay out past the screen edges, so the insets listener
                // below has to add the bottom padding itself.
                flagsWindow.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }
            setContentView(this.binding.getRoot());
            // Registered after setContentView so the listener is on the root that actually
            // receives the insets.
            ViewCompat.setOnApplyWindowInsetsListener(this.binding.getRoot(),
                    (view, insets) -> onApplyWindowInsets(this, view, insets));
        }

        // setupViews runs first so the volume rows are filled before the switches are set. The
        // lead switch comes from the song, landscape from the field, and backing and count-in from
        // their shared singletons.
        this.setupViews();
        this.updateToggleState("lead", song.getLeadAutoPlay());
        this.updateToggleState("landscape", this.landscape);
        this.updateToggleState("backing", AutoBackingStatus.Companion.getInstance().getAutoBackingStatus());
        this.updateToggleState("count_in_sound", CountInSetting.Companion.getInstance().isOn());
        ViewUtils.hide(this.binding.leadStateLayout);
    }

    /**
     * Stores the new state globally, then re-sets the switch without firing it (this re-attaches
     * this handler), then notifies the caller.
     */
    public static final void onBackingToggled(PlaybackSettingsDialog dialog, String type, CompoundButton button, boolean isChecked) {
        AutoBackingStatus.Companion.getInstance().setAutoBackingStatus(isChecked);
        dialog.updateToggleState(type, isChecked);
        dialog.onBackingChanged.invoke(dialog, isChecked);
        SensorsDataAutoTrackHelper.trackViewOnClick(button);
    }

    public static final void onCountInToggled(PlaybackSettingsDialog dialog, String type, CompoundButton button, boolean isChecked) {
        CountInSetting.Companion.getInstance().setOn(isChecked);
        dialog.updateToggleState(type, isChecked);
        dialog.onCountInSoundChanged.invoke(dialog, isChecked);
        SensorsDataAutoTrackHelper.trackViewOnClick(button);
    }

    /**
     * Saves the choice in PlayLayoutSettings and in the field; the callback receives only the
     * dialog, so the caller reads landscape from it.
     */
    public static final void onLandscapeToggled(PlaybackSettingsDialog dialog, CompoundButton button, boolean isChecked) {
        PlayLayoutSettings.Companion.getInstance().setLandscape(isChecked);
        dialog.landscape = isChecked;
        dialog.onLandscapeChanged.invoke(dialog);
        SensorsDataAutoTrackHelper.trackViewOnClick(button);
    }

    // Keeps the content above the system bars plus a 28dp margin
    public static final WindowInsetsCompat onApplyWindowInsets(PlaybackSettingsDialog dialog, View view, WindowInsetsCompat insets) {
        // Example: a 48px bottom system bar plus 28dp at 2x density (56px) gives 104px of bottom
        // padding; the other three paddings are kept.
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        View root = dialog.binding.getRoot();
        int bottom = systemBars.bottom + DimensionUtilsKt.dpToPx(28);
        root.setPadding(root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(), bottom);
        // Returning CONSUMED stops the insets from reaching child views, so they do not pad a
        // second time.
        return WindowInsetsCompat.CONSUMED;
    }

    public static final void onPresetClick(PlaybackSettingsDialog dialog, View view) {
        dialog.onPresetClicked.invoke(dialog);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onVolumeResetClick(PlaybackSettingsDialog dialog, View view) {
        // getVolume throws here if no G1 server was connected when the dialog was built.
        dialog.onVolumeResetClicked.invoke(dialog.getVolume());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Lead has no shared store; its state is only re-set on the switch and passed to the caller.
     */
    public static final void onLeadToggled(PlaybackSettingsDialog dialog, String type, CompoundButton button, boolean isChecked) {
        dialog.updateToggleState(type, isChecked);
        dialog.onLeadChanged.invoke(dialog, isChecked);
        SensorsDataAutoTrackHelper.trackViewOnClick(button);
    }

    /**
     * Returns the loaded volume, or throws an uninitialized-property exception while it is still
     * null.
     */
    public final G1Volume getVolume() {
        G1Volume current = volume;
        if (current != null) {
            return current;
        }
        Intrinsics.throwUninitializedPropertyAccessException("g1Volume");
        return null;
    }

    public final Handler getHandler() {
        return handler;
    }

    /**
     * Maps segment 3 to the A-pick row and 4 to the B-pick row; 5 and every other value give the
     * accompany row.
     */
    public final SeekBarItemBinding getSeekLayout(int segmentIndex) {
        switch (segmentIndex) {
            case 3:
                return binding.aPickLayout;
            case 4:
                return binding.bPickLayout;
            case 5:
            default:
                return binding.accompanyLayout;
        }
    }

    /**
     * Indexes 0 to 4 map to themselves and any other value maps to 5; for example 7 gives 5 and -1
     * gives 5.
     */
    public final int toTrackIndex(int segmentIndex) {
        int trackIndex;
        switch (segmentIndex) {
            case 0:
                trackIndex = 0;
                break;
            case 1:
                trackIndex = 1;
                break;
            case 2:
                trackIndex = 2;
                break;
            case 3:
                trackIndex = 3;
                break;
            case 4:
                trackIndex = 4;
                break;
            default:
                trackIndex = 5;
        }

        return trackIndex;
    }

    public final Function1 getOnChordDisplayChanged() {
        return onChordDisplayChanged;
    }

    public final Function1 getOnNotationStyleChanged() {
        return onNotationStyleChanged;
    }

    /**
     * Builds the tab controller, wires the two buttons, sizes the sliders, loads the device volume
     * and then attaches slider listeners.
     */
    public final void setupViews() {
        TabsItemBinding natationStyleLayout = binding.natationStyleLayout;
        TabsItemBinding chordKeyTypeLayout = binding.chordKeyTypeLayout;
        // The tab index is ignored; the callback only receives the dialog and reads the new style
        // from it.
        final class NotationStyleCallback extends Lambda implements Function1 {
            NotationStyleCallback() {
                super(1);
            }

            void onIndexChanged(int index) {
                PlaybackSettingsDialog.this.getOnNotationStyleChanged().invoke(PlaybackSettingsDialog.this);
            }

            @Override
            public Object invoke(Object index) {
                onIndexChanged(((Number) index).intValue());
                return Unit.INSTANCE;
            }
        }

        NotationStyleCallback notationStyleCallback = new NotationStyleCallback();
        final class ChordDisplayCallback extends Lambda implements Function1 {
            ChordDisplayCallback() {
                super(1);
            }

            void onIndexChanged(int index) {
                PlaybackSettingsDialog.this.getOnChordDisplayChanged().invoke(PlaybackSettingsDialog.this);
            }

            @Override
            public Object invoke(Object index) {
                onIndexChanged(((Number) index).intValue());
                return Unit.INSTANCE;
            }
        }

        ChordDisplayCallback chordDisplayCallback = new ChordDisplayCallback();
        styleController = new NotationStyleController(natationStyleLayout, chordKeyTypeLayout, notationStyleCallback, chordDisplayCallback);
        binding.presetLayout.setOnClickListener(view -> onPresetClick(this, view));
        binding.volumeReset.setOnClickListener(view -> onVolumeResetClick(this, view));
        // Each max is set before loadVolumeFromPreset sets progress; otherwise the progress would
        // be clamped to the previous max.
        binding.aPickLayout.seekBar.setMax(NoteIndexHelper.INSTANCE.getBeatCount(3));
        binding.bPickLayout.seekBar.setMax(NoteIndexHelper.INSTANCE.getBeatCount(4));
        binding.accompanyLayout.seekBar.setMax(NoteIndexHelper.INSTANCE.getBeatCount(5));
        loadVolumeFromPreset();
        // Listeners are attached after showVolume has set the initial progress, so loading does
        // not count as a user change.
        for (int trackIndex = 3; trackIndex < 6; trackIndex++) {
            setupSeekBar(trackIndex);
        }
    }

    public final boolean isSeeking() {
        return seeking;
    }

    /**
     * Converts the row's slider progress with NoteIndexHelper.selectSecond for its track and keeps
     * the low 8 bits as the stored byte. During a drag an unchanged value returns early, so
     * repeated ticks do not re-send it. On release seeking is false, so the value is always stored
     * and reported once. For an index other than 3 to 5 the accompany row is read but nothing is
     * stored.
     */
    public final void applyTrackVolume(int segmentIndex) {
        SeekBarItemBinding item = getSeekLayout(segmentIndex);
        byte value = (byte) NoteIndexHelper.INSTANCE.selectSecond(toTrackIndex(segmentIndex), item.seekBar.getProgress());
        switch (segmentIndex) {
            case 3:
                if (seeking && getVolume().getAPickVolume() == value) {
                    return;
                }

                getVolume().setAPickVolume(value);
                onAPickChanged.invoke(getVolume(), seeking);
                break;
            case 4:
                if (seeking && getVolume().getBPickVolume() == value) {
                    return;
                }

                getVolume().setBPickVolume(value);
                onBPickChanged.invoke(getVolume(), seeking);
                break;
            case 5:
                if (seeking && getVolume().getAccompanyVolume() == value) {
                    return;
                }

                getVolume().setAccompanyVolume(value);
                onAccompanyChanged.invoke(getVolume(), seeking);
        }
    }

    public final void setVolume(G1Volume volume) {
        this.volume = volume;
    }

    /**
     * Gives each slider a thumb tinted with the text_1 colour and a listener bound to its segment
     * index.
     */
    public final void setupSeekBar(int trackIndex) {
        SeekBarItemBinding item = getSeekLayout(trackIndex);
        Drawable thumb = AppCompatResources.getDrawable(getContext(), R.drawable.ic_seek_circle);
        DrawableCompat.setTint(thumb, ContextCompat.getColor(getContext(), R.color.text_1));
        item.seekBar.setThumb(thumb);
        item.seekBar.setOnSeekBarChangeListener(new VolumeSeekListener(item, this, trackIndex));
    }

    /**
     * Maps each stored byte back to slider progress with selectSecondAlt and labels the row from
     * that same progress. The listener only relabels on user changes, so the label must be set
     * here.
     */
    public final void showVolume(G1Volume g1Volume) {
        NoteIndexHelper helper = NoteIndexHelper.INSTANCE;
        binding.aPickLayout.seekBar.setProgress(helper.selectSecondAlt(3, g1Volume.getAPickVolume()));
        binding.aPickLayout.progress.setText(helper.formatBeatLabel(3, helper.selectSecondAlt(3, g1Volume.getAPickVolume())));
        binding.bPickLayout.seekBar.setProgress(helper.selectSecondAlt(4, g1Volume.getBPickVolume()));
        binding.bPickLayout.progress.setText(helper.formatBeatLabel(4, helper.selectSecondAlt(4, g1Volume.getBPickVolume())));
        binding.accompanyLayout.seekBar.setProgress(helper.selectSecondAlt(5, g1Volume.getAccompanyVolume()));
        binding.accompanyLayout.progress.setText(helper.formatBeatLabel(5, helper.selectSecondAlt(5, g1Volume.getAccompanyVolume())));
    }

    public final void setSeeking(boolean seeking) {
        this.seeking = seeking;
    }

    /**
     * With no connected G1 server the volume block is hidden and volume stays null. Missing system
     * settings give a master volume of 0, and missing preset general settings give 0 for the other
     * five values.
     */
    public final void loadVolumeFromPreset() {
        PresetDevice device = DeviceServerRegistry.INSTANCE.findConnectedG1Server();
        if (device == null) {
            ViewUtils.hide(binding.volumeContainer);
            return;
        }
        ViewUtils.show(binding.volumeContainer);
        G1PresetInfo presetInfo = device.getPresetInfo();
        G1SystemSettings systemSettings = device.getSystemSettings();
        byte masterVolume = systemSettings != null ? systemSettings.getMasterVolume() : (byte) 0;
        G1PresetGeneralSettings generalSettings = presetInfo != null ? presetInfo.getGeneralSettings() : null;
        byte presetVolume = (byte) (generalSettings != null ? generalSettings.getPresetVolume() : 0);
        byte aPickVolume = (byte) (generalSettings != null ? generalSettings.getAPickVolume() : 0);
        byte bPickVolume = (byte) (generalSettings != null ? generalSettings.getBPickVolume() : 0);
        byte accompanyVolume = (byte) (generalSettings != null ? generalSettings.getAccompanyVolume() : 0);
        byte backingVolume = (byte) (generalSettings != null ? generalSettings.getBackingVolume() : 0);
        setVolume(new G1Volume(masterVolume, presetVolume, aPickVolume, bPickVolume, accompanyVolume, backingVolume));
        showVolume(getVolume());
    }

    // Updates a switch without firing its listener, then re-attaches the listener
    public final void updateToggleState(String type, boolean isOn) {
        // Any type other than these three, including "landscape", falls through to the landscape
        // switch.
        switch (type) {
            case "lead":
                binding.leadSwitch.setOnCheckedChangeListener(null);
                binding.leadSwitch.setChecked(isOn);
                binding.leadSwitch.setOnCheckedChangeListener((button, isChecked) -> onLeadToggled(this, type, button, isChecked));
                return;
            case "count_in_sound":
                binding.countInSoundSwitch.setOnCheckedChangeListener(null);
                binding.countInSoundSwitch.setChecked(isOn);
                binding.countInSoundSwitch.setOnCheckedChangeListener((button, isChecked) -> onCountInToggled(this, type, button, isChecked));
                return;
            case "backing":
                binding.backingSwitch.setOnCheckedChangeListener(null);
                binding.backingSwitch.setChecked(isOn);
                binding.backingSwitch.setOnCheckedChangeListener((button, isChecked) -> onBackingToggled(this, type, button, isChecked));
                return;
            default:
                break;
        }

        // The landscape listener receives no type, since onLandscapeToggled only updates the
        // layout setting.
        binding.landscapeSwitch.setOnCheckedChangeListener(null);
        binding.landscapeSwitch.setChecked(isOn);
        binding.landscapeSwitch.setOnCheckedChangeListener((button, isChecked) -> onLandscapeToggled(this, button, isChecked));
    }
}
