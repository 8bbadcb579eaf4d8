/*
 * Inflates the dialog_text_info layout and binds its close icon, title and message text under a
 * YYLinearLayout root. Either all three children are found and a binding is returned, or bind
 * throws with the resource name of the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;

public final class DialogTextInfoBinding implements ViewBinding {
  @NonNull
  public final YYLinearLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView title;

  public DialogTextInfoBinding(@NonNull YYLinearLayout rootView, @NonNull AppCompatImageView close,
      @NonNull TextView msg, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.msg = msg;
    this.title = title;
  }

  @Override
  @NonNull
  public YYLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here. Attaching is left to the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_text_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run close, msg, title. A null result exits the block with id still set to that
    // view's id.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogTextInfoBinding((YYLinearLayout) rootView, close, msg, title);
    }
    // For a layout with close and msg but no title, id equals R.id.title on reaching here, so the
    // message ends in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
