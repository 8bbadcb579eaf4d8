/*
 * Gives typed access to the views of the activity_feedback layout. Either inflate overload builds
 * the view tree and passes its root to bind. bind looks up each required child by id in a fixed
 * order and hands the results to the constructor, and it also works on a tree inflated elsewhere.
 * The child with id title is wrapped in a nested TitleBarBinding2 instead of being stored as a
 * view. A missing child stops bind with a NullPointerException naming its id, so no instance is
 * built with a null looked-up view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYLinearLayout;

public final class FeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView emailError;

  @NonNull
  public final EditText inputDetail;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final TextView inquiry;

  @NonNull
  public final YYLinearLayout inquiryItemLayout;

  @NonNull
  public final LinearLayout inquiryLayout;

  @NonNull
  public final AppCompatImageView more;

  @NonNull
  public final YYButton send;

  @NonNull
  public final TextView textCount;

  /**
   * Holds the nested binding made from the view with id title, not that view itself; the title
   * bar's children are reached through it.
   */
  @NonNull
  public final TitleBarBinding2 title;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView vD;

  @NonNull
  public final TextView vI;

  public FeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emailError,
      @NonNull EditText inputDetail, @NonNull EditText inputEmail, @NonNull TextView inquiry,
      @NonNull YYLinearLayout inquiryItemLayout, @NonNull LinearLayout inquiryLayout,
      @NonNull AppCompatImageView more, @NonNull YYButton send, @NonNull TextView textCount,
      @NonNull TitleBarBinding2 title, @NonNull TextView type, @NonNull TextView vD,
      @NonNull TextView vI) {
    this.rootView = rootView;
    this.emailError = emailError;
    this.inputDetail = inputDetail;
    this.inputEmail = inputEmail;
    this.inquiry = inquiry;
    this.inquiryItemLayout = inquiryItemLayout;
    this.inquiryLayout = inquiryLayout;
    this.more = more;
    this.send = send;
    this.textCount = textCount;
    this.title = title;
    this.type = type;
    this.vD = vD;
    this.vI = vI;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attaching. The parent only supplies layout params, and
    // inflate then returns the inflated view rather than the parent, so bind receives the layout
    // root. The addView call below does the attaching.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, while the success path returns inside
    // it. The lines after the block therefore run only on a miss, with id still set to the lookup
    // that failed.
    missingId: {
      id = R.id.email_error;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id. Its result is cast to the declared type, so a view with this id but another class
      // throws ClassCastException instead of counting as missing.
      TextView emailError = ViewBindings.findChildViewById(rootView, id);
      if (emailError == null) {
        break missingId;
      }

      id = R.id.input_detail;
      EditText inputDetail = ViewBindings.findChildViewById(rootView, id);
      if (inputDetail == null) {
        break missingId;
      }

      id = R.id.input_email;
      EditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.inquiry;
      TextView inquiry = ViewBindings.findChildViewById(rootView, id);
      if (inquiry == null) {
        break missingId;
      }

      id = R.id.inquiry_item_layout;
      YYLinearLayout inquiryItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (inquiryItemLayout == null) {
        break missingId;
      }

      id = R.id.inquiry_layout;
      LinearLayout inquiryLayout = ViewBindings.findChildViewById(rootView, id);
      if (inquiryLayout == null) {
        break missingId;
      }

      id = R.id.more;
      AppCompatImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.send;
      YYButton send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.text_count;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Built before the later lookups, so anything this nested bind throws surfaces before type,
      // vD and vI are checked.
      TitleBarBinding2 binding_title = TitleBarBinding2.bind(title);

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.v_d;
      TextView vD = ViewBindings.findChildViewById(rootView, id);
      if (vD == null) {
        break missingId;
      }

      id = R.id.v_i;
      TextView vI = ViewBindings.findChildViewById(rootView, id);
      if (vI == null) {
        break missingId;
      }

      return new FeedbackBinding((ConstraintLayout) rootView, emailError, inputDetail, inputEmail,
          inquiry, inquiryItemLayout, inquiryLayout, more, send, textCount, binding_title, type,
          vD, vI);
    }
    // getResourceName turns the int id into a package:type/entry name. For example, it ends in
    // id/email_error when the first lookup fails, so the message names the view instead of a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
