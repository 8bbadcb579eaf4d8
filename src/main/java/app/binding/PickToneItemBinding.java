/*
 * Binds a tone-picking row whose root is a YYConstraintLayout. The row holds two framed
 * backgrounds, an icon and a name label. inflate builds the row from its layout resource and
 * optionally attaches it to a parent. It then calls bind, which resolves every child by id or
 * throws naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYConstraintLayout;
import com.garlavio.ui.views.YYFrameLayout;

public final class PickToneItemBinding implements ViewBinding {
  @NonNull
  public final YYConstraintLayout rootView;

  @NonNull
  public final YYFrameLayout bgStrokeView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final YYFrameLayout iconBg;

  @NonNull
  public final TextView name;

  public PickToneItemBinding(@NonNull YYConstraintLayout rootView,
      @NonNull YYFrameLayout bgStrokeView, @NonNull AppCompatImageView icon,
      @NonNull YYFrameLayout iconBg, @NonNull TextView name) {
    this.rootView = rootView;
    this.bgStrokeView = bgStrokeView;
    this.icon = icon;
    this.iconBg = iconBg;
    this.name = name;
  }

  @Override
  @NonNull
  public YYConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The row is inflated without attaching and added afterwards, so the returned root is always the
   * row. A null parent with attachToParent true makes addView fail.
   */
  @NonNull
  public static PickToneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_g1_pick_tone_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are resolved in the order bg_stroke_view, icon, icon_bg, name. The first null result
   * jumps past the constructor to the error, so one missing id is reported per call.
   */
  @NonNull
  public static PickToneItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bg_stroke_view;
      YYFrameLayout bgStrokeView = ViewBindings.findChildViewById(rootView, id);
      if (bgStrokeView == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_bg;
      YYFrameLayout iconBg = ViewBindings.findChildViewById(rootView, id);
      if (iconBg == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must really be a YYConstraintLayout, because this cast is not guarded and throws
      // ClassCastException otherwise.
      return new PickToneItemBinding((YYConstraintLayout) rootView, bgStrokeView, icon, iconBg,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
