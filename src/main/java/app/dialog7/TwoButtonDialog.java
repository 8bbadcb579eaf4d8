/*
 * Builds a modal prompt with an optional message, a footer, a check row and up to two buttons,
 * which the caller reveals through the setters before showing. Back presses and outside taps
 * cannot cancel it, and no click here dismisses it, so each listener receives the dialog and must
 * close it itself. The check state lives only in checkButton's selected flag: its own click
 * toggles it, and either button passes the current flag to its listener. show() fixes the width
 * and clears the window background each time.
 */
package app.dialog7;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.binding.DialogConnectPromptsCheckBinding;
import app.ext.DimensionUtilsKt;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;

public final class TwoButtonDialog extends Dialog {
    /**
     * Null until setFirstListener is called; while it is null, a tap on negativeButton is only
     * tracked and the dialog stays open.
     */
    public FirstButtonListener firstListener;
    /**
     * Fired by positionButton, not by negativeButton.
     */
    public SecondButtonListener secondListener;
    public final DialogConnectPromptsCheckBinding binding;

    public TwoButtonDialog(Context context) {
        super(context, R.style.DonnerDialog);
        Intrinsics.checkNotNullParameter(context, "context");
        DialogConnectPromptsCheckBinding inflated = DialogConnectPromptsCheckBinding.inflate(LayoutInflater.from(context), null, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        binding = inflated;
        setContentView(binding.getRoot());
        // With both flags false, back presses and outside touches are ignored, so only a listener
        // calling dismiss or cancel closes the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        TwoButtonDialog dialog = this;
        binding.positionButton.setOnClickListener(view -> onSecondButtonClick(dialog, view));
        binding.negativeButton.setOnClickListener(view -> onFirstButtonClick(dialog, view));
        binding.checkButton.setOnClickListener(view -> onCheckButtonClick(dialog, view));
    }

    public static final void onSecondButtonClick(TwoButtonDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        SecondButtonListener listener = this$0.secondListener;
        if (listener != null) {
            // checked is read at tap time; for example, it is true if the check row was tapped an
            // odd number of times since construction.
            listener.onButtonClick(this$0, this$0.binding.checkButton.isSelected());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onFirstButtonClick(TwoButtonDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FirstButtonListener listener = this$0.firstListener;
        if (listener != null) {
            listener.onButtonClick(this$0, this$0.binding.checkButton.isSelected());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // Toggles the check state and swaps the radio icon to match.
    public static final void onCheckButtonClick(TwoButtonDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // view is checkButton itself, the only view wired to this handler, so the flag read here
        // and the flag written back belong to the same widget.
        boolean selected = view.isSelected();
        this$0.binding.checkButton.setSelected(!selected);
        this$0.binding.checkButton.setImageResource(!selected ? R.drawable.ic_radio_button_checked2
                : R.drawable.ic_radio_button_uncheck2);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void setTitleText(int id) {
        // Sections start hidden presumably in the layout; each setter reveals its part.
        binding.checkLayout.setVisibility(View.VISIBLE);
        binding.checkTips.setText(id);
    }

    public final void setEnabledTextColor(YYButton button) {
        button.setTextColor(button.getContext().getColor(R.color.text_6));
    }

    public final void setSubtitleText(int id) {
        binding.msg.setVisibility(View.VISIBLE);
        binding.msg.setText(id);
    }

    /**
     * enabled only picks the text colour, text_6 or text_7; the button stays clickable and still
     * calls firstListener.
     */
    public final void setFirstButtonText(int id, boolean enabled) {
        YYButton negativeButton = binding.negativeButton;
        negativeButton.setText(id);
        Intrinsics.checkNotNull(negativeButton);
        if (enabled) {
            setEnabledTextColor(negativeButton);
            return;
        }
        setDisabledTextColor(negativeButton);
    }

    public final void setDisabledTextColor(YYButton button) {
        button.setTextColor(button.getContext().getColor(R.color.text_7));
    }

    public final void setFirstListener(FirstButtonListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Registering a listener is what makes the button visible; a later call replaces the
        // earlier listener.
        binding.negativeButton.setVisibility(View.VISIBLE);
        this.firstListener = listener;
    }

    public final void setSecondListener(SecondButtonListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        binding.positionButton.setVisibility(View.VISIBLE);
        this.secondListener = listener;
    }

    /**
     * Works like setFirstButtonText but for positionButton; text and colour can be set before or
     * after the listener.
     */
    public final void setSecondButtonText(int id, boolean enabled) {
        YYButton positionButton = binding.positionButton;
        positionButton.setText(id);
        Intrinsics.checkNotNull(positionButton);
        if (enabled) {
            setEnabledTextColor(positionButton);
            return;
        }
        setDisabledTextColor(positionButton);
    }

    public final void setFooterText(int id) {
        binding.text.setVisibility(View.VISIBLE);
        binding.text.setText(id);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                // Fixed 288 dp width; height is WRAP_CONTENT.
                attributes.width = DimensionUtilsKt.dpToPx(288);
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                Window dialogWindow = getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setAttributes(attributes);
                }
            }
        }
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            // The transparent window background leaves only the layout's own background visible.
            dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        }
    }

    /**
     * checked is checkButton's selected flag at the moment of the tap.
     */
    public interface FirstButtonListener {
        void onButtonClick(TwoButtonDialog dialog, boolean checked);
    }

    /**
     * Same signature as FirstButtonListener, kept as a separate type for positionButton.
     */
    public interface SecondButtonListener {
        void onButtonClick(TwoButtonDialog dialog, boolean checked);
    }
}
