/*
 * Binds the round dial layout: a ConstraintLayout root holding a centre value layout, two icon
 * images, three text views, an inner ConstraintLayout and two RotateTextView labels. Both inflate
 * overloads build the view tree from the layout resource and pass the root to bind, which finds
 * the eight children by id. The binding exists only when all eight are found; the first missing
 * one ends bind with a NullPointerException carrying its resource name. Callers then read the
 * views through the final fields.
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
import com.garlavio.metronome.views.RotateTextView;

public final class RoundDialBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout centerValue;

  @NonNull
  public final RotateTextView leftBottomText;

  @NonNull
  public final TextView meterBmp;

  @NonNull
  public final AppCompatImageView meterIcon;

  @NonNull
  public final AppCompatImageView meterIconRing;

  /**
   * meterLayout is a ConstraintLayout nested inside the root and is a separate object from
   * rootView, even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout meterLayout;

  @NonNull
  public final TextView meterText;

  @NonNull
  public final RotateTextView rightBottomText;

  public RoundDialBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout centerValue, @NonNull RotateTextView leftBottomText,
      @NonNull TextView meterBmp, @NonNull AppCompatImageView meterIcon,
      @NonNull AppCompatImageView meterIconRing, @NonNull ConstraintLayout meterLayout,
      @NonNull TextView meterText, @NonNull RotateTextView rightBottomText) {
    this.rootView = rootView;
    this.centerValue = centerValue;
    this.leftBottomText = leftBottomText;
    this.meterBmp = meterBmp;
    this.meterIcon = meterIcon;
    this.meterIconRing = meterIconRing;
    this.meterLayout = meterLayout;
    this.meterText = meterText;
    this.rightBottomText = rightBottomText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundDialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-specific layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so bind receives the layout's own root rather than
    // the parent; a true attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.layout_round_dial_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundDialBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups are sequential and stop at the first miss; for example, a layout without meter_icon
    // fails there and never checks meter_icon_ring or later ids.
    missingId: {
      id = R.id.center_value;
      LinearLayout centerValue = ViewBindings.findChildViewById(rootView, id);
      if (centerValue == null) {
        break missingId;
      }

      id = R.id.left_bottom_text;
      RotateTextView leftBottomText = ViewBindings.findChildViewById(rootView, id);
      if (leftBottomText == null) {
        break missingId;
      }

      id = R.id.meter_bmp;
      TextView meterBmp = ViewBindings.findChildViewById(rootView, id);
      if (meterBmp == null) {
        break missingId;
      }

      id = R.id.meter_icon;
      AppCompatImageView meterIcon = ViewBindings.findChildViewById(rootView, id);
      if (meterIcon == null) {
        break missingId;
      }

      id = R.id.meter_icon_ring;
      AppCompatImageView meterIconRing = ViewBindings.findChildViewById(rootView, id);
      if (meterIconRing == null) {
        break missingId;
      }

      id = R.id.meter_layout;
      ConstraintLayout meterLayout = ViewBindings.findChildViewById(rootView, id);
      if (meterLayout == null) {
        break missingId;
      }

      id = R.id.meter_text;
      TextView meterText = ViewBindings.findChildViewById(rootView, id);
      if (meterText == null) {
        break missingId;
      }

      id = R.id.right_bottom_text;
      RotateTextView rightBottomText = ViewBindings.findChildViewById(rootView, id);
      if (rightBottomText == null) {
        break missingId;
      }

      // The views must go in constructor order because several share a type, such as meterIcon and
      // meterIconRing or leftBottomText and rightBottomText; swapping them would still compile.
      return new RoundDialBinding((ConstraintLayout) rootView, centerValue, leftBottomText,
          meterBmp, meterIcon, meterIconRing, meterLayout, meterText, rightBottomText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
