/*
 * Collects the bottom bar, container and pager of a fragment layout into one object. inflate
 * builds the view tree and passes its root to bind. bind requires all three children and throws
 * naming the first one absent, then casts the root to ConstraintLayout for getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.doriff.R;
import com.garlavio.main.views.RoundBottomBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeviceMainBinding implements ViewBinding{
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundBottomBar bottomBar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ViewPager2 pages;

  public DeviceMainBinding(@NonNull ConstraintLayout rootView, @NonNull RoundBottomBar bottomBar,
      @NonNull FrameLayout container, @NonNull ViewPager2 pages) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.container = container;
    this.pages = pages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params; attaching is left to addView so
    // the view is added exactly once.
    View root = inflater.inflate(R.layout.fragment_device_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceMainBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id.
    int id;
    // Children are checked in the order bottom_bar, container, pages, and the first null one
    // decides which name goes into the exception.
    missingId: {
      id = R.id.bottom_bar;
      RoundBottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.pages;
      ViewPager2 pages = ViewBindings.findChildViewById(rootView, id);
      if (pages == null) {
        break missingId;
      }

      // Reached only when all three look-ups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DeviceMainBinding((ConstraintLayout) rootView, bottomBar, container, pages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
