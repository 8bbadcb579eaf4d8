/*
 * Inflates the fragment_g1_featured_songs layout, whose root is a YYRefreshLayout, and exposes
 * seventeen of its descendants as typed final fields. These are a ViewPager2 banner with its host
 * and dot row, a RecyclerView, a note row, four icon-and-label pairs and four further views. Only
 * the three-argument inflate exists. It passes the unattached root to bind, which resolves the
 * children one id at a time and either returns a full binding or throws for the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.base.view.NestedScrollableHost;
import com.garlavio.doriff.R;
import com.garlavio.views.YYRefreshLayout;

public final class G1FeaturedSongsFragmentBinding implements ViewBinding {
  @NonNull
  public final YYRefreshLayout rootView;

  /**
   * The banner pager and its NestedScrollableHost wrapper are separate views with separate ids, so
   * both must be present for bind to succeed.
   */
  @NonNull
  public final ViewPager2 banner;

  @NonNull
  public final NestedScrollableHost bannerLayout;

  /**
   * The four entries creation, new, played and playlist each pair an AppCompatImageView icon field
   * with a TextView label field, and all eight views are required.
   */
  @NonNull
  public final AppCompatImageView creationIcon;

  @NonNull
  public final TextView creationText;

  /**
   * dotLayout and noteLayout are only located by id; bind checks nothing about their children.
   */
  @NonNull
  public final LinearLayout dotLayout;

  @NonNull
  public final RecyclerView easyPlayList;

  @NonNull
  public final AppCompatImageView newIcon;

  @NonNull
  public final TextView newText;

  @NonNull
  public final LinearLayout noteLayout;

  @NonNull
  public final AppCompatImageView playedIcon;

  @NonNull
  public final TextView playedText;

  @NonNull
  public final AppCompatImageView playlistIcon;

  @NonNull
  public final TextView playlistText;

  @NonNull
  public final TextView v1;

  @NonNull
  public final NestedScrollableHost v2;

  @NonNull
  public final View v3;

  @NonNull
  public final Barrier vB;

  public G1FeaturedSongsFragmentBinding(@NonNull YYRefreshLayout rootView,
      @NonNull ViewPager2 banner, @NonNull NestedScrollableHost bannerLayout,
      @NonNull AppCompatImageView creationIcon, @NonNull TextView creationText,
      @NonNull LinearLayout dotLayout, @NonNull RecyclerView easyPlayList,
      @NonNull AppCompatImageView newIcon, @NonNull TextView newText,
      @NonNull LinearLayout noteLayout, @NonNull AppCompatImageView playedIcon,
      @NonNull TextView playedText, @NonNull AppCompatImageView playlistIcon,
      @NonNull TextView playlistText, @NonNull TextView v1, @NonNull NestedScrollableHost v2,
      @NonNull View v3, @NonNull Barrier vB) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerLayout = bannerLayout;
    this.creationIcon = creationIcon;
    this.creationText = creationText;
    this.dotLayout = dotLayout;
    this.easyPlayList = easyPlayList;
    this.newIcon = newIcon;
    this.newText = newText;
    this.noteLayout = noteLayout;
    this.playedIcon = playedIcon;
    this.playedText = playedText;
    this.playlistIcon = playlistIcon;
    this.playlistText = playlistText;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.vB = vB;
  }

  @Override
  @NonNull
  public YYRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static G1FeaturedSongsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params without adding
    // the view. The addView call below then requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_g1_featured_songs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static G1FeaturedSongsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Seventeen lookups follow in a fixed order, each setting id first. A null result breaks out
    // of the block with id left on the view that failed.
    missingId: {
      id = R.id.banner;
      ViewPager2 banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      NestedScrollableHost bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.creation_icon;
      AppCompatImageView creationIcon = ViewBindings.findChildViewById(rootView, id);
      if (creationIcon == null) {
        break missingId;
      }

      id = R.id.creation_text;
      TextView creationText = ViewBindings.findChildViewById(rootView, id);
      if (creationText == null) {
        break missingId;
      }

      id = R.id.dot_layout;
      LinearLayout dotLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotLayout == null) {
        break missingId;
      }

      id = R.id.easy_play_list;
      RecyclerView easyPlayList = ViewBindings.findChildViewById(rootView, id);
      if (easyPlayList == null) {
        break missingId;
      }

      // Order only affects the error. If both new_icon and played_text were missing, this check
      // fails first and the exception names new_icon.
      id = R.id.new_icon;
      AppCompatImageView newIcon = ViewBindings.findChildViewById(rootView, id);
      if (newIcon == null) {
        break missingId;
      }

      id = R.id.new_text;
      TextView newText = ViewBindings.findChildViewById(rootView, id);
      if (newText == null) {
        break missingId;
      }

      id = R.id.note_layout;
      LinearLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteLayout == null) {
        break missingId;
      }

      id = R.id.played_icon;
      AppCompatImageView playedIcon = ViewBindings.findChildViewById(rootView, id);
      if (playedIcon == null) {
        break missingId;
      }

      id = R.id.played_text;
      TextView playedText = ViewBindings.findChildViewById(rootView, id);
      if (playedText == null) {
        break missingId;
      }

      id = R.id.playlist_icon;
      AppCompatImageView playlistIcon = ViewBindings.findChildViewById(rootView, id);
      if (playlistIcon == null) {
        break missingId;
      }

      id = R.id.playlist_text;
      TextView playlistText = ViewBindings.findChildViewById(rootView, id);
      if (playlistText == null) {
        break missingId;
      }

      id = R.id.v1;
      TextView v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      NestedScrollableHost v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      // The field vB is looked up under the id v_b, and the id name is what the exception would
      // report.
      id = R.id.v_b;
      Barrier vB = ViewBindings.findChildViewById(rootView, id);
      if (vB == null) {
        break missingId;
      }

      // A root that is not a YYRefreshLayout fails this cast. Arguments must stay in the
      // constructor's parameter order, and many share a type, such as the five TextViews, so a
      // swapped pair would still compile.
      return new G1FeaturedSongsFragmentBinding((YYRefreshLayout) rootView, banner, bannerLayout,
          creationIcon, creationText, dotLayout, easyPlayList, newIcon, newText, noteLayout,
          playedIcon, playedText, playlistIcon, playlistText, v1, v2, v3, vB);
    }
    // getResourceName renders the failing id as package:type/entry; for example, the name ends in
    // id/banner_layout when only the banner host is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
