/*
 * Binds a seekbar item layout: a ConstraintLayout root with value and name TextViews, a YYButton,
 * a YYVerticalSeekBar, three plain Views, and two ConstraintLayout Groups. inflate builds the
 * tree, optionally attaches it, and calls bind. bind looks up all eleven children in a fixed order
 * and builds the binding only once every lookup succeeds. The shared id variable lets the first
 * failing lookup be named in the NullPointerException message.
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

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYVerticalSeekBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SeekbarLeftMarkItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView centerValueText;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references, so hiding it affects
   * views outside its own bounds.
   */
  @NonNull
  public final Group lineGroup;

  @NonNull
  public final TextView maxValueText;

  @NonNull
  public final TextView minValueText;

  @NonNull
  public final TextView nameText;

  /**
   * Held as a YYButton, so its id must resolve to that type or bind throws ClassCastException.
   */
  @NonNull
  public final YYButton seekValueText;

  @NonNull
  public final YYVerticalSeekBar seekbar;

  /**
   * vL0, vL1 and vL2 are plain Views with no cast, so any view type under their ids is accepted.
   */
  @NonNull
  public final View vL0;

  @NonNull
  public final View vL1;

  @NonNull
  public final View vL2;

  /**
   * A second Group. Its referenced views are set in the layout, not by this class.
   */
  @NonNull
  public final Group valueGroup;

  /**
   * The constructor stores these references as given. Three Views and three TextViews share types,
   * so swapping any pair still compiles and is caught by nothing here.
   */
  public SeekbarLeftMarkItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView centerValueText, @NonNull Group lineGroup, @NonNull TextView maxValueText,
      @NonNull TextView minValueText, @NonNull TextView nameText,
      @NonNull YYButton seekValueText, @NonNull YYVerticalSeekBar seekbar, @NonNull View vL0,
      @NonNull View vL1, @NonNull View vL2, @NonNull Group valueGroup) {
    this.rootView = rootView;
    this.centerValueText = centerValueText;
    this.lineGroup = lineGroup;
    this.maxValueText = maxValueText;
    this.minValueText = minValueText;
    this.nameText = nameText;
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
    return rootView;
  }

  @NonNull
  public static SeekbarLeftMarkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeekbarLeftMarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attachToParent true needs a non-null parent to add
    // the view.
    View root = inflater.inflate(R.layout.layout_seekbar_left_mark_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekbarLeftMarkItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block on the first null skips every later lookup and falls through to
    // the error message below.
    missingId: {
      id = R.id.center_value_text;
      TextView centerValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (centerValueText == null) {
        break missingId;
      }

      id = R.id.line_group;
      Group lineGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (lineGroup == null) {
        break missingId;
      }

      id = R.id.max_value_text;
      TextView maxValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (maxValueText == null) {
        break missingId;
      }

      id = R.id.min_value_text;
      TextView minValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (minValueText == null) {
        break missingId;
      }

      // nameText is found by the id name, not name_text, so a search of the layout for the field
      // name will not match.
      id = R.id.name;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.seek_value_text;
      YYButton seekValueText = (YYButton) ViewBindings.findChildViewById(rootView, id);
      if (seekValueText == null) {
        break missingId;
      }

      id = R.id.seekbar;
      // This is a checked cast, so a plain seek bar under this id throws ClassCastException rather
      // than the missing-view message.
      YYVerticalSeekBar seekbar = (YYVerticalSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      // If v_l_0 is missing, id equals R.id.v_l_0 at the break, and the message names it even when
      // v_l_1 and v_l_2 are also missing.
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
      Group valueGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (valueGroup == null) {
        break missingId;
      }

      // The root cast comes last, after all eleven children are found.
      return new SeekbarLeftMarkItemBinding((ConstraintLayout) rootView, centerValueText, lineGroup,
          maxValueText, minValueText, nameText, seekValueText, seekbar, vL0, vL1, vL2, valueGroup);
    }
    // getResourceName renders the failed id as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
