/*
 * Gives typed access to the views of the dialog_drum_kit_more_settings layout. Three of its
 * children are included layouts, and each is kept as a RangeItemBinding built from the found view
 * rather than as a plain view. Only the three-argument inflate exists, so every caller chooses a
 * parent, or null, and whether to attach. inflate builds the tree and hands its root to bind. bind
 * checks each required child in alphabetical order of id and throws a NullPointerException naming
 * the first missing one; otherwise it returns a binding around a ConstraintLayout root.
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

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class JaltaRexMoreSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  /**
   * eqLayout, mixerLayout and toneLayout hold bindings of included layouts, not views; each
   * included root view is reached through its binding.
   */
  @NonNull
  public final RangeItemBinding eqLayout;

  @NonNull
  public final RangeItemBinding mixerLayout;

  @NonNull
  public final LinearLayout settingsLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RangeItemBinding toneLayout;

  public JaltaRexMoreSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull RangeItemBinding eqLayout,
      @NonNull RangeItemBinding mixerLayout, @NonNull LinearLayout settingsLayout,
      @NonNull TextView title, @NonNull RangeItemBinding toneLayout) {
    this.rootView = rootView;
    this.close = close;
    this.eqLayout = eqLayout;
    this.mixerLayout = mixerLayout;
    this.settingsLayout = settingsLayout;
    this.title = title;
    this.toneLayout = toneLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JaltaRexMoreSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root for bind, while a non-null
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_drum_kit_more_settings, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JaltaRexMoreSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.eq_layout;
      // Found as a plain View because the included layout's root is what RangeItemBinding.bind
      // receives.
      View eqLayout = ViewBindings.findChildViewById(rootView, id);
      if (eqLayout == null) {
        break missingId;
      }
      // The binding is built only after the null check, so RangeItemBinding.bind never receives a
      // missing view.
      RangeItemBinding binding_eqLayout = RangeItemBinding.bind(eqLayout);

      id = R.id.mixer_layout;
      View mixerLayout = ViewBindings.findChildViewById(rootView, id);
      if (mixerLayout == null) {
        break missingId;
      }
      RangeItemBinding binding_mixerLayout = RangeItemBinding.bind(mixerLayout);

      id = R.id.settings_layout;
      LinearLayout settingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tone_layout;
      View toneLayout = ViewBindings.findChildViewById(rootView, id);
      if (toneLayout == null) {
        break missingId;
      }
      RangeItemBinding binding_toneLayout = RangeItemBinding.bind(toneLayout);

      // Throws ClassCastException here if the root is not a ConstraintLayout.
      return new JaltaRexMoreSettingsBinding((ConstraintLayout) rootView, close, binding_eqLayout,
          binding_mixerLayout, settingsLayout, title, binding_toneLayout);
    }
    // id still holds the lookup that failed, for example tone_layout when only that child is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
