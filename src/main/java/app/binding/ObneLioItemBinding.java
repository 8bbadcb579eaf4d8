/*
 * Gives typed access to the drum-light item views. inflate creates the layout detached, and bind
 * resolves each child by its drum_light_ id, with v0 last, and returns one object holding them.
 * The Java fields use the obneLio prefix while the resource ids use drum_light, so an error
 * message names the drum_light id, not the field. Lookups share one labeled exit, so the first
 * absent id aborts the rest and is thrown as a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

/**
 * Binding for layout_drum_light_item, rooted at a FrameLayout; obneLioMachines is an included
 * layout bound as JaltaRexPadsBinding.
 */
public final class ObneLioItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Found under drum_light_add_layout; like every other field here, bind guarantees it is
   * non-null.
   */
  @NonNull
  public final ConstraintLayout obneLioAddLayout;

  @NonNull
  public final ImageFilterView obneLioChecked;

  @NonNull
  public final ImageFilterView obneLioDelete;

  @NonNull
  public final ImageFilterView obneLioEdit;

  @NonNull
  public final ConstraintLayout obneLioItemLayout;

  @NonNull
  public final JaltaRexPadsBinding obneLioMachines;

  @NonNull
  public final TextView obneLioName;

  @NonNull
  public final View v0;

  /**
   * Only assigns. bind calls it once all lookups succeed, and it performs no checks of its own.
   */
  public ObneLioItemBinding(@NonNull FrameLayout root,
      @NonNull ConstraintLayout obneLioAddLayout, @NonNull ImageFilterView obneLioChecked,
      @NonNull ImageFilterView obneLioDelete, @NonNull ImageFilterView obneLioEdit,
      @NonNull ConstraintLayout obneLioItemLayout, @NonNull JaltaRexPadsBinding obneLioMachines,
      @NonNull TextView obneLioName, @NonNull View v0) {
    this.root = root;
    this.obneLioAddLayout = obneLioAddLayout;
    this.obneLioChecked = obneLioChecked;
    this.obneLioDelete = obneLioDelete;
    this.obneLioEdit = obneLioEdit;
    this.obneLioItemLayout = obneLioItemLayout;
    this.obneLioMachines = obneLioMachines;
    this.obneLioName = obneLioName;
    this.v0 = v0;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ObneLioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching so bind sees the FrameLayout root; when attachToParent is
    // true the view is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_drum_light_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObneLioItemBinding bind(@NonNull View rootView) {
    int id;
    // Example: with drum_light_edit absent, the lookups of add_layout, checked and delete succeed,
    // the edit lookup breaks, and the message names drum_light_edit; item_layout, machines, name
    // and v0 are never searched.
    missingId: {
      id = R.id.drum_light_add_layout;
      ConstraintLayout obneLioAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (obneLioAddLayout == null) {
        break missingId;
      }

      id = R.id.drum_light_checked;
      ImageFilterView obneLioChecked = ViewBindings.findChildViewById(rootView, id);
      if (obneLioChecked == null) {
        break missingId;
      }

      id = R.id.drum_light_delete;
      ImageFilterView obneLioDelete = ViewBindings.findChildViewById(rootView, id);
      if (obneLioDelete == null) {
        break missingId;
      }

      id = R.id.drum_light_edit;
      ImageFilterView obneLioEdit = ViewBindings.findChildViewById(rootView, id);
      if (obneLioEdit == null) {
        break missingId;
      }

      id = R.id.drum_light_item_layout;
      ConstraintLayout obneLioItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (obneLioItemLayout == null) {
        break missingId;
      }

      id = R.id.drum_light_machines;
      View obneLioMachines = ViewBindings.findChildViewById(rootView, id);
      if (obneLioMachines == null) {
        break missingId;
      }
      // Bound right after its container is found; errors inside JaltaRexPadsBinding surface from
      // here with that binding's ids.
      JaltaRexPadsBinding binding_obneLioMachines = JaltaRexPadsBinding.bind(obneLioMachines);

      id = R.id.drum_light_name;
      TextView obneLioName = ViewBindings.findChildViewById(rootView, id);
      if (obneLioName == null) {
        break missingId;
      }

      id = R.id.v0;
      View v0 = ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      // The root cast assumes a FrameLayout root, matching the type of the root field; another
      // root class fails with ClassCastException.
      return new ObneLioItemBinding((FrameLayout) rootView, obneLioAddLayout,
          obneLioChecked, obneLioDelete, obneLioEdit, obneLioItemLayout,
          binding_obneLioMachines, obneLioName, v0);
    }
    // getResourceName yields the full resource name of id, so the message shows which drum_light
    // entry, or v0, was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
