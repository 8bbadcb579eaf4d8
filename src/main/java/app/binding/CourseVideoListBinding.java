/*
 * Binds the fragment_course_video_list layout, whose root is a NestedScrollView, to its two
 * RecyclerViews and its tags LinearLayout. inflate creates the root and passes it to bind. bind
 * looks up instructor_list, list and tags in that order, and returns a binding only when all three
 * are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class CourseVideoListBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView instructorList;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout tags;

  public CourseVideoListBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView instructorList, @NonNull RecyclerView list,
      @NonNull LinearLayout tags) {
    this.rootView = rootView;
    this.instructorList = instructorList;
    this.list = list;
    this.tags = tags;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the NestedScrollView itself; manual attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_course_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseVideoListBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup jumps past the return with id still set to that lookup, for example
    // list when instructor_list exists but list does not.
    missingId: {
      id = R.id.instructor_list;
      RecyclerView instructorList = ViewBindings.findChildViewById(rootView, id);
      if (instructorList == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tags;
      LinearLayout tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      // An unchecked cast: any root other than a NestedScrollView throws ClassCastException.
      return new CourseVideoListBinding((NestedScrollView) rootView, instructorList, list, tags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
