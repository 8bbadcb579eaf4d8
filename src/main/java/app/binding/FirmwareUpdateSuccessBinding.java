/*
 * Binds the dialog_firmware_update_success layout: a FrameLayout root holding a firmware TextView
 * and an updated_layout LinearLayout. inflate builds the tree and forwards to bind. bind looks up
 * firmware_text, then updated_layout, and throws naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class FirmwareUpdateSuccessBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView firmwareText;

  @NonNull
  public final LinearLayout updatedLayout;

  public FirmwareUpdateSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull TextView firmwareText, @NonNull LinearLayout updatedLayout) {
    this.rootView = rootView;
    this.firmwareText = firmwareText;
    this.updatedLayout = updatedLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirmwareUpdateSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is a separate step below, so a null
    // parent is allowed only while attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_firmware_update_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirmwareUpdateSuccessBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.firmware_text;
      TextView firmwareText = ViewBindings.findChildViewById(rootView, id);
      if (firmwareText == null) {
        break missingId;
      }

      id = R.id.updated_layout;
      LinearLayout updatedLayout = ViewBindings.findChildViewById(rootView, id);
      if (updatedLayout == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a FrameLayout or the cast
      // throws.
      return new FirmwareUpdateSuccessBinding((FrameLayout) rootView, firmwareText, updatedLayout);
    }
    // id is firmware_text or updated_layout, depending on which lookup came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
