/*
 * Gives typed access to the preset-edit screen layout R.layout.activity_fk_preset_edit. inflate
 * creates the tree and passes its root to bind, which finds each required child by ID in a fixed
 * order and builds the binding from the results. Five children are not kept as views: four
 * included layouts are wrapped in PickTypeItemBinding objects, and the one under R.id.title is
 * wrapped in a TitleBinding stored as titleBar. The first ID that cannot be found ends the lookup
 * and is reported by name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYFrameLayout;
import com.garlavio.ui.views.YYLinearLayout;

/**
 * View binding for R.layout.activity_fk_preset_edit
 */
public final class FkPresetEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final YYButton aChord;

  /**
   * aDrumLayout, aStyleLayout, bDrumLayout and bStyleLayout all share the PickTypeItemBinding
   * type, each bound from its own included view, so code can treat the four slots alike.
   */
  @NonNull
  public final PickTypeItemBinding aDrumLayout;

  @NonNull
  public final PickTypeItemBinding aStyleLayout;

  @NonNull
  public final YYButton bChord;

  @NonNull
  public final PickTypeItemBinding bDrumLayout;

  @NonNull
  public final PickTypeItemBinding bStyleLayout;

  @NonNull
  public final YYLinearLayout bpmLayout;

  @NonNull
  public final TextView bpmText;

  @NonNull
  public final YYLinearLayout chordSelectedLayout;

  @NonNull
  public final AppCompatImageView g1Image;

  @NonNull
  public final YYFrameLayout minorLayout;

  @NonNull
  public final YYFrameLayout plusLayout;

  @NonNull
  public final AppCompatImageView save;

  /**
   * Bound from the view with ID title; the field name differs from the ID.
   */
  @NonNull
  public final TitleBinding titleBar;

  public FkPresetEditBinding(@NonNull ConstraintLayout rootView, @NonNull YYButton aChord,
      @NonNull PickTypeItemBinding aDrumLayout, @NonNull PickTypeItemBinding aStyleLayout,
      @NonNull YYButton bChord, @NonNull PickTypeItemBinding bDrumLayout,
      @NonNull PickTypeItemBinding bStyleLayout, @NonNull YYLinearLayout bpmLayout,
      @NonNull TextView bpmText, @NonNull YYLinearLayout chordSelectedLayout,
      @NonNull AppCompatImageView g1Image, @NonNull YYFrameLayout minorLayout,
      @NonNull YYFrameLayout plusLayout, @NonNull AppCompatImageView save,
      @NonNull TitleBinding titleBar) {
    this.rootView = rootView;
    this.aChord = aChord;
    this.aDrumLayout = aDrumLayout;
    this.aStyleLayout = aStyleLayout;
    this.bChord = bChord;
    this.bDrumLayout = bDrumLayout;
    this.bStyleLayout = bStyleLayout;
    this.bpmLayout = bpmLayout;
    this.bpmText = bpmText;
    this.chordSelectedLayout = chordSelectedLayout;
    this.g1Image = g1Image;
    this.minorLayout = minorLayout;
    this.plusLayout = plusLayout;
    this.save = save;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FkPresetEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params have no container to be applied
    // against and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FkPresetEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; when attachToParent is true the root is added
    // by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fk_preset_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FkPresetEditBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before the search, so after a break id holds the first missing one;
    // if a_chord and a_drum_layout are both found but a_style_layout is absent, the message names
    // a_style_layout and nothing after it is checked.
    missingId: {
      id = R.id.a_chord;
      YYButton aChord = ViewBindings.findChildViewById(rootView, id);
      if (aChord == null) {
        break missingId;
      }

      id = R.id.a_drum_layout;
      View aDrumLayout = ViewBindings.findChildViewById(rootView, id);
      if (aDrumLayout == null) {
        break missingId;
      }
      // Nested bindings are created right after their view is found, so they are built in the same
      // order as the lookups.
      PickTypeItemBinding binding_aDrumLayout = PickTypeItemBinding.bind(aDrumLayout);

      id = R.id.a_style_layout;
      View aStyleLayout = ViewBindings.findChildViewById(rootView, id);
      if (aStyleLayout == null) {
        break missingId;
      }
      PickTypeItemBinding binding_aStyleLayout = PickTypeItemBinding.bind(aStyleLayout);

      id = R.id.b_chord;
      YYButton bChord = ViewBindings.findChildViewById(rootView, id);
      if (bChord == null) {
        break missingId;
      }

      id = R.id.b_drum_layout;
      View bDrumLayout = ViewBindings.findChildViewById(rootView, id);
      if (bDrumLayout == null) {
        break missingId;
      }
      PickTypeItemBinding binding_bDrumLayout = PickTypeItemBinding.bind(bDrumLayout);

      id = R.id.b_style_layout;
      View bStyleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bStyleLayout == null) {
        break missingId;
      }
      PickTypeItemBinding binding_bStyleLayout = PickTypeItemBinding.bind(bStyleLayout);

      id = R.id.bpm_layout;
      YYLinearLayout bpmLayout = ViewBindings.findChildViewById(rootView, id);
      if (bpmLayout == null) {
        break missingId;
      }

      id = R.id.bpm_text;
      TextView bpmText = ViewBindings.findChildViewById(rootView, id);
      if (bpmText == null) {
        break missingId;
      }

      id = R.id.chord_selected_layout;
      YYLinearLayout chordSelectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (chordSelectedLayout == null) {
        break missingId;
      }

      id = R.id.g1_image;
      AppCompatImageView g1Image = ViewBindings.findChildViewById(rootView, id);
      if (g1Image == null) {
        break missingId;
      }

      id = R.id.minor_layout;
      YYFrameLayout minorLayout = ViewBindings.findChildViewById(rootView, id);
      if (minorLayout == null) {
        break missingId;
      }

      id = R.id.plus_layout;
      YYFrameLayout plusLayout = ViewBindings.findChildViewById(rootView, id);
      if (plusLayout == null) {
        break missingId;
      }

      id = R.id.save;
      AppCompatImageView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // The ID searched is title, while the constructor stores the result in the titleBar field.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleBinding binding_title = TitleBinding.bind(title);

      // Assumes the layout root is a ConstraintLayout; another root type would fail with
      // ClassCastException at this cast.
      return new FkPresetEditBinding((ConstraintLayout) rootView, aChord, binding_aDrumLayout,
          binding_aStyleLayout, bChord, binding_bDrumLayout, binding_bStyleLayout, bpmLayout,
          bpmText, chordSelectedLayout, g1Image, minorLayout, plusLayout, save, binding_title);
    }
    // Only reached by a break from the block; the numeric ID is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
