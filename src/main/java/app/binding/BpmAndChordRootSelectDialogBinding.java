/*
 * Holds typed references to the views of the dialog_bpm_and_chord_root_select layout: two
 * PickerView instances, an icon, a divider View and two YYButton views under a YYConstraintLayout
 * root. inflate builds the layout and hands its root to bind. bind looks up each required child by
 * id and constructs the binding only when every lookup succeeds. The first missing child stops the
 * lookups and raises NullPointerException naming its id, so a binding built by bind never holds a
 * null view. getRoot returns the same root that bind received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYConstraintLayout;
import com.garlavio.views.PickerView;

public final class BpmAndChordRootSelectDialogBinding implements ViewBinding {
  @NonNull
  public final YYConstraintLayout rootView;

  @NonNull
  public final PickerView bpmPickerView;

  @NonNull
  public final AppCompatImageView bpmTypeIcon;

  @NonNull
  public final View dividerView;

  @NonNull
  public final YYButton resetButton;

  @NonNull
  public final PickerView rootPickerView;

  @NonNull
  public final YYButton tabButton;

  /**
   * Stores the views without any lookup or null check; bind is the path that guarantees each one
   * is present.
   */
  public BpmAndChordRootSelectDialogBinding(@NonNull YYConstraintLayout rootView,
      @NonNull PickerView bpmPickerView, @NonNull AppCompatImageView bpmTypeIcon,
      @NonNull View dividerView, @NonNull YYButton resetButton, @NonNull PickerView rootPickerView,
      @NonNull YYButton tabButton) {
    this.rootView = rootView;
    this.bpmPickerView = bpmPickerView;
    this.bpmTypeIcon = bpmTypeIcon;
    this.dividerView = dividerView;
    this.resetButton = resetButton;
    this.rootPickerView = rootPickerView;
    this.tabButton = tabButton;
  }

  @Override
  @NonNull
  public YYConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BpmAndChordRootSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for the
    // root from parent without adding it. The add is done by hand below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bpm_and_chord_root_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpmAndChordRootSelectDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The labeled block gives a single exit: any break skips the constructor and falls through to
    // the throw, with id still holding the lookup that failed. For example, if line is absent,
    // bpm_picker_view and bpm_type_icon resolve first, id is R.id.line, reset and the later ids
    // are never searched, and the message ends in that id's resource name in package:type/entry
    // form.
    missingId: {
      id = R.id.bpm_picker_view;
      PickerView bpmPickerView = ViewBindings.findChildViewById(rootView, id);
      if (bpmPickerView == null) {
        break missingId;
      }

      id = R.id.bpm_type_icon;
      AppCompatImageView bpmTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (bpmTypeIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.reset;
      YYButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.root_picker_view;
      PickerView rootPickerView = ViewBindings.findChildViewById(rootView, id);
      if (rootPickerView == null) {
        break missingId;
      }

      id = R.id.tab;
      YYButton tabButton = ViewBindings.findChildViewById(rootView, id);
      if (tabButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a YYConstraintLayout; a root of another type fails
      // here with ClassCastException, after all six children were found.
      return new BpmAndChordRootSelectDialogBinding((YYConstraintLayout) rootView, bpmPickerView,
          bpmTypeIcon, dividerView, resetButton, rootPickerView, tabButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
