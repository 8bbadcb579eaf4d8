/*
 * Binds a song section item whose whole layout is a single YYButton, so the binding holds only
 * that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

public final class SongSectionItemBinding implements ViewBinding {
  @NonNull
  public final YYButton rootView;

  public SongSectionItemBinding(@NonNull YYButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public YYButton getRoot() {
    return rootView;
  }

  @NonNull
  public static SongSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_song_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongSectionItemBinding bind(@NonNull View rootView) {
    // No child lookup exists to fail, so a null root is rejected here with the name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a YYButton.
    return new SongSectionItemBinding((YYButton) rootView);
  }
}
