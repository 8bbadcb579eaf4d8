/*
 * Gives typed access to the seven views of the activity_verify_invitation_code layout, with no
 * nested bindings. inflate creates the tree and calls bind, which looks up each child by id. bind
 * throws a NullPointerException naming the first missing child and otherwise builds the instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class VerifyInvitationCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final TextView guideline;

  @NonNull
  public final EditText inputCode;

  @NonNull
  public final TextView v1;

  @NonNull
  public final TextView v2;

  @NonNull
  public final TextView v3;

  @NonNull
  public final TextView verify;

  /**
   * Five parameters are TextView (guideline, v1, v2, v3 and verify), so the compiler cannot catch
   * a mix-up among them; only their position decides which view lands in which field.
   */
  public VerifyInvitationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull TextView guideline, @NonNull EditText inputCode,
      @NonNull TextView v1, @NonNull TextView v2, @NonNull TextView v3, @NonNull TextView verify) {
    this.rootView = rootView;
    this.back = back;
    this.guideline = guideline;
    this.inputCode = inputCode;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.verify = verify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyInvitationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyInvitationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's context decides the context and theme of the created views; the parent, when
    // given, only contributes layout params since attachToRoot is false.
    View root = inflater.inflate(R.layout.activity_verify_invitation_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyInvitationCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back;
      // Lookup order is back, guideline, input_code, v1, v2, v3, verify; the first miss in that
      // order ends bind.
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.guideline;
      TextView guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.input_code;
      EditText inputCode = ViewBindings.findChildViewById(rootView, id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.v1;
      TextView v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      TextView v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      TextView v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.verify;
      TextView verify = ViewBindings.findChildViewById(rootView, id);
      if (verify == null) {
        break missingId;
      }

      // All seven lookups have succeeded when this line runs; the root itself must be a
      // ConstraintLayout for the cast.
      return new VerifyInvitationCodeBinding((ConstraintLayout) rootView, back, guideline,
          inputCode, v1, v2, v3, verify);
    }
    // If getResourceName cannot resolve id, it throws its own Resources.NotFoundException instead
    // of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
