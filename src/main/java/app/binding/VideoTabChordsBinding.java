/*
 * Binds the fragment_video_tab_chords layout, whose root is itself the RecyclerView. inflate
 * creates that root and bind wraps it, so no child lookup is done.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlavio.doriff.R;

public final class VideoTabChordsBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView list;

  public VideoTabChordsBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoTabChordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_tab_chords, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoTabChordsBinding bind(@NonNull View rootView) {
    // With no lookup to fail, this explicit null check is the only missing-view error bind can
    // raise.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // list and rootView are the same object; the cast throws ClassCastException if the root is not
    // a RecyclerView.
    RecyclerView list = (RecyclerView) rootView;

    return new VideoTabChordsBinding((RecyclerView) rootView, list);
  }
}
