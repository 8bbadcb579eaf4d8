/*
 * Binds a song detail layout rooted in a ConstraintLayout and exposes fourteen of its child views,
 * among them texts, images, a Lottie animation, a horizontally scrolling tag row, a follow button
 * and a Space. inflate inflates the layout resource and passes the root to bind. bind resolves
 * every child by ID and stops at the first one absent. The constructor only stores the references,
 * and all fields are final, so they point at the same views for the binding's whole lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYLinearLayout;
import com.garlavio.ui.views.YYRoundedImageView;

public final class MedoSongBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView artistName;

  @NonNull
  public final AppCompatImageView bgImage;

  @NonNull
  public final TextView desc;

  @NonNull
  public final YYLinearLayout loadIntoMedo;

  /**
   * Typed from the Lottie library, so the view under load_into_medo_anim must be a
   * LottieAnimationView, or bind fails with a ClassCastException.
   */
  @NonNull
  public final LottieAnimationView loadIntoMedoAnim;

  @NonNull
  public final TextView loadIntoMedoText;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout someElementsLayout;

  @NonNull
  public final YYRoundedImageView songImage;

  @NonNull
  public final LinearLayout tagsLayout;

  /**
   * tagsLayout and tagsScrollview are looked up separately. bind does not check that one sits
   * inside the other.
   */
  @NonNull
  public final HorizontalScrollView tagsScrollview;

  @NonNull
  public final YYButton topFollow;

  /**
   * Filled from the view with ID v0 and typed as Space.
   */
  @NonNull
  public final Space v0;

  public MedoSongBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView artistName,
      @NonNull AppCompatImageView bgImage, @NonNull TextView desc,
      @NonNull YYLinearLayout loadIntoMedo, @NonNull LottieAnimationView loadIntoMedoAnim,
      @NonNull TextView loadIntoMedoText, @NonNull TextView more, @NonNull TextView name,
      @NonNull LinearLayout someElementsLayout, @NonNull YYRoundedImageView songImage,
      @NonNull LinearLayout tagsLayout, @NonNull HorizontalScrollView tagsScrollview,
      @NonNull YYButton topFollow, @NonNull Space v0) {
    this.rootView = rootView;
    this.artistName = artistName;
    this.bgImage = bgImage;
    this.desc = desc;
    this.loadIntoMedo = loadIntoMedo;
    this.loadIntoMedoAnim = loadIntoMedoAnim;
    this.loadIntoMedoText = loadIntoMedoText;
    this.more = more;
    this.name = name;
    this.someElementsLayout = someElementsLayout;
    this.songImage = songImage;
    this.tagsLayout = tagsLayout;
    this.tagsScrollview = tagsScrollview;
    this.topFollow = topFollow;
    this.v0 = v0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedoSongBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters without taking the view. Attaching is done just below,
    // so passing true with a null parent fails.
    View root = inflater.inflate(R.layout.layout_medo_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedoSongBinding2 bind(@NonNull View rootView) {
    // Tracks the ID currently being sought. There are fourteen lookups in sequence, so a missing
    // top_follow is reported only after the twelve lookups before it have succeeded.
    int id;
    // Leaving the block by break skips the return, so the code after the block runs only on a
    // missing view. A successful pass always returns from inside the block.
    missingId: {
      id = R.id.artist_name;
      TextView artistName = ViewBindings.findChildViewById(rootView, id);
      if (artistName == null) {
        break missingId;
      }

      id = R.id.bg_image;
      AppCompatImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.load_into_medo;
      YYLinearLayout loadIntoMedo = ViewBindings.findChildViewById(rootView, id);
      if (loadIntoMedo == null) {
        break missingId;
      }

      id = R.id.load_into_medo_anim;
      LottieAnimationView loadIntoMedoAnim = ViewBindings.findChildViewById(rootView, id);
      if (loadIntoMedoAnim == null) {
        break missingId;
      }

      id = R.id.load_into_medo_text;
      TextView loadIntoMedoText = ViewBindings.findChildViewById(rootView, id);
      if (loadIntoMedoText == null) {
        break missingId;
      }

      // Here more is a TextView, while CollectionsSampleItemBinding reads the same ID as an image
      // view. Each binding's field type follows its own layout.
      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.some_elements_layout;
      LinearLayout someElementsLayout = ViewBindings.findChildViewById(rootView, id);
      if (someElementsLayout == null) {
        break missingId;
      }

      id = R.id.song_image;
      YYRoundedImageView songImage = ViewBindings.findChildViewById(rootView, id);
      if (songImage == null) {
        break missingId;
      }

      id = R.id.tags_layout;
      LinearLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.tags_scrollview;
      HorizontalScrollView tagsScrollview = ViewBindings.findChildViewById(rootView, id);
      if (tagsScrollview == null) {
        break missingId;
      }

      id = R.id.top_follow;
      YYButton topFollow = ViewBindings.findChildViewById(rootView, id);
      if (topFollow == null) {
        break missingId;
      }

      id = R.id.v0;
      Space v0 = ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MedoSongBinding2((ConstraintLayout) rootView, artistName, bgImage, desc,
          loadIntoMedo, loadIntoMedoAnim, loadIntoMedoText, more, name, someElementsLayout,
          songImage, tagsLayout, tagsScrollview, topFollow, v0);
    }
    // The numeric ID is turned into its resource name, so the exception message identifies the
    // missing child in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
