/*
 * Gives typed access to the dialog_anti_counterfeiting_result_fake layout: a FrameLayout root with
 * two TextViews, positionButton and text. Only the three-argument inflate exists, so callers
 * choose the parent and whether to attach. inflate passes the new root to bind, which finds both
 * children or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogAntiCounterfeitingResultFakeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * positionButton is declared as a TextView, so only TextView methods are available on it without
   * a cast.
   */
  @NonNull
  public final TextView positionButton;

  @NonNull
  public final TextView text;

  public DialogAntiCounterfeitingResultFakeBinding(@NonNull FrameLayout root,
      @NonNull TextView positionButton, @NonNull TextView text) {
    this.root = root;
    this.positionButton = positionButton;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogAntiCounterfeitingResultFakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only provides layout parameters, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_anti_counterfeiting_result_fake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAntiCounterfeitingResultFakeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // position_button is looked up first, so when both ids are absent it is the one named in the
      // exception.
      id = R.id.position_button;
      TextView positionButton = ViewBindings.findChildViewById(rootView, id);
      if (positionButton == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws ClassCastException.
      return new DialogAntiCounterfeitingResultFakeBinding((FrameLayout) rootView, positionButton,
          text);
    }
    // id holds the failed lookup's id, which getResourceName resolves to its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
