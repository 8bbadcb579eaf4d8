/*
 * Binds a `LinearLayout` screen holding a `MagicIndicator` tab strip and a `ViewPager2`. `inflate`
 * builds the tree from `fragment_g1_search_tabs`, and `bind` requires both children to be present.
 * It reports whichever one is found missing first, so callers receive either a complete instance
 * or an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.doriff.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentG1SearchTabsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MagicIndicator tabs;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentG1SearchTabsBinding(@NonNull LinearLayout root, @NonNull MagicIndicator tabs,
      @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentG1SearchTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then attached explicitly; parent must be non-null whenever
    // `attachToParent` is true.
    View root = inflater.inflate(R.layout.fragment_g1_search_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentG1SearchTabsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // `tabs` is checked before `view_pager`, so when both are absent the error names `tabs`.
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

      // The root cast requires the layout's top element to be a `LinearLayout`; another type
      // throws `ClassCastException` here.
      return new FragmentG1SearchTabsBinding((LinearLayout) rootView, tabs, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
