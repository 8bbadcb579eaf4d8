/*
 * Binds a volume dialog layout whose root is a YYConstraintLayout. Six children are included
 * layouts, each wrapped in a nested binding right after it is found: five with
 * SeekBarItemBinding2.bind and one with SeekBarSwitchBinding.bind. The holder therefore exposes
 * nested bindings for those six fields and plain views for the other four. As elsewhere, the first
 * id not found ends bind with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View Binding for R.layout.dialog_g1_volume
 */
@SuppressWarnings("ALL")
public final class G1VolumeDialogBinding implements ViewBinding {
  @NonNull
  public final YYConstraintLayout rootView;

  /**
   * aPickLayout, accompanyLayout, bPickLayout, drumLayout and masterLayout share the
   * SeekBarItemBinding2 type, so code written against that type can serve each of the five.
   */
  @NonNull
  public final SeekBarItemBinding2 aPickLayout;

  @NonNull
  public final SeekBarItemBinding2 accompanyLayout;

  @NonNull
  public final SeekBarItemBinding2 bPickLayout;

  /**
   * bassLayout alone uses SeekBarSwitchBinding, a different binding class from the other five
   * nested fields.
   */
  @NonNull
  public final SeekBarSwitchBinding bassLayout;

  /**
   * close is found directly as an AppCompatImageView and is not wrapped in a nested binding.
   */
  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final SeekBarItemBinding2 drumLayout;

  @NonNull
  public final SeekBarItemBinding2 masterLayout;

  @NonNull
  public final AppCompatImageView v0;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  public G1VolumeDialogBinding(@NonNull YYConstraintLayout rootView,
      @NonNull SeekBarItemBinding2 aPickLayout, @NonNull SeekBarItemBinding2 accompanyLayout,
      @NonNull SeekBarItemBinding2 bPickLayout, @NonNull SeekBarSwitchBinding bassLayout,
      @NonNull AppCompatImageView close, @NonNull SeekBarItemBinding2 drumLayout,
      @NonNull SeekBarItemBinding2 masterLayout, @NonNull AppCompatImageView v0,
      @NonNull View v1, @NonNull View v2) {
    this.rootView = rootView;
    this.aPickLayout = aPickLayout;
    this.accompanyLayout = accompanyLayout;
    this.bPickLayout = bPickLayout;
    this.bassLayout = bassLayout;
    this.close = close;
    this.drumLayout = drumLayout;
    this.masterLayout = masterLayout;
    this.v0 = v0;
    this.v1 = v1;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public YYConstraintLayout getRoot() {
    // Returns the YYConstraintLayout root that bind received.
    return rootView;
  }

  @NonNull
  public static G1VolumeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only lends layout parameters; attachToParent true then adds
    // the root and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_g1_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static G1VolumeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each nested bind runs immediately after its lookup and before the next id is searched. An
    // exception from a nested bind therefore surfaces before later ids are checked, and it
    // bypasses the missing-id message below.
    missingId: {
      id = R.id.a_pick_layout;
      View aPickLayout = ViewBindings.findChildViewById(rootView, id);
      if (aPickLayout == null) {
        break missingId;
      }
      // The view found under a_pick_layout is handed whole to the nested binding, and only the
      // resulting binding is kept for the constructor.
      SeekBarItemBinding2 binding_aPickLayout = SeekBarItemBinding2.bind(aPickLayout);

      id = R.id.accompany_layout;
      View accompanyLayout = ViewBindings.findChildViewById(rootView, id);
      if (accompanyLayout == null) {
        break missingId;
      }
      SeekBarItemBinding2 binding_accompanyLayout = SeekBarItemBinding2.bind(accompanyLayout);

      id = R.id.b_pick_layout;
      View bPickLayout = ViewBindings.findChildViewById(rootView, id);
      if (bPickLayout == null) {
        break missingId;
      }
      SeekBarItemBinding2 binding_bPickLayout = SeekBarItemBinding2.bind(bPickLayout);

      id = R.id.bass_layout;
      View bassLayout = ViewBindings.findChildViewById(rootView, id);
      if (bassLayout == null) {
        break missingId;
      }
      SeekBarSwitchBinding binding_bassLayout = SeekBarSwitchBinding.bind(bassLayout);

      // Unlike the six rows around it, close is kept as the found view itself.
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.drum_layout;
      View drumLayout = ViewBindings.findChildViewById(rootView, id);
      if (drumLayout == null) {
        break missingId;
      }
      SeekBarItemBinding2 binding_drumLayout = SeekBarItemBinding2.bind(drumLayout);

      id = R.id.master_layout;
      View masterLayout = ViewBindings.findChildViewById(rootView, id);
      if (masterLayout == null) {
        break missingId;
      }
      SeekBarItemBinding2 binding_masterLayout = SeekBarItemBinding2.bind(masterLayout);

      // From here on, the three remaining lookups keep their found views as they are, with no
      // nested bind.
      id = R.id.v0;
      AppCompatImageView v0 = ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      // The root must be a YYConstraintLayout for this cast. The constructor receives the six
      // nested bindings rather than the views they were built from.
      return new G1VolumeDialogBinding((YYConstraintLayout) rootView, binding_aPickLayout,
          binding_accompanyLayout, binding_bPickLayout, binding_bassLayout, close,
          binding_drumLayout, binding_masterLayout, v0, v1, v2);
    }
    // Reached only through a break, so id holds the first missing view; nested bindings built
    // before that point are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
