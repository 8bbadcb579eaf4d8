/*
 * Binds dialog_song_section: a YYLinearLayout root holding a RecyclerView list, a part-count
 * TextView and a title TextView. bind finds them in that order and throws on the first missing
 * one, using its resource name. inflate inflates without attaching, attaches when asked, then
 * binds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SongSectionBinding implements ViewBinding {
  @NonNull
  public final YYLinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView partCount;

  @NonNull
  public final TextView title;

  public SongSectionBinding(@NonNull YYLinearLayout rootView, @NonNull RecyclerView list,
      @NonNull TextView partCount, @NonNull TextView title) {
    this.rootView = rootView;
    this.list = list;
    this.partCount = partCount;
    this.title = title;
  }

  @Override
  @NonNull
  public YYLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SongSectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each break skips the remaining lookups. For example, if list is found but part_count is not,
    // id still holds part_count and title is never searched.
    missingId: {
      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.part_count;
      TextView partCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (partCount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found. A root that is not a
      // YYLinearLayout throws ClassCastException.
      return new SongSectionBinding((YYLinearLayout) rootView, list, partCount, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SongSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater apply the parent's layout params, and
    // addView below then attaches the root once.
    View root = inflater.inflate(R.layout.dialog_song_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
