/*
 * Wraps the dialog_loading_progress layout. inflate creates the views, optionally attaches the
 * root to a parent, and calls bind. bind resolves the TextView and the CircleProgressView under
 * that root into a holder whose fields are all non-null. A missing child ends in a
 * NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.views.CircleProgressView;

public final class DialogLoadingProgressBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView loadingProgress;

  @NonNull
  public final CircleProgressView progressBar;

  public DialogLoadingProgressBinding(@NonNull FrameLayout rootView,
      @NonNull TextView loadingProgress, @NonNull CircleProgressView progressBar) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root manually, so attachToParent true needs a non-null
    // parent or addView fails.
    View root = inflater.inflate(R.layout.dialog_loading_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingProgressBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // loading_progress is checked before progress_bar, so when both are absent the message names
    // loading_progress.
    missingId: {
      id = R.id.loading_progress;
      TextView loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircleProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; otherwise ClassCastException is
      // thrown after both children were found.
      return new DialogLoadingProgressBinding((FrameLayout) rootView, loadingProgress, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
