/*
 * Binds activity_track_select to a root ConstraintLayout, a RecyclerView and a nested
 * TitleBinding. Both inflate overloads build the tree and delegate to bind. bind takes the root
 * itself as the container, finds list and then title, wraps title in TitleBinding, and throws
 * NullPointerException naming the first ID that finds nothing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.doriff.R;

public final class TrackSelectBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind fills it from the root rather than from a
   * child lookup.
   */
  public final ConstraintLayout container;

  public final RecyclerView list;

  public final TitleBinding title;

  public TrackSelectBinding(ConstraintLayout rootView,
      ConstraintLayout container, RecyclerView list,
      TitleBinding title) {
    this.rootView = rootView;
    this.container = container;
    this.list = list;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is not attached and gets no layout params from a parent.
   */
  public static TrackSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TrackSelectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_track_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TrackSelectBinding bind(View rootView) {
    // The root view doubles as the container; the first missing child ID is reported.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException even when both children exist.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      View title = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleBinding binding_title = TitleBinding.bind(title);

      // container fills both the rootView and container parameters, so getRoot and the container
      // field return one view.
      return new TrackSelectBinding(container, container, list, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
