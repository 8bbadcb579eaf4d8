/*
 * Wraps an existing title bar view in a binding with one field per child: a ConstraintLayout
 * holding a menu text, a back image, the title text and a line view below it. Only bind is
 * offered, so the caller passes in a view already created from the matching layout. bind checks
 * the four ids in order and throws a NullPointerException naming the first missing one.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class TitleBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView menu;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View lineBelowTitle;

  public TitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView menu,
      @NonNull ImageView titleBack, @NonNull TextView titleText, @NonNull View lineBelowTitle) {
    this.rootView = rootView;
    this.menu = menu;
    this.titleBack = titleBack;
    this.titleText = titleText;
    this.lineBelowTitle = lineBelowTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.menu;
      TextView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.line_below_title;
      // lineBelowTitle is looked up as a plain View, so a view of any type with this id passes.
      View lineBelowTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineBelowTitle == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout or this cast throws ClassCastException.
      return new TitleBarBinding((ConstraintLayout) rootView, menu, titleBack, titleText,
          lineBelowTitle);
    }
    // The message ends with the resource name of the missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
