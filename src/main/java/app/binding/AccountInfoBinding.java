/*
 * Gives typed access to the views of the activity_account_info layout, so callers avoid repeated
 * id lookups. Both inflate overloads end in bind, and bind can also take a root that was inflated
 * elsewhere. bind turns the three EditTextItemBinding children and the title into nested bindings,
 * and keeps the avatar and the save button as plain views. The first missing id stops the whole
 * binding.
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
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYRoundedImageView;

public final class AccountInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditTextItemBinding ageState;

  @NonNull
  public final YYRoundedImageView avatar;

  @NonNull
  public final EditTextItemBinding gender;

  @NonNull
  public final EditTextItemBinding nickName;

  @NonNull
  public final YYButton save;

  @NonNull
  public final TitleBinding title;

  public AccountInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditTextItemBinding ageState, @NonNull YYRoundedImageView avatar,
      @NonNull EditTextItemBinding gender, @NonNull EditTextItemBinding nickName,
      @NonNull YYButton save, @NonNull TitleBinding title) {
    this.rootView = rootView;
    this.ageState = ageState;
    this.avatar = avatar;
    this.gender = gender;
    this.nickName = nickName;
    this.save = save;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup from which to build layout parameters for
    // the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the inflated root rather than the
    // parent; the parent only supplies layout parameters. A true attachToParent needs a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so leaving this block early keeps the id of the first view not
    // found. For example, if age_state exists but avatar does not, the exception names avatar.
    missingId: {
      id = R.id.age_state;
      View ageState = ViewBindings.findChildViewById(rootView, id);
      if (ageState == null) {
        break missingId;
      }
      // The nested bind resolves the included layout's own children and can throw the same
      // exception for an id inside that sub-layout.
      EditTextItemBinding binding_ageState = EditTextItemBinding.bind(ageState);

      id = R.id.avatar;
      YYRoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.gender;
      View gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }
      EditTextItemBinding binding_gender = EditTextItemBinding.bind(gender);

      id = R.id.nickName;
      View nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }
      EditTextItemBinding binding_nickName = EditTextItemBinding.bind(nickName);

      id = R.id.save;
      YYButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleBinding binding_title = TitleBinding.bind(title);

      // The root is cast unchecked; any root other than a ConstraintLayout throws
      // ClassCastException here.
      return new AccountInfoBinding((ConstraintLayout) rootView, binding_ageState, avatar,
          binding_gender, binding_nickName, save, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
