/*
 * Exposes the single RecyclerView of the fragment_instructor_courses layout through a typed field,
 * alongside the ConstraintLayout root. inflate builds the tree, attaches it when asked, and calls
 * bind. bind looks up the courses id and throws a NullPointerException carrying its resource name
 * if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentInstructorCoursesBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final RecyclerView courses;

  public FragmentInstructorCoursesBinding(ConstraintLayout root,
      RecyclerView courses) {
    this.root = root;
    this.courses = courses;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static FragmentInstructorCoursesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_instructor_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentInstructorCoursesBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With only one lookup the label still does its job. A null courses view breaks out, and id
    // then holds R.id.courses for the message.
    missingId: {
      id = R.id.courses;
      RecyclerView courses = ViewBindings.findChildViewById(rootView, id);
      if (courses == null) {
        break missingId;
      }

      return new FragmentInstructorCoursesBinding((ConstraintLayout) rootView, courses);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
