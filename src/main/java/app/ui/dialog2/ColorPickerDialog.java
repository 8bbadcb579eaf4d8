/*
 * Shows a dialog grid of light colors, six per row, with the currently selected color marked, and
 * reports the tapped color to a callback. The constructor inflates the layout and marks the
 * matching LightColor as checked. It then inflates one swatch per color, with size and margins
 * computed from its index. Each swatch click goes to onColorClick, which passes the dialog and the
 * color to the callback without dismissing, so closing is left to the callback.
 */
package app.ui.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ext.DimensionUtilsKt;

import app.devicedialog.ColorHexFormatter;

import com.garlavio.doriff.R;
import com.garlavio.smartguitar.data.LightColor;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.DeviceColorItemBinding;
import app.binding.DialogColorSelectBinding;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ColorPickerDialog
        extends Dialog {
    public final Function2 onColorSelected;
    public DialogColorSelectBinding binding;
    /**
     * Its first value is the selected color as an Integer hex value; if the pair is null, no
     * swatch is marked.
     */
    public final Pair selectedColorSupplier;

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            // Runs after super.show, once the dialog's window is set up.
            window.setBackgroundDrawableResource((int) R.color.transparent);
        }
    }

    public ColorPickerDialog(Activity activity, Pair selectedColorSupplier, Function2 whenColorSelected) {
        super(activity, R.style.DonnerDialog);
        Integer bottomMarginDp = 16;
        Integer itemSizeDp = 36;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(whenColorSelected, "whenColorSelected");
        this.selectedColorSupplier = selectedColorSupplier;
        this.onColorSelected = whenColorSelected;
        DialogColorSelectBinding inflate = DialogColorSelectBinding.inflate(LayoutInflater.from(activity), null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        this.setContentView(inflate.getRoot());
        List lightColors = ColorHexFormatter.INSTANCE.getLightColors();
        for (LightColor lightColor : (List<LightColor>) lightColors) {
            Pair supplier = this.selectedColorSupplier;
            // With no supplier nothing is marked; the loop just passes over every color.
            if (supplier == null) {
                continue;
            }
            int hexColor = lightColor.getHexColor();
            Integer selectedColor = (Integer) supplier.getFirst();
            // Only the first color whose hex value equals the selected one is checked; the break
            // keeps later equal colors from being marked too.
            if (selectedColor != null && hexColor == selectedColor.intValue()) {
                lightColor.setChecked(true);
                break;
            }
        }
        this.binding.container.removeAllViews();
        // Count of full rows: for 14 colors this is 2, leaving a partial third row of 2 swatches.
        int rows = lightColors.size() / 6;
        int size = lightColors.size();
        for (int index = 0; index < size; index++) {
            LightColor lightColor = (LightColor) lightColors.get(index);
            DeviceColorItemBinding itemBinding = DeviceColorItemBinding.inflate(LayoutInflater.from(activity), null, false);
            Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(...)");
            View colorView = itemBinding.colorView;
            ViewGroup.LayoutParams layoutParams = colorView.getLayoutParams();
            ViewGroup.MarginLayoutParams params;
            if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                params = (ConstraintLayout.LayoutParams) layoutParams;
            } else {
                params = null;
            }
            if (params != null) {
                params.width = DimensionUtilsKt.getDp(itemSizeDp);
                params.height = DimensionUtilsKt.getDp(itemSizeDp);
                // Six swatches per row: start margin between columns, bottom margin on every row but the last
                if (index % 6 != 0) {
                    params.setMarginStart(DimensionUtilsKt.getDp(12));
                }
                int bottomMargin;
                // The bottom margin goes on every row but the last. With 12 colors (an exact
                // multiple of 6), rows is 2, so indexes 0 to 5 get it and 6 to 11 do not. With 14
                // colors, indexes 0 to 11 get it and the partial row, indexes 12 and 13, does not.
                if (lightColors.size() % 6 == 0) {
                    if (index < (rows - 1) * 6) {
                        bottomMargin = DimensionUtilsKt.getDp(bottomMarginDp);
                    } else {
                        bottomMargin = 0;
                    }
                } else if (index < rows * 6) {
                    bottomMargin = DimensionUtilsKt.getDp(bottomMarginDp);
                } else {
                    bottomMargin = 0;
                }
                params.bottomMargin = bottomMargin;
            } else {
                params = null;
            }
            colorView.setLayoutParams(params);
            itemBinding.colorView.setBackgroundColor(lightColor.getColorInt());
            // 0 is VISIBLE and 8 is GONE, so only the checked swatch shows its mark.
            itemBinding.checkedView.setVisibility(lightColor.isChecked() ? 0 : 8);
            itemBinding.colorView.setOnClickListener(view -> ColorPickerDialog.onColorClick(this, lightColor, view));
            this.binding.container.addView(itemBinding.getRoot());
        }
    }

    public static void onColorClick(ColorPickerDialog colorPickerDialog, LightColor lightColor, View view) {
        Intrinsics.checkNotNullParameter(colorPickerDialog, "this$0");
        Intrinsics.checkNotNullParameter(lightColor, "$lightColor");
        // Passes the dialog itself so that the callback can dismiss it.
        colorPickerDialog.onColorSelected.invoke(colorPickerDialog, lightColor);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
