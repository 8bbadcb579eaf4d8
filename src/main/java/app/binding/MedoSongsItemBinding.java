/*
 * Binds the songs item layout, a ConstraintLayout with a name TextView and a song_cover image, so
 * callers can set both through fields after one inflate-and-bind pass.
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

public final class MedoSongsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView name;

  @NonNull
  public final YYRoundedImageView songCover;

  /**
   * Keeps the given references as they are; bind is what guarantees they are non-null.
   */
  public MedoSongsItemBinding(@NonNull ConstraintLayout root, @NonNull TextView name,
      @NonNull YYRoundedImageView songCover) {
    this.root = root;
    this.name = name;
    this.songCover = songCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MedoSongsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only on request, so bind always gets the layout root;
    // attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.layout_medo_songs_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedoSongsItemBinding bind(@NonNull View rootView) {
    int id;
    // name is checked before song_cover, so when both are missing the exception names name; the
    // cast below assumes a ConstraintLayout root.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.song_cover;
      YYRoundedImageView songCover = ViewBindings.findChildViewById(rootView, id);
      if (songCover == null) {
        break missingId;
      }

      return new MedoSongsItemBinding((ConstraintLayout) rootView, name, songCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
