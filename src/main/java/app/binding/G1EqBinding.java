/*
 * Holds typed references to the activity_g1_eq layout: a RecyclerView and an included title bar,
 * which is wrapped in its own TitleBarBinding2. inflate creates the layout and delegates to bind.
 * bind finds list and then title, and throws a NullPointerException naming the first id that is
 * not found.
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

@SuppressWarnings("all")
public final class G1EqBinding implements ViewBinding {
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView list;

  /**
   * A nested holder for the included view with id title, kept instead of a plain View so its
   * children can be reached directly.
   */
  @NonNull
  public final TitleBarBinding2 title;

  public G1EqBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView list,
      @NonNull TitleBarBinding2 title) {
    this.root = root;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static G1EqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static G1EqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached; it is attached below only when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_g1_eq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static G1EqBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Lookups inside the included bar are left to TitleBarBinding2.bind; this class checks only
      // that the title view itself exists.
      TitleBarBinding2 binding_title = TitleBarBinding2.bind(title);

      return new G1EqBinding((ConstraintLayout) rootView, list, binding_title);
    }
    // Reached only through a break, with id holding list or title, depending on which lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
