/*
 * Wraps an existing music player view in a binding with one final field per child: a
 * ConstraintLayout holding a play button image, a progress SeekBar, song name and artist text and
 * a cover image. There is no inflate method, so the caller creates the view and passes its root to
 * bind. bind checks the five ids in order and returns the binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class MusicPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final SeekBar playProgressBar;

  @NonNull
  public final TextView songArtist;

  @NonNull
  public final AppCompatImageView songCover;

  @NonNull
  public final TextView songName;

  public MusicPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView play,
      @NonNull SeekBar playProgressBar, @NonNull TextView songArtist,
      @NonNull AppCompatImageView songCover, @NonNull TextView songName) {
    this.rootView = rootView;
    this.play = play;
    this.playProgressBar = playProgressBar;
    this.songArtist = songArtist;
    this.songCover = songCover;
    this.songName = songName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicPlayerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The search goes through rootView's children and their descendants, so these ids must sit
    // under the root, not on the root view itself.
    missingId: {
      id = R.id.play;
      AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.play_progress_bar;
      SeekBar playProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (playProgressBar == null) {
        break missingId;
      }

      id = R.id.song_artist;
      TextView songArtist = ViewBindings.findChildViewById(rootView, id);
      if (songArtist == null) {
        break missingId;
      }

      id = R.id.song_cover;
      AppCompatImageView songCover = ViewBindings.findChildViewById(rootView, id);
      if (songCover == null) {
        break missingId;
      }

      id = R.id.song_name;
      TextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException when the view passed in has a
      // different type, even if all five children were found.
      return new MusicPlayerBinding((ConstraintLayout) rootView, play, playProgressBar, songArtist,
          songCover, songName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
