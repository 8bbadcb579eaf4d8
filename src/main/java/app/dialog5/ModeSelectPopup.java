/*
 * A popup that shows which mode the connected device is in, free (mode 0) or chord (any other
 * value), with a short table of that mode's settings, and reports mode taps to a callback. The
 * constructor looks up the device once, labels the info rows, reads the initial mode from the
 * device's running state and draws everything. Afterwards setMode, onFreeSettingsChanged and
 * onChordSettingsChanged redraw parts of the popup. Each info row carries its label's string
 * resource id as a view tag, and the refresh methods use that tag to decide which value goes on
 * the right. When no device is found, the mode is 0 and the right-hand values are not filled.
 */
package app.dialog5;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.doriff.R;
import com.garlavio.flowkey.configs.FKTone;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.FkModePopupBinding;
import app.binding.TextPairBinding;
import app.device2.DeviceServerRegistry;
import app.device3.ConnectedDevice;
import app.ext.ViewUtils;
import app.midi.MidiDeviceConnection;
import app.settings.BasicSoundSettings;
import app.settings.ChordSoundSettings;
import app.settings.RunningState;

import chord.theory.ChordTheory;

import chords.FKToneCatalog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import androidx.core.view.ViewGroupKt;

import kotlin.collections.CollectionsKt;

public final class ModeSelectPopup extends PopupWindow {
    public final Context context;
    /**
     * Label string ids for the free-mode rows, in row order; row i of freeModeInfoLayout is tagged
     * with entry i.
     */
    public final List freeLabelIds;
    /**
     * 0 means free mode; every other value is shown as chord mode.
     */
    public int mode;
    public final Function1 onModeSelected;
    /**
     * Found once in the constructor and may be null, in which case nothing is read from it.
     */
    public final ConnectedDevice settings;
    public final List chordLabelIds;
    public final FkModePopupBinding binding;

