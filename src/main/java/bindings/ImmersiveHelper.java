package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

import app.binding.TitleBinding;

/**
 * Binding for activity_drum_light_settings: the title header, the effect settings row with the
 * current effect's name, and the list of light presets.
 */
public final class ImmersiveHelper implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout effectSettings;

  @NonNull
  public final TextView effectName;

  @NonNull
  public final TitleBinding header;

  @NonNull
  public final RecyclerView recyclerView;

  public ImmersiveHelper(@NonNull LinearLayout rootView, @NonNull LinearLayout effectSettings,
      @NonNull TextView effectName, @NonNull TitleBinding header,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.effectSettings = effectSettings;
    this.effectName = effectName;
    this.header = header;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImmersiveHelper inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImmersiveHelper inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_drum_light_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImmersiveHelper bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.effect_name;
      TextView effectName = ViewBindings.findChildViewById(rootView, id);
      if (effectName == null) {
        break missingId;
      }

      id = R.id.effect_settings;
      LinearLayout effectSettings = ViewBindings.findChildViewById(rootView, id);
      if (effectSettings == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      TitleBinding binding_header = TitleBinding.bind(header);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ImmersiveHelper((LinearLayout) rootView, effectSettings, effectName,
          binding_header, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
