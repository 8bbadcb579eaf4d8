/*
 * Gives typed access to the activity_g1_chord_edit_guide layout, whose root is a LinearLayout and
 * whose only bound child is an included title section wrapped in TitleBinding. inflate builds the
 * tree and hands it to bind, which either returns a complete instance or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityG1ChordEditGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TitleBinding title;

  public ActivityG1ChordEditGuideBinding(@NonNull LinearLayout root, @NonNull TitleBinding title) {
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityG1ChordEditGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityG1ChordEditGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; attaching happens through addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_g1_chord_edit_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityG1ChordEditGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only id checked here, but TitleBinding.bind checks its own fourteen children,
      // so a failure can still name an inner id rather than title.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleBinding binding_title = TitleBinding.bind(title);

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivityG1ChordEditGuideBinding((LinearLayout) rootView, binding_title);
    }
    // Only reached after a break, when id still names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
