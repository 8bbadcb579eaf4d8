/*
 * Binds its activity layout: a LinearLayout root holding a FrameLayout container and an included
 * title view, which bind wraps in a TitleBinding. Both inflate overloads end in bind, and bind
 * throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SigninRedditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TitleBinding titleLayout;

  public SigninRedditBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull TitleBinding titleLayout) {
    this.rootView = rootView;
    this.container = container;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SigninRedditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, giving a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SigninRedditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflating so that root stays the layout root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_signin_reddit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SigninRedditBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The title is looked up by id title_layout, and TitleBinding.bind is applied only once this
      // lookup gives a non-null view.
      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleBinding binding_titleLayout = TitleBinding.bind(titleLayout);

      // This requires a LinearLayout root; any other type throws ClassCastException.
      return new SigninRedditBinding((LinearLayout) rootView, container, binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
