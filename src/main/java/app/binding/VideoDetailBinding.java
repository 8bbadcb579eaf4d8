/*
 * Binds an inflated detail screen whose ConstraintLayout root holds a large ImageFilterView, a
 * RecyclerView, a joined count TextView and a DMPlayerStandardView. bind finds the four children
 * in a fixed order and throws naming the first id it cannot find. Otherwise it returns a holder
 * whose final fields give callers direct access to the player and the list.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.dmplayer.DMPlayerStandardView;
import com.garlavio.doriff.R;

public final class VideoDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView bigImage;

  @NonNull
  public final RecyclerView extraList;

  @NonNull
  public final TextView joinedCount;

  @NonNull
  public final DMPlayerStandardView playerView;

  public VideoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView bigImage, @NonNull RecyclerView extraList,
      @NonNull TextView joinedCount, @NonNull DMPlayerStandardView playerView) {
    this.rootView = rootView;
    this.bigImage = bigImage;
    this.extraList = extraList;
    this.joinedCount = joinedCount;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Example: if big_image and extra_list are found but joined_count is absent, the break fires
    // with id at R.id.joined_count and player_view is never searched for.
    missingId: {
      id = R.id.big_image;
      ImageFilterView bigImage = ViewBindings.findChildViewById(rootView, id);
      if (bigImage == null) {
        break missingId;
      }

      id = R.id.extra_list;
      RecyclerView extraList = ViewBindings.findChildViewById(rootView, id);
      if (extraList == null) {
        break missingId;
      }

      id = R.id.joined_count;
      TextView joinedCount = ViewBindings.findChildViewById(rootView, id);
      if (joinedCount == null) {
        break missingId;
      }

      id = R.id.player_view;
      DMPlayerStandardView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root, and only after
      // all four children were found.
      return new VideoDetailBinding((ConstraintLayout) rootView, bigImage, extraList, joinedCount,
          playerView);
    }
    // Reached only by a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
