/*
 * Binds the activity_fragment_container layout: a LinearLayout root holding a FrameLayout found by
 * R.id.container and a title view wrapped in a TitleBinding. inflate builds the tree and can
 * attach it; bind then checks both ids in order and throws a NullPointerException naming the first
 * one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

/**
 * ViewBinding for R.layout.activity_fragment_container
 */
public final class FragmentContainerBinding implements ViewBinding {
  public final LinearLayout root;

  public final FrameLayout container;

  public final TitleBinding title;

  public FragmentContainerBinding(LinearLayout root, FrameLayout container, TitleBinding title) {
    this.root = root;
    this.container = container;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static FragmentContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentContainerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentContainerBinding bind(View view) {
    int id;
    id = R.id.container;
    FrameLayout container = ViewBindings.findChildViewById(view, id);
    if (container != null) {
      id = R.id.title;
      // Looked up as a plain View because it is only passed on to TitleBinding.bind. The field
      // keeps the resulting binding, not this view.
      View title = ViewBindings.findChildViewById(view, id);
      if (title != null) {
        TitleBinding binding_title = TitleBinding.bind(title);
        return new FragmentContainerBinding((LinearLayout) view, container, binding_title);
      }
    }
    // If container is missing, id is still R.id.container, so the title lookup is never tried.
    String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
