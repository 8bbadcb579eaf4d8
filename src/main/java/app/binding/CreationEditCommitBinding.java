/*
 * Collects the views of the activity_g1_creation_edit_commit layout into one holder with final
 * fields. The layout is a ConstraintLayout root with a cover area, a scroll view, a button and
 * several included layouts. Either inflate overload creates the tree and delegates to bind, which
 * looks up fifteen ids in a fixed order. Three of them are included layouts, and each is turned
 * into its own binding (CheckablePresetBinding, EditItemBinding or TitleBinding) before the next
 * lookup runs. The first id that cannot be found ends the bind with a NullPointerException
 * carrying that id's resource name, so callers get either every view or none.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.base.view.CircleDotView;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYConstraintLayout;
import com.garlavio.ui.views.YYLinearLayout;

public final class CreationEditCommitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final YYLinearLayout audienceTabs;

  /**
   * Typed as a plain View, so any widget with R.id.bg_cover satisfies the lookup.
   */
  @NonNull
  public final View bgCover;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final YYConstraintLayout coverLayout;

  @NonNull
  public final YYLinearLayout informationLayout;

  /**
   * A nested binding built from the included preset_layout view, not a View itself.
   */
  @NonNull
  public final CheckablePresetBinding presetLayout;

  @NonNull
  public final YYButton save;

  /**
   * Also a nested binding: the view found under R.id.song_title is passed to EditItemBinding.bind.
   */
  @NonNull
  public final EditItemBinding songTitle;

  @NonNull
  public final TitleBinding title;

  @NonNull
  public final TextView uploadImage;

  /**
   * Bound from R.id.v_3, a different id from the R.id.v3 used for v3Text.
   */
  @NonNull
  public final AppCompatImageView v3Image;

  @NonNull
  public final TextView v3Text;

  @NonNull
  public final LinearLayout v4Layout;

  @NonNull
  public final CircleDotView v5Dot;

  @NonNull
  public final NestedScrollView vScroll;

  public CreationEditCommitBinding(@NonNull ConstraintLayout rootView,
      @NonNull YYLinearLayout audienceTabs, @NonNull View bgCover,
      @NonNull AppCompatImageView cover, @NonNull YYConstraintLayout coverLayout,
      @NonNull YYLinearLayout informationLayout, @NonNull CheckablePresetBinding presetLayout,
      @NonNull YYButton save, @NonNull EditItemBinding songTitle, @NonNull TitleBinding title,
      @NonNull TextView uploadImage, @NonNull AppCompatImageView v3Image, @NonNull TextView v3Text,
      @NonNull LinearLayout v4Layout, @NonNull CircleDotView v5Dot,
      @NonNull NestedScrollView vScroll) {
    this.rootView = rootView;
    this.audienceTabs = audienceTabs;
    this.bgCover = bgCover;
    this.cover = cover;
    this.coverLayout = coverLayout;
    this.informationLayout = informationLayout;
    this.presetLayout = presetLayout;
    this.save = save;
    this.songTitle = songTitle;
    this.title = title;
    this.uploadImage = uploadImage;
    this.v3Image = v3Image;
    this.v3Text = v3Text;
    this.v4Layout = v4Layout;
    this.v5Dot = v5Dot;
    this.vScroll = vScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreationEditCommitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreationEditCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The manual addView below does the attaching
    // and needs a non-null parent when it is true.
    View root = inflater.inflate(R.layout.activity_g1_creation_edit_commit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreationEditCommitBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Any null lookup jumps past the return to the throw at the end of the method. Because lookups
    // follow this order, a layout missing both save and cover reports cover.
    missingId: {
      id = R.id.audience_tabs;
      YYLinearLayout audienceTabs = ViewBindings.findChildViewById(rootView, id);
      if (audienceTabs == null) {
        break missingId;
      }

      id = R.id.bg_cover;
      View bgCover = ViewBindings.findChildViewById(rootView, id);
      if (bgCover == null) {
        break missingId;
      }

      id = R.id.cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.cover_layout;
      YYConstraintLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.information_layout;
      YYLinearLayout informationLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationLayout == null) {
        break missingId;
      }

      id = R.id.preset_layout;
      View presetLayout = ViewBindings.findChildViewById(rootView, id);
      if (presetLayout == null) {
        break missingId;
      }
      // Each nested bind happens right after its own lookup, so if a later id is missing, this
      // nested binding is discarded along with the rest.
      CheckablePresetBinding binding_presetLayout = CheckablePresetBinding.bind(presetLayout);

      id = R.id.save;
      YYButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.song_title;
      View songTitle = ViewBindings.findChildViewById(rootView, id);
      if (songTitle == null) {
        break missingId;
      }
      EditItemBinding binding_songTitle = EditItemBinding.bind(songTitle);

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleBinding binding_title = TitleBinding.bind(title);

      id = R.id.upload_image;
      TextView uploadImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadImage == null) {
        break missingId;
      }

      // R.id.v_3 and R.id.v3 are distinct ids; the first resolves to an image view and the second
      // to a text view.
      id = R.id.v_3;
      AppCompatImageView v3Image = ViewBindings.findChildViewById(rootView, id);
      if (v3Image == null) {
        break missingId;
      }

      id = R.id.v3;
      TextView v3Text = ViewBindings.findChildViewById(rootView, id);
      if (v3Text == null) {
        break missingId;
      }

      id = R.id.v4;
      LinearLayout v4Layout = ViewBindings.findChildViewById(rootView, id);
      if (v4Layout == null) {
        break missingId;
      }

      id = R.id.v5;
      CircleDotView v5Dot = ViewBindings.findChildViewById(rootView, id);
      if (v5Dot == null) {
        break missingId;
      }

      id = R.id.v_s;
      NestedScrollView vScroll = ViewBindings.findChildViewById(rootView, id);
      if (vScroll == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed, and the root cast needs a
      // ConstraintLayout. The three nested bindings are passed in place of their views.
      return new CreationEditCommitBinding((ConstraintLayout) rootView, audienceTabs, bgCover,
          cover, coverLayout, informationLayout, binding_presetLayout, save, binding_songTitle,
          binding_title, uploadImage, v3Image, v3Text, v4Layout, v5Dot, vScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
