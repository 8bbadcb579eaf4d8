/*
 * Gives typed access to a layout holding a SeekBar, a name TextView, a progress TextView and a
 * SwitchCompat under a ConstraintLayout root. It offers only bind, with no inflate, so the caller
 * must already hold the view tree. bind resolves the four children by id and throws, naming the
 * first one missing, if any is absent.
 */
package app.binding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SeekBarSwitchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A TextView, not the SeekBar's value: the binding does not link the two, so whatever it shows
   * is set by callers.
   */
  @NonNull
  public final TextView progress;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView seekBarName;

  @NonNull
  public final SwitchCompat switchView;

  public SeekBarSwitchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView progress,
      @NonNull SeekBar seekBar, @NonNull TextView seekBarName, @NonNull SwitchCompat switchView) {
    this.rootView = rootView;
    this.progress = progress;
    this.seekBar = seekBar;
    this.seekBarName = seekBarName;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekBarSwitchBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order progress, seek_bar, seek_bar_name, switch_view; only the
    // first missing one is reported.
    missingId: {
      id = R.id.progress;
      TextView progress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seek_bar_name;
      TextView seekBarName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seekBarName == null) {
        break missingId;
      }

      id = R.id.switch_view;
      SwitchCompat switchView = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the given view is not a ConstraintLayout.
      return new SeekBarSwitchBinding((ConstraintLayout) rootView, progress, seekBar, seekBarName,
          switchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
