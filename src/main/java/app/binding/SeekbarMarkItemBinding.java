/*
 * Binds the layout_seekbar_mark_item layout to a holder rooted at a ConstraintLayout with eleven
 * required children. These include value texts, two Group views, a YYButton, a vertical seek bar
 * and three views with ids v_l_0 to v_l_2. inflate builds the tree and hands its root to bind,
 * which searches for each child beneath the root in a fixed order. Each id is assigned to one
 * shared variable before its lookup. Construction happens only if all eleven are found; otherwise
 * the first missing id is turned into a resource name and thrown.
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

public final class SeekbarMarkItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView centerValueText;

  @NonNull
  public final Group lineGroup;

  @NonNull
  public final TextView maxValueText;

  @NonNull
  public final TextView minValueText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final YYButton seekValueText;

  @NonNull
  public final YYVerticalSeekBar seekbar;

  @NonNull
  public final View vL_0;

  @NonNull
  public final View vL_1;

  @NonNull
  public final View vL_2;

  @NonNull
  public final Group valueGroup;

  public SeekbarMarkItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView centerValueText, @NonNull Group lineGroup, @NonNull TextView maxValueText,
      @NonNull TextView minValueText, @NonNull TextView nameText,
      @NonNull YYButton seekValueText, @NonNull YYVerticalSeekBar seekbar, @NonNull View vL_0,
      @NonNull View vL_1, @NonNull View vL_2, @NonNull Group valueGroup) {
    this.rootView = rootView;
    this.centerValueText = centerValueText;
    this.lineGroup = lineGroup;
    this.maxValueText = maxValueText;
    this.minValueText = minValueText;
    this.nameText = nameText;
    this.seekValueText = seekValueText;
    this.seekbar = seekbar;
    this.vL_0 = vL_0;
    this.vL_1 = vL_1;
    this.vL_2 = vL_2;
    this.valueGroup = valueGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekbarMarkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attach false, so addView is never reached and no parent layout
    // parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeekbarMarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in the inflater call. The root is attached only by the explicit addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_seekbar_mark_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekbarMarkItemBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.center_value_text;
      TextView centerValueText = ViewBindings.findChildViewById(rootView, id);
      if (centerValueText == null) {
        break missingId;
      }

      // Example: with center_value_text present but line_group missing, id is R.id.line_group at
      // the break and the message names that resource. The nine later lookups never run.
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

      id = R.id.name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.seek_value_text;
      // The generic lookup casts its result to the declared type. A view of another class under
      // seek_value_text therefore throws ClassCastException rather than reaching the null check.
      YYButton seekValueText = ViewBindings.findChildViewById(rootView, id);
      if (seekValueText == null) {
        break missingId;
      }

      id = R.id.seekbar;
      YYVerticalSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      // The three v_l_ lookups run in index order, so if more than one is absent only the lowest
      // index is reported.
      id = R.id.v_l_0;
      View vL_0 = ViewBindings.findChildViewById(rootView, id);
      if (vL_0 == null) {
        break missingId;
      }

      id = R.id.v_l_1;
      View vL_1 = ViewBindings.findChildViewById(rootView, id);
      if (vL_1 == null) {
        break missingId;
      }

      id = R.id.v_l_2;
      View vL_2 = ViewBindings.findChildViewById(rootView, id);
      if (vL_2 == null) {
        break missingId;
      }

      id = R.id.value_group;
      Group valueGroup = ViewBindings.findChildViewById(rootView, id);
      if (valueGroup == null) {
        break missingId;
      }

      // The arguments follow the lookup order, which also matches the constructor's parameter
      // order.
      return new SeekbarMarkItemBinding((ConstraintLayout) rootView, centerValueText, lineGroup,
          maxValueText, minValueText, nameText, seekValueText, seekbar, vL_0, vL_1, vL_2,
          valueGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
