/*
 * Binds the fragment_wechat_bind_and_sign_in layout to typed fields under a ConstraintLayout root:
 * an AppCompatImageView, two TextViews, two YYEditLayout inputs and a YYButton. inflate builds the
 * tree, optionally adds it to a parent, and passes the root to bind. bind finds each id in turn
 * and returns the holder, or throws a NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYEditLayout;

public final class FragmentWechatBindAndSignInBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final YYEditLayout inputCode;

  @NonNull
  public final YYEditLayout inputPhone;

  @NonNull
  public final YYButton signin;

  /**
   * Filled from the view with id v0, not from an id matching the field name.
   */
  @NonNull
  public final TextView footerText;

  public FragmentWechatBindAndSignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull TextView getCode,
      @NonNull YYEditLayout inputCode, @NonNull YYEditLayout inputPhone, @NonNull YYButton signin,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.close = close;
    this.getCode = getCode;
    this.inputCode = inputCode;
    this.inputPhone = inputPhone;
    this.signin = signin;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWechatBindAndSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root manually; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_wechat_bind_and_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWechatBindAndSignInBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // Checks close, get_code, input_code, input_phone, signin and v0 in that order; the first null
    // ends the block with id set to that view.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.get_code;
      TextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.input_code;
      YYEditLayout inputCode = ViewBindings.findChildViewById(rootView, id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.input_phone;
      YYEditLayout inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.signin;
      YYButton signin = ViewBindings.findChildViewById(rootView, id);
      if (signin == null) {
        break missingId;
      }

      id = R.id.v0;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new FragmentWechatBindAndSignInBinding((ConstraintLayout) rootView, close, getCode,
          inputCode, inputPhone, signin, footerText);
    }
    // Reached only by break; the message carries the package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
