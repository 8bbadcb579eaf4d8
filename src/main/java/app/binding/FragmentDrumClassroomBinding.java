/*
 * Binds the fragment_drum_classroom layout: a LinearLayout root with a MagicIndicator tab strip,
 * an included title bar wrapped in TitleMenuBinding, and a ViewPager2. bind looks up the three
 * children in order, wrapping the title as soon as it is found, and throws if any of them is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.doriff.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentDrumClassroomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MagicIndicator tabs;

  /**
   * Holds the binding of the included layout rather than its root view.
   */
  @NonNull
  public final TitleMenuBinding title;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentDrumClassroomBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator tabs, @NonNull TitleMenuBinding title,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrumClassroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens below only when attachToParent is true, and then the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_drum_classroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrumClassroomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.tabs;
      MagicIndicator tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title is wrapped before view_pager is looked up, so TitleMenuBinding.bind runs even
      // when the pager turns out to be missing and the call then throws.
      TitleMenuBinding binding_title = TitleMenuBinding.bind(title);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new FragmentDrumClassroomBinding((LinearLayout) rootView, tabs, binding_title,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
