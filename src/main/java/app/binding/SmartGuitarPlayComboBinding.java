/*
 * Binds layout_smart_guitar_play_combo: a ConstraintLayout root holding a combo image, a count
 * text and left and right star images. inflate creates the root detached and optionally adds it to
 * a parent before calling bind. bind looks up the children in order, throwing with the first
 * absent id. The root field and rootView refer to the same object, since bind takes root from the
 * root view itself rather than from a child lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.doriff.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SmartGuitarPlayComboBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView combo;

  @NonNull
  public final TextView count;

  @NonNull
  public final AppCompatImageView leftStar;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView rightStar;

  public SmartGuitarPlayComboBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView combo, @NonNull TextView count,
      @NonNull AppCompatImageView leftStar, @NonNull ConstraintLayout root,
      @NonNull AppCompatImageView rightStar) {
    this.rootView = rootView;
    this.combo = combo;
    this.count = count;
    this.leftStar = leftStar;
    this.root = root;
    this.rightStar = rightStar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartGuitarPlayComboBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartGuitarPlayComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_smart_guitar_play_combo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartGuitarPlayComboBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.combo;
      AppCompatImageView combo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (combo == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.left_star;
      AppCompatImageView leftStar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftStar == null) {
        break missingId;
      }

      // root is the root view cast, not a lookup, so it can never be missing and sets no id; it is
      // always the same object as rootView.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // right_star gets its own id assignment, so a missing star reports R.id.right_star rather
      // than the left_star id left over from before root.
      id = R.id.right_star;
      AppCompatImageView rightStar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightStar == null) {
        break missingId;
      }

      return new SmartGuitarPlayComboBinding((ConstraintLayout) rootView, combo, count, leftStar,
          root, rightStar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
