/*
 * Builds the song play settings dialog, shown either as a full-height side panel or as a bottom
 * sheet, and forwards every setting change to callbacks supplied by the caller. The constructor
 * picks the theme from rightPanel, inflates the layout and configures the window for that mode. It
 * then calls setupControls and updateLandscapeSwitch, which load the switches before attaching
 * their listeners. Each switch handler writes the new value to its settings object before invoking
 * the callback with the dialog, so callbacks see the stored value already updated. Notation style
 * and chord display changes come through NotationStyleController, and the preset row only invokes
 * its callback.
 */
package song.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.CompoundButton;

import androidx.core.graphics.Insets;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.garlavio.data.G1Song;
import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.DialogFkSongPlaySettingsBinding;
import app.binding.TabsItemBinding;
import app.chord.AutoDrumSetting;
import app.chord.NotationStyleController;
import app.chord.PlayLayoutSettings;
import app.ext.DimensionUtilsKt;
import app.flowkey.control.AutoStyleConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SongSettingsDialog extends Dialog {
    public final G1Song song;
    /**
     * True for the side-panel layout. The landscape switch updates it, but the window keeps the
     * layout chosen in the constructor.
     */
    public boolean rightPanel;
    /**
     * Each callback receives the dialog itself, and the two Function2 callbacks also receive the
     * new switch state.
     */
    public final Function1<SongSettingsDialog, Unit> onNotationStyleChanged;
    public final Function1<SongSettingsDialog, Unit> onChordDisplayChanged;
    public final Function2<SongSettingsDialog, Boolean, Unit> onAutoDrumChanged;
    public final Function2<SongSettingsDialog, Boolean, Unit> onAutoStyleChanged;
    public final Function1<SongSettingsDialog, Unit> onLandscapeChanged;
    public final Function1<SongSettingsDialog, Unit> onPresetClicked;
    public final DialogFkSongPlaySettingsBinding binding;
    /**
     * Created in setupControls, and drives the notation style and chord key tabs.
     */
    public NotationStyleController chordKeyPicker;

    // Default-argument constructor: bit 4 of the mask takes the panel side from the stored landscape setting.
    public SongSettingsDialog(Context context, G1Song song, boolean rightPanel,
            Function1<SongSettingsDialog, Unit> whenOnNotationStyleChanged,
            Function1<SongSettingsDialog, Unit> whenOnChordDisplayChanged,
            Function2<SongSettingsDialog, Boolean, Unit> whenOnAutoDrumChanged,
            Function2<SongSettingsDialog, Boolean, Unit> whenOnAutoStyleChanged,
            Function1<SongSettingsDialog, Unit> whenOnLandscapeChanged,
            Function1<SongSettingsDialog, Unit> whenOnPresetClicked, int mask, DefaultConstructorMarker marker) {
        this(context, song, (mask & 4) != 0 ? PlayLayoutSettings.INSTANCE.getInstance().isLandscape() : rightPanel,
                whenOnNotationStyleChanged, whenOnChordDisplayChanged, whenOnAutoDrumChanged, whenOnAutoStyleChanged,
                whenOnLandscapeChanged, whenOnPresetClicked);
    }

    public SongSettingsDialog(Context context, G1Song song, boolean rightPanel,
            Function1<SongSettingsDialog, Unit> whenOnNotationStyleChanged,
            Function1<SongSettingsDialog, Unit> whenOnChordDisplayChanged,
            Function2<SongSettingsDialog, Boolean, Unit> whenOnAutoDrumChanged,
            Function2<SongSettingsDialog, Boolean, Unit> whenOnAutoStyleChanged,
            Function1<SongSettingsDialog, Unit> whenOnLandscapeChanged,
            Function1<SongSettingsDialog, Unit> whenOnPresetClicked) {
        // Dialog takes its theme only through the constructor: RightInDialog for the side panel
        // and BottomSheetDialog otherwise.
        super(context, rightPanel ? R.style.RightInDialog : R.style.BottomSheetDialog);
        this.song = song;
        this.rightPanel = rightPanel;
        this.onNotationStyleChanged = whenOnNotationStyleChanged;
        this.onChordDisplayChanged = whenOnChordDisplayChanged;
        this.onAutoDrumChanged = whenOnAutoDrumChanged;
        this.onAutoStyleChanged = whenOnAutoStyleChanged;
        this.onLandscapeChanged = whenOnLandscapeChanged;
        this.onPresetClicked = whenOnPresetClicked;
        // Inflated without a parent because the root is attached later with setContentView.
        DialogFkSongPlaySettingsBinding dialogFkSongPlaySettingsBindingInflate = DialogFkSongPlaySettingsBinding.inflate(LayoutInflater.from(context), null, false);
        this.binding = dialogFkSongPlaySettingsBindingInflate;
        // Window features must be requested before content is added. That is why each branch
        // requests FEATURE_NO_TITLE before setContentView; requesting it afterwards throws.
        if (this.rightPanel) {
            Window window = getWindow();
            if (window != null) {
                // FEATURE_NO_TITLE: no title bar takes space above the content.
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    // Clearing the decor padding lets the content reach the window edges set
                    // below.
                    decorView.setPadding(0, 0, 0, 0);
                }
            }
            WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
            if (attributes != null) {
                // Side panel: 366dp wide, full height (MATCH_PARENT), pinned to the end
                // edge, which is the right side in left-to-right layouts.
                attributes.width = DimensionUtilsKt.dpToPx(366);
            }
            if (attributes != null) {
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            }
            if (attributes != null) {
                attributes.gravity = GravityCompat.END;
            }
            if (window != null) {
                // Changes to the attributes object take effect only when it is passed back through
                // setAttributes.
                window.setAttributes(attributes);
            }
            // Below API 30 FLAG_FULLSCREEN hides the status bar.
            // WindowInsetsController only exists from API 30, where it hides all system bars.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                Window window2 = getWindow();
                if (window2 != null) {
                    window2.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            } else {
                Window window3 = getWindow();
                View decorView2;
                WindowInsetsController windowInsetsController;
                // If the window, decor view or controller is null, the bars are left as they are.
                if (window3 != null && (decorView2 = window3.getDecorView()) != null && (windowInsetsController = decorView2.getWindowInsetsController()) != null) {
                    windowInsetsController.hide(WindowInsets.Type.systemBars());
                }
            }
            setContentView(dialogFkSongPlaySettingsBindingInflate.getRoot());
        } else {
            Window window4 = getWindow();
            if (window4 != null) {
                window4.requestFeature(Window.FEATURE_NO_TITLE);
            }
            if (window4 != null) {
                View decorView3 = window4.getDecorView();
                if (decorView3 != null) {
                    decorView3.setPadding(0, 0, 0, 0);
                }
            }
            WindowManager.LayoutParams attributes2 = window4 != null ? window4.getAttributes() : null;
            if (attributes2 != null) {
                // Bottom sheet: full width, height wraps the content, and gravity is
                // Gravity.BOTTOM.
                attributes2.width = WindowManager.LayoutParams.MATCH_PARENT;
            }
            if (attributes2 != null) {
                attributes2.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            if (attributes2 != null) {
                // This style supplies the enter and exit animations for the bottom sheet.
                attributes2.windowAnimations = R.style.BottomInAndOutStyle;
            }
            if (attributes2 != null) {
                attributes2.gravity = Gravity.BOTTOM;
            }
            if (window4 != null) {
                window4.setAttributes(attributes2);
            }
            if (window4 != null) {
                // A transparent window background leaves only the content's own background
                // visible.
                window4.setBackgroundDrawableResource(android.R.color.transparent);
            }
            Window window5 = getWindow();
            if (window5 != null) {
                // FLAG_LAYOUT_NO_LIMITS lets the window extend under the system bars.
                // The insets listener below pads the content for that reason.
                window5.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }
            setContentView(dialogFkSongPlaySettingsBindingInflate.getRoot());
            // The listener runs whenever insets are dispatched to the root.
            ViewCompat.setOnApplyWindowInsetsListener(dialogFkSongPlaySettingsBindingInflate.getRoot(), (view, insets) -> applyInsets(this, view, insets));
        }
        // setupControls prepares the drum, style, preset and notation controls.
        // updateLandscapeSwitch then checks the landscape switch from rightPanel, not from the
        // stored setting.
        setupControls();
        updateLandscapeSwitch("landscape", this.rightPanel);
    }

    /**
     * Keeps the root's left, top and right padding and sets the bottom to the system bar inset
     * plus 28dp. Example: a 48px bar at 3 pixels per dp gives 48 + 84 = 132px. Returning CONSUMED
     * stops the insets from reaching child views.
     */
    public static final WindowInsetsCompat applyInsets(SongSettingsDialog dialog, View view, WindowInsetsCompat insets) {
        Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        View root = dialog.binding.getRoot();
        int bottomPadding = barInsets.bottom + DimensionUtilsKt.dpToPx(28);
        root.setPadding(root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(), bottomPadding);
        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * Stores the new state before invoking the callback, then tracks the toggle.
     */
    public static final void onAutoDrumCheckedChanged(SongSettingsDialog dialog, CompoundButton button, boolean isChecked) {
        AutoDrumSetting.INSTANCE.getInstance().setAutoDrumOpen(isChecked);
        dialog.onAutoDrumChanged.invoke(dialog, isChecked);
        SensorsDataAutoTrackHelper.trackViewOnClick(button);
    }

    public static final void onAutoStyleCheckedChanged(SongSettingsDialog dialog, CompoundButton button, boolean isChecked) {
        AutoStyleConfig.instance.setAutoStyleOpen(isChecked);
        dialog.onAutoStyleChanged.invoke(dialog, isChecked);
        SensorsDataAutoTrackHelper.trackViewOnClick(button);
    }

    public static final void onPresetLayoutClick(SongSettingsDialog dialog, View view) {
        dialog.onPresetClicked.invoke(dialog);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Writes the stored landscape setting and rightPanel, then invokes onLandscapeChanged. This
     * handler does not reconfigure the current window.
     */
    public static final void onLandscapeCheckedChanged(SongSettingsDialog dialog, CompoundButton button, boolean isChecked) {
        PlayLayoutSettings.INSTANCE.getInstance().setLandscape(isChecked);
        dialog.rightPanel = isChecked;
        dialog.onLandscapeChanged.invoke(dialog);
        SensorsDataAutoTrackHelper.trackViewOnClick(button);
    }

    public final Function1<SongSettingsDialog, Unit> getOnChordDisplayChanged() {
        return this.onChordDisplayChanged;
    }

    public final Function1<SongSettingsDialog, Unit> getOnNotationStyleChanged() {
        return this.onNotationStyleChanged;
    }

    public final void setupControls() {
        TabsItemBinding natationStyleLayout = this.binding.natationStyleLayout;
        TabsItemBinding chordKeyTypeLayout = this.binding.chordKeyTypeLayout;
        // The Integer index each tab callback receives is not passed on; the notation and chord
        // callbacks get only the dialog.
        this.chordKeyPicker = new NotationStyleController(natationStyleLayout, chordKeyTypeLayout,
                (Function1<Integer, Unit>) index -> {
                    getOnNotationStyleChanged().invoke(this);
                    return Unit.INSTANCE;
                },
                (Function1<Integer, Unit>) index -> {
                    getOnChordDisplayChanged().invoke(this);
                    return Unit.INSTANCE;
                });
        // Each switch is set from its stored value before its listener is attached. Showing the
        // dialog therefore neither fires callbacks nor rewrites settings.
        this.binding.autoDrumSwitch.setChecked(AutoDrumSetting.INSTANCE.getInstance().getAutoDrumOpen());
        this.binding.autoDrumSwitch.setOnCheckedChangeListener((button, isChecked) -> onAutoDrumCheckedChanged(this, button, isChecked));
        this.binding.autoStyleSwitch.setChecked(AutoStyleConfig.instance.getAutoStyleOpen());
        this.binding.autoStyleSwitch.setOnCheckedChangeListener((button, isChecked) -> onAutoStyleCheckedChanged(this, button, isChecked));
        this.binding.presetLayout.setOnClickListener(view -> onPresetLayoutClick(this, view));
    }

    public final void updateLandscapeSwitch(String key, boolean checked) {
        // Detaching the listener first keeps setChecked from calling onLandscapeCheckedChanged.
        // That handler would otherwise write the setting and invoke onLandscapeChanged for a
        // change the user never made.
        this.binding.landscapeSwitch.setOnCheckedChangeListener(null);
        this.binding.landscapeSwitch.setChecked(checked);
        this.binding.landscapeSwitch.setOnCheckedChangeListener((button, isChecked) -> onLandscapeCheckedChanged(this, button, isChecked));
    }
}
