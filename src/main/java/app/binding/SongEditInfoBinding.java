/*
 * Gives typed access to the views of the song edit info screen: cover image, description editor,
 * public and private toggles, tag list and several numbered extra views. The two inflate overloads
 * create the layout and pass its root to bind, which resolves twenty-three children in a fixed
 * order. Three of them are included layouts that are wrapped in nested bindings (two
 * EditItemBinding rows and a TitleBinding bar) before the constructor runs. Every field is final
 * and non-null once bind returns; any absent child aborts with an exception naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.base.view.CircleDotView;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYConstraintLayout;

/**
 * View Binding for {@code activity_song_edit_info.xml}.
 */
public final class SongEditInfoBinding implements ViewBinding {
  /**
   * Named rootLayout rather than rootView; getRoot returns this field.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final YYButton addTagButton;

  /**
   * Nested binding built from the view with ID artist; the same EditItemBinding type also backs
   * songTitleRow, so both rows expose the same child fields.
   */
  @NonNull
  public final EditItemBinding artistRow;

  @NonNull
  public final View bgCover;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final YYConstraintLayout coverLayout;

  @NonNull
  public final EditText desc;

  @NonNull
  public final TextView privateView;

  @NonNull
  public final TextView publicView;

  @NonNull
  public final YYButton saveButton;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Built from the view with ID song_title through EditItemBinding.bind.
   */
  @NonNull
  public final EditItemBinding songTitleRow;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final TextView textCount;

  /**
   * Built from the view with ID title_bar through TitleBinding.bind.
   */
  @NonNull
  public final TitleBinding titleBar;

  @NonNull
  public final TextView uploadImage;

  @NonNull
  public final View extraView0;

  @NonNull
  public final TextView extraText1;

  @NonNull
  public final View extraView2;

  /**
   * Comes from ID v_3, a different resource from v3 used for extraText3, even though both fields
   * end in 3.
   */
  @NonNull
  public final AppCompatImageView extraImage3;

  @NonNull
  public final TextView extraText3;

  @NonNull
  public final LinearLayout extraLayout4;

  @NonNull
  public final CircleDotView dotView;

  @NonNull
  public final TextView extraTextD;

  public SongEditInfoBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull YYButton addTagButton, @NonNull EditItemBinding artistRow, @NonNull View bgCover,
      @NonNull AppCompatImageView cover, @NonNull YYConstraintLayout coverLayout,
      @NonNull EditText desc, @NonNull TextView privateView, @NonNull TextView publicView,
      @NonNull YYButton saveButton, @NonNull NestedScrollView scrollView,
      @NonNull EditItemBinding songTitleRow, @NonNull RecyclerView tagList,
      @NonNull TextView textCount, @NonNull TitleBinding titleBar, @NonNull TextView uploadImage,
      @NonNull View extraView0, @NonNull TextView extraText1, @NonNull View extraView2,
      @NonNull AppCompatImageView extraImage3, @NonNull TextView extraText3,
      @NonNull LinearLayout extraLayout4, @NonNull CircleDotView dotView,
      @NonNull TextView extraTextD) {
    this.rootLayout = rootLayout;
    this.addTagButton = addTagButton;
    this.artistRow = artistRow;
    this.bgCover = bgCover;
    this.cover = cover;
    this.coverLayout = coverLayout;
    this.desc = desc;
    this.privateView = privateView;
    this.publicView = publicView;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.songTitleRow = songTitleRow;
    this.tagList = tagList;
    this.textCount = textCount;
    this.titleBar = titleBar;
    this.uploadImage = uploadImage;
    this.extraView0 = extraView0;
    this.extraText1 = extraText1;
    this.extraView2 = extraView2;
    this.extraImage3 = extraImage3;
    this.extraText3 = extraText3;
    this.extraLayout4 = extraLayout4;
    this.dotView = dotView;
    this.extraTextD = extraTextD;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns rootLayout, the root of the inflated layout passed to bind.
    return rootLayout;
  }

  @NonNull
  public static SongEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SongEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens in addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_song_edit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongEditInfoBinding bind(@NonNull View rootView) {
    int id;
    // The ID is stored before each lookup, so a break leaves id naming the first absent view in
    // this order, which starts with add_tag and ends with v_d.
    missingId: {
      id = R.id.add_tag;
      YYButton addTagButton = ViewBindings.findChildViewById(rootView, id);
      if (addTagButton == null) {
        break missingId;
      }

      id = R.id.artist;
      View artistView = ViewBindings.findChildViewById(rootView, id);
      if (artistView == null) {
        break missingId;
      }
      // Runs only after artist was found; the nested row binding is what the field keeps.
      EditItemBinding artistRow = EditItemBinding.bind(artistView);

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

      id = R.id.desc;
      EditText desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.private_view;
      TextView privateView = ViewBindings.findChildViewById(rootView, id);
      if (privateView == null) {
        break missingId;
      }

      id = R.id.public_view;
      TextView publicView = ViewBindings.findChildViewById(rootView, id);
      if (publicView == null) {
        break missingId;
      }

      // The save button is looked up by ID save and stored as saveButton.
      id = R.id.save;
      YYButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.song_title;
      View songTitleView = ViewBindings.findChildViewById(rootView, id);
      if (songTitleView == null) {
        break missingId;
      }
      EditItemBinding songTitleRow = EditItemBinding.bind(songTitleView);

      id = R.id.tag_list;
      RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      id = R.id.text_count;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      TitleBinding titleBar = TitleBinding.bind(titleBarView);

      id = R.id.upload_image;
      TextView uploadImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadImage == null) {
        break missingId;
      }

      id = R.id.v0;
      View extraView0 = ViewBindings.findChildViewById(rootView, id);
      if (extraView0 == null) {
        break missingId;
      }

      id = R.id.v1;
      TextView extraText1 = ViewBindings.findChildViewById(rootView, id);
      if (extraText1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View extraView2 = ViewBindings.findChildViewById(rootView, id);
      if (extraView2 == null) {
        break missingId;
      }

      // v_3 and v3 are separate IDs, so each must be present for bind to succeed.
      id = R.id.v_3;
      AppCompatImageView extraImage3 = ViewBindings.findChildViewById(rootView, id);
      if (extraImage3 == null) {
        break missingId;
      }

      id = R.id.v3;
      TextView extraText3 = ViewBindings.findChildViewById(rootView, id);
      if (extraText3 == null) {
        break missingId;
      }

      id = R.id.v4;
      LinearLayout extraLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout4 == null) {
        break missingId;
      }

      id = R.id.v5;
      CircleDotView dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.v_d;
      TextView extraTextD = ViewBindings.findChildViewById(rootView, id);
      if (extraTextD == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; another root type throws ClassCastException
      // instead of the missing-view error.
      return new SongEditInfoBinding((ConstraintLayout) rootView, addTagButton, artistRow, bgCover,
          cover, coverLayout, desc, privateView, publicView, saveButton, scrollView, songTitleRow,
          tagList, textCount, titleBar, uploadImage, extraView0, extraText1, extraView2,
          extraImage3, extraText3, extraLayout4, dotView, extraTextD);
    }
    // Example: if tag_list is the first absent view, the message ends with its resource name in
    // the package:id/tag_list form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
