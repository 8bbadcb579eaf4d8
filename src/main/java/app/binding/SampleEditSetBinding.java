/*
 * Binds activity_sample_edit_set to typed references, including two nested bindings for
 * sub-layouts. Either inflate overload builds the tree and passes it to bind. bind resolves
 * fifteen children in a fixed order, wrapping sample_title in EditItemBinding and title in
 * TitleBinding as soon as each is found. It constructs the binding only after every lookup
 * succeeds, and throws NullPointerException with the first missing ID otherwise.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.garlavio.base.view.CircleDotView;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYConstraintLayout;

public final class SampleEditSetBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final View bgCover;

  public final YYButton cancelButton;

  public final AppCompatImageView coverImage;

  public final YYConstraintLayout coverLayout;

  /**
   * As a ConstraintLayout Group, setting this view's visibility applies it to every view the group
   * references, so one call can show or hide several views.
   */
  public final Group effectGroup;

  public final TextView effectTipsView;

  /**
   * Holds the EditItemBinding built from the sample_title view, not that view itself.
   */
  public final EditItemBinding sampleTitle;

  public final YYButton saveButton;

  public final TitleBinding title;

  public final TextView uploadImage;

  /**
   * contentLayout, contentIcon, contentText, dotFirst and dotSecond come from R.id.v0, v1, v3, v4
   * and v5 in that order. The IDs do not mirror the field names, so check bind before renaming
   * either side.
   */
  public final ConstraintLayout contentLayout;

  public final AppCompatImageView contentIcon;

  public final TextView contentText;

  public final CircleDotView dotFirst;

  public final CircleDotView dotSecond;

  public SampleEditSetBinding(ConstraintLayout rootView, View bgCover,
      YYButton cancelButton, AppCompatImageView coverImage,
      YYConstraintLayout coverLayout, Group effectGroup,
      TextView effectTipsView, EditItemBinding sampleTitle,
      YYButton saveButton, TitleBinding title, TextView uploadImage,
      ConstraintLayout contentLayout, AppCompatImageView contentIcon,
      TextView contentText, CircleDotView dotFirst,
      CircleDotView dotSecond) {
    this.rootView = rootView;
    this.bgCover = bgCover;
    this.cancelButton = cancelButton;
    this.coverImage = coverImage;
    this.coverLayout = coverLayout;
    this.effectGroup = effectGroup;
    this.effectTipsView = effectTipsView;
    this.sampleTitle = sampleTitle;
    this.saveButton = saveButton;
    this.title = title;
    this.uploadImage = uploadImage;
    this.contentLayout = contentLayout;
    this.contentIcon = contentIcon;
    this.contentText = contentText;
    this.dotFirst = dotFirst;
    this.dotSecond = dotSecond;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is neither attached nor given layout params derived from a
   * parent.
   */
  public static SampleEditSetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater sees parent but does not attach. The root is added afterwards only when
   * attachToParent is true, which requires parent to be non-null.
   */
  public static SampleEditSetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sample_edit_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SampleEditSetBinding bind(View rootView) {
    // Looks up every required child view; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.bg_cover;
      // bgCover is kept as a plain View with no cast, so any view type carrying this ID is
      // accepted.
      View bgCover = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bgCover == null) {
        break missingId;
      }

      id = R.id.cancel;
      YYButton cancelButton = (YYButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cover;
      AppCompatImageView coverImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.cover_layout;
      YYConstraintLayout coverLayout = (YYConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.effect_group;
      Group effectGroup = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (effectGroup == null) {
        break missingId;
      }

      id = R.id.effect_tips_view;
      TextView effectTipsView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (effectTipsView == null) {
        break missingId;
      }

      id = R.id.sample_title;
      View sampleTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sampleTitle == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found and before the save lookup. If
      // building it throws, that happens before any later ID is checked.
      EditItemBinding binding_sampleTitle = EditItemBinding.bind(sampleTitle);

      id = R.id.save;
      YYButton saveButton = (YYButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.title;
      View title = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleBinding binding_title = TitleBinding.bind(title);

      id = R.id.upload_image;
      TextView uploadImage = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (uploadImage == null) {
        break missingId;
      }

      id = R.id.v0;
      ConstraintLayout contentLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.v1;
      AppCompatImageView contentIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentIcon == null) {
        break missingId;
      }

      id = R.id.v3;
      TextView contentText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.v4;
      CircleDotView dotFirst = (CircleDotView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dotFirst == null) {
        break missingId;
      }

      id = R.id.v5;
      CircleDotView dotSecond = (CircleDotView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dotSecond == null) {
        break missingId;
      }

      // Arguments are positional, and several share a type: three TextViews, two CircleDotViews
      // and two YYButtons. Reordering them would still compile but would swap which view each
      // field holds.
      return new SampleEditSetBinding((ConstraintLayout) rootView, bgCover, cancelButton,
          coverImage, coverLayout, effectGroup, effectTipsView, binding_sampleTitle, saveButton,
          binding_title, uploadImage, contentLayout, contentIcon, contentText, dotFirst, dotSecond);
    }
    // id holds the ID of the lookup that broke out of the block, and it is reported by its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
