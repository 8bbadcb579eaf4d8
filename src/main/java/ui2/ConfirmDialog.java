/*
 * Builds a confirmation dialog with a primary button, a secondary button and a close view, laid
 * out in a horizontal or a vertical button row that is chosen once at construction. The
 * constructor inflates the binding, shows one row, hides the other, and wires each button to a
 * static handler that reads its listener field at click time. The text and listener setters, and
 * the many alias methods that forward to them, fill in the buttons. show() then decides whether a
 * divider separates the two buttons and sizes the window.
 */
package ui2;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.ConfirmDialogBinding;
import app.ext.ContextUtilsKt;
import app.ext.DimensionUtilsKt;
import app.ext.ViewUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ConfirmDialog extends Dialog {

  /**
   * Fixed at construction. It selects which button row is shown and which button views the two
   * lazy fields below resolve to.
   */
  public final boolean vertical;
  /**
   * Resolved on first access, not when the field is initialized. That first access happens in the
   * constructor after binding and vertical are assigned, so the lambda sees both. It gives
   * negativeButtonV in vertical mode and negativeButton otherwise.
   */
  public final Lazy secondaryButton = LazyKt.lazy(() -> {
    if (isVertical(this)) {
      return getBinding(this).negativeButtonV;
    }
    return getBinding(this).negativeButton;
  });
  /**
   * Same lazy resolution for the primary button: positionButtonV in vertical mode, positionButton
   * otherwise.
   */
  public final Lazy primaryButton = LazyKt.lazy(() -> {
    if (isVertical(this)) {
      return getBinding(this).positionButtonV;
    }
    return getBinding(this).positionButton;
  });
  /**
   * Null until a primary listener is registered; each later registration replaces it rather than
   * adding to it.
   */
  public Listener primaryListener;
  public final ConfirmDialogBinding binding;
  /**
   * Listener for the close view; null until setTertiaryClickListener or one of its aliases runs.
   */
  public Listener tertiaryListener;

  public Listener secondaryListener;
  /**
   * A button's listener. Callers implement it under different method names; each name is a default
   * that hands the click on to the next, so whichever one a listener overrides receives it. The
   * dialog calls onConfirmClick.
   */
  public interface Listener {
    /**
     * Every click handler calls this entry. With no overrides, the call walks each default below
     * in order and ends at onNotNowClick, which does nothing. A listener that overrides two names
     * gets the click only at the earlier one in the chain, unless that override calls on. Because
     * every button calls the same entry, a name like onCancel does not bind a listener to the
     * secondary button; it fires for whichever button it was registered on.
     */
    default void onConfirmClick(ConfirmDialog dialog) {
      onPositiveClick(dialog);
    }

    default void onPositiveClick(ConfirmDialog dialog) {
      onAction(dialog);
    }

    default void onAction(ConfirmDialog dialog) {
      onClick(dialog);
    }

    default void onClick(ConfirmDialog dialog) {
      onConfirm(dialog);
    }

    default void onConfirm(ConfirmDialog dialog) {
      onPositive(dialog);
    }

    default void onPositive(ConfirmDialog dialog) {
      onCancel(dialog);
    }

    default void onCancel(ConfirmDialog dialog) {
      onEditConfirm(dialog);
    }

    default void onEditConfirm(ConfirmDialog dialog) {
      onSave(dialog);
    }

    default void onSave(ConfirmDialog dialog) {
      onNegativeClick(dialog);
    }

    default void onNegativeClick(ConfirmDialog dialog) {
      onCancelClick(dialog);
    }

    default void onCancelClick(ConfirmDialog dialog) {
      onDismiss(dialog);
    }

    default void onDismiss(ConfirmDialog dialog) {
      onNegative(dialog);
    }

    default void onNegative(ConfirmDialog dialog) {
      onEditCancel(dialog);
    }

    default void onEditCancel(ConfirmDialog dialog) {
      onDiscard(dialog);
    }

    default void onDiscard(ConfirmDialog dialog) {
      onNotNowClick(dialog);
    }

    default void onNotNowClick(ConfirmDialog dialog) {
      // the end of the chain: a listener that overrides none of these ignores the click
    }
  }

  /** A button's listener given as a lambda. */
  public interface OnClick {
    void onClick(ConfirmDialog dialog);
  }

  /**
   * These sub-interfaces add no methods. Any of them can be passed wherever a Listener is
   * expected, and the dialog treats them all alike.
   */
  public interface ConfirmDialogListener extends Listener {
  }

  public interface DialogActionListener extends Listener {
  }

  public interface TertiaryClickListener extends Listener {
  }

  public interface ActionListener extends Listener {
  }

  public interface OnActionListener extends Listener {
  }

  public interface ConfirmListener extends Listener {
  }

  public interface OnConfirmListener extends Listener {
  }

  public interface ConfirmClickListener extends Listener {
  }

  public interface CancelListener extends Listener {
  }

  public interface OnCancelListener extends Listener {
  }

  public interface CancelClickListener extends Listener {
  }

  public interface NotNowListener extends Listener {
  }

  public interface OptionListener extends Listener {
  }

  /**
   * Kotlin default-argument form: bit 2 of mask marks vertical as omitted and replaces it with
   * false. For example, mask 2 with vertical true still builds a horizontal dialog, while mask 0
   * keeps the value passed in. The marker is not used.
   */
  public ConfirmDialog(Context context, boolean vertical, int mask, DefaultConstructorMarker marker) {
    this(context, (mask & 2) != 0 ? false : vertical);
  }

  /**
   * Defaults to the horizontal button row.
   */
  public ConfirmDialog(Context context) {
    this(context, false);
  }

  /** The Kotlin default-argument form without its marker. */
  public ConfirmDialog(Context context, boolean vertical, int mask) {
    this(context, vertical, mask, null);
  }

  public ConfirmDialog(Context context, boolean vertical) {
    // super must run first, so the Dialog is already built with the DonnerDialog style before
    // context is null-checked.
    super(context, R.style.DonnerDialog);
    Intrinsics.checkNotNullParameter(context, "context");
    this.vertical = vertical;
    LayoutInflater from = LayoutInflater.from(context);
    // Inflated with no parent; setContentView attaches its root just below.
    ConfirmDialogBinding inflate = ConfirmDialogBinding.inflate(from, null, false);
    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
    this.binding = inflate;
    setContentView(getBinding(this).getRoot());
    // Only one row is visible. The lazy button fields read the same flag, so text, visibility and
    // listeners always go to buttons in the row that is shown.
    if (vertical) {
      LinearLayout buttonsVertical = getBinding(this).buttonsVertical;
      Intrinsics.checkNotNullExpressionValue(buttonsVertical, "buttonsVertical");
      ViewUtils.show(buttonsVertical);
      LinearLayout buttons = getBinding(this).buttons;
      Intrinsics.checkNotNullExpressionValue(buttons, "buttons");
      ViewUtils.hide(buttons);
    } else {
      LinearLayout buttonsVertical2 = getBinding(this).buttonsVertical;
      Intrinsics.checkNotNullExpressionValue(buttonsVertical2, "buttonsVertical");
      ViewUtils.hide(buttonsVertical2);
      LinearLayout buttons2 = getBinding(this).buttons;
      Intrinsics.checkNotNullExpressionValue(buttons2, "buttons");
      ViewUtils.show(buttons2);
    }
    // Neither back presses nor outside touches close the dialog, and the click handlers don't
    // either, so it stays open until code calls dismiss.
    setCancelable(false);
    setCanceledOnTouchOutside(false);
    // These getter calls are the first access to the lazy button fields and resolve them now. The
    // close view comes straight from the binding and is wired the same way in both layouts.
    getSecondaryButton().setOnClickListener(v -> onSecondaryButtonClick(this, v));
    getPrimaryButton().setOnClickListener(v -> onPrimaryButtonClick(this, v));
    getBinding(this).close.setOnClickListener(v -> onTertiaryButtonClick(this, v));
  }

  /**
   * Static accessor that the lazy initializers and the constructor use to reach the binding.
   */
  public static final ConfirmDialogBinding getBinding(ConfirmDialog confirmDialog) {
    return confirmDialog.binding;
  }

  public static final boolean isVertical(ConfirmDialog confirmDialog) {
    return confirmDialog.vertical;
  }

  /**
   * The secondary (negative) button calls its listener; a missing
   * listener only skips the callback, and the click is still tracked.
   */
  public static final void onSecondaryButtonClick(
      ConfirmDialog confirmDialog, View view) {
    Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
    // The field is read at click time, so a listener registered after show() still receives the
    // click.
    Listener dialogActionListener = confirmDialog.secondaryListener;
    if (dialogActionListener != null) {
      dialogActionListener.onConfirmClick(confirmDialog);
    }
    // Tracking runs only after the listener returns, so a listener that throws skips it.
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  /**
   * The primary (positive) button calls its listener; none of these handlers dismiss
   * the dialog themselves.
   */
  public static final void onPrimaryButtonClick(
      ConfirmDialog confirmDialog, View view) {
    Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
    Listener confirmDialogListener = confirmDialog.primaryListener;
    if (confirmDialogListener != null) {
      confirmDialogListener.onConfirmClick(confirmDialog);
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  /**
   * Handler for the close view. If tertiaryListener is set, it calls onConfirmClick on it, then
   * tracks the click, as the other two handlers do.
   */
  public static final void onTertiaryButtonClick(
      ConfirmDialog confirmDialog, View view) {
    Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
    Listener tertiaryClickListener = confirmDialog.tertiaryListener;
    if (tertiaryClickListener != null) {
      tertiaryClickListener.onConfirmClick(confirmDialog);
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  /**
   * Shows the current row's divider only when both buttons are not GONE and neither has empty
   * text. For example, if the secondary button is GONE, or visible with empty text, the divider is
   * hidden. An INVISIBLE button still counts as present, because only GONE is checked.
   */
  public final void updateDividers() {
    if (this.vertical) {
      if (getBinding(this).negativeButtonV.getVisibility() != View.GONE
          && getBinding(this).positionButtonV.getVisibility() != View.GONE
          && !Intrinsics.areEqual(getBinding(this).negativeButtonV.getText(), "")
          && !Intrinsics.areEqual(getBinding(this).positionButtonV.getText(), "")) {
        View dividerVertical = getBinding(this).dividerVertical;
        Intrinsics.checkNotNullExpressionValue(dividerVertical, "dividerVertical");
        ViewUtils.show(dividerVertical);
        return;
      }
      View dividerVertical2 = getBinding(this).dividerVertical;
      Intrinsics.checkNotNullExpressionValue(dividerVertical2, "dividerVertical");
      ViewUtils.hide(dividerVertical2);
      return;
    }
    if (getBinding(this).negativeButton.getVisibility() != View.GONE
        && getBinding(this).positionButton.getVisibility() != View.GONE
        && !Intrinsics.areEqual(getBinding(this).negativeButton.getText(), "")
        && !Intrinsics.areEqual(getBinding(this).positionButton.getText(), "")) {
      View dividerHorizontal = getBinding(this).dividerHorizontal;
      Intrinsics.checkNotNullExpressionValue(dividerHorizontal, "dividerHorizontal");
      ViewUtils.show(dividerHorizontal);
      return;
    }
    View dividerHorizontal2 = getBinding(this).dividerHorizontal;
    Intrinsics.checkNotNullExpressionValue(dividerHorizontal2, "dividerHorizontal");
    ViewUtils.hide(dividerHorizontal2);
  }

  /**
   * Casts the lazily resolved view. The vertical flag decides which row's button this is.
   */
  public final YYButton getPrimaryButton() {
    return (YYButton) primaryButton.getValue();
  }

  /**
   * Both styles set the same text color and differ only in which font helper runs. The text
   * setters apply this one to either button when boldText is true.
   */
  public final void stylePrimaryButton(YYButton button) {
    Context context = button.getContext();
    button.setTextColor(context.getColor(R.color.text_6));
    ContextUtilsKt.applyFontTo(button);
  }

  /**
   * Bit 2 of mask means boldText was omitted, and for the primary button it becomes false. For
   * example, mask 2 with boldText true still calls setPrimaryButtonText(resId, false).
   */
  public static void setPrimaryButtonText$default(
      ConfirmDialog confirmDialog, int resId, boolean boldText, int mask, Object marker) {
    if ((mask & 2) != 0) {
      boldText = false;
    }
    confirmDialog.setPrimaryButtonText(resId, boldText);
  }

  /**
   * For the secondary button an omitted boldText becomes true instead, so mask 2 styles it with
   * stylePrimaryButton.
   */
  public static void setSecondaryButtonText$default(
      ConfirmDialog confirmDialog, int resId, boolean boldText, int mask, Object marker) {
    if ((mask & 2) != 0) {
      boldText = true;
    }
    confirmDialog.setSecondaryButtonText(resId, boldText);
  }

  public final YYButton getSecondaryButton() {
    return (YYButton) secondaryButton.getValue();
  }

  /**
   * Applied to either button when boldText is false.
   */
  public final void styleSecondaryButton(YYButton button) {
    Context context = button.getContext();
    button.setTextColor(context.getColor(R.color.text_6));
    ContextUtilsKt.refreshFontOf(button);
  }

  /**
   * Each title setter makes the title view visible; no method here hides it again.
   */
  public void setTitle(String text) {
    this.binding.text.setVisibility(View.VISIBLE);
    this.binding.text.setText(text);
  }

  public void setTitleRes(int resId) {
    this.binding.text.setVisibility(View.VISIBLE);
    this.binding.text.setText(resId);
  }

  /**
   * Each message setter makes the message view visible; no method here hides it again.
   */
  public void setMessageRes(int resId) {
    this.binding.msg.setVisibility(View.VISIBLE);
    this.binding.msg.setText(resId);
  }

  public void setMessage(String text) {
    this.binding.msg.setVisibility(View.VISIBLE);
    this.binding.msg.setText(text);
  }

  /**
   * Applies only to the message view, not the title.
   */
  public void setMessageGravity(int gravity) {
    this.binding.msg.setGravity(gravity);
  }

  /**
   * Registering a listener is what makes the primary button visible; setting its text alone does
   * not change visibility.
   */
  public void setPrimaryClickListener(Listener confirmDialogListener) {
    Intrinsics.checkNotNullParameter(confirmDialogListener, "listener");
    getPrimaryButton().setVisibility(View.VISIBLE);
    this.primaryListener = confirmDialogListener;
  }

  /**
   * Sets the text first, then the styling: boldText picks stylePrimaryButton, otherwise
   * styleSecondaryButton.
   */
  public void setPrimaryButtonText(int resId, boolean boldText) {
    getPrimaryButton().setText(resId);
    YYButton primaryButton = getPrimaryButton();
    if (boldText) {
      stylePrimaryButton(primaryButton);
    } else {
      styleSecondaryButton(primaryButton);
    }
  }

  public void setPrimaryButtonText(String text, boolean boldText) {
    getPrimaryButton().setText(text);
    YYButton primaryButton = getPrimaryButton();
    if (boldText) {
      stylePrimaryButton(primaryButton);
    } else {
      styleSecondaryButton(primaryButton);
    }
  }

  /**
   * Like the primary setter: registering the listener makes the secondary button visible and
   * replaces any earlier listener.
   */
  public void setSecondaryClickListener(Listener dialogActionListener) {
    Intrinsics.checkNotNullParameter(dialogActionListener, "listener");
    getSecondaryButton().setVisibility(View.VISIBLE);
    this.secondaryListener = dialogActionListener;
  }

  /**
   * The same styling rule applies here, so boldText true styles this secondary button with
   * stylePrimaryButton.
   */
  public void setSecondaryButtonText(int resId, boolean boldText) {
    getSecondaryButton().setText(resId);
    YYButton secondaryButton = getSecondaryButton();
    if (boldText) {
      stylePrimaryButton(secondaryButton);
    } else {
      styleSecondaryButton(secondaryButton);
    }
  }

  public void setSecondaryButtonText(String text, boolean boldText) {
    getSecondaryButton().setText(text);
    YYButton secondaryButton = getSecondaryButton();
    if (boldText) {
      stylePrimaryButton(secondaryButton);
    } else {
      styleSecondaryButton(secondaryButton);
    }
  }

  /**
   * Makes the close view visible and stores the listener that its handler reads at click time.
   */
  public void setTertiaryClickListener(Listener tertiaryClickListener) {
    Intrinsics.checkNotNullParameter(tertiaryClickListener, "listener");
    this.binding.close.setVisibility(View.VISIBLE);
    this.tertiaryListener = tertiaryClickListener;
  }

  /** Wraps a lambda as a button listener. */
  private static Listener listenerOf(final OnClick onClick) {
    // Only onConfirmClick is overridden, and every handler calls that entry, so the lambda runs on
    // each click and the default chain is never reached.
    return new Listener() {
      @Override
      public void onConfirmClick(ConfirmDialog dialog) {
        onClick.onClick(dialog);
      }
    };
  }

  // The callers' other names for the members above: "positive", "confirm" and "action" name the
  // primary button, "negative", "cancel" and "dismiss" the secondary one, "close" the tertiary.

  public void setTitleText(int resId) {
    setTitleRes(resId);
  }

  public void setTitleText(String text) {
    setTitle(text);
  }

  public void setDialogTitle(int resId) {
    setTitleRes(resId);
  }

  public void title(String text) {
    setTitle(text);
  }

  public void setMessage(int resId) {
    setMessageRes(resId);
  }

  public void setMessageText(int resId) {
    setMessageRes(resId);
  }

  public void setMessageText(String text) {
    setMessage(text);
  }

  public void message(int resId) {
    setMessageRes(resId);
  }

  public void setContent(int resId) {
    setMessageRes(resId);
  }

  public void setContentRes(int resId) {
    setMessageRes(resId);
  }

  /**
   * Despite the name, this sets only the message view's gravity, not the window's.
   */
  public void setGravity(int gravity) {
    setMessageGravity(gravity);
  }

  public void setPositiveButton(int resId, boolean boldText) {
    setPrimaryButtonText(resId, boldText);
  }

  public void setPositiveButton(String text, boolean boldText) {
    setPrimaryButtonText(text, boldText);
  }

  /**
   * An omitted boldText stays false here, as in the primary $default form.
   */
  public static void setPositiveButton$default(ConfirmDialog confirmDialog, int resId, boolean boldText, int mask, Object marker) {
    setPrimaryButtonText$default(confirmDialog, resId, boldText, mask, marker);
  }

  public void setPositiveText(int resId, boolean boldText) {
    setPrimaryButtonText(resId, boldText);
  }

  public void positiveButton(int resId, boolean boldText) {
    setPrimaryButtonText(resId, boldText);
  }

  public void setConfirmButton(int resId, boolean boldText) {
    setPrimaryButtonText(resId, boldText);
  }

  public void setConfirmText(int resId, boolean boldText) {
    setPrimaryButtonText(resId, boldText);
  }

  public void setConfirmText(String text, boolean boldText) {
    setPrimaryButtonText(text, boldText);
  }

  public void setConfirmTextRes(int resId, boolean boldText) {
    setPrimaryButtonText(resId, boldText);
  }

  public void setNegativeButton(int resId, boolean boldText) {
    setSecondaryButtonText(resId, boldText);
  }

  public void setNegativeButton(String text, boolean boldText) {
    setSecondaryButtonText(text, boldText);
  }

  /**
   * An omitted boldText defaults to true here, as in the secondary $default form.
   */
  public static void setNegativeButton$default(ConfirmDialog confirmDialog, int resId, boolean boldText, int mask, Object marker) {
    setSecondaryButtonText$default(confirmDialog, resId, boldText, mask, marker);
  }

  public void setNegativeText(int resId, boolean boldText) {
    setSecondaryButtonText(resId, boldText);
  }

  public void negativeButton(int resId, boolean boldText) {
    setSecondaryButtonText(resId, boldText);
  }

  public void setCancelButton(int resId, boolean boldText) {
    setSecondaryButtonText(resId, boldText);
  }

  public void setCancelText(int resId, boolean boldText) {
    setSecondaryButtonText(resId, boldText);
  }

  public void setCancelText(String text, boolean boldText) {
    setSecondaryButtonText(text, boldText);
  }

  public void setCancelTextRes(int resId, boolean boldText) {
    setSecondaryButtonText(resId, boldText);
  }

  public void setOnPositiveListener(Listener listener) {
    setPrimaryClickListener(listener);
  }

  /**
   * OnClick overloads wrap the lambda with listenerOf before registering it, so it receives every
   * primary click.
   */
  public void setOnPositiveListener(OnClick listener) {
    setPrimaryClickListener(listenerOf(listener));
  }

  public void setPositiveListener(Listener listener) {
    setPrimaryClickListener(listener);
  }

  public void setPositiveListener(OnClick listener) {
    setPrimaryClickListener(listenerOf(listener));
  }

  public void setConfirmListener(Listener listener) {
    setPrimaryClickListener(listener);
  }

  public void setConfirmListener(OnClick listener) {
    setPrimaryClickListener(listenerOf(listener));
  }

  public void setOnConfirmListener(Listener listener) {
    setPrimaryClickListener(listener);
  }

  public void setOnPositiveClick(Listener listener) {
    setPrimaryClickListener(listener);
  }

  public void setOnConfirm(Listener listener) {
    setPrimaryClickListener(listener);
  }

  public void setPositiveAction(Listener listener) {
    setPrimaryClickListener(listener);
  }

  public void setActionListener(Listener listener) {
    setPrimaryClickListener(listener);
  }

  public void setActionListener(OnClick listener) {
    setPrimaryClickListener(listenerOf(listener));
  }

  public void setOnActionListener(Listener listener) {
    setPrimaryClickListener(listener);
  }

  public void setOnButtonListener(Listener listener) {
    setPrimaryClickListener(listener);
  }

  /**
   * This generic name registers the primary button's listener only.
   */
  public void setListener(Listener listener) {
    setPrimaryClickListener(listener);
  }

  public void setOnNegativeListener(Listener listener) {
    setSecondaryClickListener(listener);
  }

  public void setOnNegativeListener(OnClick listener) {
    setSecondaryClickListener(listenerOf(listener));
  }

  public void setNegativeListener(Listener listener) {
    setSecondaryClickListener(listener);
  }

  public void setNegativeListener(OnClick listener) {
    setSecondaryClickListener(listenerOf(listener));
  }

  public void setCancelListener(Listener listener) {
    setSecondaryClickListener(listener);
  }

  public void setCancelListener(OnClick listener) {
    setSecondaryClickListener(listenerOf(listener));
  }

  public void setOnNegativeClick(Listener listener) {
    setSecondaryClickListener(listener);
  }

  public void setOnCancel(Listener listener) {
    setSecondaryClickListener(listener);
  }

  /**
   * Goes to the close view's listener, not the secondary button's.
   */
  public void setOnNotNowListener(Listener listener) {
    setTertiaryClickListener(listener);
  }

  /**
   * This only replaces the secondary button's listener. It is not called when the dialog is
   * dismissed some other way.
   */
  public void setDismissListener(Listener listener) {
    setSecondaryClickListener(listener);
  }

  public void setOnCloseListener(Listener listener) {
    setTertiaryClickListener(listener);
  }

  public void setNotNowListener(Listener listener) {
    setTertiaryClickListener(listener);
  }

  @Override
  public void show() {
    // super.show() runs first so the window exists when its attributes are changed below. Dividers
    // are recomputed on each show from the buttons' current text and visibility, so changes made
    // later are not reflected until updateDividers or show runs again.
    super.show();
    updateDividers();
    Window window = getWindow();
    WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
    if (attributes != null) {
      // Fixed 288dp width with WRAP_CONTENT height, set each time show() runs.
      attributes.width = DimensionUtilsKt.dpToPx(288);
      attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
      Window window2 = getWindow();
      if (window2 != null) {
        window2.setAttributes(attributes);
      }
    }
    Window window3 = getWindow();
    if (window3 != null) {
      // A transparent window background means only the inflated layout's own background is drawn
      // around the content.
      window3.setBackgroundDrawableResource(R.color.transparent);
    }
  }

  /**
   * A single shared instance with no state or methods.
   */
  public static final Companion Companion = new Companion(null);
  public static final int $stable;

  static {
    $stable = 8;
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public Companion() {
    }
  }
}
