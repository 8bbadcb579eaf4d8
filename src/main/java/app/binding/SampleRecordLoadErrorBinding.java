/*
 * Binds fragment_sample_record_load_error, a LinearLayout root whose only required child is an
 * include wrapped as TryAgainBinding. inflate inflates detached, optionally adds the root to
 * parent and calls bind. bind finds load_error, wraps it, and throws a NullPointerException naming
 * that id if it is absent.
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

public final class SampleRecordLoadErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The include's own views are reached through this nested binding, not as fields of this class.
   */
  @NonNull
  public final TryAgainBinding loadError;

  public SampleRecordLoadErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TryAgainBinding loadError) {
    this.rootView = rootView;
    this.loadError = loadError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleRecordLoadErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sample_record_load_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleRecordLoadErrorBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found.
    int id;
    missingId: {
      id = R.id.load_error;
      View loadError = ViewBindings.findChildViewById(rootView, id);
      if (loadError == null) {
        break missingId;
      }
      TryAgainBinding binding_loadError = TryAgainBinding.bind(loadError);

      // The cast requires the layout root to be a LinearLayout.
      return new SampleRecordLoadErrorBinding((LinearLayout) rootView, binding_loadError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
