/*
 * Gives typed access to the views of a layout rooted in a ConstraintLayout with a close icon, an
 * info bar and its divider, several text views and an included menu block. Only bind is offered,
 * so the caller inflates or obtains the root view elsewhere and passes it in. bind resolves twelve
 * children in a fixed order, wraps the menu block in VideoMenusBinding, and throws on the first
 * child it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

/**
 * Instances come only from bind or the constructor; there is no inflate helper.
 */
public final class LessonInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final LinearLayout infoBar;

  @NonNull
  public final View infoBarDivider;

  @NonNull
  public final TextView instructor;

  @NonNull
  public final TextView intro;

  @NonNull
  public final TextView lessonType;

  /**
   * Wraps the included menu subtree, so its children are reached through the VideoMenusBinding
   * fields.
   */
  @NonNull
  public final VideoMenusBinding menus;

  @NonNull
  public final TextView timeToFinish;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView v3;

  @NonNull
  public final TextView v4;

  @NonNull
  public final TextView v6;

  public LessonInfoBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView closeIcon,
      @NonNull LinearLayout infoBar, @NonNull View infoBarDivider, @NonNull TextView instructor,
      @NonNull TextView intro, @NonNull TextView lessonType, @NonNull VideoMenusBinding menus,
      @NonNull TextView timeToFinish, @NonNull TextView title, @NonNull TextView v3,
      @NonNull TextView v4, @NonNull TextView v6) {
    this.root = root;
    this.closeIcon = closeIcon;
    this.infoBar = infoBar;
    this.infoBarDivider = infoBarDivider;
    this.instructor = instructor;
    this.intro = intro;
    this.lessonType = lessonType;
    this.menus = menus;
    this.timeToFinish = timeToFinish;
    this.title = title;
    this.v3 = v3;
    this.v4 = v4;
    this.v6 = v6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LessonInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so the code after this labeled block can report which
    // child was absent; a break skips all remaining lookups.
    missingId: {
      id = R.id.close_icon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.info_bar;
      LinearLayout infoBar = ViewBindings.findChildViewById(rootView, id);
      if (infoBar == null) {
        break missingId;
      }

      id = R.id.info_bar_divider;
      View infoBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (infoBarDivider == null) {
        break missingId;
      }

      id = R.id.instructor;
      TextView instructor = ViewBindings.findChildViewById(rootView, id);
      if (instructor == null) {
        break missingId;
      }

      id = R.id.intro;
      TextView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.lesson_type;
      TextView lessonType = ViewBindings.findChildViewById(rootView, id);
      if (lessonType == null) {
        break missingId;
      }

      // The field is menus but the layout id is menus2; renaming one side without the other makes
      // bind throw at this check.
      id = R.id.menus2;
      View menus = ViewBindings.findChildViewById(rootView, id);
      if (menus == null) {
        break missingId;
      }
      // Reached only after the null check, so VideoMenusBinding.bind is always given an existing
      // view.
      VideoMenusBinding binding_menus = VideoMenusBinding.bind(menus);

      id = R.id.time_to_finish;
      TextView timeToFinish = ViewBindings.findChildViewById(rootView, id);
      if (timeToFinish == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v3;
      TextView v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.v4;
      TextView v4 = ViewBindings.findChildViewById(rootView, id);
      if (v4 == null) {
        break missingId;
      }

      id = R.id.v6;
      TextView v6 = ViewBindings.findChildViewById(rootView, id);
      if (v6 == null) {
        break missingId;
      }

      // All twelve children were found by this point; the root cast throws ClassCastException when
      // the given view is not a ConstraintLayout.
      return new LessonInfoBinding((ConstraintLayout) rootView, closeIcon, infoBar, infoBarDivider,
          instructor, intro, lessonType, binding_menus, timeToFinish, title, v3, v4, v6);
    }
    // Converts the failing id to its resource name, such as one ending in id/v6, which the
    // NullPointerException carries in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
