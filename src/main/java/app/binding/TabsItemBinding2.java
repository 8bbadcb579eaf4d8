/*
 * Binds a tab list item with a RelativeLayout root, two text views for artist and name, and a
 * LinearLayout tag container. inflate builds and optionally attaches the item, then bind looks up
 * the three children in order and throws, naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class TabsItemBinding2 implements ViewBinding {
  public final RelativeLayout rootView;

  public final TextView artist;

  public final TextView name;

  /**
   * Bound as a LinearLayout container; bind only checks that it exists, not what it holds.
   */
  public final LinearLayout tagContainer;

  public TabsItemBinding2(RelativeLayout rootView, TextView artist, TextView name,
      LinearLayout tagContainer) {
    this.rootView = rootView;
    this.artist = artist;
    this.name = name;
    this.tagContainer = tagContainer;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static TabsItemBinding2 bind(View rootView) {
    int id;
    // Each break leaves id on the failed lookup; a layout missing tag_container, for example, gets
    // past artist and name and reports tag_container.
    missingId: {
      id = R.id.artist;
      TextView artist = ViewBindings.findChildViewById(rootView, id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tag_container;
      LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      return new TabsItemBinding2((RelativeLayout) rootView, artist, name, tagContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static TabsItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tabs_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
