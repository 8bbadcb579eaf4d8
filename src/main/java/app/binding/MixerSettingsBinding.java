/*
 * Binds the mixer settings screen, built from R.layout.activity_ded260_mixer_settings. Its root is
 * a ConstraintLayout holding two LinearLayouts and an included title layout. Both inflate
 * overloads end in bind, which requires all three children and wraps the title in its own
 * TitleBinding. A missing child stops bind with that child's resource name in a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class MixerSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout seekItemLayout;

  @NonNull
  public final LinearLayout seekTitleLayout;

  @NonNull
  public final TitleBinding title;

  public MixerSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout seekItemLayout, @NonNull LinearLayout seekTitleLayout,
      @NonNull TitleBinding title) {
    this.rootView = rootView;
    this.seekItemLayout = seekItemLayout;
    this.seekTitleLayout = seekTitleLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MixerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MixerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ded260_mixer_settings, parent, false);
    // The root is added manually, which requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MixerSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The seek layouts are checked first, so if one is missing, the included title is never
      // bound.
      id = R.id.seek_item_layout;
      LinearLayout seekItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekItemLayout == null) {
        break missingId;
      }

      id = R.id.seek_title_layout;
      LinearLayout seekTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekTitleLayout == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // TitleBinding.bind checks the title's own children; anything it throws leaves this method
      // unchanged.
      TitleBinding binding_title = TitleBinding.bind(title);

      // The cast requires the root to be a ConstraintLayout.
      return new MixerSettingsBinding((ConstraintLayout) rootView, seekItemLayout, seekTitleLayout,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
