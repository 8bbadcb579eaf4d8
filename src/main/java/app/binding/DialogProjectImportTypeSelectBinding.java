/*
 * Inflates the dialog_lt_project_import_type_select layout and binds its two text views, file and
 * sample, under a YYLinearLayout root. inflate hands the root to bind, which resolves both by id
 * or throws, naming the first missing one.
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

public final class DialogProjectImportTypeSelectBinding implements ViewBinding {
  @NonNull
  public final YYLinearLayout rootView;

  @NonNull
  public final TextView file;

  @NonNull
  public final TextView sample;

  public DialogProjectImportTypeSelectBinding(@NonNull YYLinearLayout rootView,
      @NonNull TextView file, @NonNull TextView sample) {
    this.rootView = rootView;
    this.file = file;
    this.sample = sample;
  }

  @Override
  @NonNull
  public YYLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProjectImportTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the view stays detached but is still given the parent's layout
    // params when a parent is passed. With true, the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_lt_project_import_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProjectImportTypeSelectBinding bind(@NonNull View rootView) {
    int id;
    // file is checked before sample, so if both ids are missing the exception names file only.
    missingId: {
      id = R.id.file;
      TextView file = ViewBindings.findChildViewById(rootView, id);
      if (file == null) {
        break missingId;
      }

      id = R.id.sample;
      TextView sample = ViewBindings.findChildViewById(rootView, id);
      if (sample == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout's root is not a YYLinearLayout.
      return new DialogProjectImportTypeSelectBinding((YYLinearLayout) rootView, file, sample);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
