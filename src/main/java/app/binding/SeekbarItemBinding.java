/*
 * Binds the vertical seek bar item layout. inflate builds it, and bind collects the seek bar, its
 * value labels, the views under v_l_0, v_l_1 and v_l_2, and two ConstraintLayout Groups in a fixed
 * order; the constructor stores them with the root. The one-argument inflate is a shortcut for a
 * detached view with no parent. A missing child stops binding at that id and raises a
 * NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYVerticalSeekBar;

public final class SeekbarItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView centerValueText;

  /**
   * Bound as a Group; a different view class under line_group makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final Group lineGroup;

  @NonNull
  public final TextView maxValueText;

  @NonNull
  public final TextView minValueText;

  /**
   * The field name ends in Text but its type is YYButton; bind requires the view under
   * seek_value_text to be a YYButton.
   */
  @NonNull
  public final YYButton seekValueText;

  @NonNull
  public final YYVerticalSeekBar seekbar;

  @NonNull
  public final View vL0;

  @NonNull
  public final View vL1;

  @NonNull
  public final View vL2;

  @NonNull
  public final Group valueGroup;

  /**
   * Assigns in parameter order with no checks; bind only calls it after every lookup has returned
   * non-null.
   */
  public SeekbarItemBinding(@NonNull ConstraintLayout root, @NonNull TextView centerValueText,
      @NonNull Group lineGroup, @NonNull TextView maxValueText, @NonNull TextView minValueText,
      @NonNull YYButton seekValueText, @NonNull YYVerticalSeekBar seekbar, @NonNull View vL0,
      @NonNull View vL1, @NonNull View vL2, @NonNull Group valueGroup) {
    this.root = root;
    this.centerValueText = centerValueText;
    this.lineGroup = lineGroup;
    this.maxValueText = maxValueText;
    this.minValueText = minValueText;
    this.seekValueText = seekValueText;
    this.seekbar = seekbar;
    this.vL0 = vL0;
    this.vL1 = vL1;
    this.vL2 = vL2;
    this.valueGroup = valueGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SeekbarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone view: parent is null and attachToParent is false, so no addView
    // happens and the null parent is never touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeekbarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always detached at inflation; a true attachToParent then needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.layout_seekbar_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekbarItemBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides the reported id: if seekbar and value_group are both missing,
    // the search stops at seekbar and value_group is not looked up.
    missingId: {
      id = R.id.center_value_text;
      TextView centerValueText = ViewBindings.findChildViewById(rootView, id);
      if (centerValueText == null) {
        break missingId;
      }

      id = R.id.line_group;
      Group lineGroup = ViewBindings.findChildViewById(rootView, id);
      if (lineGroup == null) {
        break missingId;
      }

      id = R.id.max_value_text;
      TextView maxValueText = ViewBindings.findChildViewById(rootView, id);
      if (maxValueText == null) {
        break missingId;
      }

      id = R.id.min_value_text;
      TextView minValueText = ViewBindings.findChildViewById(rootView, id);
      if (minValueText == null) {
        break missingId;
      }

      id = R.id.seek_value_text;
      YYButton seekValueText = ViewBindings.findChildViewById(rootView, id);
      if (seekValueText == null) {
        break missingId;
      }

      id = R.id.seekbar;
      YYVerticalSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.v_l_0;
      View vL0 = ViewBindings.findChildViewById(rootView, id);
      if (vL0 == null) {
        break missingId;
      }

      id = R.id.v_l_1;
      View vL1 = ViewBindings.findChildViewById(rootView, id);
      if (vL1 == null) {
        break missingId;
      }

      id = R.id.v_l_2;
      View vL2 = ViewBindings.findChildViewById(rootView, id);
      if (vL2 == null) {
        break missingId;
      }

      id = R.id.value_group;
      Group valueGroup = ViewBindings.findChildViewById(rootView, id);
      if (valueGroup == null) {
        break missingId;
      }

      return new SeekbarItemBinding((ConstraintLayout) rootView, centerValueText, lineGroup,
          maxValueText, minValueText, seekValueText, seekbar, vL0, vL1, vL2, valueGroup);
    }
    // id still holds the last requested resource, which is the one that failed; getResourceName
    // turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
