/*
 * Shows a small dialog with a single picker over ChordTheory's note names. It preselects root and
 * reports each selection to onValueChanged together with the dialog. setValue lets the caller move
 * the picker later. show() gives the window a 288 dp width, content height and a transparent
 * background.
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

import chord.theory.ChordTheory;

import app.binding.DialogChordRootSelectBinding;

import app.ext.DimensionUtilsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PickerDialog extends Dialog {
    public final DialogChordRootSelectBinding binding;
    public final String title;
    public final List<String> values;
    public final Function2<? super PickerDialog, ? super String, Unit> onValueChanged;

    public PickerDialog(Context context, String root, Function2<? super PickerDialog, ? super String, Unit> whenOnChanged) {
        super(context, R.style.DonnerDialog);
        // Holds the root string passed in; apart from preselection, nothing else in this class
        // uses it.
        this.title = root;
        this.onValueChanged = whenOnChanged;
        DialogChordRootSelectBinding dialogChordRootSelectBinding = DialogChordRootSelectBinding.inflate(LayoutInflater.from(context), null, false);
        this.binding = dialogChordRootSelectBinding;
        this.values = ChordTheory.INSTANCE.getNoteNames();
        setContentView(dialogChordRootSelectBinding.getRoot());
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        dialogChordRootSelectBinding.closeButton.setOnClickListener(view -> onCloseClicked(this, view));
        dialogChordRootSelectBinding.pickerView.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                Function2<? super PickerDialog, ? super String, Unit> onValueChanged = PickerDialog.this.getOnValueChanged();
                PickerDialog pickerDialog = PickerDialog.this;
                // Position maps straight into the note-name list, so the callback receives the
                // exact displayed string.
                onValueChanged.invoke(pickerDialog, pickerDialog.getValues().get(position));
            }
        });
        dialogChordRootSelectBinding.pickerView.setList(getValues());
        // A root that is not among the note names gives index -1.
        dialogChordRootSelectBinding.pickerView.setIndex(getValues().indexOf(root));
    }

    public final List<String> getValues() {
        return this.values;
    }

    public final Function2<? super PickerDialog, ? super String, Unit> getOnValueChanged() {
        return this.onValueChanged;
    }

    /**
     * Matching is by exact string; a name that is not in the list gives -1.
     */
    public final void setValue(String temperament) {
        this.binding.pickerView.setIndex(getValues().indexOf(temperament));
    }

    public static final void onCloseClicked(PickerDialog dialog, View view) {
        // Closing goes through cancel(), the same path as a back press or a touch outside.
        dialog.cancel();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void show() {
        WindowManager.LayoutParams attributes;
        super.show();
        Window window = getWindow();
        // Sizing runs after super.show() on each show: 288 dp wide, -2 (WRAP_CONTENT) high.
        if (window != null && (attributes = window.getAttributes()) != null) {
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
