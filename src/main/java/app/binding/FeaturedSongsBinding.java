/*
 * Binds the fragment_fk_featured_songs layout, rooted in a YYRefreshLayout, to thirteen typed
 * children. These include a ViewPager2 banner inside a NestedScrollableHost, a dot LinearLayout,
 * and three icon-and-text pairs for creation, new and playlist entries. inflate creates the root
 * and always ends in bind. bind looks each child up in declaration order and throws on the first
 * one missing, so it never returns a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.base.view.NestedScrollableHost;
import com.garlavio.doriff.R;
import com.garlavio.views.YYRefreshLayout;

/**
 * Every field is final and non-null once construction finishes, because bind constructs the
 * binding only after all thirteen lookups have passed.
 */
public final class FeaturedSongsBinding implements ViewBinding {
  @NonNull
  public final YYRefreshLayout rootView;

  @NonNull
  public final ViewPager2 banner;

  @NonNull
  public final NestedScrollableHost bannerLayout;

  @NonNull
  public final AppCompatImageView creationIcon;

  @NonNull
  public final TextView creationText;

  @NonNull
  public final LinearLayout dotLayout;

  @NonNull
  public final AppCompatImageView newIcon;

  @NonNull
  public final TextView newText;

  @NonNull
  public final LinearLayout noteLayout;

  @NonNull
  public final AppCompatImageView playlistIcon;

  @NonNull
  public final TextView playlistText;

  @NonNull
  public final LinearLayout v4Layout;

  @NonNull
  public final Barrier vB;

  public FeaturedSongsBinding(@NonNull YYRefreshLayout rootView,
      @NonNull ViewPager2 banner, @NonNull NestedScrollableHost bannerLayout,
      @NonNull AppCompatImageView creationIcon, @NonNull TextView creationText,
      @NonNull LinearLayout dotLayout, @NonNull AppCompatImageView newIcon,
      @NonNull TextView newText, @NonNull LinearLayout noteLayout,
      @NonNull AppCompatImageView playlistIcon, @NonNull TextView playlistText,
      @NonNull LinearLayout v4Layout, @NonNull Barrier vB) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerLayout = bannerLayout;
    this.creationIcon = creationIcon;
    this.creationText = creationText;
    this.dotLayout = dotLayout;
    this.newIcon = newIcon;
    this.newText = newText;
    this.noteLayout = noteLayout;
    this.playlistIcon = playlistIcon;
    this.playlistText = playlistText;
    this.v4Layout = v4Layout;
    this.vB = vB;
  }

  @Override
  @NonNull
  public YYRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the YYRefreshLayout as the returned view. A caller passing
    // true must also pass a parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_fk_featured_songs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedSongsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so on a break it names the first missing view. For example, if
    // banner, banner_layout and creation_icon are found but creation_text is not, the message
    // names creation_text and nothing after it is checked.
    missingId: {
      id = R.id.banner;
      ViewPager2 banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      // banner and banner_layout are two separate ids; the banner is resolved before its host, so
      // a missing banner is reported even if the host is also missing.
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

      // The field v4Layout is bound from the id v4, so an exception message for this view shows v4
      // rather than the field name.
      id = R.id.v4;
      LinearLayout v4Layout = ViewBindings.findChildViewById(rootView, id);
      if (v4Layout == null) {
        break missingId;
      }

      id = R.id.v_b;
      Barrier vB = ViewBindings.findChildViewById(rootView, id);
      if (vB == null) {
        break missingId;
      }

      // The root cast is unchecked; a root other than a YYRefreshLayout throws ClassCastException
      // instead of the missing-view exception.
      return new FeaturedSongsBinding((YYRefreshLayout) rootView, banner, bannerLayout,
          creationIcon, creationText, dotLayout, newIcon, newText, noteLayout, playlistIcon,
          playlistText, v4Layout, vB);
    }
    // The resource name lookup runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
