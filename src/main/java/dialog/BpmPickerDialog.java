/*
 * Shows a tempo picker (30 to 240) and a note-name root picker, either as a full-height panel
 * docked to the end edge or as a bottom sheet, as chosen by rightSide. The constructor does its
 * work in a fixed order: window features and layout first, then the content view, then the
 * listeners, and finally the filled pickers. Each picker selection, each tap-tempo estimate and
 * each reset press goes to the caller's callbacks together with this dialog. The caller can then
 * push values back through setBpmIndex, setRootIndex and setResetEnabled. tapTimes carries state
 * from one tap press to the next.
 */
package dialog;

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

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYConstraintLayout;
import com.garlavio.views.PickerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import chord.theory.ChordTheory;

import app.binding.BpmAndChordRootSelectDialogBinding;

import app.ext.DimensionUtilsKt;
import app.ext.ViewUtils;

import logging.Logger;

import util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BpmPickerDialog extends Dialog {
    public final BpmAndChordRootSelectDialogBinding binding;
    /**
     * Millisecond timestamps of recent tempo taps, oldest first; onTapClicked keeps at most four
     * of them.
     */
    public final List<Long> tapTimes;
    public final boolean rightSide;
    /**
     * Holds the strings "30" through "240", one per BPM, so a tempo's index is its value minus 30;
     * it is filled in the constructor before the picker receives it.
     */
    public final List<String> bpmValues;
    public final List<String> rootNames;
    /**
     * Initial root and tempo strings, used only to find the preselected picker positions.
     */
    public final String chordRoot;
    public final String bpm;
    public final Function2<? super BpmPickerDialog, ? super String, Unit> onBpmChanged;
    public final Function2<? super BpmPickerDialog, ? super String, Unit> onRootChanged;
    public final Function1<? super BpmPickerDialog, Unit> onResetChanged;
    public final boolean showButtons;
    /**
     * Mirrors the last value passed to setResetEnabled, and stays false until that method is first
     * called.
     */
    public boolean resetEnabled;

    public BpmPickerDialog(Context context,
                           boolean rightSide,
                           String bpmString,
                           String chordRoot,
                           boolean showButtons,
                           Function2<? super BpmPickerDialog, ? super String, Unit> whenBPMOnChanged,
                           Function2<? super BpmPickerDialog, ? super String, Unit> whenRootOnChanged,
                           Function1<? super BpmPickerDialog, Unit> whenOnResetChanged) {
        // The side panel and the bottom sheet use different themes; the remaining window setup
        // below branches on the same flag.
        super(context, rightSide ? R.style.RightInDialog : R.style.BottomSheetDialog);
        this.rightSide = rightSide;
        this.bpm = bpmString;
        this.chordRoot = chordRoot;
        this.showButtons = showButtons;
        this.onBpmChanged = whenBPMOnChanged;
        this.onRootChanged = whenRootOnChanged;
        this.onResetChanged = whenOnResetChanged;
        BpmAndChordRootSelectDialogBinding bindingData = BpmAndChordRootSelectDialogBinding.inflate(LayoutInflater.from(context), null, false);
        binding = bindingData;
        tapTimes = new ArrayList<>();
        rootNames = ChordTheory.INSTANCE.getNoteNames();
        bpmValues = new ArrayList<>();
        // Side-panel branch: no title, no decor padding, fixed width, full height, docked to the
        // end edge, with the system bars hidden.
        if (rightSide) {
            Window window = getWindow();
            if (window != null) {
                // Features must be requested before setContentView, which comes further down.
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
            View decorView = window != null ? window.getDecorView() : null;
            if (decorView != null) {
                decorView.setPadding(0, 0, 0, 0);
            }
            WindowManager.LayoutParams attrs = window != null ? window.getAttributes() : null;
            if (attrs != null) {
                // The side panel is 366 dp wide and, with height MATCH_PARENT, spans the full
                // screen height against the end edge.
                attrs.width = DimensionUtilsKt.dpToPx(366);
            }
            if (attrs != null) {
                attrs.height = WindowManager.LayoutParams.MATCH_PARENT;
            }
            if (attrs != null) {
                attrs.gravity = Gravity.END;
            }
            if (window != null) {
                window.setAttributes(attrs);
            }
            // API 30 and later hide the status and navigation bars through the insets controller.
            // Older versions fall back to FLAG_FULLSCREEN, which only hides the status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Window insetsWindow = getWindow();
                if (insetsWindow != null) {
                    View insetsDecorView = insetsWindow.getDecorView();
                    if (insetsDecorView != null) {
                        WindowInsetsController insetsController = insetsDecorView.getWindowInsetsController();
                        if (insetsController != null) {
                            insetsController.hide(WindowInsets.Type.systemBars());
                        }
                    }
                }
            } else {
                Window flagsWindow = getWindow();
                if (flagsWindow != null) {
                    flagsWindow.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            }
            // Content is attached only after every window change above, because requestFeature has
            // to run first.
            setContentView(binding.getRoot());
        } else {
            // Bottom-sheet branch: no title, no decor padding, full width, content height, bottom
            // gravity and a slide animation.
            final WindowManager.LayoutParams attrs;
            Window window = getWindow();
            if (window != null) {
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
            View decorView = window != null ? window.getDecorView() : null;
            if (decorView != null) {
                decorView.setPadding(0, 0, 0, 0);
            }
            if (window != null) {
                attrs = window.getAttributes();
            } else {
                attrs = null;
            }
            if (attrs != null) {
                attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
            }
            if (attrs != null) {
                // Width MATCH_PARENT and height WRAP_CONTENT: the sheet fills the width and sizes
                // to its content at the bottom.
                attrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            if (attrs != null) {
                // Window animation style used when the sheet enters and leaves.
                attrs.windowAnimations = R.style.BottomInAndOutStyle;
            }
            if (attrs != null) {
                attrs.gravity = Gravity.BOTTOM;
            }
            if (window != null) {
                window.setAttributes(attrs);
            }
            if (window != null) {
                // A transparent window background leaves only the inflated layout visible.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
            Window flagsWindow = getWindow();
            if (flagsWindow != null) {
                // FLAG_LAYOUT_NO_LIMITS lets the sheet extend under the system bars.
                flagsWindow.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }
            setContentView(binding.getRoot());
            YYConstraintLayout root = binding.getRoot();
            // Only this branch passes the root to DialogUtils.setupRootView, and it does so after
            // setContentView has attached the root.
            DialogUtils.setupRootView(this, root, 0, 2, null);
        }
        // One flag shows or hides the tap and reset buttons together.
        if (showButtons) {
            YYButton tabButton = binding.tabButton;
            ViewUtils.show(tabButton);
            YYButton resetButton = binding.resetButton;
            ViewUtils.show(resetButton);
        } else {
            YYButton tabButton = binding.tabButton;
            ViewUtils.hide(tabButton);
            YYButton resetButton = binding.resetButton;
            ViewUtils.hide(resetButton);
        }
        binding.resetButton.setOnClickListener(view -> onResetClicked(this, view));
        // Upper bound 241 is exclusive, so the loop adds 211 entries from 30 to 240 inclusive.
        for (int value = 30; value < 241; value++) {
            this.bpmValues.add(String.valueOf(value));
        }
        // Maps the picker position back to its string, so position 90 reports "120".
        this.binding.bpmPickerView.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                Function2<? super BpmPickerDialog, ? super String, Unit> onBpmChanged = BpmPickerDialog.this.getOnBpmChanged();
                BpmPickerDialog bpmPickerDialog = BpmPickerDialog.this;
                onBpmChanged.invoke(bpmPickerDialog, bpmPickerDialog.getBpmValues().get(position));
            }
        });
        this.binding.tabButton.setOnClickListener(view -> onTapClicked(this, view));
        this.binding.bpmPickerView.setList(this.bpmValues);
        // indexOf returns -1 when bpmString is not one of the listed strings (for example "25" or
        // "120.0"), and the picker receives that -1 as is.
        this.binding.bpmPickerView.setIndex(this.bpmValues.indexOf(bpmString));
        setupRootPicker();
    }

    public final List<String> getBpmValues() {
        return this.bpmValues;
    }

    public final List<String> getRootNames() {
        return this.rootNames;
    }

    public final Function2<? super BpmPickerDialog, ? super String, Unit> getOnBpmChanged() {
        return this.onBpmChanged;
    }

    public final Function2<? super BpmPickerDialog, ? super String, Unit> getOnRootChanged() {
        return this.onRootChanged;
    }

    /**
     * Wires the root picker to onRootChanged and preselects chordRoot within ChordTheory's note
     * names; it is called once, at the end of the constructor.
     */
    public final void setupRootPicker() {
        this.binding.rootPickerView.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                Function2<? super BpmPickerDialog, ? super String, Unit> onRootChanged = BpmPickerDialog.this.getOnRootChanged();
                BpmPickerDialog bpmPickerDialog = BpmPickerDialog.this;
                onRootChanged.invoke(bpmPickerDialog, bpmPickerDialog.getRootNames().get(position));
            }
        });
        this.binding.rootPickerView.setList(this.rootNames);
        // A chordRoot not found in rootNames gives index -1.
        this.binding.rootPickerView.setIndex(this.rootNames.indexOf(this.chordRoot));
    }

    /**
     * Looks the tempo up by its decimal string: 120 gives index 90, and any value outside 30..240
     * gives -1.
     */
    public final void setBpmIndex(int bpm) {
        this.binding.bpmPickerView.setIndex(this.bpmValues.indexOf(String.valueOf(bpm)));
    }

    /**
     * A disabled reset button is dimmed to half opacity and stops taking clicks.
     */
    public final void setResetEnabled(boolean enabled) {
        this.resetEnabled = enabled;
        this.binding.resetButton.setAlpha(enabled ? 1.0f : 0.5f);
        this.binding.resetButton.setEnabled(enabled);
    }

    /**
     * Selects by exact string match against rootNames; an unknown name gives index -1.
     */
    public final void setRootIndex(String temperament) {
        this.binding.rootPickerView.setIndex(this.rootNames.indexOf(temperament));
    }

    /**
     * The reset callback runs before the click is passed to analytics tracking.
     */
    public static final void onResetClicked(BpmPickerDialog dialog, View view) {
        dialog.onResetChanged.invoke(dialog);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // Tap tempo: keeps up to four recent taps, starts over after a pause of more than 2.5 s,
    // and derives the BPM (clamped to 30..240) from the average tap interval.
    public static final void onTapClicked(BpmPickerDialog dialog, View view) {
        // The oldest tap is dropped before the new one is added, so the list never holds more than
        // four taps and a full set spans three intervals.
        if (dialog.tapTimes.size() == 4) {
            dialog.tapTimes.remove(0);
        }
        // The pause is measured from the newest stored tap; a longer gap discards the older taps,
        // and the new tap starts a fresh run.
        if (!dialog.tapTimes.isEmpty() && System.currentTimeMillis() - CollectionsKt.last(dialog.tapTimes).longValue() > 2500) {
            dialog.tapTimes.clear();
        }
        dialog.tapTimes.add(Long.valueOf(System.currentTimeMillis()));
        // A single tap gives no interval, so the estimate waits for a second tap.
        if (dialog.tapTimes.size() >= 2) {
            // (taps − 1) × 1000 / span × 60. Taps at 0, 500, 1000 and 1500 ms give 3 × 1000 / 1500
            // × 60 = 120.
            int bpm = (int) ((((float) (dialog.tapTimes.size() - 1)) * 1000.0f) / ((float) (CollectionsKt.last(dialog.tapTimes).longValue() - CollectionsKt.first(dialog.tapTimes).longValue())) * 60);
            // If the first and last taps share a millisecond, the division gives infinity, the int
            // cast yields Integer.MAX_VALUE, and this clamp turns it into 240.
            if (bpm < 30) {
                bpm = 30;
            } else if (bpm > 240) {
                bpm = 240;
            }
            Logger.INSTANCE.log("BPM:" + bpm + "----" + (CollectionsKt.last(dialog.tapTimes).longValue() - CollectionsKt.first(dialog.tapTimes).longValue()));
            dialog.onBpmChanged.invoke(dialog, String.valueOf(bpm));
            // After the clamp the value is always between 30 and 240, so indexOf always finds it
            // in bpmValues.
            dialog.binding.bpmPickerView.setIndex(dialog.bpmValues.indexOf(String.valueOf(bpm)));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
