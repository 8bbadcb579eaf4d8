/*
 * Gives typed access to the views of the activity_g1_preset_edit3 layout. bind resolves sixteen
 * children of the root by id and wraps eight of them in nested bindings as soon as they are found.
 * Those eight are six PickTypeItemBinding instances for the a and b drum, ir and style ids, one
 * IconTextBinding and one TitleBarBinding2. The other eight stay plain typed views. inflate builds
 * the tree and delegates to bind, and the constructor only stores what bind found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYFrameLayout;
import com.garlavio.ui.views.YYLinearLayout;

public final class PresetEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each of the six PickTypeItemBinding fields wraps the view found under its own id, from
   * a_drum_layout through b_style_layout.
   */
  @NonNull
  public final PickTypeItemBinding aDrumLayout;

  @NonNull
  public final PickTypeItemBinding aIrLayout;

  @NonNull
  public final PickTypeItemBinding aStyleLayout;

  @NonNull
  public final PickTypeItemBinding bDrumLayout;

  @NonNull
  public final PickTypeItemBinding bIrLayout;

  @NonNull
  public final PickTypeItemBinding bStyleLayout;

  @NonNull
  public final YYLinearLayout bpmLayout;

  @NonNull
  public final TextView bpmText;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final NestedScrollView contentView;

  @NonNull
  public final AppCompatImageView g1Image;

  @NonNull
  public final YYFrameLayout minorLayout;

  @NonNull
  public final YYFrameLayout plusLayout;

  /**
   * Nested IconTextBinding built from the view with id reset_preset_layout, not that view itself.
   */
  @NonNull
  public final IconTextBinding resetPresetLayout;

  @NonNull
  public final AppCompatImageView save;

  @NonNull
  public final TitleBarBinding2 title;

  /**
   * Parameter order must match the order in which bind passes its arguments. The six
   * PickTypeItemBinding parameters share a type, as do the two YYFrameLayout ones, so swapping two
   * of them would still compile and bind the wrong views.
   */
  public PresetEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull PickTypeItemBinding aDrumLayout, @NonNull PickTypeItemBinding aIrLayout,
      @NonNull PickTypeItemBinding aStyleLayout, @NonNull PickTypeItemBinding bDrumLayout,
      @NonNull PickTypeItemBinding bIrLayout, @NonNull PickTypeItemBinding bStyleLayout,
      @NonNull YYLinearLayout bpmLayout, @NonNull TextView bpmText,
      @NonNull FrameLayout container, @NonNull NestedScrollView contentView,
      @NonNull AppCompatImageView g1Image, @NonNull YYFrameLayout minorLayout,
      @NonNull YYFrameLayout plusLayout, @NonNull IconTextBinding resetPresetLayout,
      @NonNull AppCompatImageView save, @NonNull TitleBarBinding2 title) {
    this.rootView = rootView;
    this.aDrumLayout = aDrumLayout;
    this.aIrLayout = aIrLayout;
    this.aStyleLayout = aStyleLayout;
    this.bDrumLayout = bDrumLayout;
    this.bIrLayout = bIrLayout;
    this.bStyleLayout = bStyleLayout;
    this.bpmLayout = bpmLayout;
    this.bpmText = bpmText;
    this.container = container;
    this.contentView = contentView;
    this.g1Image = g1Image;
    this.minorLayout = minorLayout;
    this.plusLayout = plusLayout;
    this.resetPresetLayout = resetPresetLayout;
    this.save = save;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresetEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresetEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource named here decides which views bind can find; every id looked up below
    // must exist in it for bind to succeed.
    View root = inflater.inflate(R.layout.activity_g1_preset_edit3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresetEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.a_drum_layout;
      // Included layouts are fetched as plain View and null-checked before their nested bind, so a
      // missing include is reported under its own id here.
      View aDrumLayout = ViewBindings.findChildViewById(rootView, id);
      if (aDrumLayout == null) {
        break missingId;
      }
      // Each nested binding is made as soon as its view is found, so a failure inside this bind
      // comes before any later id is checked.
      PickTypeItemBinding binding_aDrumLayout = PickTypeItemBinding.bind(aDrumLayout);

      id = R.id.a_ir_layout;
      View aIrLayout = ViewBindings.findChildViewById(rootView, id);
      if (aIrLayout == null) {
        break missingId;
      }
      PickTypeItemBinding binding_aIrLayout = PickTypeItemBinding.bind(aIrLayout);

      id = R.id.a_style_layout;
      View aStyleLayout = ViewBindings.findChildViewById(rootView, id);
      if (aStyleLayout == null) {
        break missingId;
      }
      PickTypeItemBinding binding_aStyleLayout = PickTypeItemBinding.bind(aStyleLayout);

      id = R.id.b_drum_layout;
      View bDrumLayout = ViewBindings.findChildViewById(rootView, id);
      if (bDrumLayout == null) {
        break missingId;
      }
      PickTypeItemBinding binding_bDrumLayout = PickTypeItemBinding.bind(bDrumLayout);

      id = R.id.b_ir_layout;
      View bIrLayout = ViewBindings.findChildViewById(rootView, id);
      if (bIrLayout == null) {
        break missingId;
      }
      PickTypeItemBinding binding_bIrLayout = PickTypeItemBinding.bind(bIrLayout);

      id = R.id.b_style_layout;
      View bStyleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bStyleLayout == null) {
        break missingId;
      }
      PickTypeItemBinding binding_bStyleLayout = PickTypeItemBinding.bind(bStyleLayout);

      id = R.id.bpm_layout;
      // Cast to YYLinearLayout, so the layout must use that class, or a subclass, for bpm_layout.
      YYLinearLayout bpmLayout = ViewBindings.findChildViewById(rootView, id);
      if (bpmLayout == null) {
        break missingId;
      }

      id = R.id.bpm_text;
      TextView bpmText = ViewBindings.findChildViewById(rootView, id);
      if (bpmText == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content_view;
      NestedScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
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

      id = R.id.reset_preset_layout;
      View resetPresetLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetPresetLayout == null) {
        break missingId;
      }
      IconTextBinding binding_resetPresetLayout = IconTextBinding.bind(resetPresetLayout);

      id = R.id.save;
      AppCompatImageView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title include is the last lookup, so a missing title is reported only once all fifteen
      // earlier views were found.
      TitleBarBinding2 binding_title = TitleBarBinding2.bind(title);

      // Passes the nested bindings, not their views, for the eight included layouts; the root is
      // cast to ConstraintLayout, which getRoot then returns.
      return new PresetEditBinding((ConstraintLayout) rootView, binding_aDrumLayout,
          binding_aIrLayout, binding_aStyleLayout, binding_bDrumLayout, binding_bIrLayout,
          binding_bStyleLayout, bpmLayout, bpmText, container, contentView, g1Image, minorLayout,
          plusLayout, binding_resetPresetLayout, save, binding_title);
    }
    // Reached only through a break, so id holds the first missing id in lookup order, for example
    // a_drum_layout when the root has no matching children at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
