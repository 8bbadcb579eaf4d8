/*
 * Binds an already-inflated YYLinearLayout whose child with ID text is a YYButton. Only bind is
 * provided, so the caller inflates the layout. bind returns the binding or throws a
 * NullPointerException naming the missing ID.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYLinearLayout;

public final class TextButtonBinding implements ViewBinding {
  @NonNull
  public final YYLinearLayout rootView;

  @NonNull
  public final YYButton text;

  public TextButtonBinding(@NonNull YYLinearLayout rootView, @NonNull YYButton text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public YYLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      YYButton text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // A root of any type other than YYLinearLayout fails here with ClassCastException.
      return new TextButtonBinding((YYLinearLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
