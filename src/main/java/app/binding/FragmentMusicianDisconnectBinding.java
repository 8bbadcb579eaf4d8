/*
 * Binds the fragment_musician_disconnect layout, a LinearLayout root holding two LinearLayout
 * containers, a name TextView, three YYButton children, a ViewPager2 and a title view. The title
 * view is bound through DeviceItemBinding. inflate creates the tree and calls bind, which checks
 * eight ids in order and throws a NullPointerException naming the first absent one. The title view
 * is bound in the middle of that sequence, so DeviceItemBinding.bind runs before view_pager is
 * checked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMusicianDisconnectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final YYButton connect;

  @NonNull
  public final LinearLayout dotLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final YYButton otg;

  @NonNull
  public final YYButton skip;

  /**
   * Holds a DeviceItemBinding built from the view with id title, rather than that view itself.
   */
  @NonNull
  public final DeviceItemBinding title;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentMusicianDisconnectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull YYButton connect,
      @NonNull LinearLayout dotLayout, @NonNull TextView name, @NonNull YYButton otg,
      @NonNull YYButton skip, @NonNull DeviceItemBinding title, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.connect = connect;
    this.dotLayout = dotLayout;
    this.name = name;
    this.otg = otg;
    this.skip = skip;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicianDisconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned for bind; parent, if given, still shapes
    // the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_musician_disconnect, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicianDisconnectBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.connect;
      YYButton connect = (YYButton) ViewBindings.findChildViewById(rootView, id);
      if (connect == null) {
        break missingId;
      }

      id = R.id.dot_layout;
      LinearLayout dotLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dotLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.otg;
      YYButton otg = (YYButton) ViewBindings.findChildViewById(rootView, id);
      if (otg == null) {
        break missingId;
      }

      id = R.id.skip;
      YYButton skip = (YYButton) ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View with no cast; it is handed to DeviceItemBinding.bind next.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs before the view_pager lookup, so any exception DeviceItemBinding.bind raises surfaces
      // ahead of a missing view_pager.
      DeviceItemBinding binding_title = DeviceItemBinding.bind(title);

      // view_pager is checked after title; for example, a tree lacking both reports title.
      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw title view, into the title field.
      return new FragmentMusicianDisconnectBinding((LinearLayout) rootView, bottomLayout, connect,
          dotLayout, name, otg, skip, binding_title, viewPager);
    }
    // Example: all views present except skip leave id at R.id.skip, so the message names skip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
