/*
 * Binds the dialog_connect_prompts_check layout to typed fields. inflate builds the view tree
 * detached, optionally adds it to a parent, and passes the root to bind. bind looks up seven
 * required children in a fixed order under the root and, on success, wraps them together with the
 * root, which must be a FrameLayout, in one holder. The first child not found stops the lookup and
 * its id is named in a NullPointerException, so a caller gets either every view or none.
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

public final class DialogConnectPromptsCheckBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView checkButton;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final TextView checkTips;

  @NonNull
  public final TextView msg;

  @NonNull
  public final YYButton negativeButton;

  @NonNull
  public final YYButton positionButton;

  @NonNull
  public final TextView text;

  public DialogConnectPromptsCheckBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView checkButton, @NonNull LinearLayout checkLayout,
      @NonNull TextView checkTips, @NonNull TextView msg, @NonNull YYButton negativeButton,
      @NonNull YYButton positionButton, @NonNull TextView text) {
    this.rootView = rootView;
    this.checkButton = checkButton;
    this.checkLayout = checkLayout;
    this.checkTips = checkTips;
    this.msg = msg;
    this.negativeButton = negativeButton;
    this.positionButton = positionButton;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConnectPromptsCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here so that attaching happens only in the explicit addView below, while a
    // non-null parent still lets the inflater size the root from it. Calling with attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_connect_prompts_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConnectPromptsCheckBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the error path,
    // while id remembers which lookup failed; with both check_button and msg missing, only
    // check_button is reported because it is searched first.
    missingId: {
      id = R.id.check_button;
      ImageView checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.check_layout;
      LinearLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.check_tips;
      TextView checkTips = ViewBindings.findChildViewById(rootView, id);
      if (checkTips == null) {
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

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to FrameLayout to match the field type and getRoot; a layout whose root
      // is another type fails here with ClassCastException.
      return new DialogConnectPromptsCheckBinding((FrameLayout) rootView, checkButton, checkLayout,
          checkTips, msg, negativeButton, positionButton, text);
    }
    // getResourceName yields the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
