/*
 * Exposes the tab container and ViewPager2 of fragment_drum_practice as typed fields. inflate
 * creates the layout, and bind checks for tabs and then view_pager, throwing with the resource
 * name of the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DrumPracticeBinding implements ViewBinding {
  public final LinearLayout root;

  public final LinearLayout tabs;

  public final ViewPager2 viewPager;

  public DrumPracticeBinding(LinearLayout root, LinearLayout tabs, ViewPager2 viewPager) {
    this.root = root;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DrumPracticeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here so inflation only borrows the parent's layout parameters;
    // attaching happens on the next lines, and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_drum_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DrumPracticeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tabs;
      LinearLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new DrumPracticeBinding((LinearLayout) rootView, tabs, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
