/*
 * Binds fragment_common_guitar_classroom: a MagicIndicator for tabs, a ViewPager2 and an included
 * title view, under a LinearLayout root. inflate hands the new root to bind, which finds each
 * child by id. bind wraps the title view in its own TitleBinding before finishing, so the titleBar
 * field holds a nested binding rather than a raw view.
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

public final class CommonGuitarClassroomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MagicIndicator tabsIndicator;

  /**
   * Built by TitleBinding.bind from the child with id title.
   */
  @NonNull
  public final TitleBinding titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  public CommonGuitarClassroomBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator tabsIndicator, @NonNull TitleBinding titleBar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabsIndicator = tabsIndicator;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonGuitarClassroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so addView below is the only attach;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_common_guitar_classroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonGuitarClassroomBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks out with id left on that view, and the throw
    // reports it by resource name.
    missingId: {
      id = R.id.tabs;
      MagicIndicator tabsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabsIndicator == null) {
        break missingId;
      }

      id = R.id.title;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // This nested bind runs before view_pager is looked up. Any exception it raises leaves this
      // method directly, and ViewPager2 is never searched for.
      TitleBinding binding_titleBar = TitleBinding.bind(titleBar);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException.
      return new CommonGuitarClassroomBinding((LinearLayout) rootView, tabsIndicator,
          binding_titleBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