    /**
     * Reports free mode (0) to the callback; the popup's own display changes only when setMode is
     * called.
     */
    public static final void onFreeClick(ModeSelectPopup modeSelectPopup, View view) {
        Intrinsics.checkNotNullParameter(modeSelectPopup, "this$0");
        modeSelectPopup.onModeSelected.invoke(0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Reports chord mode (1) to the callback, likewise without redrawing the popup.
     */
    public static final void onChordClick(ModeSelectPopup modeSelectPopup, View view) {
        Intrinsics.checkNotNullParameter(modeSelectPopup, "this$0");
        modeSelectPopup.onModeSelected.invoke(1);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public ModeSelectPopup(Context context, Function1 callback) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.context = context;
        this.onModeSelected = callback;
        FkModePopupBinding inflate = FkModePopupBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        // Looked up only here, so the popup keeps this device reference for its whole life.
        this.settings = DeviceServerRegistry.INSTANCE.findFlowkeyServer();
        this.freeLabelIds = CollectionsKt.mutableListOf(new Integer[]{Integer.valueOf(R.string.key), Integer.valueOf(R.string.fk_tone)});
        this.chordLabelIds = CollectionsKt.mutableListOf(new Integer[]{Integer.valueOf(R.string.key), Integer.valueOf(R.string.bpm)});
        setContentView(this.binding.getRoot());
        this.binding.freeIcon.setOnClickListener(view -> onFreeClick(this, view));
        this.binding.chordIcon.setOnClickListener(view -> onChordClick(this, view));
        // A MidiDeviceConnection shows the USB text. Any other device, and also null because
        // instanceof is false for null, shows the Bluetooth text.
        this.binding.deviceConnectedType.setText(context.getString(this.settings instanceof MidiDeviceConnection ? R.string.usb_connected : R.string.bluetooth_connected));
        // Rows are bound by position, so freeModeInfoLayout must have at least as many children as
        // freeLabelIds. The tag set here is what refreshFreeInfo matches later.
        int size = this.freeLabelIds.size();
        for (int i = 0; i < size; i++) {
            TextPairBinding bind = TextPairBinding.bind(this.binding.freeModeInfoLayout.getChildAt(i));
            Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
            bind.getRoot().setTag(this.freeLabelIds.get(i));
            bind.leftText.setText(context.getString(((Number) this.freeLabelIds.get(i)).intValue()));
        }
        // The same binding for the chord rows, where only the key and bpm labels are assigned.
        int size2 = this.chordLabelIds.size();
        for (int i = 0; i < size2; i++) {
            TextPairBinding bind2 = TextPairBinding.bind(this.binding.chordModeInfoLayout.getChildAt(i));
            Intrinsics.checkNotNullExpressionValue(bind2, "bind(...)");
            bind2.getRoot().setTag(this.chordLabelIds.get(i));
            bind2.leftText.setText(context.getString(((Number) this.chordLabelIds.get(i)).intValue()));
        }
        ConnectedDevice connectedDevice = this.settings;
        RunningState runningState;
        // Falls back to free mode when there is no device or the device reports no running state.
        this.mode = (connectedDevice == null || (runningState = connectedDevice.getRunningState()) == null) ? 0 : runningState.getSysMode();
        // The mode must be set before refreshMode, and the labels and tags before the two info
        // refreshes.
        refreshMode();
        refreshFreeInfo();
        refreshChordInfo();
    }

    /**
     * Also makes the popup focusable and dismissable by outside touches, with a fully transparent
     * background drawable; the constructor calls it once.
     */
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * Redraws only the mode part; the info tables keep their values.
     */
    public final void setMode(int mode) {
        this.mode = mode;
        refreshMode();
    }

    /**
     * Fills the free-mode table from the device's basic sound settings: the key row gets a note
     * name, and the tone row gets the name of the matching catalog tone. Returns early when there
     * is no device or no basic settings.
     */
    public final void refreshFreeInfo() {
        BasicSoundSettings basicSettings;
        ConnectedDevice connectedDevice = this.settings;
        if (connectedDevice == null || (basicSettings = connectedDevice.getBasicSoundSettings()) == null) {
            return;
        }
        LinearLayout linearLayout = this.binding.freeModeInfoLayout;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "freeModeInfoLayout");
        // Walks every child, not only the labelled ones; rows whose tag matches neither label are
        // left as they are.
        Iterator it = ViewGroupKt.getChildren(linearLayout).iterator();
        while (it.hasNext()) {
            TextPairBinding bind = TextPairBinding.bind((View) it.next());
            Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
            Object tag = bind.getRoot().getTag();
            if (Intrinsics.areEqual(tag, Integer.valueOf(R.string.key))) {
                // The key value is used directly as an index into the note-name list.
                bind.rightText.setText(ChordTheory.INSTANCE.getNoteNames().get(basicSettings.getKey()));
            } else if (Intrinsics.areEqual(tag, Integer.valueOf(R.string.fk_tone))) {
                Object candidate;
                String toneName;
                TextView textView = bind.rightText;
                // A linear search for the first catalog tone whose index equals the device's basic
                // sound index; with no match, the row's text is set to null.
                Iterator toneIterator = FKToneCatalog.Companion.getInstance().getTones().iterator();
                while (true) {
                    if (toneIterator.hasNext()) {
                        candidate = toneIterator.next();
                        if (((FKTone) candidate).getIndex() == basicSettings.getBasicSoundIndex()) {
                            break;
                        }
                    } else {
                        candidate = null;
                        break;
                    }
                }
                FKTone fKTone = (FKTone) candidate;
                if (fKTone != null) {
                    toneName = this.context.getString(fKTone.getTypeNameRes());
                } else {
                    toneName = null;
                }
                textView.setText(toneName);
            }
        }
    }

    /**
     * The argument is only null-checked; the values are reread from the device held in settings.
     */
    public final void onFreeSettingsChanged(BasicSoundSettings basicSoundSettings) {
        Intrinsics.checkNotNullParameter(basicSoundSettings, "settings");
        refreshFreeInfo();
    }

    /**
     * Fills the chord-mode table from the device's chord settings: key as a note name, BPM as a
     * decimal number, and, in any row tagged as preset, the device's preset name. Returns early
     * without a device or chord settings.
     */
    public final void refreshChordInfo() {
        ChordSoundSettings chordSettings;
        ConnectedDevice connectedDevice = this.settings;
        if (connectedDevice == null || (chordSettings = connectedDevice.getChordSoundSettings()) == null) {
            return;
        }
        LinearLayout linearLayout = this.binding.chordModeInfoLayout;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "chordModeInfoLayout");
        Iterator it = ViewGroupKt.getChildren(linearLayout).iterator();
        while (it.hasNext()) {
            TextPairBinding bind = TextPairBinding.bind((View) it.next());
            Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
            Object tag = bind.getRoot().getTag();
            if (Intrinsics.areEqual(tag, Integer.valueOf(R.string.key))) {
                bind.rightText.setText(ChordTheory.INSTANCE.getNoteNames().get(chordSettings.getKey()));
            } else if (Intrinsics.areEqual(tag, Integer.valueOf(R.string.bpm))) {
                bind.rightText.setText(String.valueOf(chordSettings.getBpm()));
            } else if (Intrinsics.areEqual(tag, Integer.valueOf(R.string.preset))) {
                bind.rightText.setText(this.settings.getPresetName(this.context));
            }
        }
    }

