/*
 * Binds the MIDI-connected fragment layout, a LinearLayout root with eight required children, two
 * of them YYButton views. inflate creates the view tree and always ends in bind. bind checks the
 * children one by one and builds the binding only when all eight are present; otherwise it throws
 * a NullPointerException naming the first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

public final class FragmentMidiConnectedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final YYButton control;

  @NonNull
  public final ImageView deviceImage;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView midiCode;

  @NonNull
  public final TextView msg;

  @NonNull
  public final AppCompatImageView switchIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final YYButton tool;

  /**
   * Parameters arrive in the order bind looks the views up; nothing here is validated.
   */
  public FragmentMidiConnectedBinding(@NonNull LinearLayout rootView,
      @NonNull YYButton control, @NonNull ImageView deviceImage, @NonNull TextView deviceName,
      @NonNull TextView midiCode, @NonNull TextView msg, @NonNull AppCompatImageView switchIcon,
      @NonNull TextView titleText, @NonNull YYButton tool) {
    this.rootView = rootView;
    this.control = control;
    this.deviceImage = deviceImage;
    this.deviceName = deviceName;
    this.midiCode = midiCode;
    this.msg = msg;
    this.switchIcon = switchIcon;
    this.titleText = titleText;
    this.tool = tool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMidiConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root, while the false flag
    // leaves adding the view to the branch below.
    View root = inflater.inflate(R.layout.fragment_midi_connected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMidiConnectedBinding bind(@NonNull View rootView) {
    int id;
    // Field names and IDs differ here, such as deviceImage from device_image_view, so renaming an
    // ID in the layout means changing its lookup line.
    missingId: {
      id = R.id.control;
      YYButton control = ViewBindings.findChildViewById(rootView, id);
      if (control == null) {
        break missingId;
      }

      id = R.id.device_image_view;
      ImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceImage == null) {
        break missingId;
      }

      id = R.id.device_name_view;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.midi_code;
      TextView midiCode = ViewBindings.findChildViewById(rootView, id);
      if (midiCode == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.switch_icon;
      // A view under switch_icon that is not an AppCompatImageView fails the implicit cast with
      // ClassCastException rather than reaching the null check.
      AppCompatImageView switchIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tool;
      YYButton tool = ViewBindings.findChildViewById(rootView, id);
      if (tool == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the root must be a LinearLayout.
      return new FragmentMidiConnectedBinding((LinearLayout) rootView, control, deviceImage,
          deviceName, midiCode, msg, switchIcon, titleText, tool);
    }
    // If, say, control and device_image_view exist but device_name_view does not, id still holds
    // device_name_view and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
