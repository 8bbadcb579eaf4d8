/*
 * Binds layout_drum_songs_item, a ConstraintLayout item with two ImageFilterView images, three
 * text views and two LinearLayouts, to public final fields. inflate builds the item without
 * attaching it and hands it to bind, which finds the seven children in declaration order and
 * builds the binding only if each one is present; otherwise it throws naming the first id it could
 * not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class LayoutDrumSongsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView image;

  @NonNull
  public final TextView songName;

  @NonNull
  public final LinearLayout startLayout;

  @NonNull
  public final TextView style;

  @NonNull
  public final ImageFilterView cover;

  @NonNull
  public final TextView genre;

  @NonNull
  public final LinearLayout stars;

  public LayoutDrumSongsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView image, @NonNull TextView songName,
      @NonNull LinearLayout startLayout, @NonNull TextView style, @NonNull ImageFilterView cover,
      @NonNull TextView genre, @NonNull LinearLayout stars) {
    this.rootView = rootView;
    this.image = image;
    this.songName = songName;
    this.startLayout = startLayout;
    this.style = style;
    this.cover = cover;
    this.genre = genre;
    this.stars = stars;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrumSongsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a true attachToParent then calls addView, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_drum_songs_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrumSongsItemBinding bind(@NonNull View rootView) {
    // The lookups stop at the first null; with image and song_name found but start_layout missing,
    // id stays R.id.start_layout and style, cover, genre and stars are never searched.
    int id;
    missingId: {
      id = R.id.image;
      // The result type is inferred from the variable, so a view of another class under this id
      // throws ClassCastException here instead of breaking out.
      ImageFilterView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.song_name;
      TextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      id = R.id.start_layout;
      LinearLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.style;
      TextView style = ViewBindings.findChildViewById(rootView, id);
      if (style == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageFilterView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.genre;
      TextView genre = ViewBindings.findChildViewById(rootView, id);
      if (genre == null) {
        break missingId;
      }

      id = R.id.stars;
      LinearLayout stars = ViewBindings.findChildViewById(rootView, id);
      if (stars == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new LayoutDrumSongsItemBinding((ConstraintLayout) rootView, image, songName,
          startLayout, style, cover, genre, stars);
    }
    // getResourceName expands the int id into its full resource name, so the message identifies
    // the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
