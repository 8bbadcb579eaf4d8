/*
 * Holds typed references to the dialog_hhmm_select layout's root and its four required child
 * views. The two pickers are the datepicker package's PickerView, not the picker class used by the
 * chord root dialog binding. inflate builds the layout and hands the tree to bind. bind looks up
 * each id in a fixed order and either returns a complete binding or throws a NullPointerException
 * naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.garlavio.base.view.datepicker.PickerView;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogHhmmSelectBinding implements ViewBinding {
  public final YYLinearLayout rootView;

  public final AppCompatImageView closeButton;

  public final PickerView hhPicker;

  public final PickerView mmPicker;

  public final TextView text1;

  public DialogHhmmSelectBinding(YYLinearLayout rootView,
      AppCompatImageView closeButton, PickerView hhPicker,
      PickerView mmPicker, TextView text1) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.hhPicker = hhPicker;
    this.mmPicker = mmPicker;
    this.text1 = text1;
  }

  @Override
  public YYLinearLayout getRoot() {
    return rootView;
  }

  public static DialogHhmmSelectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_hhmm_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup writes its id into id before searching, so when a break leaves the labelled block,
   * id still holds the id that failed. For example, if R.id.mm is absent the lookups stop before
   * R.id.text1, and the message carries R.id.mm's resource name.
   */
  public static DialogHhmmSelectBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.hh;
      PickerView hhPicker = (PickerView) ViewBindings.findChildViewById(rootView, id);
      if (hhPicker == null) {
        break missingId;
      }

      id = R.id.mm;
      PickerView mmPicker = (PickerView) ViewBindings.findChildViewById(rootView, id);
      if (mmPicker == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      return new DialogHhmmSelectBinding((YYLinearLayout) rootView, closeButton, hhPicker,
          mmPicker, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
