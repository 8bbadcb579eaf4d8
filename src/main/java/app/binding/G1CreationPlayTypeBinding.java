/*
 * Exposes the sort-type container and ViewPager2 of the fargment_g1_creation_play_type layout as
 * typed fields. inflate creates the layout and hands it to bind, which looks up both children and
 * throws a NullPointerException naming the first one not found.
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

public final class G1CreationPlayTypeBinding implements ViewBinding {
  public final LinearLayout root;

  public final LinearLayout sortTypeLayout;

  public final ViewPager2 viewPager;

  public G1CreationPlayTypeBinding(LinearLayout root, LinearLayout sortTypeLayout,
      ViewPager2 viewPager) {
    this.root = root;
    this.sortTypeLayout = sortTypeLayout;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static G1CreationPlayTypeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fargment_g1_creation_play_type, parent, false);
    // Attachment is done by hand after inflating with attachToRoot false; parent must be non-null
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static G1CreationPlayTypeBinding bind(View rootView) {
    int id;
    missingId: {
      // sort_type_layout is checked before view_pager, so if both are absent the error names
      // sort_type_layout.
      id = R.id.sort_type_layout;
      LinearLayout sortTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type throws ClassCastException rather
      // than the missing-view error.
      return new G1CreationPlayTypeBinding((LinearLayout) rootView, sortTypeLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
