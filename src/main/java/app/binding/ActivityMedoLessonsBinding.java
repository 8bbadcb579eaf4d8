/*
 * Binds the lessons screen layout. inflate builds it and bind collects four required children,
 * wrapping the view with id title in a TitleBinding so its inner views are typed too. A missing
 * child ends bind with a NullPointerException naming the first absent id in lookup order, so a
 * returned binding has no null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.doriff.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMedoLessonsBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ViewPager2 pages;

  /**
   * Kept as a plain View, because bind stores it without any cast.
   */
  public final View tabIndicator;

  public final TabLayout tabs;

  /**
   * Holds the wrapper for the included title layout, not the view itself.
   */
  public final TitleBinding title;

  public ActivityMedoLessonsBinding(ConstraintLayout root, ViewPager2 pages, View tabIndicator,
      TabLayout tabs, TitleBinding title) {
    this.root = root;
    this.pages = pages;
    this.tabIndicator = tabIndicator;
    this.tabs = tabs;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ActivityMedoLessonsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. Attaching happens afterwards when
   * attachToParent is true, and then parent must be non-null.
   */
  public static ActivityMedoLessonsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View view = inflater.inflate(R.layout.activity_medo_lessons, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ActivityMedoLessonsBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the view that was not found.
      id = R.id.pages;
      ViewPager2 pages = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (pages == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      View tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs before the constructor, so any exception from TitleBinding.bind propagates from here
      // and this binding is never built.
      TitleBinding binding_title = TitleBinding.bind(title);

      return new ActivityMedoLessonsBinding((ConstraintLayout) rootView, pages, tabIndicator, tabs,
          binding_title);
    }
    // Reached only through a break. It converts the failing id to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
