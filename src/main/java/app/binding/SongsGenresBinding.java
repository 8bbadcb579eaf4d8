/*
 * Gives typed access to the activity_songs_genres layout: a RecyclerView and an included title bar
 * under a LinearLayout root. inflate builds the tree, with or without a parent, and passes it to
 * bind. bind finds list, then title_bar, wraps the latter in a TitleBarBinding and returns both,
 * or throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class SongsGenresBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TitleBarBinding titleBar;

  public SongsGenresBinding(@NonNull LinearLayout root, @NonNull RecyclerView list,
      @NonNull TitleBarBinding titleBar) {
    this.root = root;
    this.list = list;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SongsGenresBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SongsGenresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_songs_genres, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongsGenresBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested binding is made only after title_bar is found; a missing list stops the lookup
      // before title_bar is searched.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      return new SongsGenresBinding((LinearLayout) rootView, list, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
