/*
 * Wraps fragment_sample_notes, whose FrameLayout root holds one RecyclerView. inflate creates the
 * layout and bind looks up the list, throwing a NullPointerException with its resource name if
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SampleNotesBinding implements ViewBinding {
  public final FrameLayout root;

  public final RecyclerView list;

  public SampleNotesBinding(FrameLayout root, RecyclerView list) {
    this.root = root;
    this.list = list;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static SampleNotesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sample_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SampleNotesBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; another root type throws ClassCastException here.
      return new SampleNotesBinding((FrameLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
