/*
 * Gives typed access to the seven named children of a dialog layout rooted in a
 * YYConstraintLayout: three buttons, a close icon, a list, a title and v1. inflate builds the tree
 * and passes the root to bind. bind finds each child in order and throws naming the first one
 * absent; otherwise it returns an object with every field non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StyleFilterBinding implements ViewBinding{
  @NonNull
  public final YYConstraintLayout rootView;

  @NonNull
  public final YYButton clearAll;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final YYButton confirm;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final YYButton selectAll;

  @NonNull
  public final TextView title;

  @NonNull
  public final View v1;

  /**
   * Assigns the fields without checks; bind is what makes them non-null.
   */
  public StyleFilterBinding(@NonNull YYConstraintLayout rootView, @NonNull YYButton clearAll,
      @NonNull AppCompatImageView close, @NonNull YYButton confirm, @NonNull RecyclerView list,
      @NonNull YYButton selectAll, @NonNull TextView title, @NonNull View v1) {
    this.rootView = rootView;
    this.clearAll = clearAll;
    this.close = close;
    this.confirm = confirm;
    this.list = list;
    this.selectAll = selectAll;
    this.title = title;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public YYConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyleFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches when asked, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.dialog_style_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyleFilterBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id.
    int id;
    // The checked order is clear_all, close, confirm, list, select_all, title, v1; for example,
    // with confirm and list both absent, confirm is reported.
    missingId: {
      id = R.id.clear_all;
      // Each look-up infers its view type from the variable, so a mismatched class under this id
      // fails with ClassCastException rather than returning null.
      YYButton clearAll = ViewBindings.findChildViewById(rootView, id);
      if (clearAll == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      YYButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.select_all;
      YYButton selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // Needs a YYConstraintLayout root, else it throws ClassCastException after all look-ups have
      // succeeded.
      return new StyleFilterBinding((YYConstraintLayout) rootView, clearAll, close, confirm, list,
          selectAll, title, v1);
    }
    // Reached only via a break, so id names the required view whose look-up returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
