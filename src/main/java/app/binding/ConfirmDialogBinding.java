/*
 * Gives typed access to the views of the dialog2 layout: a close icon, two text views, two
 * dividers and two groups of buttons, the buttons and buttons_vertical containers with plain and
 * V-suffixed button pairs. inflate creates the layout and passes its root to bind, which resolves
 * all eleven required children in a fixed order before calling the constructor. Only the
 * three-argument inflate exists here, so every caller supplies the parent and the attach flag
 * explicitly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

/**
 * View Binding for {@code dialog2.xml}.
 */
public final class ConfirmDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final LinearLayout buttonsVertical;

  @NonNull
  public final ImageView close;

  @NonNull
  public final View dividerHorizontal;

  @NonNull
  public final View dividerVertical;

  @NonNull
  public final TextView msg;

  @NonNull
  public final YYButton negativeButton;

  @NonNull
  public final YYButton negativeButtonV;

  /**
   * Both the plain and the V-suffixed button pairs are required, so the layout must define all
   * four buttons or bind throws.
   */
  @NonNull
  public final YYButton positionButton;

  @NonNull
  public final YYButton positionButtonV;

  @NonNull
  public final TextView text;

  public ConfirmDialogBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout buttons,
      @NonNull LinearLayout buttonsVertical, @NonNull ImageView close,
      @NonNull View dividerHorizontal, @NonNull View dividerVertical, @NonNull TextView msg,
      @NonNull YYButton negativeButton, @NonNull YYButton negativeButtonV,
      @NonNull YYButton positionButton, @NonNull YYButton positionButtonV, @NonNull TextView text) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.buttonsVertical = buttonsVertical;
    this.close = close;
    this.dividerHorizontal = dividerHorizontal;
    this.dividerVertical = dividerVertical;
    this.msg = msg;
    this.negativeButton = negativeButton;
    this.negativeButtonV = negativeButtonV;
    this.positionButton = positionButton;
    this.positionButtonV = positionButtonV;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the root can be attached by addView only when asked; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmDialogBinding bind(@NonNull View rootView) {
    int id;
    // The ID is recorded before each lookup, so breaking out of this block leaves id pointing at
    // the first view, in this order, that findChildViewById could not find.
    missingId: {
      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.buttons_vertical;
      LinearLayout buttonsVertical = ViewBindings.findChildViewById(rootView, id);
      if (buttonsVertical == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.divider_horizontal;
      View dividerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (dividerHorizontal == null) {
        break missingId;
      }

      id = R.id.divider_vertical;
      View dividerVertical = ViewBindings.findChildViewById(rootView, id);
      if (dividerVertical == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.negative_button;
      YYButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.negative_button_v;
      YYButton negativeButtonV = ViewBindings.findChildViewById(rootView, id);
      if (negativeButtonV == null) {
        break missingId;
      }

      id = R.id.position_button;
      YYButton positionButton = ViewBindings.findChildViewById(rootView, id);
      if (positionButton == null) {
        break missingId;
      }

      id = R.id.position_button_v;
      YYButton positionButtonV = ViewBindings.findChildViewById(rootView, id);
      if (positionButtonV == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; otherwise ClassCastException is
      // thrown instead of the missing-view error.
      return new ConfirmDialogBinding((FrameLayout) rootView, buttons, buttonsVertical, close,
          dividerHorizontal, dividerVertical, msg, negativeButton, negativeButtonV, positionButton,
          positionButtonV, text);
    }
    // Turns the recorded ID into its resource name. Example: if divider_vertical is the first
    // absent view, the message ends with that name in the package:id/divider_vertical form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
