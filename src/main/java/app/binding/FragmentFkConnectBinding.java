/*
 * Binds the fragment_fk_connect layout, a LinearLayout root holding a YYLinearLayout, five
 * AppCompatImageView children, a tabs LinearLayout, a YYButton and a ViewPager2. inflate builds
 * the tree and passes its root to bind. bind resolves nine children in a fixed order. It either
 * returns a binding holding all of them or throws a NullPointerException naming the first one
 * absent. The fields are final and set only by the constructor, so the views a binding refers to
 * cannot change after it is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFkConnectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final YYLinearLayout deviceMode;

  @NonNull
  public final AppCompatImageView modeDown;

  @NonNull
  public final AppCompatImageView modeIcon;

  @NonNull
  public final AppCompatImageView powerIcon;

  @NonNull
  public final AppCompatImageView switchIcon;

  @NonNull
  public final LinearLayout tabs;

  @NonNull
  public final YYButton testCommand;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final AppCompatImageView volumeIcon;

  /**
   * Public, so a caller may pass views directly; bind is the path that takes them all from one
   * root.
   */
  public FragmentFkConnectBinding(@NonNull LinearLayout rootView,
      @NonNull YYLinearLayout deviceMode, @NonNull AppCompatImageView modeDown,
      @NonNull AppCompatImageView modeIcon, @NonNull AppCompatImageView powerIcon,
      @NonNull AppCompatImageView switchIcon, @NonNull LinearLayout tabs,
      @NonNull YYButton testCommand, @NonNull ViewPager2 viewPager,
      @NonNull AppCompatImageView volumeIcon) {
    this.rootView = rootView;
    this.deviceMode = deviceMode;
    this.modeDown = modeDown;
    this.modeIcon = modeIcon;
    this.powerIcon = powerIcon;
    this.switchIcon = switchIcon;
    this.tabs = tabs;
    this.testCommand = testCommand;
    this.viewPager = viewPager;
    this.volumeIcon = volumeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is only the three-argument overload here; parent may be null only when attachToParent is
   * false.
   */
  @NonNull
  public static FragmentFkConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than parent; parent
    // still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_fk_connect, parent, false);
    if (attachToParent) {
      // addView is called on parent directly, so a true attachToParent with a null parent cannot
      // succeed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFkConnectBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run alphabetically by id name, from device_mode through volume_icon; this order
    // decides which id is reported when several are missing.
    missingId: {
      id = R.id.device_mode;
      YYLinearLayout deviceMode = (YYLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (deviceMode == null) {
        break missingId;
      }

      id = R.id.mode_down;
      AppCompatImageView modeDown = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (modeDown == null) {
        break missingId;
      }

      id = R.id.mode_icon;
      AppCompatImageView modeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (modeIcon == null) {
        break missingId;
      }

      id = R.id.power_icon;
      AppCompatImageView powerIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (powerIcon == null) {
        break missingId;
      }

      id = R.id.switch_icon;
      AppCompatImageView switchIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (switchIcon == null) {
        break missingId;
      }

      id = R.id.tabs;
      LinearLayout tabs = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.test_command;
      YYButton testCommand = (YYButton) ViewBindings.findChildViewById(rootView, id);
      if (testCommand == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // A view of another class under view_pager throws ClassCastException here rather than the
      // missing-view error.
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.volume_icon;
      // volume_icon is checked last, after view_pager, so a tree missing both reports view_pager.
      AppCompatImageView volumeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (volumeIcon == null) {
        break missingId;
      }

      // The root cast requires the top element of fragment_fk_connect to be a LinearLayout.
      return new FragmentFkConnectBinding((LinearLayout) rootView, deviceMode, modeDown, modeIcon,
          powerIcon, switchIcon, tabs, testCommand, viewPager, volumeIcon);
    }
    // getResourceName turns the failing int id back into a name; it throws
    // Resources.NotFoundException if the id has no entry in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
