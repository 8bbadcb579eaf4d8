/*
 * A bottom-sheet dialog that lets the user pick a tempo and a time signature from two pickers, or
 * set the tempo by tapping a button. The constructor styles the window, fills bpmValues with every
 * whole number from minBpm to maxBpm as strings, and wires both pickers. Each picker selection,
 * tap result and reset is reported through whenBpmChanged or whenSignatureChanged, with the dialog
 * as the first argument. bpmText and signatureText hold the last values pushed in through the
 * constructor or updateValues. The pickers are placed by looking those strings up in their lists,
 * so they must match list entries exactly, such as "120" or "6/8".
 */
package app.dialog5;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYConstraintLayout;
import com.garlavio.views.PickerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.BpmAndSignatureBinding;
import app.ext.ViewUtils;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import kotlin.collections.CollectionsKt;

public final class BpmSignatureDialog extends Dialog {
    /**
     * True while the selected signature is 4/4; it is set only by updateResetState and then
     * decides whether the reset button is enabled.
     */
    public boolean fourFourActive;
    public final BpmAndSignatureBinding binding;
    public String bpmText;
    /**
     * Tempo choices as decimal strings, one per whole BPM from minBpm to maxBpm inclusive; with
     * the defaults 30 and 240 it holds 211 entries.
     */
    public final List bpmValues;
    public final int maxBpm;
    public final int minBpm;
    public String signatureText;
    /**
     * Signature choices in picker order; the reset action and the reset-state check both look up
     * "4/4" in this list.
     */
    public final List signatures;
    /**
     * Millisecond timestamps of recent taps, oldest first; onTapClick keeps at most four entries.
     */
    public final List tapTimes;
    /**
     * Fixed at construction; it shows or hides the tap and reset buttons together.
     */
    public final boolean tabVisible;
    /**
     * Both callbacks receive this dialog and the chosen value as a string.
     */
    public final Function2 whenBpmChanged;
    public final Function2 whenSignatureChanged;

