/*
 * Gives typed access to the drum songs fragment's views: a banner pager with its dot row, two
 * recycler lists with headings, tip strips, a see-all button and a nested title menu. `inflate`
 * builds the layout and delegates to `bind`. `bind` checks fourteen ids in turn and constructs the
 * binding only after every one resolves, so no field of a returned instance is null. The title
 * child is wrapped in a `TitleMenuBinding`, making its inner views reachable through that object
 * rather than directly.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDrumSongsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Bound from the id named `banner`, not `banner_pager`, so searching the layout for the field
   * name will not find it.
   */
  @NonNull
  public final ViewPager2 bannerPager;

  @NonNull
  public final YYConstraintLayout bannerLayout;

  @NonNull
  public final LinearLayout connectTips;

  @NonNull
  public final ImageView connectTipsClose;

  @NonNull
  public final TextView connectTipsText;

  @NonNull
  public final LinearLayout dotLayout;

  @NonNull
  public final RecyclerView featuredList;

  @NonNull
  public final TextView featuredText;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final YYButton seeAll;

  @NonNull
  public final LinearLayout songsFreeTips;

  @NonNull
  public final RecyclerView styleList;

  @NonNull
  public final TextView styleText;

  /**
   * A nested binding rather than a `View`; the title's own root view is obtained through its
   * `getRoot`.
   */
  @NonNull
  public final TitleMenuBinding title;

  public FragmentDrumSongsBinding(@NonNull ConstraintLayout root, @NonNull ViewPager2 bannerPager,
      @NonNull YYConstraintLayout bannerLayout, @NonNull LinearLayout connectTips,
      @NonNull ImageView connectTipsClose, @NonNull TextView connectTipsText,
      @NonNull LinearLayout dotLayout, @NonNull RecyclerView featuredList,
      @NonNull TextView featuredText, @NonNull ConstraintLayout imageLayout,
      @NonNull YYButton seeAll, @NonNull LinearLayout songsFreeTips,
      @NonNull RecyclerView styleList, @NonNull TextView styleText,
      @NonNull TitleMenuBinding title) {
    this.root = root;
    this.bannerPager = bannerPager;
    this.bannerLayout = bannerLayout;
    this.connectTips = connectTips;
    this.connectTipsClose = connectTipsClose;
    this.connectTipsText = connectTipsText;
    this.dotLayout = dotLayout;
    this.featuredList = featuredList;
    this.featuredText = featuredText;
    this.imageLayout = imageLayout;
    this.seeAll = seeAll;
    this.songsFreeTips = songsFreeTips;
    this.styleList = styleList;
    this.styleText = styleText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDrumSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and added by hand below. Passing true for
    // `attachToParent` requires a non-null parent, or `addView` throws.
    View root = inflater.inflate(R.layout.fragment_drum_songs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrumSongsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as a single exit for all fourteen checks. Each step sets id before
    // searching, so the block is left with the failing id. For example, if every view up to
    // `see_all` resolves but `see_all` does not, id equals `R.id.see_all` when control reaches the
    // throw.
    missingId: {
      id = R.id.banner;
      ViewPager2 bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      YYConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.connect_tips;
      LinearLayout connectTips = ViewBindings.findChildViewById(rootView, id);
      if (connectTips == null) {
        break missingId;
      }

      id = R.id.connect_tips_close;
      ImageView connectTipsClose = ViewBindings.findChildViewById(rootView, id);
      if (connectTipsClose == null) {
        break missingId;
      }

      id = R.id.connect_tips_text;
      TextView connectTipsText = ViewBindings.findChildViewById(rootView, id);
      if (connectTipsText == null) {
        break missingId;
      }

      id = R.id.dot_layout;
      LinearLayout dotLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotLayout == null) {
        break missingId;
      }

      id = R.id.featured_list;
      RecyclerView featuredList = ViewBindings.findChildViewById(rootView, id);
      if (featuredList == null) {
        break missingId;
      }

      id = R.id.featured_text;
      TextView featuredText = ViewBindings.findChildViewById(rootView, id);
      if (featuredText == null) {
        break missingId;
      }

      // `findChildViewById` searches the subtree beneath `rootView` rather than only its direct
      // children. A view with this id may therefore sit inside any container and still be found,
      // while the root view itself is never matched.
      id = R.id.image_layout;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.see_all;
      YYButton seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      id = R.id.songs_free_tips;
      LinearLayout songsFreeTips = ViewBindings.findChildViewById(rootView, id);
      if (songsFreeTips == null) {
        break missingId;
      }

      id = R.id.style_list;
      RecyclerView styleList = ViewBindings.findChildViewById(rootView, id);
      if (styleList == null) {
        break missingId;
      }

      id = R.id.style_text;
      TextView styleText = ViewBindings.findChildViewById(rootView, id);
      if (styleText == null) {
        break missingId;
      }

      // The title check comes last, so a missing title is reported only when all thirteen earlier
      // views were found.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The found title view is handed to `TitleMenuBinding.bind` as that binding's root, which
      // resolves the title's own children.
      TitleMenuBinding binding_title = TitleMenuBinding.bind(title);

      // The root cast needs a `ConstraintLayout` at the top of the layout; any other type throws
      // `ClassCastException` here rather than the missing-view error.
      return new FragmentDrumSongsBinding((ConstraintLayout) rootView, bannerPager, bannerLayout,
          connectTips, connectTipsClose, connectTipsText, dotLayout, featuredList, featuredText,
          imageLayout, seeAll, songsFreeTips, styleList, styleText, binding_title);
    }
    // Converts the failed numeric id into its resource name so the message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
