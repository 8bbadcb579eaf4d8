/*
 * Wraps the preset synth seek bar row. inflate builds the row from its layout and passes the root
 * to bind. bind fetches the value text, the seek bar and its label by id and keeps them with the
 * root in final fields. A missing view stops binding with a NullPointerException naming the id
 * that was not found.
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

public final class PresetSynthSeekBarItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up under the id progress; it is a TextView, separate from the SeekBar and its own
   * progress value.
   */
  @NonNull
  public final TextView progressText;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView seekBarNameText;

  public PresetSynthSeekBarItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView progressText, @NonNull SeekBar seekBar, @NonNull TextView seekBarNameText) {
    this.rootView = rootView;
    this.progressText = progressText;
    this.seekBar = seekBar;
    this.seekBarNameText = seekBarNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresetSynthSeekBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the row root rather than the parent, so bind
    // gets the ConstraintLayout. A true flag then attaches the row by hand and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_preset_synth_item_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresetSynthSeekBarItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception.
    int id;
    // Lookup order decides which id is reported: with seek_bar and seek_bar_name both absent,
    // progress is found, seek_bar breaks, and the message names seek_bar.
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
      TextView seekBarNameText = ViewBindings.findChildViewById(rootView, id);
      if (seekBarNameText == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ConstraintLayout.
      return new PresetSynthSeekBarItemBinding((ConstraintLayout) rootView, progressText, seekBar,
          seekBarNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
