/*
 * Binds the sample intonation fragment layout, a ConstraintLayout holding a RecyclerView list and
 * a YYButton under type. inflate creates it detached, and bind checks both children before
 * building the object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

public final class SampleIntonationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final YYButton type;

  public SampleIntonationBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView list,
      @NonNull YYButton type) {
    this.root = root;
    this.list = list;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SampleIntonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching afterwards keeps the returned view equal to the layout root
    // that bind casts; with attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_sample_intonation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleIntonationBinding bind(@NonNull View rootView) {
    int id;
    // list is checked before type, so if both are missing only list is named in the
    // NullPointerException.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.type;
      YYButton type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new SampleIntonationBinding((ConstraintLayout) rootView, list, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
