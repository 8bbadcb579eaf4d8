/*
 * Wraps the dialog_bpm_select layout as a set of typed view references. inflate builds the view
 * tree and hands it to bind. bind looks up the four child views by ID in a fixed order, then
 * either returns a binding holding them or throws on the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYConstraintLayout;
import com.garlavio.views.PickerView;

public final class BpmSelectDialogBinding implements androidx.viewbinding.ViewBinding {
  public final YYConstraintLayout rootView;

  public final AppCompatImageView closeIcon;

  public final PickerView picker;

  public final YYButton tab;

  public final AppCompatImageView typeIcon;

  public BpmSelectDialogBinding(YYConstraintLayout rootView,
      AppCompatImageView closeIcon, PickerView picker, YYButton tab,
      AppCompatImageView typeIcon) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.picker = picker;
    this.tab = tab;
    this.typeIcon = typeIcon;
  }

  @Override
  public YYConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is passed with attach set to false, so the root gets layout params from parent
   * without being added. The root is added only when attachToParent is true, and in that case
   * parent must be non-null because addView is called on it.
   */
  public static BpmSelectDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bpm_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BpmSelectDialogBinding bind(View rootView) {
    // Looks up every required child view; the first missing ID is reported.
    int id;
    // Every failed lookup breaks out of this block with id still holding the ID just tried. For
    // example, if close and picker_view resolve but tab does not, id is R.id.tab at the break, and
    // type_icon is never searched.
    missingId: {
      id = R.id.close;
      AppCompatImageView closeIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.picker_view;
      PickerView picker = (PickerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.tab;
      YYButton tab = (YYButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.type_icon;
      AppCompatImageView typeIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      // The cast requires the layout root to be a YYConstraintLayout. Any other root type fails
      // here with ClassCastException, even after all four children were found.
      return new BpmSelectDialogBinding((YYConstraintLayout) rootView, closeIcon, picker, tab,
          typeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
