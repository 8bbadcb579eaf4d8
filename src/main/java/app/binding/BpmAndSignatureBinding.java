/*
 * Wraps the views of the dialog_bpm_and_signature layout, whose YYConstraintLayout root holds two
 * PickerView instances, an icon, a plain view and two buttons. inflate only creates the view tree
 * and delegates to bind. bind fetches the six children by id and fails fast with a
 * NullPointerException naming the first absent id. Only the three-argument inflate exists here, so
 * callers always state the parent and whether to attach.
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

public final class BpmAndSignatureBinding implements ViewBinding {
  @NonNull
  public final YYConstraintLayout rootView;

  @NonNull
  public final PickerView bpmListView;

  @NonNull
  public final AppCompatImageView bpmTypeIcon;

  /**
   * Typed only as View, so any widget carrying R.id.line satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final YYButton reset;

  @NonNull
  public final PickerView signaturePickerView;

  @NonNull
  public final YYButton tab;

  public BpmAndSignatureBinding(@NonNull YYConstraintLayout rootView,
      @NonNull PickerView bpmListView, @NonNull AppCompatImageView bpmTypeIcon, @NonNull View line,
      @NonNull YYButton reset, @NonNull PickerView signaturePickerView, @NonNull YYButton tab) {
    this.rootView = rootView;
    this.bpmListView = bpmListView;
    this.bpmTypeIcon = bpmTypeIcon;
    this.line = line;
    this.reset = reset;
    this.signaturePickerView = signaturePickerView;
    this.tab = tab;
  }

  @Override
  @NonNull
  public YYConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BpmAndSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get layout params but never lets the inflater attach. The addView
    // below does the attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bpm_and_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpmAndSignatureBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bpm_list_view;
      PickerView bpmListView = ViewBindings.findChildViewById(rootView, id);
      if (bpmListView == null) {
        break missingId;
      }

      id = R.id.bpm_type_icon;
      AppCompatImageView bpmTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (bpmTypeIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.reset;
      YYButton reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.signature_picker_view;
      PickerView signaturePickerView = ViewBindings.findChildViewById(rootView, id);
      if (signaturePickerView == null) {
        break missingId;
      }

      // This is the last lookup. If tab alone is missing, id still holds R.id.tab when control
      // reaches the throw, so the message names that id, ending in "id/tab".
      id = R.id.tab;
      YYButton tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast fails with a ClassCastException if
      // the root is not a YYConstraintLayout.
      return new BpmAndSignatureBinding((YYConstraintLayout) rootView, bpmListView, bpmTypeIcon,
          line, reset, signaturePickerView, tab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
