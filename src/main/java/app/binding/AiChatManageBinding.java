/*
 * Wraps the views of one screen layout in typed final fields so callers skip id look-ups. Either
 * inflate overload builds the tree and passes its root to bind. bind finds each required child,
 * binds the included title bar through its own binding class, and returns one object whose getRoot
 * gives the top view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AiChatManageBinding implements ViewBinding{
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TitleBarBinding3 titleLayout;

  public AiChatManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull TitleBarBinding3 titleLayout) {
    this.rootView = rootView;
    this.container = container;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiChatManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiChatManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and addView does the attaching; with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_ai_chat_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiChatManageBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id.
    int id;
    // The first failed look-up leaves id on that view's id and jumps past the return to the throw
    // below.
    missingId: {
      id = R.id.mycontent;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title child is an included layout, so its own bind checks that layout's views and may
      // throw as well.
      TitleBarBinding3 binding_title = TitleBarBinding3.bind(title);

      return new AiChatManageBinding((ConstraintLayout) rootView, container, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
