/*
 * Holds direct references to the views of an action item layout: a root view, one button and two
 * text views. A caller passes an already inflated root to bind, which finds each required child by
 * id. It returns a binding when all children exist and otherwise throws, naming the missing id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

public final class ActionItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final YYButton action;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  public ActionItemBinding(@NonNull View rootView, @NonNull YYButton action,
      @NonNull TextView content, @NonNull TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Children are looked up in the fixed order action, content, title. The first lookup that
   * returns null ends the search, so only that id is reported even if later ones are also missing.
   */
  @NonNull
  public static ActionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.action;
      YYButton action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActionItemBinding(rootView, action, content, title);
    }
    // The numeric id is turned back into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
