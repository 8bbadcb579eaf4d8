/*
 * Inflates the activity_album layout and wraps it in an object with typed, final references to its
 * list, its loading view and its included title bar. Both inflate overloads end in bind, which
 * resolves every required child by id and either returns a complete binding or throws, so a caller
 * never receives one with a missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.base.loading.LoadingLayout;
import com.garlavio.doriff.R;

public final class AlbumActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LoadingLayout loading;

  @NonNull
  public final TitleBarBinding titleBar;

  public AlbumActivityBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull LoadingLayout loading, @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.list = list;
    this.loading = loading;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so a given parent only supplies layout params. Attaching happens
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break out of this labeled block therefore
    // leaves id on the view that was not found, and the checks stop at the first gap.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // title_bar is an included layout, so its root is handed to TitleBarBinding and kept as that
      // binding rather than as a plain View.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      return new AlbumActivityBinding((ConstraintLayout) rootView, list, loading, binding_titleBar);
    }
    // If list is present but loading is absent, id still equals R.id.loading here and the message
    // ends with a name like ...:id/loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
