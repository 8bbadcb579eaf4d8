/*
 * Binds a ranking view that already exists. bind finds eleven children by id: the avatar layout,
 * the avatar, the avatar decoration view, the name and score texts, three star images, the ranking
 * RecyclerView, and the views v0 and v1. It then stores them with the root. The class offers only
 * bind, so the caller must inflate or otherwise obtain the view tree before calling it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYRoundedImageView;

public final class RankingListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout avatarLayout;

  @NonNull
  public final YYRoundedImageView maxScoreUserAvatar;

  @NonNull
  public final ImageFilterView maxScoreUserAvatarDecorate;

  @NonNull
  public final TextView maxScoreUserName;

  @NonNull
  public final TextView maxScoreValue;

  /**
   * Only located by id here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rankingList;

  /**
   * Each star is a distinct required view, so the absence of any one of the three fails the whole
   * bind.
   */
  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  /**
   * Bound from id v0 as a TextView, while v1 is bound as a ConstraintLayout.
   */
  @NonNull
  public final TextView v0;

  @NonNull
  public final ConstraintLayout v1;

  public RankingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout avatarLayout, @NonNull YYRoundedImageView maxScoreUserAvatar,
      @NonNull ImageFilterView maxScoreUserAvatarDecorate, @NonNull TextView maxScoreUserName,
      @NonNull TextView maxScoreValue, @NonNull RecyclerView rankingList, @NonNull ImageView star1,
      @NonNull ImageView star2, @NonNull ImageView star3, @NonNull TextView v0,
      @NonNull ConstraintLayout v1) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.maxScoreUserAvatar = maxScoreUserAvatar;
    this.maxScoreUserAvatarDecorate = maxScoreUserAvatarDecorate;
    this.maxScoreUserName = maxScoreUserName;
    this.maxScoreValue = maxScoreValue;
    this.rankingList = rankingList;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.v0 = v0;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception.
    int id;
    // The eleven lookups run in field order, and a break leaves id at the failing one. For
    // example, if star2 and star3 are both missing, ranking_list and star1 are found first, the
    // break happens at star2, and the message names star2 only.
    missingId: {
      id = R.id.avatar_layout;
      ConstraintLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.max_score_user_avatar;
      YYRoundedImageView maxScoreUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (maxScoreUserAvatar == null) {
        break missingId;
      }

      id = R.id.max_score_user_avatar_decorate;
      ImageFilterView maxScoreUserAvatarDecorate = ViewBindings.findChildViewById(rootView, id);
      if (maxScoreUserAvatarDecorate == null) {
        break missingId;
      }

      id = R.id.max_score_user_name;
      TextView maxScoreUserName = ViewBindings.findChildViewById(rootView, id);
      if (maxScoreUserName == null) {
        break missingId;
      }

      id = R.id.max_score_value;
      TextView maxScoreValue = ViewBindings.findChildViewById(rootView, id);
      if (maxScoreValue == null) {
        break missingId;
      }

      id = R.id.ranking_list;
      RecyclerView rankingList = ViewBindings.findChildViewById(rootView, id);
      if (rankingList == null) {
        break missingId;
      }

      id = R.id.star1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.v0;
      TextView v0 = ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      id = R.id.v1;
      ConstraintLayout v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // Lookups run before this cast, so a wrong view usually fails first on a missing id. A view
      // that holds all the ids but is not a ConstraintLayout fails here with ClassCastException.
      return new RankingListBinding((ConstraintLayout) rootView, avatarLayout, maxScoreUserAvatar,
          maxScoreUserAvatarDecorate, maxScoreUserName, maxScoreValue, rankingList, star1, star2,
          star3, v0, v1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