    /**
     * As with the free variant, the argument is not used beyond the null check.
     */
    public final void onChordSettingsChanged(ChordSoundSettings chordSoundSettings) {
        Intrinsics.checkNotNullParameter(chordSoundSettings, "settings");
        refreshChordInfo();
    }

    /**
     * Shows the table for the current mode and hides the other, sets the mode title, swaps both
     * icons between checked and unchecked, and moves the highlight background.
     */
    public final void refreshMode() {
        ConstraintLayout.LayoutParams constraintParams;
        if (this.mode == 0) {
            LinearLayout linearLayout = this.binding.chordModeInfoLayout;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "chordModeInfoLayout");
            ViewUtils.hide(linearLayout);
            LinearLayout linearLayout2 = this.binding.freeModeInfoLayout;
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "freeModeInfoLayout");
            ViewUtils.show(linearLayout2);
            this.binding.modeText.setText(this.context.getString(R.string.mode_free));
        } else {
            LinearLayout linearLayout3 = this.binding.chordModeInfoLayout;
            Intrinsics.checkNotNullExpressionValue(linearLayout3, "chordModeInfoLayout");
            ViewUtils.show(linearLayout3);
            LinearLayout linearLayout4 = this.binding.freeModeInfoLayout;
            Intrinsics.checkNotNullExpressionValue(linearLayout4, "freeModeInfoLayout");
            ViewUtils.hide(linearLayout4);
            this.binding.modeText.setText(this.context.getString(R.string.mode_chord));
        }
        // Exactly one of the two icons uses its checked drawable at any time.
        this.binding.freeIcon.setImageResource(this.mode == 0 ? R.drawable.ic_mode_basic_s_checked : R.drawable.ic_mode_basic_s);
        this.binding.chordIcon.setImageResource(this.mode != 0 ? R.drawable.ic_mode_chord_s_checked : R.drawable.ic_mode_chord_s);
        // Anchor the highlight background to the side of the selected mode
        ViewGroup.LayoutParams layoutParams = this.binding.modeBgView.getLayoutParams();
        // If the background view's params are not ConstraintLayout params, the highlight stays
        // where it is.
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            constraintParams = (ConstraintLayout.LayoutParams) layoutParams;
        } else {
            constraintParams = null;
        }
        if (constraintParams != null) {
            if (this.mode == 0) {
                // startToStart and endToEnd both switch between PARENT_ID and UNSET, moving the
                // background's constraint from one side to the other.
                constraintParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                constraintParams.endToEnd = ConstraintLayout.LayoutParams.UNSET;
            } else {
                constraintParams.startToStart = ConstraintLayout.LayoutParams.UNSET;
                constraintParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            }
            // Reassigning the params makes the view lay out again with the new constraints.
            this.binding.modeBgView.setLayoutParams(constraintParams);
        }
    }
}
