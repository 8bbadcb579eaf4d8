/*
 * Shows a dialog with one horizontal row of numbered buttons, from 1 to count. The button matching
 * the selected number is drawn bold on the button2 background, and the others use plain text on a
 * transparent background. Tapping any button cancels the dialog and passes the tapped number to
 * the callback, but only when it differs from the selected one. show widens the window to the
 * screen width minus 76 dp and gives it a transparent background.
 */
package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function1;

import app.ext.ContextUtilsKt;

import app.ext.DimensionUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import app.binding.BeatSelectDialogBinding;

public final class NumberSelectDialog extends Dialog {
    public final Activity activity;
    public final BeatSelectDialogBinding binding;
    public final int count;
    public final Function1 onSelected;

    /**
     * selected is a 1-based number compared against each button's label; a count of zero or less
     * adds no buttons and leaves the row empty.
     */
    public NumberSelectDialog(Activity activity, int selected, int count, Function1 callback) {
        super(activity, R.style.DonnerDialog);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.activity = activity;
        this.count = count;
        this.onSelected = callback;
        BeatSelectDialogBinding inflate = BeatSelectDialogBinding.inflate(LayoutInflater.from(getContext()), null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        setContentView(inflate.getRoot());
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // index is 0-based and number = index + 1 is the label, so a count of 4 gives buttons
        // reading 1, 2, 3 and 4.
        int index = 0;
        while (index < count) {
            YYButton button = new YYButton(activity);
            button.setTextSize(16.0f);
            button.setGravity(Gravity.CENTER);
            int number = index + 1;
            button.setText(String.valueOf(number));
            button.setYYRadius(activity.getResources().getDimension(R.dimen.radius));
            if (number == selected) {
                button.setTypeface(Typeface.DEFAULT_BOLD);
                button.setTextColor(activity.getColor(R.color.text_1));
                button.setYYBackgroundNormalColor(activity.getColor(R.color.button2));
            } else {
                button.setTypeface(Typeface.DEFAULT);
                button.setTextColor(activity.getColor(R.color.text_3));
                button.setYYBackgroundNormalColor(activity.getColor(R.color.transparent));
            }
            YYButton.setPressedColor(button, activity.getColor(R.color.button2), null, 2, null);
            // Java lambdas may only capture effectively final locals, so the changing index is
            // copied into a new local on each pass.
            int position = index;
            button.setOnClickListener(view -> onButtonClicked(this, selected, position, view));
            // This runs on every pass but has the same effect each time.
            this.binding.containerLayout.setOrientation(LinearLayout.HORIZONTAL);
            // A width of 0 with weight 1 makes every button share the row width equally, each 40
            // dp high.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, DimensionUtilsKt.dpToPx(40));
            // the fourth button gets no end margin
            if (index != 3) {
                // Every other button, including any after the fourth, gets a 12 dp gap at its end.
                params.setMarginEnd(DimensionUtilsKt.dpToPx(12));
            }
            params.weight = 1.0f;
            this.binding.containerLayout.addView(button, params);
            // Same as index++, since number is index + 1.
            index = number;
        }
    }

    /**
     * One static handler serves all buttons; index is the 0-based position captured when that
     * button was built.
     */
    public static void onButtonClicked(NumberSelectDialog dialog, int selected, int index, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Cancel comes first, so the dialog closes before the callback runs, and it closes even
        // when the selected number is tapped again.
        dialog.cancel();
        int number = index + 1;
        // Re-tapping the current number only closes the dialog: with selected 2, tapping label 2
        // fires no callback, while tapping 3 passes 3.
        if (selected != number) {
            dialog.onSelected.invoke(Integer.valueOf(number));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final BeatSelectDialogBinding getBinding() {
        return this.binding;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
        if (attributes != null) {
            // Leaves 76 dp of total horizontal space outside the dialog, while its height wraps
            // the single row of buttons.
            attributes.width = ContextUtilsKt.getScreenWidth() - DimensionUtilsKt.dpToPx(76);
        }
        if (attributes != null) {
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        Window window2 = getWindow();
        if (window2 != null && attributes != null) {
            window2.setAttributes(attributes);
        }
        Window window3 = getWindow();
        if (window3 != null) {
            window3.setBackgroundDrawableResource(R.color.transparent);
        }
    }
}
