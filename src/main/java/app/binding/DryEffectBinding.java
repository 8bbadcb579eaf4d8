/*
 * Binds a YYLinearLayout root with two TextViews found by the ids dry and effect. Only bind is
 * offered, so the caller supplies an already inflated view. Lookups run in the order dry then
 * effect, and the resource name of the first missing id goes into a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DryEffectBinding implements ViewBinding {
  @NonNull
  public final YYLinearLayout rootView;

  @NonNull
  public final TextView dry;

  @NonNull
  public final TextView effect;

  public DryEffectBinding(@NonNull YYLinearLayout rootView, @NonNull TextView dry,
      @NonNull TextView effect) {
    this.rootView = rootView;
    this.dry = dry;
    this.effect = effect;
  }

  @Override
  @NonNull
  public YYLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DryEffectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dry;
      TextView dry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dry == null) {
        break missingId;
      }

      id = R.id.effect;
      TextView effect = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (effect == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a YYLinearLayout throws ClassCastException
      // only after both children are found.
      return new DryEffectBinding((YYLinearLayout) rootView, dry, effect);
    }
    // If both children are missing, only dry is named, because the block is left at the first
    // failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
