/*
 * Gives typed access to the views of the fragment_drum_new_user_connect layout: a LinearLayout
 * root holding three YYButton views, a ViewPager2, a name text view and several inner
 * LinearLayouts. inflate produces the tree and passes its root to bind. bind checks nine children
 * in a fixed order and stops at the first one absent, reporting it by resource name. Otherwise it
 * casts the root to LinearLayout and stores every reference in a final field.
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

public final class NewUserConnectBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout root;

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

  @NonNull
  public final LinearLayout tipsLayout;

  @NonNull
  public final LinearLayout v0;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Keeps the references exactly as passed, with no lookup or check of its own.
   */
  public NewUserConnectBinding2(@NonNull LinearLayout root, @NonNull LinearLayout bottomLayout,
      @NonNull YYButton connect, @NonNull LinearLayout dotLayout, @NonNull TextView name,
      @NonNull YYButton otg, @NonNull YYButton skip, @NonNull LinearLayout tipsLayout,
      @NonNull LinearLayout v0, @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.bottomLayout = bottomLayout;
    this.connect = connect;
    this.dotLayout = dotLayout;
    this.name = name;
    this.otg = otg;
    this.skip = skip;
    this.tipsLayout = tipsLayout;
    this.v0 = v0;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root cast in bind; it is a LinearLayout, the same type as several of the child
    // fields.
    return root;
  }

  @NonNull
  public static NewUserConnectBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching is done by addView below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_drum_new_user_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewUserConnectBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each assignment to id comes before its search, so id always names the view whose lookup
    // failed. For example, with bottom_layout through otg present and skip missing, the exception
    // names skip, and tips_layout, v0 and view_pager are not searched.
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

      id = R.id.tips_layout;
      LinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.v0;
      LinearLayout v0 = ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view; the cast fails if the root is not a
      // LinearLayout.
      return new NewUserConnectBinding2((LinearLayout) rootView, bottomLayout, connect, dotLayout,
          name, otg, skip, tipsLayout, v0, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
