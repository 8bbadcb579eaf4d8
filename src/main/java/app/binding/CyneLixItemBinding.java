/*
 * Binds an item whose ConstraintLayout root holds an included switch row, a LinearLayout, a
 * TextView, an image and one more view. With no inflate here, bind works on an already inflated
 * view: it resolves each id, wraps the switch include in SwitchItemBinding, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class CyneLixItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Built from the include with id chase_switch_layout, so the switch row's inner views are
   * accessed through this nested binding.
   */
  @NonNull
  public final SwitchItemBinding chaseSwitch;

  /**
   * cyneLixLayout and cyneLixName are looked up as drum_pad_layout and drum_pad_name, so a layout
   * rename must change those ids, not the field names.
   */
  @NonNull
  public final LinearLayout cyneLixLayout;

  @NonNull
  public final TextView cyneLixName;

  @NonNull
  public final AppCompatImageView padImage;

  @NonNull
  public final View v0;

  public CyneLixItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchItemBinding chaseSwitch, @NonNull LinearLayout cyneLixLayout,
      @NonNull TextView cyneLixName, @NonNull AppCompatImageView padImage, @NonNull View v0) {
    this.rootView = rootView;
    this.chaseSwitch = chaseSwitch;
    this.cyneLixLayout = cyneLixLayout;
    this.cyneLixName = cyneLixName;
    this.padImage = padImage;
    this.v0 = v0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CyneLixItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found.
    int id;
    missingId: {
      id = R.id.chase_switch_layout;
      View chaseSwitch = ViewBindings.findChildViewById(rootView, id);
      if (chaseSwitch == null) {
        break missingId;
      }
      // Wrapping happens before drum_pad_layout is checked, so any exception from
      // SwitchItemBinding.bind is raised first.
      SwitchItemBinding binding_chaseSwitch = SwitchItemBinding.bind(chaseSwitch);

      id = R.id.drum_pad_layout;
      LinearLayout cyneLixLayout = ViewBindings.findChildViewById(rootView, id);
      if (cyneLixLayout == null) {
        break missingId;
      }

      id = R.id.drum_pad_name;
      TextView cyneLixName = ViewBindings.findChildViewById(rootView, id);
      if (cyneLixName == null) {
        break missingId;
      }

      id = R.id.pad_image;
      AppCompatImageView padImage = ViewBindings.findChildViewById(rootView, id);
      if (padImage == null) {
        break missingId;
      }

      id = R.id.v0;
      View v0 = ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      // The cast requires the item's root to be a ConstraintLayout.
      return new CyneLixItemBinding((ConstraintLayout) rootView, binding_chaseSwitch, cyneLixLayout,
          cyneLixName, padImage, v0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
