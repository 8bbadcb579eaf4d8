/*
 * Binds one row of a contest ranking list: a LinearLayout root holding an avatar ImageFilterView
 * and three TextViews for index, name and score. inflate produces the row, optionally adds it to a
 * parent, and passes it to bind. bind resolves the four children in a fixed order and throws on
 * the first that is absent. The returned holder's final fields let a caller fill the row without
 * further id lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class ContestRankingItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageFilterView contestRankingItemAvatar;

  @NonNull
  public final TextView contestRankingItemIndex;

  @NonNull
  public final TextView contestRankingItemName;

  @NonNull
  public final TextView contestRankingItemScore;

  public ContestRankingItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterView contestRankingItemAvatar, @NonNull TextView contestRankingItemIndex,
      @NonNull TextView contestRankingItemName, @NonNull TextView contestRankingItemScore) {
    this.rootView = rootView;
    this.contestRankingItemAvatar = contestRankingItemAvatar;
    this.contestRankingItemIndex = contestRankingItemIndex;
    this.contestRankingItemName = contestRankingItemName;
    this.contestRankingItemScore = contestRankingItemScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContestRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent's layout params are applied but the row is
    // not yet added. Any requested attach is the explicit addView below, and a null parent then
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_contest_ranking_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContestRankingItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Example: if avatar and index exist but contest_ranking_item_name is absent, the break leaves
    // id at R.id.contest_ranking_item_name and the score lookup never runs.
    missingId: {
      id = R.id.contest_ranking_item_avatar;
      ImageFilterView contestRankingItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (contestRankingItemAvatar == null) {
        break missingId;
      }

      id = R.id.contest_ranking_item_index;
      TextView contestRankingItemIndex = ViewBindings.findChildViewById(rootView, id);
      if (contestRankingItemIndex == null) {
        break missingId;
      }

      id = R.id.contest_ranking_item_name;
      TextView contestRankingItemName = ViewBindings.findChildViewById(rootView, id);
      if (contestRankingItemName == null) {
        break missingId;
      }

      id = R.id.contest_ranking_item_score;
      TextView contestRankingItemScore = ViewBindings.findChildViewById(rootView, id);
      if (contestRankingItemScore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row root is not a LinearLayout.
      return new ContestRankingItemBinding((LinearLayout) rootView, contestRankingItemAvatar,
          contestRankingItemIndex, contestRankingItemName, contestRankingItemScore);
    }
    // Reached only by a break, so id names whichever of the four lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
