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

  public final boolean vertical;
  /**
   * Chosen on first access from the vertical flag; the constructor reads it only after binding is
   * assigned, so the lazy never sees a null binding.
   */
  public final Lazy secondaryButton = LazyKt.lazy(() -> {
    if (isVertical(this)) {
      return getBinding(this).secondaryButtonVertical;
    }
    return getBinding(this).secondaryButton;
  });
  public final Lazy primaryButton = LazyKt.lazy(() -> {
    if (isVertical(this)) {
      return getBinding(this).primaryButtonVertical;
    }
    return getBinding(this).primaryButton;
  });
  public ConfirmDialogListener primaryListener;
  public final ConfirmDialogBinding binding;
  public TertiaryClickListener tertiaryListener;

  public DialogActionListener secondaryListener;
  public interface ConfirmDialogListener {
    void onCancelClick(ConfirmDialog dialog);
  }

  public interface DialogActionListener {
    void onConfirmClick(ConfirmDialog dialog);
  }

  public interface TertiaryClickListener {
    void onClick(ConfirmDialog dialog);
  }

  public ConfirmDialog(Context context, boolean vertical, int mask, DefaultConstructorMarker marker) {
    // Bit 2 of mask means vertical was omitted, so it defaults to false (horizontal buttons).
    this(context, (mask & 2) != 0 ? false : vertical);
  }

  public ConfirmDialog(Context context, boolean vertical) {
    super(context, R.style.DonnerDialog);
    Intrinsics.checkNotNullParameter(context, "context");
    this.vertical = vertical;
    LayoutInflater from = LayoutInflater.from(context);
    ConfirmDialogBinding inflate = ConfirmDialogBinding.inflate(from, null, false);
    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
    this.binding = inflate;
    setContentView(getBinding(this).getRoot());
    // Exactly one of the two button rows is visible; the lazies above pick buttons from that same
    // row.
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
    // Not cancelable by back or outside touch, so the dialog closes only through code the
    // listeners run.
    setCancelable(false);
    setCanceledOnTouchOutside(false);
    getSecondaryButton().setOnClickListener(v -> onSecondaryButtonClick(this, v));
    getPrimaryButton().setOnClickListener(v -> onPrimaryButtonClick(this, v));
    getBinding(this).tertiaryButton.setOnClickListener(v -> onTertiaryButtonClick(this, v));
  }

  public static final ConfirmDialogBinding getBinding(ConfirmDialog confirmDialog) {
    return confirmDialog.binding;
  }

  public static final boolean isVertical(ConfirmDialog confirmDialog) {
    return confirmDialog.vertical;
  }

  /**
   * Despite its name, the secondary button calls DialogActionListener.onConfirmClick; a missing
   * listener only skips the callback, and the click is still tracked.
   */
  public static final void onSecondaryButtonClick(
      ConfirmDialog confirmDialog, View view) {
    Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
    DialogActionListener dialogActionListener = confirmDialog.secondaryListener;
    if (dialogActionListener != null) {
      dialogActionListener.onConfirmClick(confirmDialog);
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  /**
   * The primary button calls ConfirmDialogListener.onCancelClick; none of these handlers dismiss
   * the dialog themselves.
   */
  public static final void onPrimaryButtonClick(
      ConfirmDialog confirmDialog, View view) {
    Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
    ConfirmDialogListener confirmDialogListener = confirmDialog.primaryListener;
    if (confirmDialogListener != null) {
      confirmDialogListener.onCancelClick(confirmDialog);
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  public static final void onTertiaryButtonClick(
      ConfirmDialog confirmDialog, View view) {
    Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
    TertiaryClickListener tertiaryClickListener = confirmDialog.tertiaryListener;
    if (tertiaryClickListener != null) {
      tertiaryClickListener.onClick(confirmDialog);
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  /**
   * The divider shows only when both buttons of the active row are not GONE (8) and both have
   * non-empty text; call again after changing them, since show() runs it only once.
   */
  public final void updateDividers() {
    if (this.vertical) {
      if (getBinding(this).secondaryButtonVertical.getVisibility() != 8
          && getBinding(this).primaryButtonVertical.getVisibility() != 8
          && !Intrinsics.areEqual(getBinding(this).secondaryButtonVertical.getText(), "")
          && !Intrinsics.areEqual(getBinding(this).primaryButtonVertical.getText(), "")) {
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
    if (getBinding(this).secondaryButton.getVisibility() != 8
        && getBinding(this).primaryButton.getVisibility() != 8
        && !Intrinsics.areEqual(getBinding(this).secondaryButton.getText(), "")
        && !Intrinsics.areEqual(getBinding(this).primaryButton.getText(), "")) {
      View dividerHorizontal = getBinding(this).dividerHorizontal;
      Intrinsics.checkNotNullExpressionValue(dividerHorizontal, "dividerHorizontal");
      ViewUtils.show(dividerHorizontal);
      return;
    }
    View dividerHorizontal2 = getBinding(this).dividerHorizontal;
    Intrinsics.checkNotNullExpressionValue(dividerHorizontal2, "dividerHorizontal");
    ViewUtils.hide(dividerHorizontal2);
  }

  public final YYButton getPrimaryButton() {
    return (YYButton) primaryButton.getValue();
  }

  public final void stylePrimaryButton(YYButton button) {
    Context context = button.getContext();
    button.setTextColor(context.getColor(R.color.text_6));
    ContextUtilsKt.applyFontTo(button);
  }

  public static void setPrimaryButtonText$default(
      ConfirmDialog confirmDialog, int resId, boolean boldText, int mask, Object marker) {
    // Bit 2 of mask means boldText was omitted; the primary default is not bold.
    if ((mask & 2) != 0) {
      boldText = false;
    }
    confirmDialog.setPrimaryButtonText(resId, boldText);
  }

  public static void setSecondaryButtonText$default(
      ConfirmDialog confirmDialog, int resId, boolean boldText, int mask, Object marker) {
    // The secondary default is bold, the opposite of the primary default.
    if ((mask & 2) != 0) {
      boldText = true;
    }
    confirmDialog.setSecondaryButtonText(resId, boldText);
  }

  public final YYButton getSecondaryButton() {
    return (YYButton) secondaryButton.getValue();
  }

  public final void styleSecondaryButton(YYButton button) {
    Context context = button.getContext();
    button.setTextColor(context.getColor(R.color.text_6));
    ContextUtilsKt.refreshFontOf(button);
  }

  /**
   * Makes the title visible; it is never hidden again here.
   */
  public void setTitle(String text) {
    this.binding.title.setVisibility(0);
    this.binding.title.setText(text);
  }

  public void setTitleRes(int resId) {
    this.binding.title.setVisibility(0);
    this.binding.title.setText(resId);
  }

  public void setMessageRes(int resId) {
    this.binding.message.setVisibility(0);
    this.binding.message.setText(resId);
  }

  public void setMessage(String text) {
    this.binding.message.setVisibility(0);
    this.binding.message.setText(text);
  }

  public void setMessageGravity(int gravity) {
    this.binding.message.setGravity(gravity);
  }

  /**
   * Setting a listener also makes its button visible; the button text and style are set
   * separately.
   */
  public void setPrimaryClickListener(ConfirmDialogListener confirmDialogListener) {
    Intrinsics.checkNotNullParameter(confirmDialogListener, "listener");
    getPrimaryButton().setVisibility(0);
    this.primaryListener = confirmDialogListener;
  }

  public void setPrimaryButtonText(int resId, boolean boldText) {
    getPrimaryButton().setText(resId);
    YYButton primaryButton = getPrimaryButton();
    // boldText picks stylePrimaryButton (applyFontTo), otherwise styleSecondaryButton
    // (refreshFontOf); both set the same text_6 color.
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

  public void setSecondaryClickListener(DialogActionListener dialogActionListener) {
    Intrinsics.checkNotNullParameter(dialogActionListener, "listener");
    getSecondaryButton().setVisibility(0);
    this.secondaryListener = dialogActionListener;
  }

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

  public void setTertiaryClickListener(TertiaryClickListener tertiaryClickListener) {
    Intrinsics.checkNotNullParameter(tertiaryClickListener, "listener");
    this.binding.tertiaryButton.setVisibility(0);
    this.tertiaryListener = tertiaryClickListener;
  }

  /**
   * The divider state and window size are set after super.show(), when the window exists and holds
   * its attributes.
   */
  @Override
  public void show() {
    super.show();
    updateDividers();
    Window window = getWindow();
    WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
    if (attributes != null) {
      // Fixed 288dp width with WRAP_CONTENT (-2) height, set each time show() runs.
      attributes.width = DimensionUtilsKt.dpToPx(288);
      attributes.height = -2;
      Window window2 = getWindow();
      if (window2 != null) {
        window2.setAttributes(attributes);
      }
    }
    Window window3 = getWindow();
    if (window3 != null) {
      // A transparent window background lets the layout's own background draw the dialog shape.
      window3.setBackgroundDrawableResource(R.color.transparent);
    }
  }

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
