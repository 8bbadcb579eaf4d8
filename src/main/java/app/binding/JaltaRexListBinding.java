/*
 * Gives typed access to the activity_drum_kit_list layout: a LinearLayout of tabs, a ViewPager2
 * and a title bar kept as a nested TitleBarBinding2, all under a ConstraintLayout root. inflate
 * creates the tree, attaching it only on request, and passes it to bind. bind checks tabs_layout,
 * title and view_pager in that order, stops at the first absent one and throws with its resource
 * name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class JaltaRexListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout tabsLayout;

  @NonNull
  public final TitleBarBinding2 title;

  @NonNull
  public final ViewPager2 viewPager;

  public JaltaRexListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout tabsLayout, @NonNull TitleBarBinding2 title,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabsLayout = tabsLayout;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JaltaRexListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JaltaRexListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root rather than parent, while parent still
    // supplies layout params; the manual addView below then attaches it if asked.
    View root = inflater.inflate(R.layout.activity_drum_kit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JaltaRexListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabs_layout;
      LinearLayout tabsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The view found under R.id.title is not stored directly; only the TitleBarBinding2 built
      // from it ends up in the result.
      TitleBarBinding2 binding_title = TitleBarBinding2.bind(title);

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new JaltaRexListBinding((ConstraintLayout) rootView, tabsLayout, binding_title,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
