/*
 * Binds the contest list item layout R.layout.layout_all_contest_item, giving typed access to its
 * text, image, animation and badge views. inflate builds the view tree and calls bind. bind checks
 * six children in a fixed order and throws for the first one that is absent. Only when every
 * lookup succeeds is the root cast to ConstraintLayout and the binding created.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garlavio.doriff.R;
public final class ContestItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView closed;

  @NonNull
  public final ImageFilterView image;

  @NonNull
  public final LottieAnimationView reward;

  @NonNull
  public final TextView userCount;

  @NonNull
  public final ImageFilterView banner;

  @NonNull
  public final AppCompatImageView rewardBadge;

  public ContestItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView closed,
      @NonNull ImageFilterView image, @NonNull LottieAnimationView reward,
      @NonNull TextView userCount, @NonNull ImageFilterView banner,
      @NonNull AppCompatImageView rewardBadge) {
    this.rootView = rootView;
    this.closed = closed;
    this.image = image;
    this.reward = reward;
    this.userCount = userCount;
    this.banner = banner;
    this.rewardBadge = rewardBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params to the root but is not attached here. With attachToParent
    // true the root is added by hand, so parent must not be null then.
    View root = inflater.inflate(R.layout.layout_all_contest_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContestItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view being looked up, so on a break it names the first missing one. For
    // example, if closed and image are present but reward is not, id is R.id.reward and user_count
    // is never searched.
    missingId: {
      id = R.id.closed;
      TextView closed = ViewBindings.findChildViewById(rootView, id);
      if (closed == null) {
        break missingId;
      }

      id = R.id.image;
      ImageFilterView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.reward;
      LottieAnimationView reward = ViewBindings.findChildViewById(rootView, id);
      if (reward == null) {
        break missingId;
      }

      id = R.id.user_count;
      TextView userCount = ViewBindings.findChildViewById(rootView, id);
      if (userCount == null) {
        break missingId;
      }

      id = R.id.banner;
      ImageFilterView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.reward_badge;
      AppCompatImageView rewardBadge = ViewBindings.findChildViewById(rootView, id);
      if (rewardBadge == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException after
      // all children were found.
      return new ContestItemBinding((ConstraintLayout) rootView, closed, image, reward, userCount,
          banner, rewardBadge);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
