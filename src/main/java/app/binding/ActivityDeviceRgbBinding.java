/*
 * Gives typed access to the views of the activity_device_rgb layout, whose root is a
 * ConstraintLayout. The inflate overloads build the view tree from that layout and pass its root
 * to bind. bind finds three children, each wrapped in a ColorTypeListBinding, and one child
 * wrapped in a TitleBinding. bind either returns an instance with every field filled or throws
 * before any instance exists, and since the fields are final they never change after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDeviceRgbBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Each of the three light layouts is its own ColorTypeListBinding instance, bound only to the
   * subtree found under its id, so the three never share child views.
   */
  @NonNull
  public final ColorTypeListBinding correctLightLayout;

  @NonNull
  public final ColorTypeListBinding cueLightLayout;

  @NonNull
  public final ColorTypeListBinding errorLightLayout;

  @NonNull
  public final TitleBinding titleLayout;

  public ActivityDeviceRgbBinding(@NonNull ConstraintLayout root,
      @NonNull ColorTypeListBinding correctLightLayout,
      @NonNull ColorTypeListBinding cueLightLayout,
      @NonNull ColorTypeListBinding errorLightLayout, @NonNull TitleBinding titleLayout) {
    this.root = root;
    this.correctLightLayout = correctLightLayout;
    this.cueLightLayout = cueLightLayout;
    this.errorLightLayout = errorLightLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDeviceRgbBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the inflated root is left detached and gets no
    // layout parameters from a parent, so the caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceRgbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so parent only supplies
    // matching layout parameters and the addView below does the attaching. Passing true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_device_rgb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceRgbBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after any break, it still holds the
    // resource id of the view that was not found.
    int id;
    missingId: {
      id = R.id.correct_light_layout;
      // Lookups run in field order and each one sets id first. If both correct_light_layout and
      // title_layout were absent, the break happens here and the message names
      // correct_light_layout only.
      View correctLightLayout = ViewBindings.findChildViewById(rootView, id);
      if (correctLightLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, so an exception from
      // ColorTypeListBinding.bind propagates before the remaining ids are checked.
      ColorTypeListBinding binding_correctLightLayout = ColorTypeListBinding.bind(correctLightLayout);

      id = R.id.cue_light_layout;
      View cueLightLayout = ViewBindings.findChildViewById(rootView, id);
      if (cueLightLayout == null) {
        break missingId;
      }
      ColorTypeListBinding binding_cueLightLayout = ColorTypeListBinding.bind(cueLightLayout);

      id = R.id.error_light_layout;
      View errorLightLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLightLayout == null) {
        break missingId;
      }
      ColorTypeListBinding binding_errorLightLayout = ColorTypeListBinding.bind(errorLightLayout);

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleBinding binding_titleLayout = TitleBinding.bind(titleLayout);

      // The cast requires the layout root to be a ConstraintLayout; any other root class raises
      // ClassCastException here rather than the missing-view error.
      return new ActivityDeviceRgbBinding((ConstraintLayout) rootView,
          binding_correctLightLayout, binding_cueLightLayout, binding_errorLightLayout,
          binding_titleLayout);
    }
    // getResourceName turns the id into its full package:type/entry name, so the exception message
    // identifies the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
