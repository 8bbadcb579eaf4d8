/*
 * Binds a dialog layout rooted at a YYConstraintLayout holding a bar, a close icon, a container, a
 * RecyclerView list and a title. bind looks the five children up in the order bar, close,
 * container, list, title. It builds the holder only when all five are found; otherwise it throws a
 * NullPointerException naming the first missing id. Callers inflate or bind once, then reach the
 * views through the final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View Binding for R.layout.dialog_right_in_list_select
 */
@SuppressWarnings("ALL")
public final class RightInListSelectDialogBinding implements ViewBinding {
  @NonNull
  public final YYConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bar;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final LinearLayout container;

  /**
   * bind only finds the RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  public RightInListSelectDialogBinding(@NonNull YYConstraintLayout rootView,
      @NonNull ConstraintLayout bar, @NonNull AppCompatImageView close,
      @NonNull LinearLayout container, @NonNull RecyclerView list, @NonNull TextView title) {
    this.rootView = rootView;
    this.bar = bar;
    this.close = close;
    this.container = container;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public YYConstraintLayout getRoot() {
    // Returns the YYConstraintLayout root that bind received.
    return rootView;
  }

  @NonNull
  public static RightInListSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent lends only layout parameters; attachToParent true requires a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.dialog_right_in_list_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightInListSelectDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup. For example, if bar and close exist but container does
    // not, the break leaves id at container, and list and title are never searched.
    missingId: {
      id = R.id.bar;
      ConstraintLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a YYConstraintLayout; any other root type throws a ClassCastException
      // here even after all five children were found.
      return new RightInListSelectDialogBinding((YYConstraintLayout) rootView, bar, close,
          container, list, title);
    }
    // Runs only after a break; getResourceName turns the stored id into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
