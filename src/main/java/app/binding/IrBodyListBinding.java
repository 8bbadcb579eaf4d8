/*
 * Binds fragment_ir_body_list: an anchor View, a RecyclerView, a cover View and a SwitchCompat
 * beneath a ConstraintLayout root. inflate creates the layout and forwards its root to bind. bind
 * resolves the four children by id and builds the binding only if none is missing; otherwise it
 * throws NullPointerException naming the absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class IrBodyListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View anchorView;

  @NonNull
  public final RecyclerView bodyList;

  @NonNull
  public final View coverView;

  @NonNull
  public final SwitchCompat switchView;

  /**
   * No checks here; the non-null guarantee comes from bind.
   */
  public IrBodyListBinding(@NonNull ConstraintLayout rootView, @NonNull View anchorView,
      @NonNull RecyclerView bodyList, @NonNull View coverView, @NonNull SwitchCompat switchView) {
    this.rootView = rootView;
    this.anchorView = anchorView;
    this.bodyList = bodyList;
    this.coverView = coverView;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IrBodyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; addView below performs the attach, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ir_body_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IrBodyListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The _anchor id is looked up first. Any null result exits the block with id on the failing
    // view. For example, a missing switch_view leaves id at R.id.switch_view after the other three
    // resolve, and the throw names it.
    missingId: {
      id = R.id._anchor;
      View anchorView = ViewBindings.findChildViewById(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      id = R.id.body_list;
      RecyclerView bodyList = ViewBindings.findChildViewById(rootView, id);
      if (bodyList == null) {
        break missingId;
      }

      id = R.id.cover;
      View coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.switch_view;
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new IrBodyListBinding((ConstraintLayout) rootView, anchorView, bodyList, coverView,
          switchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
