/*
 * Binds the fragment_medo_studio layout, a LinearLayout holding a YYTabLayout and a ViewPager2.
 * inflate only produces the root and delegates to bind. bind finds the tabs first and the pager
 * second, and fails with a NullPointerException named after the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.doriff.R;
import com.garlavio.views.YYTabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMedoStudioBinding implements ViewBinding {
  public final LinearLayout root;

  /**
   * Because the field is declared as YYTabLayout, a view of another class under the tabs id fails
   * with ClassCastException in bind.
   */
  public final YYTabLayout tabs;

  public final ViewPager2 viewPager;

  public FragmentMedoStudioBinding(LinearLayout root, YYTabLayout tabs,
      ViewPager2 viewPager) {
    this.root = root;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static FragmentMedoStudioBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_medo_studio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMedoStudioBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tabs;
      YYTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // Looked up only after tabs succeeds, so a layout that lacks both views reports tabs.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentMedoStudioBinding((LinearLayout) rootView, tabs, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
