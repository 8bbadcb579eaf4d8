/*
 * Wraps an already inflated ConstraintLayout holding a TextView progress and a SeekBar. Without
 * inflate methods, callers pass an existing root to bind, which finds both children or throws,
 * naming the first id it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SeekBarItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView progress;

  @NonNull
  public final SeekBar seekBar;

  public SeekBarItemBinding(@NonNull ConstraintLayout root, @NonNull TextView progress,
      @NonNull SeekBar seekBar) {
    this.root = root;
    this.progress = progress;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SeekBarItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress;
      // progress is looked up before seek_bar, so when both are missing the message names
      // progress.
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new SeekBarItemBinding((ConstraintLayout) rootView, progress, seekBar);
    }
    // id still holds the failed id, and getResourceName turns it into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
