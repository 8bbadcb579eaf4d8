/*
 * Builds a playback settings sheet that opens either as a right-side panel in landscape or as a
 * bottom sheet, chosen once in the constructor. It wires up notation and chord tabs, auto-drum,
 * bass and landscape switches, a preset row and four track seek bars, and reports each change
 * through the callbacks passed in. refreshFromPreset reads the track volumes from the connected G1
 * server into the volume field. While a bar is dragged, the handler polls its progress every 50
 * ms, and applyTrackVolume writes changed values into that object before invoking the matching
 * callback. Switches set from code detach their listeners first, so only user taps reach the
 * callbacks.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.garlavio.data.G1Song;
import com.garlavio.doriff.R;
import com.garlavio.g1.data.G1PresetGeneralSettings;
import com.garlavio.g1.data.G1PresetInfo;
import com.garlavio.g1.data.G1SystemSettings;
import com.garlavio.g1.data.G1Volume;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import chord.theory.NoteIndexHelper;

import app.chord.AutoDrumSetting;
import app.chord.NotationStyleController;
import app.chord.PlayLayoutSettings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.core.graphics.Insets;

import app.ext.DimensionUtilsKt;
import app.ext.ViewUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.core.graphics.drawable.DrawableCompat;

import java.util.List;

import app.binding.DialogSongPlay4SettingsBinding;
import app.binding.SeekBarItemBinding;
import app.binding.TabsItemBinding;

import androidx.appcompat.content.res.AppCompatResources;

import app.device2.DeviceServerRegistry;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.device.preset.PresetDevice;

public final class VolumeDialog extends Dialog {
    /**
     * Created in setupControls from the notation and chord tab rows.
     */
    public NotationStyleController notationStyleController;
    /**
     * Set only by refreshFromPreset when a G1 server is connected; getVolume throws while it is
     * unset. applyTrackVolume changes it in place and then passes it to the callbacks.
     */
    public G1Volume volume;
    /**
     * Read by the handler on each 222 message; the repeating poll stops once this is false.
     * Changed only through setTracking.
     */
    public boolean tracking;
    public final G1Song song;
    /**
     * The constructor value picks the window style and layout. onLandscapeChecked later updates
     * it, but nothing in this class rebuilds the window from it.
     */
    public boolean landscape;
    public final Function1 onNotationStyleChanged;
    public final Function1 onChordDisplayChanged;
    public final Function2 onAutoDrumChanged;
    public final Function2 onBassOpenChanged;
    public final Function1 onLandscapeChanged;
    public final Function1 onPresetClicked;
    public final Function1 onAPickChanged;
    public final Function1 onBPickChanged;
    public final Function1 onDrumVolumeChanged;
    public final Function1 onBassVolumeChanged;
    public final DialogSongPlay4SettingsBinding binding;
    public final Handler handler;

    public VolumeDialog(Context context, G1Song song, boolean landscape, Function1 function1, Function1 function12,
            Function2 function2, Function2 function22, Function1 function13, Function1 function14, Function1 function15, Function1 function16,
            Function1 function17, Function1 function18) {
        // RightInDialog suits the side panel and BottomSheetDialog suits the sheet; the window
        // style is fixed here for this instance.
        super(context, landscape ? R.style.RightInDialog : R.style.BottomSheetDialog);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(song, "song");

        Intrinsics.checkNotNullParameter(function1, "whenOnNotationStyleChanged");
        Intrinsics.checkNotNullParameter(function12, "whenOnChordDisplayChanged");
        Intrinsics.checkNotNullParameter(function2, "whenOnAutoDrumChanged");
        Intrinsics.checkNotNullParameter(function22, "whenOnBassOpenChanged");
        Intrinsics.checkNotNullParameter(function13, "whenOnLandscapeChanged");
        Intrinsics.checkNotNullParameter(function14, "whenOnPresetClicked");
        Intrinsics.checkNotNullParameter(function15, "whenOnAPickChanged");
        Intrinsics.checkNotNullParameter(function16, "whenOnBPickChanged");
        Intrinsics.checkNotNullParameter(function17, "whenOnDrumVolumeChanged");
        Intrinsics.checkNotNullParameter(function18, "whenOnBassVolumeChanged");
        this.song = song;
        this.landscape = landscape;
        this.onNotationStyleChanged = function1;
        this.onChordDisplayChanged = function12;
        this.onAutoDrumChanged = function2;
        this.onBassOpenChanged = function22;
        this.onLandscapeChanged = function13;
        this.onPresetClicked = function14;
        this.onAPickChanged = function15;
        this.onBPickChanged = function16;
        this.onDrumVolumeChanged = function17;
        this.onBassVolumeChanged = function18;
        // Inflated with no parent, so the window attributes set below govern its size.
        DialogSongPlay4SettingsBinding it = DialogSongPlay4SettingsBinding.inflate(LayoutInflater.from(context), null, false);
        Intrinsics.checkNotNullExpressionValue(it, "inflate(...)");

        this.binding = it;
        // Bound to the main looper, so handleMessage and applyTrackVolume run on the UI thread and
        // may read seek bar progress directly.
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Intrinsics.checkNotNullParameter(msg, "msg");
                super.handleMessage(msg);
                // While a seek bar is dragged, re-post every 50 ms and push the current value
                if (msg.what == 222 && VolumeDialog.this.isTracking() && VolumeDialog.this.isShowing()) {
                    // Dropping any queued 222 first keeps a single poll chain alive, even if
                    // another 222 message arrives while one is pending.
                    removeMessages(222);
                    Message message = Message.obtain();
                    message.what = 222;
                    // arg1 carries the track id, 1 to 4, across each re-post; applyTrackVolume
                    // maps it to a seek bar row.
                    message.arg1 = msg.arg1;
                    sendMessageDelayed(message, 50L);
                    VolumeDialog.this.applyTrackVolume(msg.arg1);
                }
            }
        };
        if (landscape) {
            Window window = getWindow();
            // Android accepts requestFeature only before content is set, so this stays ahead of
            // setContentView below.
            if (window != null)
                window.requestFeature(Window.FEATURE_NO_TITLE);

            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null)
                    decorView.setPadding(0, 0, 0, 0);

            }
            // Side panel layout: 366 dp wide, full height, docked to the end edge.
            WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
            if (attributes != null)
                attributes.width = DimensionUtilsKt.dpToPx(366);

            if (attributes != null)
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT;

            if (attributes != null)
                attributes.gravity = Gravity.END;

            if (window != null)
                window.setAttributes(attributes);

            // The system bars are hidden through WindowInsetsController from API 30; older
            // versions use FLAG_FULLSCREEN.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window = getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        WindowInsetsController insetsController = decorView.getWindowInsetsController();
                        if (insetsController != null)
                            insetsController.hide(WindowInsets.Type.systemBars());

                    }
                }
            } else {
                window = getWindow();
                if (window != null)
                    window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            }
            setContentView(this.binding.getRoot());
        } else {
            Window window = getWindow();
            WindowManager.LayoutParams attributes = null;
            if (window != null)
                window.requestFeature(Window.FEATURE_NO_TITLE);

            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null)
                    decorView.setPadding(0, 0, 0, 0);

            }

            // Bottom sheet layout: full width, height wrapping its content, animated by
            // BottomInAndOutStyle and anchored at the bottom.
            attributes = window != null ? window.getAttributes() : null;
            if (attributes != null)
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;

            if (attributes != null)
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;

            if (attributes != null)
                attributes.windowAnimations = R.style.BottomInAndOutStyle;

            if (attributes != null)
                attributes.gravity = Gravity.BOTTOM;

            if (window != null)
                window.setAttributes(attributes);

            // A transparent background, so the rounded sheet background in the
            // layout shows instead of the window's default.
            if (window != null)
                window.setBackgroundDrawableResource(android.R.color.transparent);

            window = getWindow();
            // FLAG_LAYOUT_NO_LIMITS lets the sheet draw under the navigation bar; the
            // insets listener below then pads the content back above it.
            if (window != null)
                window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);


            setContentView(this.binding.getRoot());
            VolumeDialog volumeDialog = this;
            // Only the bottom sheet installs this listener; the landscape panel hides the system
            // bars instead.
            ViewCompat.setOnApplyWindowInsetsListener(this.binding.getRoot(), (View v, WindowInsetsCompat insets) -> onApplyInsets(volumeDialog, v, insets));
        }
        // setupControls runs after the binding is set and the content is attached, and it fills
        // the volume field from the device. updateToggle then shows the constructor's landscape
        // value on its switch, with the listener attached.
        this.setupControls();
        updateToggle("landscape", this.landscape);
    }

    /**
     * When bit 4 of i is set, z is ignored and landscape comes from the saved PlayLayoutSettings.
     * No other mask bit is read, so every other argument passes through as given. Example: i = 4
     * with z false still opens in landscape if the saved setting is true.
     */
    public VolumeDialog(Context context, G1Song g1Song, boolean z, Function1 function1, Function1 function12, Function2 function2, Function2 function22, Function1 function13, Function1 function14, Function1 function15, Function1 function16, Function1 function17, Function1 function18, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(
                context,
                g1Song,
                (i & 4) != 0 ? PlayLayoutSettings.Companion.getInstance().isLandscape() : z,
                function1,
                function12,
                function2,
                function22,
                function13,
                function14,
                function15,
                function16,
                function17,
                function18
        );
    }

    public final boolean isTracking() {
        return this.tracking;
    }

    public final void setTracking(boolean z) {
        this.tracking = z;
    }

    public final Handler getHandler() {
        return this.handler;
    }

    /**
     * Throws UninitializedPropertyAccessException until refreshFromPreset has found a connected
     * server; the return after it is not reached.
     */
    public final G1Volume getVolume() {
        G1Volume g1Volume = this.volume;
        if (g1Volume != null) {
            return g1Volume;
        }
        Intrinsics.throwUninitializedPropertyAccessException("g1Volume");
        return null;
    }

    public final void setVolume(G1Volume volume) {
        Intrinsics.checkNotNullParameter(volume, "<set-?>");
        this.volume = volume;
    }

    public final Function1 getOnNotationStyleChanged() {
        return this.onNotationStyleChanged;
    }

    public final Function1 getOnChordDisplayChanged() {
        return this.onChordDisplayChanged;
    }

    /**
     * Sets only the bottom padding, to the system bar bottom inset plus 28 dp, so repeated inset
     * passes replace the value rather than add to it. Left, top and right padding stay as laid
     * out. Example: a 48 px bar and 28 dp at 2x density give 48 + 56 = 104 px. Returning CONSUMED
     * keeps the insets from reaching child views.
     */
    public static final WindowInsetsCompat onApplyInsets(VolumeDialog this$0, View v, WindowInsetsCompat insets) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Insets f = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        View root = this$0.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        root.setPadding(root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(), f.bottom + DimensionUtilsKt.dpToPx(28));
        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * Order matters here. The seek bar maxima are set before refreshFromPreset writes progress, so
     * values are not clamped to the default max of 100. setupSeekBar attaches the listeners last,
     * so the initial progress reaches no listener.
     */
    public final void setupControls() {
        TabsItemBinding tabsItemBinding = this.binding.natationStyleLayout;
        Intrinsics.checkNotNullExpressionValue(tabsItemBinding, "natationStyleLayout");
        TabsItemBinding tabsItemBinding2 = this.binding.chordKeyTypeLayout;
        Intrinsics.checkNotNullExpressionValue(tabsItemBinding2, "chordKeyTypeLayout");

        // Each tab row reports changes through an adapter that calls the dialog's own callback
        // with the dialog itself.
        ChordDisplayCallback callback = new ChordDisplayCallback();
        this.notationStyleController = new NotationStyleController(
                tabsItemBinding,
                tabsItemBinding2,
                new NotationStyleCallback(),
                callback

        );
        final VolumeDialog volumeDialog = this;
        // The checked state is set before the listener is attached, so this initial value is not
        // echoed to onAutoDrumChanged.
        this.binding.autoDrumSwitch.setChecked(AutoDrumSetting.Companion.getInstance().getAutoDrumOpen());
        this.binding.autoDrumSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onAutoDrumChecked(volumeDialog, buttonView, isChecked));
        this.binding.presetLayout.setOnClickListener( v -> onPresetClick(volumeDialog, v));
        ProgressBar progressBar = this.binding.aPickLayout.seekBar;
        NoteIndexHelper noteIndexHelper = NoteIndexHelper.INSTANCE;
        // Each bar's max comes from getBeatCount with the same track id getTrackLayout uses: 3 A
        // pick, 4 B pick, 1 drum, 2 bass.
        progressBar.setMax(noteIndexHelper.getBeatCount(3));
        this.binding.bPickLayout.seekBar.setMax(noteIndexHelper.getBeatCount(4));
        this.binding.drumVolumeLayout.seekBar.setMax(noteIndexHelper.getBeatCount(1));
        this.binding.bassVolumeLayout.seekBar.setMax(noteIndexHelper.getBeatCount(2));
        refreshFromPreset();
        for (Number number : (List<Number>) CollectionsKt.listOf(new Number[]{3, 4, 1, 2})) {
            setupSeekBar(number.intValue());
        }
    }

    /**
     * Any type other than "bass", null included, drives the landscape switch. The listener is
     * removed before setChecked and re-attached after, so a change made in code never reaches
     * onBassChecked or onLandscapeChecked.
     */
    public final void updateToggle(String type, boolean z) {
        if (Intrinsics.areEqual(type, "bass")) {
            this.binding.bassSwitch.setOnCheckedChangeListener(null);
            this.binding.bassSwitch.setChecked(z);
            final VolumeDialog volumeDialog = this;
            this.binding.bassSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onBassChecked(volumeDialog, buttonView, isChecked));
            // For bass, the switch state also enables or disables the bass seek bar and swaps its
            // track drawable and thumb tint between the active and disabled looks.
            this.binding.bassVolumeLayout.seekBar.setEnabled(z);
            this.binding.bassVolumeLayout.seekBar.setProgressDrawable(AppCompatResources.getDrawable(getContext(), z ? R.drawable.seekbar_style : R.drawable.seekbar_style_disable));
            Drawable drawable = AppCompatResources.getDrawable(getContext(), R.drawable.ic_seek_circle);
            DrawableCompat.setTint(drawable, ContextCompat.getColor(getContext(), z ? R.color.text_1 : R.color.text_4));
            this.binding.bassVolumeLayout.seekBar.setThumb(drawable);
        } else {
            this.binding.landscapeSwitch.setOnCheckedChangeListener(null);
            this.binding.landscapeSwitch.setChecked(z);
            final VolumeDialog volumeDialog = this;
            this.binding.landscapeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onLandscapeChecked(volumeDialog, buttonView, isChecked));
        }
    }

    // Track ids: 1 drum, 2 bass, 3 A pick, 4 B pick
    public final SeekBarItemBinding getTrackLayout(int i) {
        // Any id outside 1 to 4 falls through to the B pick row, the same as 4.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        SeekBarItemBinding bPickLayout = this.binding.bPickLayout;
                        Intrinsics.checkNotNullExpressionValue(bPickLayout, "bPickLayout");
                        return bPickLayout;
                    }
                    SeekBarItemBinding bPickLayout = this.binding.bPickLayout;
                    Intrinsics.checkNotNullExpressionValue(bPickLayout, "bPickLayout");
                    return bPickLayout;
                }
                SeekBarItemBinding aPickLayout = this.binding.aPickLayout;
                Intrinsics.checkNotNullExpressionValue(aPickLayout, "aPickLayout");
                return aPickLayout;
            }
            SeekBarItemBinding bassVolumeLayout = this.binding.bassVolumeLayout;
            Intrinsics.checkNotNullExpressionValue(bassVolumeLayout, "bassVolumeLayout");
            return bassVolumeLayout;
        }
        SeekBarItemBinding drumVolumeLayout = this.binding.drumVolumeLayout;
        Intrinsics.checkNotNullExpressionValue(drumVolumeLayout, "drumVolumeLayout");
        return drumVolumeLayout;
    }

    /**
     * Track 2 keeps the thumb that updateToggle("bass") tints by bass state; tinting it here would
     * override that. That call happens only when refreshFromPreset finds a server. Every bar gets
     * a VolumeSeekListener holding its row, its track id and this dialog.
     */
    public final void setupSeekBar(int track) {
        SeekBarItemBinding pickerRowBinding = getTrackLayout(track);
        if (track != 2) {
            Drawable drawable = AppCompatResources.getDrawable(getContext(), R.drawable.ic_seek_circle);
            DrawableCompat.setTint(drawable, ContextCompat.getColor(getContext(), R.color.text_1));
            pickerRowBinding.seekBar.setThumb(drawable);
        }
        pickerRowBinding.seekBar.setOnSeekBarChangeListener(new VolumeSeekListener(pickerRowBinding, track, this));
    }

    /**
     * With no connected G1 server, the volume rows are hidden and the method returns before volume
     * is set. getVolume, and so applyTrackVolume, then throw until a later call finds a server.
     */
    public final void refreshFromPreset() {
        G1PresetInfo g1PresetInfo;
        PresetDevice findConnectedG1Server = DeviceServerRegistry.INSTANCE.findConnectedG1Server();
        if (findConnectedG1Server == null) {
            LinearLayout linearLayout = this.binding.volumeContainer;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "volumeContainer");
            ViewUtils.hide(linearLayout);
            return;
        }
        LinearLayout linearLayout2 = this.binding.volumeContainer;
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "volumeContainer");
        ViewUtils.show(linearLayout2);

        g1PresetInfo = findConnectedG1Server.getActivePresetInfo();
        G1SystemSettings systemSettings = findConnectedG1Server.getSystemSettings();
        G1PresetGeneralSettings general = g1PresetInfo != null ? g1PresetInfo.getGeneralSettings() : null;
        // Master volume comes from the system settings; the other five come from the active
        // preset's general settings. Each missing source reads as 0, so a server without preset
        // info yields the master value and five zeros.
        byte bD = systemSettings != null ? systemSettings.getMasterVolume() : (byte) 0;
        byte bN = (byte) (general != null ? general.getPresetVolume() : 0);
        byte bK = (byte) (general != null ? general.getAPickVolume() : 0);
        byte bC = (byte) (general != null ? general.getBPickVolume() : 0);
        byte bI = (byte) (general != null ? general.getDrumVolume() : 0);
        byte bD2 = (byte) (general != null ? general.getBassVolume() : 0);
        setVolume(new G1Volume(bD, bN, bK, bC, bI, bD2));
        updateVolumeViews(getVolume());
        boolean z = false;
        // Bass counts as open only when getBassOpen() returns exactly 1; any other value, or
        // missing settings, shows it off.
        if (general != null && general.getBassOpen() == 1) {
            z = true;
        }
        updateToggle("bass", z);
    }

    /**
     * Each row's progress is selectSecondAlt(track, stored value), and its label is
     * formatBeatLabel of that same progress, with getTrackLayout's track ids. Master and preset
     * volumes have no row here.
     */
    public final void updateVolumeViews(G1Volume g1Volume) {
        Intrinsics.checkNotNullParameter(g1Volume, "g1Volume");
        this.binding.aPickLayout.seekBar.setProgress(NoteIndexHelper.INSTANCE.selectSecondAlt(3, g1Volume.getAPickVolume()));
        this.binding.aPickLayout.progress.setText(NoteIndexHelper.INSTANCE.formatBeatLabel(3, NoteIndexHelper.INSTANCE.selectSecondAlt(3, g1Volume.getAPickVolume())));
        this.binding.bPickLayout.seekBar.setProgress(NoteIndexHelper.INSTANCE.selectSecondAlt(4, g1Volume.getBPickVolume()));
        this.binding.bPickLayout.progress.setText(NoteIndexHelper.INSTANCE.formatBeatLabel(4, NoteIndexHelper.INSTANCE.selectSecondAlt(4, g1Volume.getBPickVolume())));
        this.binding.drumVolumeLayout.seekBar.setProgress(NoteIndexHelper.INSTANCE.selectSecondAlt(1, g1Volume.getDrumVolume()));
        this.binding.drumVolumeLayout.progress.setText(NoteIndexHelper.INSTANCE.formatBeatLabel(1, NoteIndexHelper.INSTANCE.selectSecondAlt(1, g1Volume.getDrumVolume())));
        this.binding.bassVolumeLayout.seekBar.setProgress(NoteIndexHelper.INSTANCE.selectSecondAlt(2, g1Volume.getBassVolume()));
        this.binding.bassVolumeLayout.progress.setText(NoteIndexHelper.INSTANCE.formatBeatLabel(2, NoteIndexHelper.INSTANCE.selectSecondAlt(2, g1Volume.getBassVolume())));
    }

    /**
     * Lets the host set a switch without triggering its callback; type follows updateToggle's
     * rule.
     */
    public final void setToggleState(String type, boolean z) {
        Intrinsics.checkNotNullParameter(type, "type");
        updateToggle(type, z);
    }

    public final void setBassEnabled(boolean z) {
        updateToggle("bass", z);
    }

    /**
     * Converts the row's current progress with selectSecond for that track. It writes the matching
     * field only when the result differs from the stored byte, so the 50 ms poll calls a volume
     * callback only on a real change. Example: a drag resting on one position calls back once,
     * then stays quiet. Ids outside 1 to 4 change nothing. Each callback receives the shared
     * volume object held in the field.
     */
    public final void applyTrackVolume(int i) {
        SeekBarItemBinding trackLayout = getTrackLayout(i);
        // The byte cast keeps only the low 8 bits of selectSecond's result.
        byte bSelectSecond = (byte) NoteIndexHelper.INSTANCE.selectSecond(i, trackLayout.seekBar.getProgress());
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i == 4 && getVolume().getBPickVolume() != bSelectSecond) {
                        getVolume().setBPickVolume(bSelectSecond);
                        this.onBPickChanged.invoke(getVolume());
                        return;
                    }
                    return;
                } else if (getVolume().getAPickVolume() != bSelectSecond) {
                    getVolume().setAPickVolume(bSelectSecond);
                    this.onAPickChanged.invoke(getVolume());
                    return;
                } else {
                    return;
                }
            } else if (getVolume().getBassVolume() != bSelectSecond) {
                getVolume().setBassVolume(bSelectSecond);
                this.onBassVolumeChanged.invoke(getVolume());
                return;
            } else {
                return;
            }
        } else if (getVolume().getDrumVolume() != bSelectSecond) {
            getVolume().setDrumVolume(bSelectSecond);
            this.onDrumVolumeChanged.invoke(getVolume());
            return;
        } else {
            return;
        }
    }

    /**
     * Saves the choice to AutoDrumSetting before calling onAutoDrumChanged with the dialog and the
     * new state. The click is then logged through SensorsDataAutoTrackHelper.
     */
    public static final void onAutoDrumChecked(VolumeDialog this$0, CompoundButton buttonView, boolean isChecked) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(buttonView, "<anonymous parameter 0>");
        AutoDrumSetting.Companion.getInstance().setAutoDrumOpen(isChecked);
        this$0.onAutoDrumChanged.invoke(this$0, Boolean.valueOf(isChecked));

        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    public static final void onPresetClick(VolumeDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onPresetClicked.invoke(this$0);

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * setToggleState re-applies the same checked value with the listener detached. It also updates
     * the bass seek bar's enabled state and look before onBassOpenChanged runs.
     */
    public static final void onBassChecked(VolumeDialog this$0, CompoundButton buttonView, boolean isChecked) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(buttonView, "<anonymous parameter 0>");
        this$0.setToggleState("bass", isChecked);
        this$0.onBassOpenChanged.invoke(this$0,  isChecked);

        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    /**
     * Saves the choice in PlayLayoutSettings and updates landscape, then hands the dialog to
     * onLandscapeChanged. This method does not change the current window's layout.
     */
    public static final void onLandscapeChecked(VolumeDialog this$0, CompoundButton buttonView, boolean isChecked) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(buttonView, "<anonymous parameter 0>");
        PlayLayoutSettings.Companion.getInstance().setLandscape(isChecked);
        this$0.landscape = isChecked;
        this$0.onLandscapeChanged.invoke(this$0);

        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    /**
     * Adapts the controller's one-argument chord display callback: the int is ignored and
     * onChordDisplayChanged receives the dialog.
     */
    final class ChordDisplayCallback extends Lambda implements Function1 {
        public ChordDisplayCallback() {
            super(1);
        }

        public final void  onChanged(int it) {
          VolumeDialog.this.getOnChordDisplayChanged().invoke(VolumeDialog.this);
        }

        @Override
        public Object invoke(Object o1) {
            onChanged(((Number) o1).intValue());
            return Unit.INSTANCE;
        }
    }


    /**
     * Same adapter shape for notation style changes; it calls onNotationStyleChanged with the
     * dialog.
     */
    final class NotationStyleCallback extends Lambda implements Function1 {
        public NotationStyleCallback() {
            super(1);
        }

        public final void  onChanged(int it) {
           VolumeDialog.this.getOnNotationStyleChanged().invoke(VolumeDialog.this);
        }

        @Override
        public Object invoke(Object o1) {
            onChanged(((Number) o1).intValue());
            return Unit.INSTANCE;
        }
    }

}
