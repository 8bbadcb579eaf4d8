/*
 * Gives typed access to the views of dialog_lt_project_more_action: four TextViews, delete,
 * export, rename and title, under a YYLinearLayout root. inflate creates the layout and passes it
 * to bind, which resolves each child in turn and builds the instance only when all are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;

/**
 * View Binding for {@code dialog_lt_project_more_action.xml}.
 */
public final class ProjectMoreActionBinding implements ViewBinding {
  @NonNull
  public final YYLinearLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView export;

  @NonNull
  public final TextView rename;

  @NonNull
  public final TextView title;

  public ProjectMoreActionBinding(@NonNull YYLinearLayout rootView, @NonNull TextView delete,
      @NonNull TextView export, @NonNull TextView rename, @NonNull TextView title) {
    this.rootView = rootView;
    this.delete = delete;
    this.export = export;
    this.rename = rename;
    this.title = title;
  }

  @Override
  @NonNull
  public YYLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectMoreActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; addView below then attaches only on request, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_lt_project_more_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectMoreActionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID, so a break leaves id naming the first missing view among
    // delete, export, rename, title.
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.export;
      TextView export = ViewBindings.findChildViewById(rootView, id);
      if (export == null) {
        break missingId;
      }

      id = R.id.rename;
      TextView rename = ViewBindings.findChildViewById(rootView, id);
      if (rename == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a YYLinearLayout for this cast; otherwise ClassCastException is thrown.
      return new ProjectMoreActionBinding((YYLinearLayout) rootView, delete, export, rename, title);
    }
    // Example: if rename is the first absent view, the message ends with that name in the
    // package:id/rename form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
