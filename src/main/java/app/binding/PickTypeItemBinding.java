/*
 * Binds a pick-type row with many parts: title and subtitle texts, typed icons on framed
 * backgrounds, a name label, a linear container, a switch with text, and two plain views. bind is
 * the only way shown to build an instance from a view. It resolves all eleven children by id
 * before constructing the binding, and throws naming the first id that is not found. No inflate
 * method exists here, so the caller must inflate the layout first.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYFrameLayout;
import com.garlavio.ui.views.YYLinearLayout;
import com.garlavio.ui.views.YYRoundedImageView;
import com.garlavio.views.SwitchWithTextView;

public final class PickTypeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgContent;

  @NonNull
  public final YYFrameLayout bgStrokeView;

  @NonNull
  public final TextView itemSubTitle;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final YYRoundedImageView itemTypeIcon;

  @NonNull
  public final YYFrameLayout itemTypeIconBg;

  @NonNull
  public final AppCompatImageView pickTypeIcon;

  @NonNull
  public final TextView pickTypeItemName;

  @NonNull
  public final YYLinearLayout pickTypeLayout;

  @NonNull
  public final SwitchWithTextView switchView;

  @NonNull
  public final View v0;

  public PickTypeItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bgContent,
      @NonNull YYFrameLayout bgStrokeView, @NonNull TextView itemSubTitle,
      @NonNull TextView itemTitle, @NonNull YYRoundedImageView itemTypeIcon,
      @NonNull YYFrameLayout itemTypeIconBg, @NonNull AppCompatImageView pickTypeIcon,
      @NonNull TextView pickTypeItemName, @NonNull YYLinearLayout pickTypeLayout,
      @NonNull SwitchWithTextView switchView, @NonNull View v0) {
    this.rootView = rootView;
    this.bgContent = bgContent;
    this.bgStrokeView = bgStrokeView;
    this.itemSubTitle = itemSubTitle;
    this.itemTitle = itemTitle;
    this.itemTypeIcon = itemTypeIcon;
    this.itemTypeIconBg = itemTypeIconBg;
    this.pickTypeIcon = pickTypeIcon;
    this.pickTypeItemName = pickTypeItemName;
    this.pickTypeLayout = pickTypeLayout;
    this.switchView = switchView;
    this.v0 = v0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Resolution goes bg_content, bg_stroke_view, item_sub_title, item_title, item_type_icon,
   * item_type_icon_bg, pick_type_icon, pick_type_item_name, pick_type_layout, switch_view, v0. For
   * example, if both item_title and switch_view are absent, only item_title appears in the error.
   * Once that id is fixed, the next call reports switch_view.
   */
  @NonNull
  public static PickTypeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bg_content;
      View bgContent = ViewBindings.findChildViewById(rootView, id);
      if (bgContent == null) {
        break missingId;
      }

      id = R.id.bg_stroke_view;
      YYFrameLayout bgStrokeView = ViewBindings.findChildViewById(rootView, id);
      if (bgStrokeView == null) {
        break missingId;
      }

      id = R.id.item_sub_title;
      TextView itemSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSubTitle == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_type_icon;
      YYRoundedImageView itemTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemTypeIcon == null) {
        break missingId;
      }

      id = R.id.item_type_icon_bg;
      YYFrameLayout itemTypeIconBg = ViewBindings.findChildViewById(rootView, id);
      if (itemTypeIconBg == null) {
        break missingId;
      }

      id = R.id.pick_type_icon;
      AppCompatImageView pickTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (pickTypeIcon == null) {
        break missingId;
      }

      id = R.id.pick_type_item_name;
      TextView pickTypeItemName = ViewBindings.findChildViewById(rootView, id);
      if (pickTypeItemName == null) {
        break missingId;
      }

      id = R.id.pick_type_layout;
      YYLinearLayout pickTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickTypeLayout == null) {
        break missingId;
      }

      id = R.id.switch_view;
      SwitchWithTextView switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.v0;
      View v0 = ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check. This happens only after all eleven
      // lookups succeed, so a wrong root type shows up as ClassCastException, not a missing-view
      // error.
      return new PickTypeItemBinding((ConstraintLayout) rootView, bgContent, bgStrokeView,
          itemSubTitle, itemTitle, itemTypeIcon, itemTypeIconBg, pickTypeIcon, pickTypeItemName,
          pickTypeLayout, switchView, v0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
