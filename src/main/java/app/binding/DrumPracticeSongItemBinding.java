/*
 * Binds the layout_drum_practice_song_item layout to a holder with its LinearLayout root and two
 * text children, index_text and title. Only the three-argument inflate exists here, so callers
 * always pass a parent and an attach flag. bind looks up both children in order and throws naming
 * the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class DrumPracticeSongItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView indexText;

  @NonNull
  public final TextView title;

  public DrumPracticeSongItemBinding(@NonNull LinearLayout rootView, @NonNull TextView indexText,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.indexText = indexText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrumPracticeSongItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in the inflater call so the parent only sets layout parameters. The root is
    // added by hand when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_drum_practice_song_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrumPracticeSongItemBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.index_text;
      TextView indexText = ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }

      // Reached only if index_text was found. A missing title then leaves id as R.id.title for the
      // message.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DrumPracticeSongItemBinding((LinearLayout) rootView, indexText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
