/*
 * Binds a radio settings row: a YYLinearLayout root that contains another YYLinearLayout and a
 * type-name label. bind resolves both children by id and throws naming the first one that is
 * absent.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;

public final class RadioSettingsItemBinding implements ViewBinding {
  @NonNull
  public final YYLinearLayout rootView;

  @NonNull
  public final YYLinearLayout radioSettingsLayout;

  @NonNull
  public final TextView typeName;

  public RadioSettingsItemBinding(@NonNull YYLinearLayout rootView,
      @NonNull YYLinearLayout radioSettingsLayout, @NonNull TextView typeName) {
    this.rootView = rootView;
    this.radioSettingsLayout = radioSettingsLayout;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public YYLinearLayout getRoot() {
    return rootView;
  }

  /**
   * radio_settings_layout is looked up before type_name, so if both are missing the error names
   * radio_settings_layout.
   */
  @NonNull
  public static RadioSettingsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.radio_settings_layout;
      YYLinearLayout radioSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (radioSettingsLayout == null) {
        break missingId;
      }

      id = R.id.type_name;
      TextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      // The root is cast unchecked and must itself be a YYLinearLayout, or this line throws
      // ClassCastException.
      return new RadioSettingsItemBinding((YYLinearLayout) rootView, radioSettingsLayout, typeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
