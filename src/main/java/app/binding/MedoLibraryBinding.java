/*
 * Binds a LinearLayout root to two required children, the view under ID tabs and a ViewPager2.
 * inflate builds the layout detached, adds it to the parent only when asked and calls bind. bind
 * looks up tabs, then view_pager, and throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.doriff.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MedoLibraryBinding implements ViewBinding {
  /** The root view. */
  public final LinearLayout rootView;

  /** The view with ID tabs. */
  public final MagicIndicator tabs;

  /** The view with ID view_pager. */
  public final ViewPager2 viewPager;

  public MedoLibraryBinding(LinearLayout rootView, MagicIndicator tabs,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MedoLibraryBinding bind(View rootView) {
    // Holds the ID currently being looked up; the error path below reports it.
    int id;
    missingId: {
      id = R.id.tabs;
      MagicIndicator tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Both children were found; the root must be a LinearLayout or this cast fails.
      return new MedoLibraryBinding((LinearLayout) rootView, tabs, viewPager);
    }
    // Example: a root missing both children reports only tabs, since the lookups stop at the first
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MedoLibraryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_medo_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
