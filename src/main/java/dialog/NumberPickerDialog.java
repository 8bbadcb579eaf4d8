/*
 * Shows a dialog with one picker of consecutive integers, as strings, from min to max, plus a
 * tap-tempo button and a close icon. Both picker selections and tap-tempo estimates go to
 * onValueChanged along with the dialog, and a tap estimate also moves the picker. tapTimes carries
 * tap timestamps from one press to the next. show() sets the window to 288 dp wide and content
 * height after it appears.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.garlavio.doriff.R;
import com.garlavio.views.PickerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.BpmSelectDialogBinding;

import app.ext.DimensionUtilsKt;

import logging.Logger;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NumberPickerDialog extends Dialog {
    public final BpmSelectDialogBinding binding;
    /**
     * Millisecond timestamps of the last taps, at most four, read and trimmed by onTapClicked.
     */
    public final List<Long> tapTimes;
    public final String initialValue;
    public final List<String> values;
    public final Function2<? super NumberPickerDialog, ? super String, Unit> onValueChanged;

    // Default-argument overload: mask bit 4 uses min = 30, mask bit 8 uses max = 240.
    public NumberPickerDialog(Context context, String root, int min, int max, Function2<? super NumberPickerDialog, ? super String, Unit> whenOnChanged, int defaultsMask, DefaultConstructorMarker marker) {
        // Each flagged bit replaces its argument; mask 12 gives the range 30..240 whatever min and
        // max were passed.
        this(context, root, (defaultsMask & 4) != 0 ? 30 : min, (defaultsMask & 8) != 0 ? 240 : max, whenOnChanged);
    }

    public NumberPickerDialog(Context context, String root, int min, int max, Function2<? super NumberPickerDialog, ? super String, Unit> whenOnChanged) {
        super(context, R.style.DonnerDialog);
        this.initialValue = root;
        this.onValueChanged = whenOnChanged;
        BpmSelectDialogBinding bpmSelectDialogBinding = BpmSelectDialogBinding.inflate(LayoutInflater.from(context), null, false);
        this.binding = bpmSelectDialogBinding;
        this.tapTimes = new ArrayList<>();
        this.values = new ArrayList<>();
        setContentView(bpmSelectDialogBinding.getRoot());
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        bpmSelectDialogBinding.closeIcon.setOnClickListener(view -> onCloseClicked(this, view));
        // The loop breaks before incrementing when min equals max, so a max of Integer.MAX_VALUE
        // cannot wrap around. If min > max, the list stays empty, and 30..240 gives 211 entries.
        if (min <= max) {
            while (true) {
                this.values.add(String.valueOf(min));
                if (min == max) {
                    break;
                }
                min++;
            }
        }
        bpmSelectDialogBinding.picker.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                Function2<? super NumberPickerDialog, ? super String, Unit> onValueChanged = NumberPickerDialog.this.getOnValueChanged();
                NumberPickerDialog numberPickerDialog = NumberPickerDialog.this;
                onValueChanged.invoke(numberPickerDialog, numberPickerDialog.getValues().get(position));
            }
        });
        bpmSelectDialogBinding.tab.setOnClickListener(view -> onTapClicked(this, view));
        bpmSelectDialogBinding.picker.setList(this.values);
        // indexOf returns -1 if root is not one of the generated strings.
        bpmSelectDialogBinding.picker.setIndex(this.values.indexOf(root));
    }

    public final List<String> getValues() {
        return this.values;
    }

    public final Function2<? super NumberPickerDialog, ? super String, Unit> getOnValueChanged() {
        return this.onValueChanged;
    }

    /**
     * Finds the entry by its decimal string; a value outside min..max gives -1.
     */
    public final void setValueIndex(int bpm) {
        this.binding.picker.setIndex(this.values.indexOf(String.valueOf(bpm)));
    }

    public static final void onCloseClicked(NumberPickerDialog dialog, View view) {
        // cancel() notifies any cancel listener and then dismisses the dialog.
        dialog.cancel();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // Tap tempo: keeps up to four recent taps, starts over after a pause of more than 2.5 s,
    // and derives the BPM (clamped to 30..240) from the average tap interval.
    public static final void onTapClicked(NumberPickerDialog dialog, View view) {
        // Same tap-tempo steps as BpmPickerDialog.onTapClicked: trim to four taps, reset after a
        // 2.5 s gap, and estimate once there are two taps.
        if (dialog.tapTimes.size() == 4) {
            dialog.tapTimes.remove(0);
        }
        if (!dialog.tapTimes.isEmpty() && System.currentTimeMillis() - CollectionsKt.last(dialog.tapTimes).longValue() > 2500) {
            dialog.tapTimes.clear();
        }
        dialog.tapTimes.add(Long.valueOf(System.currentTimeMillis()));
        if (dialog.tapTimes.size() >= 2) {
            // Taps at 0, 400 and 800 ms give 2 × 1000 / 800 × 60 = 150.
            int bpm = (int) ((((float) (dialog.tapTimes.size() - 1)) * 1000.0f) / ((float) (CollectionsKt.last(dialog.tapTimes).longValue() - CollectionsKt.first(dialog.tapTimes).longValue())) * 60);
            // The clamp uses the fixed range 30..240, not min and max. With min 60, an estimate of
            // 45 is still reported, and indexOf then gives -1.
            if (bpm < 30) {
                bpm = 30;
            } else if (bpm > 240) {
                bpm = 240;
            }
            Logger.INSTANCE.log("BPM:" + bpm + "----" + (CollectionsKt.last(dialog.tapTimes).longValue() - CollectionsKt.first(dialog.tapTimes).longValue()));
            dialog.onValueChanged.invoke(dialog, String.valueOf(bpm));
            dialog.binding.picker.setIndex(dialog.values.indexOf(String.valueOf(bpm)));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void show() {
        WindowManager.LayoutParams attributes;
        super.show();
        Window window = getWindow();
        if (window != null && (attributes = window.getAttributes()) != null) {
            // Applied after super.show(): 288 dp wide, and -2 (WRAP_CONTENT) high.
            attributes.width = DimensionUtilsKt.dpToPx(288);
            attributes.height = -2;
            Window window2 = getWindow();
            if (window2 != null) {
                window2.setAttributes(attributes);
            }
        }
        Window backgroundWindow = getWindow();
        if (backgroundWindow != null) {
            backgroundWindow.setBackgroundDrawableResource(R.color.transparent);
        }
    }
}
