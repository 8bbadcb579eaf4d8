/*
 * Binds a ConstraintLayout root to a RecyclerView, a YYButton, a LinearLayout with ID v0 and three
 * included layouts, each held as a ColorItemBinding. inflate builds the layout detached,
 * optionally attaches it, and calls bind. bind resolves the children in field order; for each
 * included layout it checks the view exists and then hands it to ColorItemBinding.bind, so the
 * three nested bindings are created between the list and type lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

public final class SampleChordsBinding implements ViewBinding {
  /** The root view. */
  public final ConstraintLayout rootView;

  /** The view with ID list. */
  public final RecyclerView list;

  /** The view with ID root_3. */
  public final ColorItemBinding root3;

  /** The view with ID root_5. */
  public final ColorItemBinding root5;

  /** The view with ID root_r. */
  public final ColorItemBinding rootR;

  /** The view with ID type. */
  public final YYButton type;

  /** The view with ID v0. */
  public final LinearLayout v0;

  public SampleChordsBinding(ConstraintLayout rootView, RecyclerView list,
      ColorItemBinding root3, ColorItemBinding root5, ColorItemBinding rootR,
      YYButton type, LinearLayout v0) {
    this.rootView = rootView;
    this.list = list;
    this.root3 = root3;
    this.root5 = root5;
    this.rootR = rootR;
    this.type = type;
    this.v0 = v0;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SampleChordsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.root_3;
      // Fetched as a plain View; turning it into a binding is left to ColorItemBinding.bind.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      // Runs before root_5 is looked up, so a failure inside this nested bind surfaces before any
      // later missing ID.
      ColorItemBinding root3 = ColorItemBinding.bind(view);

      id = R.id.root_5;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }
      ColorItemBinding root5 = ColorItemBinding.bind(view1);

      id = R.id.root_r;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }
      ColorItemBinding rootR = ColorItemBinding.bind(view2);

      id = R.id.type;
      YYButton type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.v0;
      LinearLayout v0 = ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      // Reached only after all six lookups and three nested binds succeed; the root must be a
      // ConstraintLayout or the cast fails.
      return new SampleChordsBinding((ConstraintLayout) rootView, list, root3, root5, rootR, type,
          v0);
    }
    // Example: if list and root_3 are found but root_5 is not, the message names R.id.root_5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SampleChordsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sample_chords, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
