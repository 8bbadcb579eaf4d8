/*
 * Builds a typed holder over the drum songs history layout. inflate creates the view tree from the
 * layout resource and hands its root to bind. bind looks up each required child by id, binds the
 * nested title view through TitleBinding.bind, and wraps them all with the root. Callers then
 * reach the tree through getRoot and the public fields, which the constructor sets once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class DrumSongsHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout songsLayout;

  @NonNull
  public final TitleBinding title;

  public DrumSongsHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout songsLayout, @NonNull TitleBinding title) {
    this.rootView = rootView;
    this.songsLayout = songsLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrumSongsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrumSongsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself instead of the parent, so bind
    // always receives the LinearLayout; the parent still supplies layout params. Attaching is then
    // done by hand, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_drum_songs_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrumSongsHistoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.songs_layout;
      FrameLayout songsLayout = ViewBindings.findChildViewById(rootView, id);
      if (songsLayout == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title child is bound as a nested holder, and its bind throws in the same way if one of
      // its own views is absent.
      TitleBinding binding_title = TitleBinding.bind(title);

      // The cast requires the layout root to be a LinearLayout; any other root fails here with
      // ClassCastException.
      return new DrumSongsHistoryBinding((LinearLayout) rootView, songsLayout, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
