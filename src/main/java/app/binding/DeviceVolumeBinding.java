/*
 * Groups the views of activity_device_volume into three PlaybackProgressBinding sections (guitar,
 * output and tone) and a TitleBinding. inflate builds the tree and passes the root to bind. For
 * each of the four ids, bind finds the include root, binds it with its nested class and moves on,
 * in the order guitar_layout, output_layout, title_layout, tone_layout. No plain views are held
 * directly, so callers reach the inner views only through the nested bindings.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class DeviceVolumeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Three fields share the PlaybackProgressBinding type; each is bound from the view with its own
   * id, so they wrap separate subtrees of the layout.
   */
  @NonNull
  public final PlaybackProgressBinding guitarLayout;

  @NonNull
  public final PlaybackProgressBinding outputLayout;

  @NonNull
  public final TitleBinding titleLayout;

  @NonNull
  public final PlaybackProgressBinding toneLayout;

  public DeviceVolumeBinding(@NonNull LinearLayout rootView,
      @NonNull PlaybackProgressBinding guitarLayout, @NonNull PlaybackProgressBinding outputLayout,
      @NonNull TitleBinding titleLayout, @NonNull PlaybackProgressBinding toneLayout) {
    this.rootView = rootView;
    this.guitarLayout = guitarLayout;
    this.outputLayout = outputLayout;
    this.titleLayout = titleLayout;
    this.toneLayout = toneLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceVolumeBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.guitar_layout;
      View guitarLayout = ViewBindings.findChildViewById(rootView, id);
      if (guitarLayout == null) {
        break missingId;
      }
      // The binding for guitar_layout is built before output_layout is even looked up, so anything
      // this nested bind raises surfaces ahead of any later missing id.
      PlaybackProgressBinding binding_guitarLayout = PlaybackProgressBinding.bind(guitarLayout);

      id = R.id.output_layout;
      View outputLayout = ViewBindings.findChildViewById(rootView, id);
      if (outputLayout == null) {
        break missingId;
      }
      PlaybackProgressBinding binding_outputLayout = PlaybackProgressBinding.bind(outputLayout);

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleBinding binding_titleLayout = TitleBinding.bind(titleLayout);

      id = R.id.tone_layout;
      View toneLayout = ViewBindings.findChildViewById(rootView, id);
      if (toneLayout == null) {
        break missingId;
      }
      PlaybackProgressBinding binding_toneLayout = PlaybackProgressBinding.bind(toneLayout);

      return new DeviceVolumeBinding((LinearLayout) rootView, binding_guitarLayout,
          binding_outputLayout, binding_titleLayout, binding_toneLayout);
    }
    // Only a break from the block reaches this line; id names whichever of the four lookups found
    // nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
