/*
 * Binds a list item layout with a YYConstraintLayout root. inflate builds the tree, and bind looks
 * up six required children plus one optional barrier before building the binding. A missing
 * required child throws a NullPointerException naming the first absent id, while a missing barrier
 * leaves vBarrier null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYConstraintLayout;
import com.garlavio.ui.views.YYFrameLayout;
import com.garlavio.views.SmallMiniKeyboardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LevelItemBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so a root of another type throws ClassCastException.
   */
  public final YYConstraintLayout root;

  public final YYFrameLayout checkIcon;

  public final LinearLayout handLayout;

  public final SmallMiniKeyboardView keyboardView;

  public final AppCompatImageView leftHandIcon;

  public final TextView levelText;

  public final AppCompatImageView rightHandIcon;

  /**
   * The only field that can be null after bind, so callers must check it before use.
   */
  public final Barrier vBarrier;

  public LevelItemBinding(YYConstraintLayout root, YYFrameLayout checkIcon,
      LinearLayout handLayout, SmallMiniKeyboardView keyboardView,
      AppCompatImageView leftHandIcon, TextView levelText, AppCompatImageView rightHandIcon,
      Barrier vBarrier) {
    this.root = root;
    this.checkIcon = checkIcon;
    this.handLayout = handLayout;
    this.keyboardView = keyboardView;
    this.leftHandIcon = leftHandIcon;
    this.levelText = levelText;
    this.rightHandIcon = rightHandIcon;
    this.vBarrier = vBarrier;
  }

  @Override
  public YYConstraintLayout getRoot() {
    return root;
  }

  public static LevelItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params. attachToParent true needs a non-null parent for the
   * addView call.
   */
  public static LevelItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View view = inflater.inflate(R.layout.layout_level_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * id is set before each required lookup, so a break leaves it naming the view that was not
   * found.
   */
  public static LevelItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.check_icon;
      YYFrameLayout checkIcon = (YYFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.hand_layout;
      LinearLayout handLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (handLayout == null) {
        break missingId;
      }

      id = R.id.keyboard_view;
      // The cast assumes the custom keyboard view type. A different type at this id throws
      // ClassCastException.
      SmallMiniKeyboardView keyboardView = (SmallMiniKeyboardView) ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.left_hand_icon;
      AppCompatImageView leftHandIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftHandIcon == null) {
        break missingId;
      }

      id = R.id.level_text;
      TextView levelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.right_hand_icon;
      AppCompatImageView rightHandIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightHandIcon == null) {
        break missingId;
      }

      // The barrier is not required; it may be null.
      Barrier vBarrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.v_b);

      // The barrier lookup never assigns id, because a null barrier never takes the break path. id
      // still holds right_hand_icon here but is unused once this return runs.
      return new LevelItemBinding((YYConstraintLayout) rootView, checkIcon, handLayout,
          keyboardView, leftHandIcon, levelText, rightHandIcon, vBarrier);
    }
    // Reached only through a break from a required lookup, and it reports that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
