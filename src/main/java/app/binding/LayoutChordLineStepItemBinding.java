/*
 * Gives typed access to the three named children of the layout_chord_line_step_item layout: a
 * default TextView and two LinearLayouts. inflate creates the tree and hands its root to bind.
 * bind looks up default_text, step_chord_cover_layout and step_chord_layout in that order and
 * casts the root to ConstraintLayout. The first missing id stops the scan and is reported in a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutChordLineStepItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView defaultText;

  @NonNull
  public final LinearLayout stepChordCoverLayout;

  @NonNull
  public final LinearLayout stepChordLayout;

  public LayoutChordLineStepItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView defaultText, @NonNull LinearLayout stepChordCoverLayout,
      @NonNull LinearLayout stepChordLayout) {
    this.rootView = rootView;
    this.defaultText = defaultText;
    this.stepChordCoverLayout = stepChordCoverLayout;
    this.stepChordLayout = stepChordLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChordLineStepItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters; attaching, if
    // requested, is done by the addView below.
    View root = inflater.inflate(R.layout.layout_chord_line_step_item, parent, false);
    // A true flag with a null parent throws a NullPointerException here, before any binding takes
    // place.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-built tree whose root is a ConstraintLayout; it never inflates.
   */
  @NonNull
  public static LayoutChordLineStepItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup keeps it pointing at the failing view when the block is left
      // early. For example, a missing step_chord_layout is reported even if the other two were
      // found.
      id = R.id.default_text;
      TextView defaultText = ViewBindings.findChildViewById(rootView, id);
      if (defaultText == null) {
        break missingId;
      }

      id = R.id.step_chord_cover_layout;
      LinearLayout stepChordCoverLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepChordCoverLayout == null) {
        break missingId;
      }

      id = R.id.step_chord_layout;
      LinearLayout stepChordLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepChordLayout == null) {
        break missingId;
      }

      // The root is cast only after all three children were found, so a wrong root type is
      // detected last.
      return new LayoutChordLineStepItemBinding((ConstraintLayout) rootView, defaultText,
          stepChordCoverLayout, stepChordLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
