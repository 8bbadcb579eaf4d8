package app.ui.picker;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import app.binding.BottomListSelectDialogBinding;
import app.binding.BottomListSelectItemBinding2;

import com.garlavio.doriff.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bottom sheet listing one row per name under a title; the row equal to current is checked.
 * A tapped row passes its name and the sheet to onItemSelected, which decides when to close it.
 * The close icon dismisses the sheet.
 */
public final class ListDialog extends BottomSheetDialog {
    public final BottomListSelectDialogBinding binding;

    public final Function2<? super String, ? super DialogInterface, Unit> onItemSelected;

    /**
     * Bit 64 of mask means no theme was given, and R.style.BottomSheetDialog is used.
     */
    public ListDialog(Context context, String title, boolean cancelable, String current, List<String> items, Function2<? super String, ? super DialogInterface, Unit> onItemSelected, int themeResId, int mask, DefaultConstructorMarker marker) {
        this(context, title, cancelable, current, items, onItemSelected, (mask & 64) != 0 ? R.style.BottomSheetDialog : themeResId);
    }

    public ListDialog(Context context, String title, boolean cancelable, String current, List<String> items, Function2<? super String, ? super DialogInterface, Unit> onItemSelected) {
        this(context, title, cancelable, current, items, onItemSelected, R.style.BottomSheetDialog);
    }

    public ListDialog(Context context, String title, boolean cancelable, String current, List<String> items, Function2<? super String, ? super DialogInterface, Unit> onItemSelected, int themeResId) {
        super(context, themeResId);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(onItemSelected, "onItemSelected");
        this.onItemSelected = onItemSelected;
        LayoutInflater inflater = LayoutInflater.from(context);
        this.binding = BottomListSelectDialogBinding.inflate(inflater, null, false);
        setContentView(this.binding.getRoot());
        setCancelable(cancelable);
        this.binding.title.setText(title);
        this.binding.close.setOnClickListener(view -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        for (String item : items) {
            BottomListSelectItemBinding2 row = BottomListSelectItemBinding2.inflate(inflater, this.binding.container, false);
            row.name.setText(item);
            row.checkedImage.setVisibility(Intrinsics.areEqual(item, current) ? View.VISIBLE : View.INVISIBLE);
            row.root.setOnClickListener(view -> {
                this.onItemSelected.invoke(item, this);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            this.binding.container.addView(row.root);
        }
    }
}
