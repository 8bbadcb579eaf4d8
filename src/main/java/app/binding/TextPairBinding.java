/*
 * Binds an existing LinearLayout view to its left_text and right_text children; bind is the only
 * factory, so the caller must inflate or obtain the view first.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class TextPairBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  public TextPairBinding(@NonNull LinearLayout rootView, @NonNull TextView leftText,
      @NonNull TextView rightText) {
    this.rootView = rootView;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextPairBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so when left_text is present and right_text is not, the
    // exception names right_text.
    int id;
    missingId: {
      id = R.id.left_text;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new TextPairBinding((LinearLayout) rootView, leftText, rightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
