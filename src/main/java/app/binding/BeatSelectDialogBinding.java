/*
 * Holds direct references to the views of the dialog_beat_select layout, so callers do not have to
 * look them up again. inflate builds the view tree from that layout and hands its root to bind.
 * bind looks up container_layout, subtitle and title in that order, casts the root to FrameLayout
 * and stores all four views in final fields. A bind call stops at the first id it cannot find, so
 * an instance is only created once every view is present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;

public final class BeatSelectDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final YYLinearLayout containerLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public BeatSelectDialogBinding(@NonNull FrameLayout rootView,
      @NonNull YYLinearLayout containerLayout, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeatSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachRoot is false lets the inflater build layout params for that
    // parent without adding the view yet. The add below happens only when asked, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_beat_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeatSelectDialogBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.container_layout;
      YYLinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the layout root must be a FrameLayout or
      // this cast throws ClassCastException.
      return new BeatSelectDialogBinding((FrameLayout) rootView, containerLayout, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
