/*
 * Binds the trimbre layout's container, its included title layout and the view with id v1 to typed
 * final fields. inflate builds the layout and passes its root to bind. bind looks up container,
 * title_layout and v1 in that order, builds the instance only when all three exist, and otherwise
 * throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class TrimbreBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final LinearLayout container;
    /**
     * Filled from the view with id v1, which the constructor receives as its last parameter.
     */
    public final View statusPanel;
    public final TitleBinding titleLayout;

    public TrimbreBinding(
            ConstraintLayout rootLayout, LinearLayout container, TitleBinding titleLayout,
            View v1) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.statusPanel = v1;
        this.titleLayout = titleLayout;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static  TrimbreBinding inflate(@NonNull LayoutInflater inflater) {
        return TrimbreBinding.inflate(inflater, null, false);
    }
    /**
     * parent supplies layout params and, when attachToParent is true, receives the root through
     * addView, so it must be non-null in that case.
     */
    public static  TrimbreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_trimbre, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return TrimbreBinding.bind(root);
    }

    public static  TrimbreBinding bind(@NonNull View rootView) {
	    int id;
      id = R.id.container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container != null) {
      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout != null) {
        // The include is bound before v1 is looked up, so a missing v1 is found only after this
        // call.
        TitleBinding binding_titleLayout = TitleBinding.bind(titleLayout);
      id = R.id.v1;
      View statusPanel = ViewBindings.findChildViewById(rootView, id);
      if (statusPanel != null) {

      return new TrimbreBinding(
          (ConstraintLayout) rootView, container, binding_titleLayout, statusPanel
      );
      }
      }
      }
	    // For example, a missing title_layout leaves id at R.id.title_layout, so the message names
	    // it and v1 is never looked up.
	    String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
