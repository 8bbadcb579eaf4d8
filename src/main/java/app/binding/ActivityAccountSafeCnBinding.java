/*
 * Wraps the account security screen's layout so callers get typed references to its loading
 * overlay, title bar, phone and password setting rows, a text label and a third-party login row.
 * Both inflate overloads lead into bind. bind looks up every required child by id, wraps the
 * included rows in their own binding objects and passes everything to the constructor. getRoot
 * then returns the top ConstraintLayout for use as the content view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.base.loading.LoadingLayout;
import com.garlavio.doriff.R;

public final class ActivityAccountSafeCnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LoadingLayout loading;

  @NonNull
  public final SettingItemBinding passwordLayout;

  @NonNull
  public final SettingItemBinding phoneLayout;

  /**
   * Field name titleBar does not match its id: it is found under R.id.title.
   */
  @NonNull
  public final TitleBinding titleBar;

  @NonNull
  public final TextView v5Text;

  @NonNull
  public final ThirdPartyItemBinding wechatLayout;

  public ActivityAccountSafeCnBinding(@NonNull ConstraintLayout root,
      @NonNull LoadingLayout loading, @NonNull SettingItemBinding passwordLayout,
      @NonNull SettingItemBinding phoneLayout, @NonNull TitleBinding titleBar,
      @NonNull TextView v5Text, @NonNull ThirdPartyItemBinding wechatLayout) {
    this.root = root;
    this.loading = loading;
    this.passwordLayout = passwordLayout;
    this.phoneLayout = phoneLayout;
    this.titleBar = titleBar;
    this.v5Text = v5Text;
    this.wechatLayout = wechatLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAccountSafeCnBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the result is detached and the root's XML layout
    // params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSafeCnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so here the parent only supplies
    // layout params. Adding happens below, and bind then runs the same way on a detached or
    // attached root. Passing true with a null parent reaches addView on null and throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_account_safe_cn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSafeCnBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // naming the first view not found. findChildViewById searches beneath rootView, not rootView
    // itself.
    missingId: {
      id = R.id.loading;
      LoadingLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.password_layout;
      View passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }
      // Included layouts are found as plain Views and then wrapped in their own binding, so
      // passwordLayout and phoneLayout share one binding type while holding separate view trees.
      SettingItemBinding binding_passwordLayout = SettingItemBinding.bind(passwordLayout);

      id = R.id.phone_layout;
      View phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }
      SettingItemBinding binding_phoneLayout = SettingItemBinding.bind(phoneLayout);

      id = R.id.title;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBinding binding_titleBar = TitleBinding.bind(titleBar);

      id = R.id.v5;
      TextView v5Text = ViewBindings.findChildViewById(rootView, id);
      if (v5Text == null) {
        break missingId;
      }

      id = R.id.wechat_layout;
      View wechatLayout = ViewBindings.findChildViewById(rootView, id);
      if (wechatLayout == null) {
        break missingId;
      }
      ThirdPartyItemBinding binding_wechatLayout = ThirdPartyItemBinding.bind(wechatLayout);

      // Reached only when all six lookups succeeded. rootView is cast, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityAccountSafeCnBinding((ConstraintLayout) rootView, loading,
          binding_passwordLayout, binding_phoneLayout, binding_titleBar, v5Text,
          binding_wechatLayout);
    }
    // Turns the failing id into its full resource name, so a missing phone_layout row is reported
    // with that entry name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
