/*
 * Wraps one inflated chord-line row so callers reach its root ConstraintLayout and four required
 * child views through final fields instead of repeated lookups. Either inflate method inflates the
 * row layout and passes the root to bind. bind resolves every child and fails at once if any is
 * absent. bind can also be called directly on a row inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

public final class ChordLineAutoPlayItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final YYButton charText;

  @NonNull
  public final ImageView correctIcon;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView keyInfo;

  /**
   * Stores the views exactly as given and checks nothing, so code calling this constructor
   * directly, rather than through bind, must pass the matching views itself.
   */
  public ChordLineAutoPlayItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull YYButton charText, @NonNull ImageView correctIcon, @NonNull ImageView errorIcon,
      @NonNull TextView keyInfo) {
    this.rootView = rootView;
    this.charText = charText;
    this.correctIcon = correctIcon;
    this.errorIcon = errorIcon;
    this.keyInfo = keyInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChordLineAutoPlayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent layout parameters and stays
    // detached until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChordLineAutoPlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the returned view is the row root and not the parent;
    // the parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_chord_line_auto_play_item, parent, false);
    // A true flag needs a non-null parent, since the root is added to it here by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChordLineAutoPlayItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.char_text;
      YYButton charText = ViewBindings.findChildViewById(rootView, id);
      if (charText == null) {
        break missingId;
      }

      id = R.id.correct_view;
      ImageView correctIcon = ViewBindings.findChildViewById(rootView, id);
      if (correctIcon == null) {
        break missingId;
      }

      id = R.id.error_view;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.key_info;
      TextView keyInfo = ViewBindings.findChildViewById(rootView, id);
      if (keyInfo == null) {
        break missingId;
      }

      // The cast requires bind to receive a ConstraintLayout root; any other type throws
      // ClassCastException instead of the missing-view exception.
      return new ChordLineAutoPlayItemBinding((ConstraintLayout) rootView, charText, correctIcon,
          errorIcon, keyInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
