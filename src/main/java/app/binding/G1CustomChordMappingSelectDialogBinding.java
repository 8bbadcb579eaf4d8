/*
 * Binds dialog_g1_custom_chord_mapping_select: a cover View and two PickerView instances, prefix
 * and suffix, under a RelativeLayout root. inflate passes the new root to bind. bind finds the
 * three children by id and returns the binding only when all of them exist; otherwise it throws
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.views.PickerView;

public final class G1CustomChordMappingSelectDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View coverView;

  @NonNull
  public final PickerView prefixPicker;

  @NonNull
  public final PickerView suffixPicker;

  public G1CustomChordMappingSelectDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull View coverView, @NonNull PickerView prefixPicker, @NonNull PickerView suffixPicker) {
    this.rootView = rootView;
    this.coverView = coverView;
    this.prefixPicker = prefixPicker;
    this.suffixPicker = suffixPicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static G1CustomChordMappingSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root params from parent. addView
    // below attaches it only when asked, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_g1_custom_chord_mapping_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static G1CustomChordMappingSelectDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // With only suffix absent, cover and prefix resolve, id ends as R.id.suffix, and that name
    // reaches the exception message.
    missingId: {
      id = R.id.cover;
      View coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.prefix;
      PickerView prefixPicker = ViewBindings.findChildViewById(rootView, id);
      if (prefixPicker == null) {
        break missingId;
      }

      id = R.id.suffix;
      PickerView suffixPicker = ViewBindings.findChildViewById(rootView, id);
      if (suffixPicker == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other type throws ClassCastException.
      return new G1CustomChordMappingSelectDialogBinding((RelativeLayout) rootView, coverView,
          prefixPicker, suffixPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
