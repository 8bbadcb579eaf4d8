/*
 * Binds the activity_change_password_type layout, whose three required children are all included
 * layouts: two SettingItemBinding rows and a TitleBinding header. inflate inflates without
 * attaching, bind resolves each include by id and wraps it in its own binding, and the constructor
 * stores the results. A missing include throws a NullPointerException naming its resource id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class ChangePasswordTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * passwordLayout and verifyLayout share the SettingItemBinding type, so the same child views in
   * each row are reached through two separate instances.
   */
  @NonNull
  public final SettingItemBinding passwordLayout;

  @NonNull
  public final TitleBinding title;

  @NonNull
  public final SettingItemBinding verifyLayout;

  public ChangePasswordTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingItemBinding passwordLayout, @NonNull TitleBinding title,
      @NonNull SettingItemBinding verifyLayout) {
    this.rootView = rootView;
    this.passwordLayout = passwordLayout;
    this.title = title;
    this.verifyLayout = verifyLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root gets no parent-derived LayoutParams
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_password_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordTypeBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found.
    int id;
    // Each include is wrapped as soon as it is found, so a failure inside SettingItemBinding.bind
    // for password_layout surfaces before title or verify_layout are even looked up.
    missingId: {
      id = R.id.password_layout;
      View passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }
      SettingItemBinding binding_passwordLayout = SettingItemBinding.bind(passwordLayout);

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleBinding binding_title = TitleBinding.bind(title);

      id = R.id.verify_layout;
      View verifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyLayout == null) {
        break missingId;
      }
      SettingItemBinding binding_verifyLayout = SettingItemBinding.bind(verifyLayout);

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new ChangePasswordTypeBinding((ConstraintLayout) rootView, binding_passwordLayout,
          binding_title, binding_verifyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
