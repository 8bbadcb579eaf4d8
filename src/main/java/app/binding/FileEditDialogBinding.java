/*
 * Gives typed access to the views of the dialog_file_edit layout: an icon and a text view for each
 * of delete, rename and share, plus a title. inflate builds the tree and passes its root to bind.
 * bind looks up all seven children in a fixed order, casts the root to YYConstraintLayout and
 * returns the filled binding. If any lookup returns null, it throws a NullPointerException with
 * that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYConstraintLayout;

public final class FileEditDialogBinding implements ViewBinding {
  @NonNull
  public final YYConstraintLayout root;

  @NonNull
  public final AppCompatImageView deleteIcon;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final AppCompatImageView renameIcon;

  @NonNull
  public final TextView renameText;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView title;

  /**
   * Assigns the given views as they are; only bind checks that each one exists under the root.
   */
  public FileEditDialogBinding(@NonNull YYConstraintLayout root,
      @NonNull AppCompatImageView deleteIcon, @NonNull TextView deleteText,
      @NonNull AppCompatImageView renameIcon, @NonNull TextView renameText,
      @NonNull AppCompatImageView shareIcon, @NonNull TextView shareText, @NonNull TextView title) {
    this.root = root;
    this.deleteIcon = deleteIcon;
    this.deleteText = deleteText;
    this.renameIcon = renameIcon;
    this.renameText = renameText;
    this.shareIcon = shareIcon;
    this.shareText = shareText;
    this.title = title;
  }

  @Override
  @NonNull
  public YYConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FileEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below instead of by the inflater, which still uses
    // parent for layout params. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_file_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileEditDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every step records its id before searching, so breaking out leaves id on the missing view.
    // With the delete views present and rename_icon absent, the message names rename_icon, and
    // share_icon, share_text and title are not looked up.
    missingId: {
      id = R.id.delete_icon;
      // The lookup searches below the root, not the root itself, and finds nothing if the root is
      // not a ViewGroup.
      AppCompatImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.delete_text;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.rename_icon;
      AppCompatImageView renameIcon = ViewBindings.findChildViewById(rootView, id);
      if (renameIcon == null) {
        break missingId;
      }

      id = R.id.rename_text;
      TextView renameText = ViewBindings.findChildViewById(rootView, id);
      if (renameText == null) {
        break missingId;
      }

      id = R.id.share_icon;
      AppCompatImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.share_text;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FileEditDialogBinding((YYConstraintLayout) rootView, deleteIcon, deleteText,
          renameIcon, renameText, shareIcon, shareText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
