/*
 * Binds one layout_preset_synth_item2 item: a LinearLayout root with a name TextView and a tabView
 * LinearLayout. inflate inflates it, optionally adds it to parent, and passes the root to bind.
 * bind throws naming the first missing id or returns the holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class PresetSynthItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout tabView;

  public PresetSynthItemBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull LinearLayout tabView) {
    this.rootView = rootView;
    this.name = name;
    this.tabView = tabView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresetSynthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only shapes layout params. Attaching happens
    // through addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_preset_synth_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresetSynthItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only when name was found, so an absent tab_view is reported by its own id.
      id = R.id.tab_view;
      LinearLayout tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the item root is not a LinearLayout.
      return new PresetSynthItemBinding((LinearLayout) rootView, name, tabView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
