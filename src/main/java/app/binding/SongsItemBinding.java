/*
 * Binds a song list item rooted in a ConstraintLayout, with an image, a lock icon, practice type
 * and name texts, a start row and a further image view. inflate inflates the item layout and
 * passes the root to bind. bind resolves six children by ID in a fixed order and builds the
 * binding only when all of them exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class SongsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * ImageFilterView comes from ConstraintLayout's utils package. The view under the image ID must
   * be of that type for bind to succeed.
   */
  @NonNull
  public final ImageFilterView image;

  @NonNull
  public final AppCompatImageView lockIcon;

  @NonNull
  public final TextView practiceType;

  @NonNull
  public final TextView songsName;

  @NonNull
  public final LinearLayout startLayout;

  /**
   * Filled from the view with ID v0.
   */
  @NonNull
  public final AppCompatImageView v0;

  public SongsItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView image,
      @NonNull AppCompatImageView lockIcon, @NonNull TextView practiceType,
      @NonNull TextView songsName, @NonNull LinearLayout startLayout,
      @NonNull AppCompatImageView v0) {
    this.rootView = rootView;
    this.image = image;
    this.lockIcon = lockIcon;
    this.practiceType = practiceType;
    this.songsName = songsName;
    this.startLayout = startLayout;
    this.v0 = v0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SongsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without receiving the view. Attaching happens below,
    // and only with a non-null parent.
    View root = inflater.inflate(R.layout.layout_songs_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongsItemBinding bind(@NonNull View rootView) {
    // Set before each of the six lookups. If start_layout is missing, id holds that ID when the
    // block is left, so the message names start_layout even though image, lock_icon, practice_type
    // and songs_name were found.
    int id;
    missingId: {
      id = R.id.image;
      ImageFilterView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lock_icon;
      AppCompatImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.practice_type;
      TextView practiceType = ViewBindings.findChildViewById(rootView, id);
      if (practiceType == null) {
        break missingId;
      }

      id = R.id.songs_name;
      TextView songsName = ViewBindings.findChildViewById(rootView, id);
      if (songsName == null) {
        break missingId;
      }

      id = R.id.start_layout;
      LinearLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.v0;
      AppCompatImageView v0 = ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SongsItemBinding((ConstraintLayout) rootView, image, lockIcon, practiceType,
          songsName, startLayout, v0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
