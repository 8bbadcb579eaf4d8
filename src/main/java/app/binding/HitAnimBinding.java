/*
 * Wraps a layout whose root is a ConstraintLayout holding four LinearLayout containers and a plain
 * View, giving callers typed access without repeated lookups. There is no inflate method, so bind
 * must be given an already inflated root. It checks the five children in the order heads,
 * hit_anim_layout, hit_text_layout, light_shadow_container, text_top and throws on the first one
 * missing.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class HitAnimBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LinearLayout heads;

  public final LinearLayout hitAnimLayout;

  public final LinearLayout hitTextLayout;

  public final LinearLayout lightShadowContainer;

  /**
   * Kept as a plain View, so callers who need a specific subtype must cast it themselves.
   */
  public final View textTop;

  public HitAnimBinding(ConstraintLayout rootView, LinearLayout heads, LinearLayout hitAnimLayout,
      LinearLayout hitTextLayout, LinearLayout lightShadowContainer, View textTop) {
    this.rootView = rootView;
    this.heads = heads;
    this.hitAnimLayout = hitAnimLayout;
    this.hitTextLayout = hitTextLayout;
    this.lightShadowContainer = lightShadowContainer;
    this.textTop = textTop;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static HitAnimBinding bind(View rootView) {
    // Updated before each lookup; if hit_text_layout is missing, for example, the block breaks
    // with id still holding that ID and the exception names it.
    int id;
    missingId: {
      id = R.id.heads;
      LinearLayout heads = ViewBindings.findChildViewById(rootView, id);
      if (heads == null) {
        break missingId;
      }

      id = R.id.hit_anim_layout;
      LinearLayout hitAnimLayout = ViewBindings.findChildViewById(rootView, id);
      if (hitAnimLayout == null) {
        break missingId;
      }

      id = R.id.hit_text_layout;
      LinearLayout hitTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (hitTextLayout == null) {
        break missingId;
      }

      id = R.id.light_shadow_container;
      LinearLayout lightShadowContainer = ViewBindings.findChildViewById(rootView, id);
      if (lightShadowContainer == null) {
        break missingId;
      }

      id = R.id.text_top;
      View textTop = ViewBindings.findChildViewById(rootView, id);
      if (textTop == null) {
        break missingId;
      }

      return new HitAnimBinding((ConstraintLayout) rootView, heads, hitAnimLayout, hitTextLayout,
          lightShadowContainer, textTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
