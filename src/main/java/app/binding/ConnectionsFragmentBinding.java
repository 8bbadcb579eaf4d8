/*
 * Wraps the connections fragment layout, whose root FrameLayout is itself the only bound view.
 * bind therefore does no child lookups and never fails on a missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;

/**
 * View Binding for R.layout.fragment_connections
 */
@SuppressWarnings("ALL")
public final class ConnectionsFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Refers to the very same FrameLayout object as rootView, not to a child of it.
   */
  @NonNull
  public final FrameLayout container;

  public ConnectionsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_connections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectionsFragmentBinding bind(@NonNull View rootView) {
    // The explicit check raises a NullPointerException with the message rootView even if a caller
    // passes null despite the @NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root directly means a layout whose root is not a FrameLayout throws a
    // ClassCastException here.
    FrameLayout container = (FrameLayout) rootView;

    return new ConnectionsFragmentBinding((FrameLayout) rootView, container);
  }
}
