/*
 * Binds the user profile screen: avatar, back button, follow button, name, follower and following
 * counters with their containers, a tab indicator and a ViewPager2. bind walks fifteen child ids
 * in a fixed order, stopping at the first absent one. It passes the found views plus the root to
 * the constructor. The root appears twice in the result, as root and as rootLayout, because
 * rootLayout is taken from rootView itself rather than looked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityUserProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageFilterView avatar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final YYButton follow;

  @NonNull
  public final LinearLayout followLayout;

  @NonNull
  public final TextView followers;

  @NonNull
  public final TextView followersCount;

  @NonNull
  public final LinearLayout followersLayout;

  @NonNull
  public final TextView following;

  @NonNull
  public final TextView followingCount;

  @NonNull
  public final LinearLayout followingLayout;

  @NonNull
  public final TextView name;

  /**
   * This is the same object as root, because bind assigns it from the cast rootView, so changes
   * through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MagicIndicator tabs;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final LinearLayout v0;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityUserProfileBinding(@NonNull ConstraintLayout root,
      @NonNull ImageFilterView avatar, @NonNull ImageView back, @NonNull YYButton follow,
      @NonNull LinearLayout followLayout, @NonNull TextView followers,
      @NonNull TextView followersCount, @NonNull LinearLayout followersLayout,
      @NonNull TextView following, @NonNull TextView followingCount,
      @NonNull LinearLayout followingLayout, @NonNull TextView name,
      @NonNull ConstraintLayout rootLayout, @NonNull MagicIndicator tabs,
      @NonNull ConstraintLayout topLayout, @NonNull LinearLayout v0,
      @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.avatar = avatar;
    this.back = back;
    this.follow = follow;
    this.followLayout = followLayout;
    this.followers = followers;
    this.followersCount = followersCount;
    this.followersLayout = followersLayout;
    this.following = following;
    this.followingCount = followingCount;
    this.followingLayout = followingLayout;
    this.name = name;
    this.rootLayout = rootLayout;
    this.tabs = tabs;
    this.topLayout = topLayout;
    this.v0 = v0;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes from the XML are not applied
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can generate layout params. When requested, the
    // view is attached by addView below, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    int id;
    // Searches run top to bottom, and the first null breaks out with id still set to that view's
    // id. For example, if followers_count is absent, avatar through followers have already been
    // found and the exception names followers_count.
    missingId: {
      id = R.id.avatar;
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.follow;
      YYButton follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.follow_layout;
      LinearLayout followLayout = ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.followers;
      TextView followers = ViewBindings.findChildViewById(rootView, id);
      if (followers == null) {
        break missingId;
      }

      id = R.id.followers_count;
      TextView followersCount = ViewBindings.findChildViewById(rootView, id);
      if (followersCount == null) {
        break missingId;
      }

      id = R.id.followers_layout;
      LinearLayout followersLayout = ViewBindings.findChildViewById(rootView, id);
      if (followersLayout == null) {
        break missingId;
      }

      id = R.id.following;
      TextView following = ViewBindings.findChildViewById(rootView, id);
      if (following == null) {
        break missingId;
      }

      id = R.id.following_count;
      TextView followingCount = ViewBindings.findChildViewById(rootView, id);
      if (followingCount == null) {
        break missingId;
      }

      id = R.id.following_layout;
      LinearLayout followingLayout = ViewBindings.findChildViewById(rootView, id);
      if (followingLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // No lookup or null check happens here, because the root is the layout itself and
      // findChildViewById would search only beneath it. The cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tabs;
      MagicIndicator tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.v0;
      LinearLayout v0 = ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast again for the root argument, so root and rootLayout refer to the same
      // instance.
      return new ActivityUserProfileBinding((ConstraintLayout) rootView, avatar, back, follow,
          followLayout, followers, followersCount, followersLayout, following, followingCount,
          followingLayout, name, rootLayout, tabs, topLayout, v0, viewPager);
    }
    // Builds the message from the resource entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
