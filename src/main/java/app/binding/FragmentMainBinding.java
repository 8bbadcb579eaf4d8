/*
 * Binds the fragment_main layout into typed fields: a BottomBar, a FrameLayout, a ViewPager2 and
 * one plain View, under a ConstraintLayout root. inflate builds the tree, attaches it to the
 * parent on request and passes the root to bind. bind checks each id in order and either returns
 * the complete holder or throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.doriff.R;
import com.garlavio.main.views.BottomBar;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ViewPager2 pages;

  @NonNull
  public final View v0;

  public FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull BottomBar bottomBar,
      @NonNull FrameLayout container, @NonNull ViewPager2 pages, @NonNull View v0) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.container = container;
    this.pages = pages;
    this.v0 = v0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps one path into bind;
    // passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // Each lookup sets id before searching, so on break id names the view that failed; bottom_bar
    // is checked first and v0 last.
    missingId: {
      id = R.id.bottom_bar;
      BottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.v0;
      View v0 = ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentMainBinding((ConstraintLayout) rootView, bottomBar, container, pages, v0);
    }
    // Converts the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
