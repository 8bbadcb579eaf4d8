/*
 * Holds typed references to the arc progress item layout: an ArcProgressView and two TextViews
 * under a LinearLayout root. Callers either call inflate, which builds the layout and then
 * delegates to bind, or pass an existing root straight to bind. Both paths end in the constructor,
 * so every field is set once and never reassigned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.views.ArcProgressView;

public final class ArcProgressItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ArcProgressView arcProgress;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView progressText;

  public ArcProgressItemBinding(@NonNull LinearLayout rootView,
      @NonNull ArcProgressView arcProgress, @NonNull TextView name,
      @NonNull TextView progressText) {
    this.rootView = rootView;
    this.arcProgress = arcProgress;
    this.name = name;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArcProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout parameters. Attaching
    // is done by hand below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_arc_progress_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArcProgressItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is looked up in field order, and the first one missing leaves id holding it and
    // jumps past the return. For example, with arc_progress found but name absent, the message
    // carries the resource name of R.id.name.
    missingId: {
      id = R.id.arc_progress;
      ArcProgressView arcProgress = ViewBindings.findChildViewById(rootView, id);
      if (arcProgress == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; the id checks above do not cover its type.
      return new ArcProgressItemBinding((LinearLayout) rootView, arcProgress, name, progressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
