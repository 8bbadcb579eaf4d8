/*
 * Holds typed references to the activity_sign_in layout: a TabLayout and ViewPager2, a tab
 * indicator view, an image view, two LinearLayout rows and two TextViews, all under a
 * ConstraintLayout root. inflate builds the tree and passes its root to bind, which finds eight
 * children by id in a fixed order and either builds the binding or throws for the first missing
 * one. The one-argument inflate returns a detached root for callers that attach it themselves.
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

public final class SignInBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a TextView, so only the TextView API is available on it.
   */
  @NonNull
  public final TextView appIcon;

  @NonNull
  public final AppCompatImageView loginGoogle;

  @NonNull
  public final LinearLayout otherMethods;

  @NonNull
  public final TextView privacyService;

  @NonNull
  public final View tabIndicator;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final LinearLayout thirdLoginLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public SignInBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appIcon,
      @NonNull AppCompatImageView loginGoogle, @NonNull LinearLayout otherMethods,
      @NonNull TextView privacyService, @NonNull View tabIndicator, @NonNull TabLayout tabs,
      @NonNull LinearLayout thirdLoginLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.loginGoogle = loginGoogle;
    this.otherMethods = otherMethods;
    this.privacyService = privacyService;
    this.tabIndicator = tabIndicator;
    this.tabs = tabs;
    this.thirdLoginLayout = thirdLoginLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from attaching; a non-null parent only supplies layout
    // params, and addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A failed lookup breaks out of this block with id still set to that view's id, so the error
    // path names it; for example if tabs is absent, id is R.id.tabs and the checks for
    // third_login_layout and view_pager never run.
    missingId: {
      id = R.id.app_icon;
      TextView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.login_google;
      AppCompatImageView loginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (loginGoogle == null) {
        break missingId;
      }

      id = R.id.other_methods;
      LinearLayout otherMethods = ViewBindings.findChildViewById(rootView, id);
      if (otherMethods == null) {
        break missingId;
      }

      id = R.id.privacy_service;
      TextView privacyService = ViewBindings.findChildViewById(rootView, id);
      if (privacyService == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      View tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.third_login_layout;
      LinearLayout thirdLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLoginLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root cast throws ClassCastException if
      // bind was given a view that is not a ConstraintLayout.
      return new SignInBinding((ConstraintLayout) rootView, appIcon, loginGoogle, otherMethods,
          privacyService, tabIndicator, tabs, thirdLoginLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
