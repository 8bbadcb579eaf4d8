/*
 * Binds fragment_effector_main to typed fields: a bar ConstraintLayout, three ImageView icons, a
 * FrameLayout detail area and a TextView for the selected effector, all under a ConstraintLayout
 * root. inflate creates the layout and passes its root to bind. bind looks up the six children by
 * id, in order, and constructs the binding only if each one is present. Otherwise it throws
 * NullPointerException with the missing id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class EffectorMainBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout barLayout;

  @NonNull
  public final ImageView cloudIcon;

  @NonNull
  public final FrameLayout detailLayout;

  @NonNull
  public final ImageView pedalIcon;

  @NonNull
  public final ImageView saveIcon;

  @NonNull
  public final TextView selectedEffectorText;

  /**
   * The constructor stores what it is given without checks; bind is the path that ensures none of
   * these is null.
   */
  public EffectorMainBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout barLayout, @NonNull ImageView cloudIcon,
      @NonNull FrameLayout detailLayout, @NonNull ImageView pedalIcon, @NonNull ImageView saveIcon,
      @NonNull TextView selectedEffectorText) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.cloudIcon = cloudIcon;
    this.detailLayout = detailLayout;
    this.pedalIcon = pedalIcon;
    this.saveIcon = saveIcon;
    this.selectedEffectorText = selectedEffectorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EffectorMainBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent and attachToRoot false gives the root layout params from parent
    // without attaching it; attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_effector_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EffectorMainBinding2 bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // If pedal is the first missing id, bar, cloud and detail resolve, id becomes R.id.pedal, and
    // the break skips save and selected_effector. The exception message then names pedal.
    missingId: {
      id = R.id.bar;
      ConstraintLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.cloud;
      ImageView cloudIcon = ViewBindings.findChildViewById(rootView, id);
      if (cloudIcon == null) {
        break missingId;
      }

      id = R.id.detail;
      FrameLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.pedal;
      ImageView pedalIcon = ViewBindings.findChildViewById(rootView, id);
      if (pedalIcon == null) {
        break missingId;
      }

      id = R.id.save;
      ImageView saveIcon = ViewBindings.findChildViewById(rootView, id);
      if (saveIcon == null) {
        break missingId;
      }

      id = R.id.selected_effector;
      TextView selectedEffectorText = ViewBindings.findChildViewById(rootView, id);
      if (selectedEffectorText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new EffectorMainBinding2((ConstraintLayout) rootView, barLayout, cloudIcon,
          detailLayout, pedalIcon, saveIcon, selectedEffectorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
