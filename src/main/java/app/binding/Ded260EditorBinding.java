/*
 * Binds the fragment_ded260_editor layout: a ConstraintLayout root holding an included pad layout
 * and a LinearLayout list container. bind looks up drum_pad_layout first and wraps it in
 * CyneLixItemBinding, then looks up list_layout. The field cyneLixLayout therefore comes from the
 * id drum_pad_layout, not from an id of the same name. Either lookup failing stops bind with a
 * NullPointerException carrying that id's resource name.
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

public final class Ded260EditorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CyneLixItemBinding cyneLixLayout;

  @NonNull
  public final LinearLayout listLayout;

  public Ded260EditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CyneLixItemBinding cyneLixLayout, @NonNull LinearLayout listLayout) {
    this.rootView = rootView;
    this.cyneLixLayout = cyneLixLayout;
    this.listLayout = listLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Ded260EditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; with attachToParent true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_ded260_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ded260EditorBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.drum_pad_layout;
      View cyneLixLayout = ViewBindings.findChildViewById(rootView, id);
      if (cyneLixLayout == null) {
        break missingId;
      }
      // The pad layout is an include, so it is bound as CyneLixItemBinding and a missing id
      // inside it fails here.
      CyneLixItemBinding binding_cyneLixLayout = CyneLixItemBinding.bind(cyneLixLayout);

      id = R.id.list_layout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout at the top of the layout; any other root class throws
      // ClassCastException here, after both lookups have passed.
      return new Ded260EditorBinding((ConstraintLayout) rootView, binding_cyneLixLayout,
          listLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
