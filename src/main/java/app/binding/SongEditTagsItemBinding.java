/*
 * Binds the item layout R.layout.layout_song_edit_tags_item: a LinearLayout root with an ImageView
 * under song_edit_tags_item_delete and a TextView under song_edit_tags_item_name. inflate creates
 * the view and passes it to bind, which checks the delete image first, then the name, and throws a
 * NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

/**
 * View binding for R.layout.layout_song_edit_tags_item
 */
public final class SongEditTagsItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView name;

  public SongEditTagsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView delete,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.delete = delete;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SongEditTagsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added manually, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_song_edit_tags_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongEditTagsItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is delete, then name; id holds whichever one was missing when the block breaks.
    missingId: {
      id = R.id.song_edit_tags_item_delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.song_edit_tags_item_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new SongEditTagsItemBinding((LinearLayout) rootView, delete, name);
    }
    // Builds the error text from the resource name of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
