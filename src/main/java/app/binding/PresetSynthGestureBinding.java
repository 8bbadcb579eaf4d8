/*
 * Binds fragment_preset_synth_gesture to a holder with a ViewPager2 named pages and a TabLayout
 * named tabs under a ConstraintLayout root. The one-argument inflate delegates to the
 * three-argument form with no parent, which inflates the resource and calls bind. bind finds both
 * children or throws naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.doriff.R;
import com.google.android.material.tabs.TabLayout;

public final class PresetSynthGestureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 pages;

  @NonNull
  public final TabLayout tabs;

  public PresetSynthGestureBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 pages,
      @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.pages = pages;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresetSynthGestureBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, nothing is added and the root gets no layout
    // params from a parent. The addView branch is never taken on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresetSynthGestureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_preset_synth_gesture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresetSynthGestureBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.pages;
      ViewPager2 pages = ViewBindings.findChildViewById(rootView, id);
      if (pages == null) {
        break missingId;
      }

      // tabs is checked only after pages is found, so a layout missing both reports pages.
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new PresetSynthGestureBinding((ConstraintLayout) rootView, pages, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
