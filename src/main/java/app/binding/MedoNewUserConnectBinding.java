/*
 * Exposes the views of fragment_medo_new_user_connect: a ViewPager2, a dot container, a name
 * label, connect, OTG and skip buttons, and a bottom container. inflate creates the layout and
 * hands it to bind. bind looks up all seven children in a fixed order and throws a
 * NullPointerException naming the first missing one, so the constructor receives only non-null
 * views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MedoNewUserConnectBinding implements ViewBinding {
  public final LinearLayout root;

  public final LinearLayout bottomLayout;

  public final YYButton connect;

  public final LinearLayout dotLayout;

  public final TextView name;

  public final YYButton otg;

  public final YYButton skip;

  public final ViewPager2 viewPager;

  public MedoNewUserConnectBinding(LinearLayout root, LinearLayout bottomLayout,
      YYButton connect, LinearLayout dotLayout, TextView name, YYButton otg, YYButton skip,
      ViewPager2 viewPager) {
    this.root = root;
    this.bottomLayout = bottomLayout;
    this.connect = connect;
    this.dotLayout = dotLayout;
    this.name = name;
    this.otg = otg;
    this.skip = skip;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static MedoNewUserConnectBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout parameters; parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_medo_new_user_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MedoNewUserConnectBinding bind(View rootView) {
    int id;
    // Lookups go bottom_layout, connect, dot_layout, name, otg, skip, view_pager; with several
    // views absent, only the first in that order is reported.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.connect;
      YYButton connect = ViewBindings.findChildViewById(rootView, id);
      if (connect == null) {
        break missingId;
      }

      id = R.id.dot_layout;
      LinearLayout dotLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.otg;
      YYButton otg = ViewBindings.findChildViewById(rootView, id);
      if (otg == null) {
        break missingId;
      }

      id = R.id.skip;
      YYButton skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; another root type throws
      // ClassCastException.
      return new MedoNewUserConnectBinding((LinearLayout) rootView, bottomLayout, connect,
          dotLayout, name, otg, skip, viewPager);
    }
    // Reached only after a break; turns the stored ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
