/*
 * Binds fragment_midi_usb_connect_guide_item: four AppCompatImageView and three TextView children
 * under a ConstraintLayout root. inflate creates the layout and passes the root to bind. bind
 * looks up the seven children by id, one after another, and constructs the binding only when each
 * is found. The first missing one ends the search with a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class MidiUsbConnectGuideItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView deviceUsbImageView;

  /**
   * Found by the id device_usb_name_view; the field name differs from the id.
   */
  @NonNull
  public final TextView deviceUsbNameText;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView phoneUsbImageView;

  /**
   * Found by the id phone_usb_name_view.
   */
  @NonNull
  public final TextView phoneUsbNameText;

  @NonNull
  public final AppCompatImageView phoneImageView;

  /**
   * Found by the id to_view.
   */
  @NonNull
  public final TextView toText;

  /**
   * Stores the seven views without checks; only bind guarantees they are non-null.
   */
  public MidiUsbConnectGuideItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView deviceUsbImageView, @NonNull TextView deviceUsbNameText,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView phoneUsbImageView,
      @NonNull TextView phoneUsbNameText, @NonNull AppCompatImageView phoneImageView,
      @NonNull TextView toText) {
    this.rootView = rootView;
    this.deviceUsbImageView = deviceUsbImageView;
    this.deviceUsbNameText = deviceUsbNameText;
    this.imageView = imageView;
    this.phoneUsbImageView = phoneUsbImageView;
    this.phoneUsbNameText = phoneUsbNameText;
    this.phoneImageView = phoneImageView;
    this.toText = toText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MidiUsbConnectGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but left unattached, and addView below attaches it when
    // asked; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_midi_usb_connect_guide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MidiUsbConnectGuideItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. If phone_view is the first absent id, four lookups have
    // succeeded, id is R.id.phone_view, to_view is never searched, and the message names
    // phone_view.
    missingId: {
      id = R.id.device_usb_image_view;
      AppCompatImageView deviceUsbImageView = ViewBindings.findChildViewById(rootView, id);
      if (deviceUsbImageView == null) {
        break missingId;
      }

      id = R.id.device_usb_name_view;
      TextView deviceUsbNameText = ViewBindings.findChildViewById(rootView, id);
      if (deviceUsbNameText == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.phone_usb_image_view;
      AppCompatImageView phoneUsbImageView = ViewBindings.findChildViewById(rootView, id);
      if (phoneUsbImageView == null) {
        break missingId;
      }

      id = R.id.phone_usb_name_view;
      TextView phoneUsbNameText = ViewBindings.findChildViewById(rootView, id);
      if (phoneUsbNameText == null) {
        break missingId;
      }

      id = R.id.phone_view;
      AppCompatImageView phoneImageView = ViewBindings.findChildViewById(rootView, id);
      if (phoneImageView == null) {
        break missingId;
      }

      id = R.id.to_view;
      TextView toText = ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or ClassCastException is thrown after all seven
      // children were found.
      return new MidiUsbConnectGuideItemBinding((ConstraintLayout) rootView, deviceUsbImageView,
          deviceUsbNameText, imageView, phoneUsbImageView, phoneUsbNameText, phoneImageView, toText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
