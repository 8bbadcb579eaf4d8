/*
 * Binds the layout_song_track_item layout, a YYConstraintLayout root with cover, song_name, type
 * and v0 children. inflate builds the tree and calls bind, which checks those ids in that order
 * and throws a NullPointerException naming the first absent one. Otherwise bind stores all four
 * children together with the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYConstraintLayout;
import com.garlavio.ui.views.YYRoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SongTrackItemBinding implements ViewBinding {
  public final YYConstraintLayout rootView;

  public final YYRoundedImageView cover;

  public final AppCompatImageView icon;

  public final TextView songName;

  public final TextView type;

  /**
   * icon is the last parameter but the second field; songName and type are both TextView, so
   * swapping them compiles and silently binds the wrong views.
   */
  public SongTrackItemBinding(YYConstraintLayout rootView,
      YYRoundedImageView cover, TextView songName, TextView type,
      AppCompatImageView icon) {
    this.rootView = rootView;
    this.cover = cover;
    this.songName = songName;
    this.type = type;
    this.icon = icon;
  }

  @Override
  public YYConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attachToRoot is always false for the inflater; when attachToParent is true, the root is added
   * with addView, which requires parent to be non-null.
   */
  public static SongTrackItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_song_track_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SongTrackItemBinding bind(View rootView) {
    // ViewBindings.findChildViewById looks up a view by id under rootView; null means the view is missing
    int id;
    // For example, if cover and song_name resolve but type does not, id still holds R.id.type at
    // the break and v0 is never looked up.
    missingId: {
      id = R.id.cover;
      YYRoundedImageView cover = (YYRoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.song_name;
      TextView songName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.v0;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the root is not a YYConstraintLayout.
      return new SongTrackItemBinding((YYConstraintLayout) rootView, cover, songName, type, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
