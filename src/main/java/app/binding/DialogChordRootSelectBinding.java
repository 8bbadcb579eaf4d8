/*
 * Holds typed references to the chord root selection dialog's root layout and its three required
 * child views: a close button, a picker and a type icon. Callers get an instance from inflate,
 * which builds the layout and then delegates to bind, or from bind alone for a view tree that
 * already exists. bind either returns a binding with every field set or throws a
 * NullPointerException naming the first required id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYConstraintLayout;
import com.garlavio.views.PickerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogChordRootSelectBinding implements ViewBinding {
  public final YYConstraintLayout rootView;

  public final AppCompatImageView closeButton;

  public final PickerView pickerView;

  public final AppCompatImageView typeIcon;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees none of them
   * is null.
   */
  public DialogChordRootSelectBinding(YYConstraintLayout rootView,
      AppCompatImageView closeButton, PickerView pickerView,
      AppCompatImageView typeIcon) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.pickerView = pickerView;
    this.typeIcon = typeIcon;
  }

  @Override
  public YYConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogChordRootSelectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view, which is added to parent afterwards instead, so parent
    // may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_chord_root_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogChordRootSelectBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.picker_view;
      PickerView pickerView = (PickerView) ViewBindings.findChildViewById(rootView, id);
      if (pickerView == null) {
        break missingId;
      }

      id = R.id.type_icon;
      AppCompatImageView typeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      return new DialogChordRootSelectBinding((YYConstraintLayout) rootView, closeButton, pickerView,
          typeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
