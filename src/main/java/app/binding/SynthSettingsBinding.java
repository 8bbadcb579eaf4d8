/*
 * Gives typed access to the activity_preset_synth_settings layout: a ViewPager2, a TabLayout, a
 * path text view and an included title section under a ConstraintLayout root. Both inflate forms
 * end in bind, which looks up pages, path_view, tabs and title_layout in that order. bind wraps
 * title_layout in a TitleBarBinding and returns everything, or throws a NullPointerException
 * naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.doriff.R;
import com.google.android.material.tabs.TabLayout;

public final class SynthSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ViewPager2 pages;

  @NonNull
  public final TextView pathView;

  @NonNull
  public final TabLayout tabs;

  /**
   * Holds the TitleBarBinding built from the title_layout view, not the view itself.
   */
  @NonNull
  public final TitleBarBinding titleLayout;

  public SynthSettingsBinding(@NonNull ConstraintLayout root, @NonNull ViewPager2 pages,
      @NonNull TextView pathView, @NonNull TabLayout tabs, @NonNull TitleBarBinding titleLayout) {
    this.root = root;
    this.pages = pages;
    this.pathView = pathView;
    this.tabs = tabs;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SynthSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SynthSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but attached only by the addView
    // below. attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_preset_synth_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SynthSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every break leaves id on the failed lookup; a layout without tabs reports R.id.tabs, and
    // title_layout is never searched.
    missingId: {
      id = R.id.pages;
      ViewPager2 pages = ViewBindings.findChildViewById(rootView, id);
      if (pages == null) {
        break missingId;
      }

      id = R.id.path_view;
      TextView pathView = ViewBindings.findChildViewById(rootView, id);
      if (pathView == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleBarBinding binding_titleLayout = TitleBarBinding.bind(titleLayout);

      // Requires the root to be a ConstraintLayout; the nested binding takes the place of its
      // view.
      return new SynthSettingsBinding((ConstraintLayout) rootView, pages, pathView, tabs,
          binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
