/*
 * Binds a layout_seekbar_item row: a SeekBar and two TextViews, bound from the ids progress and
 * seek_bar_name, under a ConstraintLayout root. inflate inflates against the given parent and
 * passes the root to bind. bind checks progress, seek_bar and seek_bar_name in turn and builds the
 * instance only when all three exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class SeekBarItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from id progress; the field name adds a Text suffix.
   */
  @NonNull
  public final TextView progressText;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView seekBarName;

  public SeekBarItemBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView progressText,
      @NonNull SeekBar seekBar, @NonNull TextView seekBarName) {
    this.rootView = rootView;
    this.progressText = progressText;
    this.seekBar = seekBar;
    this.seekBarName = seekBarName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekBarItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the attach under this method's control; with attachToParent true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_seekbar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekBarItemBinding2 bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.progress;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seek_bar_name;
      TextView seekBarName = ViewBindings.findChildViewById(rootView, id);
      if (seekBarName == null) {
        break missingId;
      }

      return new SeekBarItemBinding2((ConstraintLayout) rootView, progressText, seekBar,
          seekBarName);
    }
    // Only reached through a break; resolves the failing id to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
