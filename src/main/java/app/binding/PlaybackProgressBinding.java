/*
 * Binds a ConstraintLayout root to six required children: a constraint Group, a plain View, three
 * TextViews and a SeekBar. It offers only bind, so the view must already be inflated elsewhere
 * before a binding can be made. bind finds each child by ID in field order and throws naming the
 * first one absent.
 */
package app.binding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class PlaybackProgressBinding implements ViewBinding {
  /** The root view. */
  public final ConstraintLayout rootView;

  /** The view with ID center_group. */
  public final Group centerGroup;

  /** The view with ID center_line. */
  public final View centerLine;

  /** The view with ID center_text. */
  public final TextView centerText;

  /** The view with ID name. */
  public final TextView name;

  /** The view with ID progress_count_view. */
  public final TextView progressCountView;

  /** The view with ID seek_bar. */
  public final SeekBar seekBar;

  public PlaybackProgressBinding(ConstraintLayout rootView, Group centerGroup, View centerLine,
      TextView centerText, TextView name, TextView progressCountView, SeekBar seekBar) {
    this.rootView = rootView;
    this.centerGroup = centerGroup;
    this.centerLine = centerLine;
    this.centerText = centerText;
    this.name = name;
    this.progressCountView = progressCountView;
    this.seekBar = seekBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PlaybackProgressBinding bind(View rootView) {
    // Tracks the ID under lookup so the error message can name it.
    int id;
    missingId: {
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
      // seek_bar is the last lookup, so its absence is reported only when the five earlier IDs
      // were all found.
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after every lookup, so a missing child is reported
      // ahead of a wrong root type.
      return new PlaybackProgressBinding((ConstraintLayout) rootView, centerGroup, centerLine,
          centerText, name, progressCountView, seekBar);
    }
    // Example: a root holding every child but progress_count_view reports R.id.progress_count_view
    // by name and never reaches seek_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
