/*
 * Wraps the instructor introduction fragment layout, whose scrolling root must hold one required
 * text view. inflate builds the layout and passes its root to bind, which fails fast if that text
 * view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class FragmentInstructorIntroductionBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView text;

  public FragmentInstructorIntroductionBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstructorIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view below gives one attach path; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_instructor_introdution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstructorIntroductionBinding bind(@NonNull View rootView) {
    // With a single child there is no labelled block; the check and error are inline.
    int id = R.id.text;
    TextView text = ViewBindings.findChildViewById(rootView, id);
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Requires a NestedScrollView root, or the cast throws.
    return new FragmentInstructorIntroductionBinding((NestedScrollView) rootView, text);
  }
}
