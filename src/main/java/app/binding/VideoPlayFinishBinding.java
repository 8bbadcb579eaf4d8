/*
 * Binds the layout R.layout.layout_video_play_finish: a LinearLayout root holding three required
 * TextViews under next, practice and replay. inflate creates the view and passes it to bind, which
 * looks the three up in that order and returns a binding only when all are present. Otherwise it
 * throws a NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

/**
 * View binding for R.layout.layout_video_play_finish
 */
public final class VideoPlayFinishBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView practice;

  @NonNull
  public final TextView replay;

  public VideoPlayFinishBinding(@NonNull LinearLayout rootView, @NonNull TextView next,
      @NonNull TextView practice, @NonNull TextView replay) {
    this.rootView = rootView;
    this.next = next;
    this.practice = practice;
    this.replay = replay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; attachToParent true means a manual addView, so
    // parent must not be null then.
    View root = inflater.inflate(R.layout.layout_video_play_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayFinishBinding bind(@NonNull View rootView) {
    int id;
    // Because each ID is stored before its lookup, if both next and replay are absent the error
    // names next alone, since the block breaks before replay is checked.
    missingId: {
      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.practice;
      TextView practice = ViewBindings.findChildViewById(rootView, id);
      if (practice == null) {
        break missingId;
      }

      id = R.id.replay;
      TextView replay = ViewBindings.findChildViewById(rootView, id);
      if (replay == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type throws ClassCastException.
      return new VideoPlayFinishBinding((LinearLayout) rootView, next, practice, replay);
    }
    // Reached only after a break; the message uses the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
