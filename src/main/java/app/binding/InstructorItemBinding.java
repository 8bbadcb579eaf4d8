/*
 * Binds one layout_course_instructor_item view, giving typed access to its YYAvatarView icon and
 * its instructor name text inside a LinearLayout root. inflate creates the root detached, attaches
 * it to the parent only on request and passes it to bind. bind looks up the icon and then the
 * name, and throws with the id of whichever is absent first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYAvatarView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InstructorItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final YYAvatarView instructorIcon;

  @NonNull
  public final TextView instructorName;

  public InstructorItemBinding(@NonNull LinearLayout rootView,
      @NonNull YYAvatarView instructorIcon, @NonNull TextView instructorName) {
    this.rootView = rootView;
    this.instructorIcon = instructorIcon;
    this.instructorName = instructorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstructorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps the inflated root, not the parent,
    // as the view handed to bind.
    View root = inflater.inflate(R.layout.layout_course_instructor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstructorItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.instructor_icon;
      YYAvatarView instructorIcon = (YYAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (instructorIcon == null) {
        break missingId;
      }

      id = R.id.instructor_name;
      TextView instructorName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (instructorName == null) {
        break missingId;
      }

      // Both lookups succeeded; a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new InstructorItemBinding((LinearLayout) rootView, instructorIcon, instructorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
