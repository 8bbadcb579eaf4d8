/*
 * Binds a fragment layout made of a LinearLayout root containing a LinearLayout for tabs and a
 * ViewPager2. inflate loads R.layout.fragment_ded260_drum_kit and hands the root to bind. bind
 * finds tabs_layout, then view_pager, and throws naming the first one missing.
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

public final class FragmentDed260JaltaRexBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout tabsLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentDed260JaltaRexBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout tabsLayout, @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.tabsLayout = tabsLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDed260JaltaRexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind sees the same root whether or not it is then added to
    // the parent. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_ded260_drum_kit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDed260JaltaRexBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tabs_layout is searched first, so if both views are absent the message names tabs_layout,
      // since the block exits before view_pager is tried.
      id = R.id.tabs_layout;
      LinearLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentDed260JaltaRexBinding((LinearLayout) rootView, tabsLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
