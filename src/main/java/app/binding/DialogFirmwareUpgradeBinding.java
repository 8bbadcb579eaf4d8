/*
 * Holds typed references to the views of the dialog_firmware_upgrade layout, whose root is a
 * LinearLayout. The three-argument inflate inflates the layout, adds it to the parent when asked,
 * and passes it to bind; bind can also be called directly on a tree inflated elsewhere. bind
 * resolves seven required children one after another. The first one it cannot find stops the
 * search and produces a NullPointerException carrying that view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlavio.doriff.R;
import com.garlavio.study.views.LessonProgressBar;
import com.garlavio.ui.views.YYButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFirmwareUpgradeBinding implements ViewBinding {
  public final LinearLayout root;

  public final LinearLayout buttons;

  /**
   * Typed as a plain View, so any widget class can carry the divider_horizontal id without a cast
   * failure.
   */
  public final View dividerHorizontal;

  public final TextView msg;

  public final YYButton negativeButton;

  public final YYButton positionButton;

  /**
   * findChildViewById is generic, so assigning its result to this type inserts a cast. A view of
   * another class under progress_bar therefore fails in bind with ClassCastException.
   */
  public final LessonProgressBar progressBar;

  public final TextView title;

  public DialogFirmwareUpgradeBinding(LinearLayout root, LinearLayout buttons,
      View dividerHorizontal, TextView msg, YYButton negativeButton,
      YYButton positionButton, LessonProgressBar progressBar,
      TextView title) {
    this.root = root;
    this.buttons = buttons;
    this.dividerHorizontal = dividerHorizontal;
    this.msg = msg;
    this.negativeButton = negativeButton;
    this.positionButton = positionButton;
    this.progressBar = progressBar;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DialogFirmwareUpgradeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since it is passed straight to
    // addView.
    View root = inflater.inflate(R.layout.dialog_firmware_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogFirmwareUpgradeBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order written. When several views are absent, only the first is reported;
    // for example, buttons is reported before divider_horizontal.
    missingId: {
      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.divider_horizontal;
      View dividerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (dividerHorizontal == null) {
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

      id = R.id.position_button;
      YYButton positionButton = ViewBindings.findChildViewById(rootView, id);
      if (positionButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LessonProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogFirmwareUpgradeBinding((LinearLayout) rootView, buttons, dividerHorizontal,
          msg, negativeButton, positionButton, progressBar, title);
    }
    // getResourceName gives the full package:type/entry name of the failing id. It throws
    // Resources.NotFoundException if the resources do not know that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
