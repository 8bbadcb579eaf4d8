/*
 * Binds the sample recording layout to typed fields; its only required child is the FrameLayout
 * with id container, found by bind after inflate builds the layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class SampleRecordBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final FrameLayout container;

    public SampleRecordBinding(
            ConstraintLayout rootLayout, FrameLayout container) {
        this.rootLayout = rootLayout;
        this.container = container;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Only this three-argument form exists here; callers who want no parent pass null and false. A
     * true attachToParent needs a non-null parent.
     */
    public static  SampleRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_sample_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return SampleRecordBinding.bind(root);
    }

    /**
     * A single lookup: if container is absent, binding fails with an exception, and if it is not a
     * FrameLayout, the cast throws ClassCastException.
     */
    public static  SampleRecordBinding bind(@NonNull View rootView) {
	    int id;
      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container != null) {

      return new SampleRecordBinding(
          (ConstraintLayout) rootView, container
      );
      }
	    // Reached only when container is absent, so the message always names container.
	    String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