    /**
     * Moves the signature picker to 4/4 and reports it through whenSignatureChanged. Within this
     * class the reset button's own state is refreshed only by setupPickers and updateValues, not
     * here.
     */
    public static final void onResetClick(BpmSignatureDialog bpmSignatureDialog, View view) {
        Intrinsics.checkNotNullParameter(bpmSignatureDialog, "this$0");
        bpmSignatureDialog.binding.signaturePickerView.setIndex(bpmSignatureDialog.signatures.indexOf("4/4"));
        bpmSignatureDialog.whenSignatureChanged.invoke(bpmSignatureDialog, "4/4");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Computes a tap tempo from up to four taps. The oldest of four is dropped, and a pause of
     * more than 2500 ms restarts the series. From the second tap on, the average interval gives
     * the BPM, which is clamped, reported through whenBpmChanged and shown in the BPM picker.
     */
    public static final void onTapClick(BpmSignatureDialog bpmSignatureDialog, View view) {
        Intrinsics.checkNotNullParameter(bpmSignatureDialog, "this$0");
        // Dropping the oldest timestamp before adding the new one keeps at most four, so the tempo
        // follows the last three intervals.
        if (bpmSignatureDialog.tapTimes.size() == 4) {
            bpmSignatureDialog.tapTimes.remove(0);
        }
        // A gap of more than 2500 ms since the previous tap starts a new series, so old taps don't
        // drag the average down.
        if (!bpmSignatureDialog.tapTimes.isEmpty() && System.currentTimeMillis() - ((Number) CollectionsKt.last(bpmSignatureDialog.tapTimes)).longValue() > 2500) {
            bpmSignatureDialog.tapTimes.clear();
        }
        bpmSignatureDialog.tapTimes.add(Long.valueOf(System.currentTimeMillis()));
        if (bpmSignatureDialog.tapTimes.size() >= 2) {
            // Tap tempo: taps per second over the recorded span, scaled to beats per minute
            int bpm = (int) ((bpmSignatureDialog.tapTimes.size() - 1) * 1000.0f / (((Number) CollectionsKt.last(bpmSignatureDialog.tapTimes)).longValue() - ((Number) CollectionsKt.first(bpmSignatureDialog.tapTimes)).longValue()) * 60);
            // Example: taps at 0, 500, 1000 and 1500 ms give 3 * 1000 / 1500 * 60 = 120. If the
            // first and last timestamps are equal, the float division yields infinity, the int
            // cast gives Integer.MAX_VALUE, and this clamp turns it into maxBpm. Clamping keeps
            // the value inside bpmValues so the picker lookup below finds it.
            if (bpm < bpmSignatureDialog.minBpm) {
                bpm = bpmSignatureDialog.minBpm;
            } else if (bpm > bpmSignatureDialog.maxBpm) {
                bpm = bpmSignatureDialog.maxBpm;
            }
            Logger.INSTANCE.log("BPM:" + bpm + "----" + (((Number) CollectionsKt.last(bpmSignatureDialog.tapTimes)).longValue() - ((Number) CollectionsKt.first(bpmSignatureDialog.tapTimes)).longValue()));
            bpmSignatureDialog.whenBpmChanged.invoke(bpmSignatureDialog, String.valueOf(bpm));
            // The tap result is not stored in bpmText; the picker is moved straight to the
            // matching entry.
            bpmSignatureDialog.binding.bpmListView.setIndex(bpmSignatureDialog.bpmValues.indexOf(String.valueOf(bpm)));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final List getBpmValues() {
        return this.bpmValues;
    }

    public final List getSignatures() {
        return this.signatures;
    }

    public final Function2 getWhenBpmChanged() {
        return this.whenBpmChanged;
    }

    public final Function2 getWhenSignatureChanged() {
        return this.whenSignatureChanged;
    }

    /**
     * Wires the signature picker: the listener is set before the list, then the picker is placed
     * on signatureText and the reset button state is derived from it. Any later selection reports
     * the chosen string through whenSignatureChanged.
     */
    public final void setupPickers() {
        this.binding.signaturePickerView.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(int n) {
                BpmSignatureDialog.this.getWhenSignatureChanged().invoke(BpmSignatureDialog.this, BpmSignatureDialog.this.getSignatures().get(n));
            }
        });
        this.binding.signaturePickerView.setList(this.signatures);
        // indexOf returns -1 when signatureText is not one of the three entries.
        this.binding.signaturePickerView.setIndex(this.signatures.indexOf(this.signatureText));
        updateResetState(Intrinsics.areEqual(this.signatureText, "4/4"));
    }

    /**
     * The reset button is dimmed and disabled while 4/4 is selected and shown as active otherwise.
     */
    public final void updateResetState(boolean resetActive) {
        this.fourFourActive = resetActive;
        this.binding.reset.setAlpha(resetActive ? 0.5f : 1.0f);
        this.binding.reset.setEnabled(!this.fourFourActive);
    }

    /**
     * Pushes values that changed elsewhere into the dialog: both stored strings are replaced, both
     * pickers are repositioned by exact string match, and the reset button is recomputed. Neither
     * callback is invoked here.
     */
    public final void updateValues(String bpm, String signature) {
        Intrinsics.checkNotNullParameter(bpm, "bpm");
        Intrinsics.checkNotNullParameter(signature, "signature");
        this.bpmText = bpm;
        this.signatureText = signature;
        this.binding.bpmListView.setIndex(this.bpmValues.indexOf(bpm));
        this.binding.signaturePickerView.setIndex(this.signatures.indexOf(this.signatureText));
        updateResetState(Intrinsics.areEqual(this.signatureText, "4/4"));
    }

    // Default-argument constructor: mask bits select the defaults for tabVisible, minBpm and maxBpm
    public BpmSignatureDialog(Context context, String bpmString, String signatureString, boolean tabVisible, Function2 whenBPMChanged, Function2 whenSignatureChanged, int minBpm, int maxBpm, int mask, DefaultConstructorMarker marker) {
        // Example: mask 192 sets bits 64 and 128, so minBpm and maxBpm become 30 and 240 while the
        // passed tabVisible is kept; bit 8 alone would force tabVisible to true.
        this(context, bpmString, signatureString, (mask & 8) != 0 ? true : tabVisible, whenBPMChanged, whenSignatureChanged, (mask & 64) != 0 ? 30 : minBpm, (mask & 128) != 0 ? 240 : maxBpm);
    }

    public BpmSignatureDialog(Context context, String bpmString, String signatureString, boolean tabVisible, Function2 whenBPMChanged, Function2 whenSignatureChanged, int minBpm, int maxBpm) {
        super(context, R.style.BottomSheetDialog);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bpmString, "bpmString");
        Intrinsics.checkNotNullParameter(signatureString, "signatureString");
        Intrinsics.checkNotNullParameter(whenBPMChanged, "whenBPMChanged");
        Intrinsics.checkNotNullParameter(whenSignatureChanged, "whenSignatureChanged");
        this.bpmText = bpmString;
        this.signatureText = signatureString;
        this.tabVisible = tabVisible;
        this.whenBpmChanged = whenBPMChanged;
        this.whenSignatureChanged = whenSignatureChanged;
        this.minBpm = minBpm;
        this.maxBpm = maxBpm;
        // Inflated without a parent; the root is attached later by setContentView.
        BpmAndSignatureBinding inflate = BpmAndSignatureBinding.inflate(LayoutInflater.from(context), null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        this.tapTimes = new ArrayList();
        this.signatures = CollectionsKt.mutableListOf(new String[]{"3/4", "4/4", "6/8"});
        this.bpmValues = new ArrayList();
        // getWindow may return null, so every window step below is guarded. The feature request
        // has to come before setContentView, as the platform requires.
        Window window = getWindow();
        if (window != null) {
            window.requestFeature(1);
        }
        View decorView = window != null ? window.getDecorView() : null;
        if (decorView != null) {
            decorView.setPadding(0, 0, 0, 0);
        }
        // The attributes object is edited in place and written back with setAttributes so the
        // width, height, animation and gravity changes take effect.
        WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
        if (attributes != null) {
            attributes.width = -1;
        }
        if (attributes != null) {
            attributes.height = -2;
        }
        if (attributes != null) {
            attributes.windowAnimations = R.style.BottomInAndOutStyle;
        }
        if (attributes != null) {
            attributes.gravity = 80;
        }
        if (window != null) {
            window.setAttributes(attributes);
        }
        if (window != null) {
            window.setBackgroundDrawableResource(17170445);
        }
        Window window2 = getWindow();
        if (window2 != null) {
            window2.setFlags(512, 512);
        }
        setContentView(this.binding.getRoot());
        YYConstraintLayout root = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        DialogUtils.setupRoot(this, root, 0, 2, null);
        // The tap and reset buttons always share visibility: both are shown or both are hidden.
        if (this.tabVisible) {
            YYButton yYButton = this.binding.tab;
            Intrinsics.checkNotNullExpressionValue(yYButton, "tab");
            ViewUtils.show(yYButton);
            YYButton yYButton2 = this.binding.reset;
            Intrinsics.checkNotNullExpressionValue(yYButton2, "reset");
            ViewUtils.show(yYButton2);
        } else {
            YYButton yYButton3 = this.binding.tab;
            Intrinsics.checkNotNullExpressionValue(yYButton3, "tab");
            ViewUtils.hide(yYButton3);
            YYButton yYButton4 = this.binding.reset;
            Intrinsics.checkNotNullExpressionValue(yYButton4, "reset");
            ViewUtils.hide(yYButton4);
        }
        this.binding.reset.setOnClickListener(view -> onResetClick(this, view));
        // The loop counts from the minBpm parameter up to maxBpm inclusive, using the parameter as
        // the counter so the field stays unchanged. When minBpm exceeds maxBpm the list stays
        // empty.
        if (this.minBpm <= this.maxBpm) {
            while (true) {
                this.bpmValues.add(String.valueOf(minBpm));
                if (minBpm == this.maxBpm) {
                    break;
                } else {
                    minBpm++;
                }
            }
        }
        // A picker selection reports the string at the chosen position; unlike taps it needs no
        // clamping, because the list holds only values in range.
        this.binding.bpmListView.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(int n) {
                BpmSignatureDialog.this.getWhenBpmChanged().invoke(BpmSignatureDialog.this, BpmSignatureDialog.this.getBpmValues().get(n));
            }
        });
        this.binding.tab.setOnClickListener(view -> onTapClick(this, view));
        // The list must be set before setIndex so the index refers to the filled list;
        // setupPickers then does the same for signatures.
        this.binding.bpmListView.setList(this.bpmValues);
        this.binding.bpmListView.setIndex(this.bpmValues.indexOf(this.bpmText));
        setupPickers();
    }
}
