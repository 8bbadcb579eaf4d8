/*
 * Holds typed references to the chords activity's views so callers reach them without repeated id
 * lookups. `inflate` builds the view tree from `R.layout.activity_chords` and passes it to `bind`.
 * `bind` resolves each required child by id in a fixed order and stops at the first one that is
 * absent. The title bar is wrapped in its own `TitleBinding`, so its inner views are reached
 * through that nested object rather than directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.doriff.R;
import com.garlavio.main.views.BottomBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityChordsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final ViewPager2 pages;

  @NonNull
  public final TitleBinding titleBar;

  public ActivityChordsBinding(@NonNull ConstraintLayout root, @NonNull BottomBar bottomBar,
      @NonNull ViewPager2 pages, @NonNull TitleBinding titleBar) {
    this.root = root;
    this.bottomBar = bottomBar;
    this.pages = pages;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityChordsBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form passes null and false, so the root gets no layout params from a parent
    // and stays detached until the caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always refused here, so a non-null parent only supplies layout params; the
    // explicit `addView` below does the attaching, which means parent must be non-null whenever
    // `attachToParent` is true.
    View root = inflater.inflate(R.layout.activity_chords, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChordsBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so breaking out of this labeled block leaves id equal
    // to the first view that was not found. The success path returns from inside the block and
    // never reaches the throw.
    missingId: {
      id = R.id.bottom_bar;
      BottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.pages;
      ViewPager2 pages = ViewBindings.findChildViewById(rootView, id);
      if (pages == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The found title bar view becomes the root passed to `TitleBinding.bind`, which resolves
      // that view's own children.
      TitleBinding binding_titleBar = TitleBinding.bind(titleBar);

      return new ActivityChordsBinding((ConstraintLayout) rootView, bottomBar, pages,
          binding_titleBar);
    }
    // `getResourceName` turns the numeric id into its full resource name, so a missing `pages`
    // view is reported by name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
