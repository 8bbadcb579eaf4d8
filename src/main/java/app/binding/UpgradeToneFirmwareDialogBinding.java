/*
 * Binds the dialog_upgrade_tone_firmware tree, rooted in a FrameLayout, to two buttons, a tips
 * label and a container row. inflate builds the tree detached and passes the root to bind. bind
 * looks up copy, firmware_upgrade_tips, link_text and updated_layout in that order and either
 * returns the binding or throws a NullPointerException naming the first id missing.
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

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

public final class UpgradeToneFirmwareDialogBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Bound from R.id.copy.
   */
  @NonNull
  public final YYButton copyButton;

  @NonNull
  public final TextView firmwareUpgradeTips;

  /**
   * Bound from R.id.link_text but typed as YYButton, so the view with that id must be a YYButton
   * or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final YYButton linkButton;

  @NonNull
  public final LinearLayout updatedLayout;

  /**
   * copyButton and linkButton are both YYButton, so swapping them in a positional call compiles;
   * bind passes them in this order.
   */
  public UpgradeToneFirmwareDialogBinding(@NonNull FrameLayout rootView,
      @NonNull YYButton copyButton, @NonNull TextView firmwareUpgradeTips,
      @NonNull YYButton linkButton, @NonNull LinearLayout updatedLayout) {
    this.rootView = rootView;
    this.copyButton = copyButton;
    this.firmwareUpgradeTips = firmwareUpgradeTips;
    this.linkButton = linkButton;
    this.updatedLayout = updatedLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeToneFirmwareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView attaches it only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_upgrade_tone_firmware, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeToneFirmwareDialogBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // If only updated_layout is missing, the first three checks pass and the fourth breaks with id
    // equal to R.id.updated_layout, so that is the name reported.
    missingId: {
      id = R.id.copy;
      YYButton copyButton = (YYButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.firmware_upgrade_tips;
      TextView firmwareUpgradeTips = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpgradeTips == null) {
        break missingId;
      }

      id = R.id.link_text;
      YYButton linkButton = (YYButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      id = R.id.updated_layout;
      LinearLayout updatedLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (updatedLayout == null) {
        break missingId;
      }

      return new UpgradeToneFirmwareDialogBinding((FrameLayout) rootView, copyButton,
          firmwareUpgradeTips, linkButton, updatedLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
