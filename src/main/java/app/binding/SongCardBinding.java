/*
 * Gives typed access to the children of a song card: five TextViews and an ImageFilterView cover
 * under a ConstraintLayout root. There is no inflate method, so an existing tree is passed to
 * bind. bind looks up closed, practice_type, song_author, song_cover, song_name and v0 in that
 * order, then casts the root. The first id with no view becomes a NullPointerException naming that
 * resource.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SongCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView closed;

  @NonNull
  public final TextView practiceType;

  @NonNull
  public final TextView songAuthor;

  @NonNull
  public final ImageFilterView songCover;

  @NonNull
  public final TextView songName;

  /**
   * Bound from the view with id v0.
   */
  @NonNull
  public final TextView v0;

  public SongCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView closed,
      @NonNull TextView practiceType, @NonNull TextView songAuthor,
      @NonNull ImageFilterView songCover, @NonNull TextView songName, @NonNull TextView v0) {
    this.rootView = rootView;
    this.closed = closed;
    this.practiceType = practiceType;
    this.songAuthor = songAuthor;
    this.songCover = songCover;
    this.songName = songName;
    this.v0 = v0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only entry point; it never inflates and expects a ConstraintLayout root holding all six ids.
   */
  @NonNull
  public static SongCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.closed;
      // id is reassigned before each lookup so that, after an early break, it names the view that
      // failed. If several ids are missing, only the first in this order is reported.
      TextView closed = ViewBindings.findChildViewById(rootView, id);
      if (closed == null) {
        break missingId;
      }

      id = R.id.practice_type;
      TextView practiceType = ViewBindings.findChildViewById(rootView, id);
      if (practiceType == null) {
        break missingId;
      }

      id = R.id.song_author;
      TextView songAuthor = ViewBindings.findChildViewById(rootView, id);
      if (songAuthor == null) {
        break missingId;
      }

      id = R.id.song_cover;
      // The cover is typed as ImageFilterView, so a different image class under song_cover throws
      // ClassCastException rather than the missing-view error.
      ImageFilterView songCover = ViewBindings.findChildViewById(rootView, id);
      if (songCover == null) {
        break missingId;
      }

      id = R.id.song_name;
      TextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      id = R.id.v0;
      TextView v0 = ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      // Reached only once every lookup succeeded; a root of another class throws
      // ClassCastException here.
      return new SongCardBinding((ConstraintLayout) rootView, closed, practiceType, songAuthor,
          songCover, songName, v0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
