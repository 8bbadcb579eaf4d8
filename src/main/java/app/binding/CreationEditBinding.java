/*
 * Gives typed access to the eleven named children of a dialog layout whose root is a
 * YYConstraintLayout. inflate builds the tree and hands the root to bind. bind looks up each child
 * in a fixed order and stops at the first absent one to throw with its resource name. Otherwise it
 * returns an object whose fields are all non-null and whose getRoot returns the same root view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CreationEditBinding implements ViewBinding{
  /**
   * This is the same object that was passed to bind, cast to its layout type; getRoot returns it
   * unchanged.
   */
  @NonNull
  public final YYConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView deleteIcon;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final AppCompatImageView editIcon;

  @NonNull
  public final AppCompatImageView editPresetIcon;

  @NonNull
  public final TextView editPresetText;

  @NonNull
  public final TextView editText;

  @NonNull
  public final LinearLayout publicTabs;

  @NonNull
  public final LinearLayout setPresetLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final View v0;

  @NonNull
  public final LinearLayout v1;

  /**
   * Stores the views as given with no checks; bind is the path that guarantees each argument was
   * found.
   */
  public CreationEditBinding(@NonNull YYConstraintLayout rootView,
      @NonNull AppCompatImageView deleteIcon, @NonNull TextView deleteText,
      @NonNull AppCompatImageView editIcon, @NonNull AppCompatImageView editPresetIcon,
      @NonNull TextView editPresetText, @NonNull TextView editText,
      @NonNull LinearLayout publicTabs, @NonNull LinearLayout setPresetLayout,
      @NonNull TextView title, @NonNull View v0, @NonNull LinearLayout v1) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.deleteText = deleteText;
    this.editIcon = editIcon;
    this.editPresetIcon = editPresetIcon;
    this.editPresetText = editPresetText;
    this.editText = editText;
    this.publicTabs = publicTabs;
    this.setPresetLayout = setPresetLayout;
    this.title = title;
    this.v0 = v0;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public YYConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreationEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false lets the parent provide layout params for the
    // root, while addView attaches it explicitly; with attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_creation_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreationEditBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id.
    int id;
    // Look-ups run in field order, so when several views are absent the error names the first; for
    // example, without delete and title only delete is reported.
    missingId: {
      id = R.id.delete;
      // findChildViewById searches the root's descendants, not the root itself. Its generic return
      // type is inferred from the variable, so a view of an unrelated class under this id fails
      // here with a ClassCastException.
      AppCompatImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.delete_text;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.edit_icon;
      AppCompatImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.edit_preset;
      AppCompatImageView editPresetIcon = ViewBindings.findChildViewById(rootView, id);
      if (editPresetIcon == null) {
        break missingId;
      }

      id = R.id.edit_preset_text;
      TextView editPresetText = ViewBindings.findChildViewById(rootView, id);
      if (editPresetText == null) {
        break missingId;
      }

      id = R.id.edit_text;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.public_tabs;
      LinearLayout publicTabs = ViewBindings.findChildViewById(rootView, id);
      if (publicTabs == null) {
        break missingId;
      }

      id = R.id.set_preset_layout;
      LinearLayout setPresetLayout = ViewBindings.findChildViewById(rootView, id);
      if (setPresetLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v0;
      View v0 = ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      id = R.id.v1;
      LinearLayout v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a YYConstraintLayout; once past it, every field
      // holds a found view.
      return new CreationEditBinding((YYConstraintLayout) rootView, deleteIcon, deleteText,
          editIcon, editPresetIcon, editPresetText, editText, publicTabs, setPresetLayout, title, v0,
          v1);
    }
    // getResourceName maps the numeric id back to its full resource name for the message; it runs
    // only after a failed look-up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
