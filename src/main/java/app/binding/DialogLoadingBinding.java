/*
 * Binds the dialog_loading layout: a YYConstraintLayout root and the LottieAnimationView child
 * with id loading_view, which bind finds by id after inflate builds the tree, throwing with the
 * missing id's resource name when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYConstraintLayout;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  public final YYConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView loadingView;

  public DialogLoadingBinding(@NonNull YYConstraintLayout rootView,
      @NonNull LottieAnimationView loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public YYConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so a non-null parent only lends layout params; attaching is done by hand
    // next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Reports the resource name of the child view if it is missing.
    int id;
    missingId: {
      id = R.id.loading_view;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      return new DialogLoadingBinding((YYConstraintLayout) rootView, loadingView);
    }
    // id still holds the last id assigned before the break, so the message names the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
