/*
 * Binds the activity_ai_chat layout: a ConstraintLayout root holding a FrameLayout content area
 * and an included title bar, which gets its own TitleBarBinding. bind looks the children up in
 * order and, on the first miss, leaves the labelled block so that one shared throw names the
 * missing id. The one-argument inflate forwards to the three-argument one with no parent and no
 * attach.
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

public final class AiChatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TitleBarBinding titleBar;

  public AiChatBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout content,
      @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.content = content;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiChatBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each break lands after the block with id still set to the view that was not found. For
    // example, if content is found but the title is missing, the error reports R.id.title, not
    // R.id.mycontent.
    missingId: {
      id = R.id.mycontent;
      FrameLayout content = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title child is an included layout, so its own binding is built from it. An exception
      // thrown inside TitleBarBinding.bind is not caught here and ends this bind.
      TitleBarBinding binding_title = TitleBarBinding.bind(title);

      return new AiChatBinding((ConstraintLayout) rootView, content, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AiChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ai_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
