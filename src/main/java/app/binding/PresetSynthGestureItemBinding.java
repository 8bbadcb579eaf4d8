/*
 * Binds a layout rooted in a LinearLayout containing a filter row, a filter type label, a progress
 * text and a SeekBar. inflate inflates the layout and passes its root to bind. bind finds all four
 * children and returns them in one binding, or throws NullPointerException naming the first one
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;

/** A view binding class. */
public final class PresetSynthGestureItemBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  /**
   * Declared as YYLinearLayout, and the generic lookup in bind takes this type from its
   * assignment, so a view of another class under this id fails with ClassCastException rather than
   * null.
   */
  @NonNull public final YYLinearLayout filterLayout;

  @NonNull public final TextView filterType;

  @NonNull public final TextView progressText;

  @NonNull public final SeekBar seekBar;

  public PresetSynthGestureItemBinding(
      @NonNull LinearLayout root,
      @NonNull YYLinearLayout filterLayout,
      @NonNull TextView filterType,
      @NonNull TextView progressText,
      @NonNull SeekBar seekBar) {
    this.root = root;
    this.filterLayout = filterLayout;
    this.filterType = filterType;
    this.progressText = progressText;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Lookup order is filter_layout, filter_type, progress_text, seek_bar. id always holds the id of
   * the lookup last attempted, which is the failing one when a break occurs.
   */
  @NonNull
  public static PresetSynthGestureItemBinding bind(@NonNull View view) {
    int id;
    missingId:
    {
      id = R.id.filter_layout;
      YYLinearLayout filterLayout = ViewBindings.findChildViewById(view, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.filter_type;
      TextView filterType = ViewBindings.findChildViewById(view, id);
      if (filterType == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(view, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(view, id);
      if (seekBar == null) {
        break missingId;
      }

      return new PresetSynthGestureItemBinding((LinearLayout) view, filterLayout, filterType,
          progressText, seekBar);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PresetSynthGestureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params from it. addView below
    // then attaches it, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_preset_synth_gusture_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
