/*
 * Wraps an already inflated EditItem view and exposes its error text, editable text and title text
 * as typed fields. Only bind is offered, so the caller supplies the EditItem root. bind checks
 * error, text and title in that order.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garlavio.base.view.EditItem;
import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditItemBinding implements ViewBinding {
  @NonNull
  public final EditItem rootView;

  @NonNull
  public final TextView error;

  @NonNull
  public final EditText text;

  @NonNull
  public final TextView title;

  public EditItemBinding(@NonNull EditItem rootView, @NonNull TextView error,
      @NonNull EditText text, @NonNull TextView title) {
    this.rootView = rootView;
    this.error = error;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public EditItem getRoot() {
    return rootView;
  }

  /**
   * No inflate overload exists here; rootView must itself be an EditItem, or the cast at the end
   * throws ClassCastException.
   */
  @NonNull
  public static EditItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.error;
      TextView error = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.text;
      // The cast is to EditText, so a plain TextView under this id fails with ClassCastException,
      // although the error and title lookups accept one.
      EditText text = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new EditItemBinding((EditItem) rootView, error, text, title);
    }
    // Reached only through a break. For example, if error and text are found but title is not, id
    // equals R.id.title here and the message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
