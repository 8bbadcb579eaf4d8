/*
 * Binds the landscape guide item layout: a ConstraintLayout root with nine children, made up of
 * four AppCompatImageViews, three TextViews and two LinearLayouts. inflate always takes a parent
 * argument, which may be null, and passes the inflated root to bind. bind finds the children in a
 * fixed order and fails on the first one absent, naming its id. Only references are held; this
 * class sets no text or images.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class MidiUsbGuideItemLandscapeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Field names drop the _view suffix of their ids: device_usb_image_view becomes deviceUsbImage,
   * image_view becomes image and phone_view becomes phoneImage, so search the layout by the ids in
   * bind.
   */
  @NonNull
  public final AppCompatImageView deviceUsbImage;

  @NonNull
  public final TextView deviceUsbName;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final AppCompatImageView phoneUsbImage;

  @NonNull
  public final TextView phoneUsbName;

  @NonNull
  public final AppCompatImageView phoneImage;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView toView;

  /**
   * Ten views go in by position; four share AppCompatImageView and three share TextView, so the
   * argument order must follow the field order, since a swap still compiles.
   */
  public MidiUsbGuideItemLandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView deviceUsbImage, @NonNull TextView deviceUsbName,
      @NonNull AppCompatImageView image, @NonNull LinearLayout leftLayout,
      @NonNull AppCompatImageView phoneUsbImage, @NonNull TextView phoneUsbName,
      @NonNull AppCompatImageView phoneImage, @NonNull LinearLayout rightLayout,
      @NonNull TextView toView) {
    this.rootView = rootView;
    this.deviceUsbImage = deviceUsbImage;
    this.deviceUsbName = deviceUsbName;
    this.image = image;
    this.leftLayout = leftLayout;
    this.phoneUsbImage = phoneUsbImage;
    this.phoneUsbName = phoneUsbName;
    this.phoneImage = phoneImage;
    this.rightLayout = rightLayout;
    this.toView = toView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MidiUsbGuideItemLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the item root; the parent only supplies layout
    // parameters, and a true flag needs it non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_midi_usb_connect_guide_item_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MidiUsbGuideItemLandscapeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.device_usb_image_view;
      // The assignment casts the found view, so a view of another type under this id throws
      // ClassCastException instead of the missing-view exception.
      AppCompatImageView deviceUsbImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceUsbImage == null) {
        break missingId;
      }

      id = R.id.device_usb_name_view;
      TextView deviceUsbName = ViewBindings.findChildViewById(rootView, id);
      if (deviceUsbName == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.left_layout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.phone_usb_image_view;
      AppCompatImageView phoneUsbImage = ViewBindings.findChildViewById(rootView, id);
      if (phoneUsbImage == null) {
        break missingId;
      }

      id = R.id.phone_usb_name_view;
      TextView phoneUsbName = ViewBindings.findChildViewById(rootView, id);
      if (phoneUsbName == null) {
        break missingId;
      }

      id = R.id.phone_view;
      AppCompatImageView phoneImage = ViewBindings.findChildViewById(rootView, id);
      if (phoneImage == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.to_view;
      TextView toView = ViewBindings.findChildViewById(rootView, id);
      if (toView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; passing a view of another type throws
      // ClassCastException here.
      return new MidiUsbGuideItemLandscapeBinding((ConstraintLayout) rootView, deviceUsbImage,
          deviceUsbName, image, leftLayout, phoneUsbImage, phoneUsbName, phoneImage, rightLayout,
          toView);
    }
    // If right_layout is absent, the seven earlier lookups pass, the break leaves id as
    // right_layout, and the message ends in ":id/right_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
