/*
 * Gives typed access to the views of the activity_sign_in_cn layout, among them a TabLayout and a
 * ViewPager2. bind finds nine children of the root by id in a fixed order and wraps the one with
 * id privacy_service_layout in a nested PrivacyCheckBinding. It hands the rest to the constructor
 * as typed views, while inflate creates the tree first and then calls bind. The binding itself
 * does not connect the tabs to the pager.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.doriff.R;
import com.google.android.material.tabs.TabLayout;

public final class SignInCnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView appIcon;

  @NonNull
  public final TextView checkTips;

  @NonNull
  public final AppCompatImageView loginWechat;

  @NonNull
  public final TextView otherMethod;

  /**
   * Nested binding over the view with id privacy_service_layout, not that view itself.
   */
  @NonNull
  public final PrivacyCheckBinding privacyServiceLayout;

  /**
   * Any View class is accepted for tab_indicator, since bind looks it up as a plain View.
   */
  @NonNull
  public final View tabIndicator;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final LinearLayout thirdLoginLayoutCn;

  @NonNull
  public final ViewPager2 viewPager;

  public SignInCnBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appIcon,
      @NonNull TextView checkTips, @NonNull AppCompatImageView loginWechat,
      @NonNull TextView otherMethod, @NonNull PrivacyCheckBinding privacyServiceLayout,
      @NonNull View tabIndicator, @NonNull TabLayout tabs,
      @NonNull LinearLayout thirdLoginLayoutCn, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.checkTips = checkTips;
    this.loginWechat = loginWechat;
    this.otherMethod = otherMethod;
    this.privacyServiceLayout = privacyServiceLayout;
    this.tabIndicator = tabIndicator;
    this.tabs = tabs;
    this.thirdLoginLayoutCn = thirdLoginLayoutCn;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInCnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInCnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unlike the one-argument overload, this passes the caller's parent to inflate, so the root
    // gets layout params generated by that parent.
    View root = inflater.inflate(R.layout.activity_sign_in_cn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInCnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_icon;
      TextView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.check_tips;
      TextView checkTips = ViewBindings.findChildViewById(rootView, id);
      if (checkTips == null) {
        break missingId;
      }

      id = R.id.login_wechat;
      AppCompatImageView loginWechat = ViewBindings.findChildViewById(rootView, id);
      if (loginWechat == null) {
        break missingId;
      }

      id = R.id.other_method;
      TextView otherMethod = ViewBindings.findChildViewById(rootView, id);
      if (otherMethod == null) {
        break missingId;
      }

      id = R.id.privacy_service_layout;
      View privacyServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyServiceLayout == null) {
        break missingId;
      }
      // Built right after its null check and before tab_indicator, tabs, third_login_layout_cn and
      // view_pager are looked up, so an exception from this nested bind comes first.
      PrivacyCheckBinding binding_privacyServiceLayout = PrivacyCheckBinding.bind(privacyServiceLayout);

      id = R.id.tab_indicator;
      View tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tabs;
      // The casts to TabLayout and ViewPager2 require the layout to declare these classes, or
      // subclasses, for these ids.
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.third_login_layout_cn;
      LinearLayout thirdLoginLayoutCn = ViewBindings.findChildViewById(rootView, id);
      if (thirdLoginLayoutCn == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here only after all nine lookups have
      // succeeded.
      return new SignInCnBinding((ConstraintLayout) rootView, appIcon, checkTips, loginWechat,
          otherMethod, binding_privacyServiceLayout, tabIndicator, tabs, thirdLoginLayoutCn,
          viewPager);
    }
    // For example, a layout without view_pager passes the first eight lookups and then reports the
    // name of the view_pager id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
