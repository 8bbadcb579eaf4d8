/*
 * Holds typed references to the child views of the activity_effector_main layout, so callers do
 * not have to repeat id lookups. Both inflate overloads inflate the layout and then call bind, and
 * callers can also pass an already inflated root to bind directly. bind looks up eight ids in a
 * fixed order and builds the holder only if every one is found. The first absent id ends the
 * search, and its resource name is reported in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

@SuppressWarnings("all")
public final class EffectorMainBinding implements ViewBinding {
  /**
   * The top-level view, which getRoot returns; bind supplies the root it was given, cast to
   * ConstraintLayout.
   */
  public final ConstraintLayout root;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final TextView backText;

  @NonNull
  public final FragmentContainerView navEffectorHost;

  @NonNull
  public final ImageFilterView otgConnect;

  @NonNull
  public final ImageFilterView settings;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Stores each reference as given, without checking it; bind is the path that makes sure none of
   * them is missing.
   */
  public EffectorMainBinding(@NonNull ConstraintLayout root, @NonNull ImageView backIcon,
      @NonNull LinearLayout backLayout, @NonNull TextView backText,
      @NonNull FragmentContainerView navEffectorHost, @NonNull ImageFilterView otgConnect,
      @NonNull ImageFilterView settings, @NonNull ConstraintLayout titleLayout,
      @NonNull TextView titleText) {
    this.root = root;
    this.backIcon = backIcon;
    this.backLayout = backLayout;
    this.backText = backText;
    this.navEffectorHost = navEffectorHost;
    this.otgConnect = otgConnect;
    this.settings = settings;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EffectorMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout_* attributes on the root are not turned into layout
    // params, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EffectorMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to inflate as false even when attaching is requested, so the parent
    // here only supplies layout params. A true flag requires a non-null parent, because addView
    // below is called on it directly.
    View root = inflater.inflate(R.layout.activity_effector_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EffectorMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each failed lookup breaks straight to the error path after the block, with id still holding
    // the id it was searching for. Reaching the return means all eight views were found.
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.back_layout;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.back_text;
      TextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.nav_effector_host;
      FragmentContainerView navEffectorHost = ViewBindings.findChildViewById(rootView, id);
      if (navEffectorHost == null) {
        break missingId;
      }

      id = R.id.otg_connect;
      ImageFilterView otgConnect = ViewBindings.findChildViewById(rootView, id);
      if (otgConnect == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageFilterView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      // The title id feeds the titleLayout field; titleText comes from title_text.
      id = R.id.title;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a root of another type fails
      // here with a ClassCastException.
      return new EffectorMainBinding((ConstraintLayout) rootView, backIcon, backLayout, backText,
          navEffectorHost, otgConnect, settings, titleLayout, titleText);
    }
    // Turns the numeric id into its package:id/name form, so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
