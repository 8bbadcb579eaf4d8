/*
 * Wraps a view tree inflated from view_chord_playing_line_char2 and keeps typed references to its
 * root and to one text child, so callers avoid repeated lookups. The inflate overloads create the
 * tree and pass it to bind, which finds the pre_text child, builds the holder, or throws with the
 * name of the missing id.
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

public final class ChordPlayingLineCharBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView preText;

  public ChordPlayingLineCharBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView preText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.preText = preText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChordPlayingLineCharBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChordPlayingLineCharBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in this call, so the parent only supplies layout parameters. The root is
    // added afterwards when attachToParent is true, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.view_chord_playing_line_char2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChordPlayingLineCharBinding bind(@NonNull View rootView) {
    // The root itself is also exposed as the content layout.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.pre_text;
      // If pre_text is absent, control leaves the labelled block with id still set to it, and the
      // exception below carries its resource name.
      TextView preText = ViewBindings.findChildViewById(rootView, id);
      if (preText == null) {
        break missingId;
      }

      return new ChordPlayingLineCharBinding((ConstraintLayout) rootView, contentLayout, preText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
