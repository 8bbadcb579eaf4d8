/*
 * Binds the drum practice type item layout, exposing its ConstraintLayout root, a
 * YYRoundedImageView background and a title text. inflate always ends in bind, which throws a
 * NullPointerException naming the first of the two IDs it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYRoundedImageView;

public final class LayoutDrumPracticeTypeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final YYRoundedImageView bg;

  @NonNull
  public final TextView title;

  public LayoutDrumPracticeTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull YYRoundedImageView bg, @NonNull TextView title) {
    this.rootView = rootView;
    this.bg = bg;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrumPracticeTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_drum_practice_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrumPracticeTypeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bg is looked up first, so when both children are missing the message names bg rather than
      // title.
      id = R.id.bg;
      YYRoundedImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // both children were found.
      return new LayoutDrumPracticeTypeItemBinding((ConstraintLayout) rootView, bg, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
