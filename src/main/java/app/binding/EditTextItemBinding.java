/*
 * Binds an EditItem whose layout contains an EditText, a title TextView and a plain View named v0.
 * bind finds the three children in that order and throws naming the first id it cannot resolve.
 * Otherwise it returns a holder whose getRoot gives back the EditItem.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.base.view.EditItem;
import com.garlavio.doriff.R;

public final class EditTextItemBinding implements ViewBinding {
  @NonNull
  public final EditItem rootView;

  @NonNull
  public final EditText text;

  @NonNull
  public final TextView title;

  @NonNull
  public final View v0;

  public EditTextItemBinding(@NonNull EditItem rootView, @NonNull EditText text,
      @NonNull TextView title, @NonNull View v0) {
    this.rootView = rootView;
    this.text = text;
    this.title = title;
    this.v0 = v0;
  }

  @Override
  @NonNull
  public EditItem getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // v0 is looked up last, so its absence is reported only when text and title are both present.
    missingId: {
      id = R.id.text;
      EditText text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v0;
      View v0 = ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      // rootView must itself be an EditItem; any other type fails this cast with
      // ClassCastException.
      return new EditTextItemBinding((EditItem) rootView, text, title, v0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
