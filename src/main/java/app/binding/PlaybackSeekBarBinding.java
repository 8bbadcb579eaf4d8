/*
 * Gives typed access to the children of a seek-bar layout: a ConstraintLayout Group, a line view,
 * three TextViews and a SeekBar. There is no inflate method, so callers bind a tree built
 * elsewhere. bind looks up center_group, center_line, center_text, name, progress_count_view and
 * seek_bar in that order, then casts the root to ConstraintLayout. The first id with no view
 * becomes a NullPointerException naming that resource.
 */
package app.binding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlaybackSeekBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, looked up by id like any other child view.
   */
  @NonNull
  public final Group centerGroup;

  /**
   * Kept as a plain View, so any view class under center_line satisfies the lookup.
   */
  @NonNull
  public final View centerLine;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView progressCountView;

  @NonNull
  public final SeekBar seekBar;

  public PlaybackSeekBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group centerGroup, @NonNull View centerLine, @NonNull TextView centerText,
      @NonNull TextView name, @NonNull TextView progressCountView, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.centerGroup = centerGroup;
    this.centerLine = centerLine;
    this.centerText = centerText;
    this.name = name;
    this.progressCountView = progressCountView;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only entry point of this class; the given root must be a ConstraintLayout containing all six
   * ids.
   */
  @NonNull
  public static PlaybackSeekBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before every lookup so the failure path can name the view that was missing; for
      // example, with seek_bar and name both absent, name is reported because it is checked first.
      id = R.id.center_group;
      Group centerGroup = ViewBindings.findChildViewById(rootView, id);
      if (centerGroup == null) {
        break missingId;
      }

      id = R.id.center_line;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.center_text;
      TextView centerText = ViewBindings.findChildViewById(rootView, id);
      if (centerText == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress_count_view;
      TextView progressCountView = ViewBindings.findChildViewById(rootView, id);
      if (progressCountView == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // The root is cast only after all six children were found.
      return new PlaybackSeekBarBinding((ConstraintLayout) rootView, centerGroup, centerLine,
          centerText, name, progressCountView, seekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
