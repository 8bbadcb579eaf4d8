/*
 * Binds the fragment_medo_disconect layout: a LinearLayout root with a bottom container, three
 * YYButton fields, a dot container, a name text, an included layout bound as a DeviceItemBinding
 * under the title id, and a ViewPager2. bind looks up the eight children in order and wraps the
 * title view in DeviceItemBinding as soon as it is found. It builds the binding only when every
 * child exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

public final class FragmentMedoDisconnectBinding implements ViewBinding {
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
   * Despite the name title, this field holds the DeviceItemBinding of the included layout, not a
   * view.
   */
  @NonNull
  public final DeviceItemBinding title;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentMedoDisconnectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull YYButton connect,
      @NonNull LinearLayout dotLayout, @NonNull TextView name, @NonNull YYButton otg,
      @NonNull YYButton skip, @NonNull DeviceItemBinding title,
      @NonNull ViewPager2 viewPager) {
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
  public static FragmentMedoDisconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; attaching follows only on request.
    View root = inflater.inflate(R.layout.fragment_medo_disconect, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever this line is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedoDisconnectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // With otg missing, the block exits with id equal to R.id.otg, and skip and the later children
    // are never searched for.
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

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Wrapping happens before view_pager is checked, so DeviceItemBinding.bind runs even if the
      // call then fails on the pager.
      DeviceItemBinding binding_title = DeviceItemBinding.bind(title);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A LinearLayout root is required, and the wrapped binding_title is stored rather than the
      // raw title view.
      return new FragmentMedoDisconnectBinding((LinearLayout) rootView, bottomLayout, connect,
          dotLayout, name, otg, skip, binding_title, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
