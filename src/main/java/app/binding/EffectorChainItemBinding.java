/*
 * Binds the layout_effector_chain_item layout's icon and name views under a ConstraintLayout root.
 * inflate builds the root and delegates to bind. bind checks chain_icon and then chain_name, and
 * throws a NullPointerException naming whichever is absent first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class EffectorChainItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView chainIcon;

  @NonNull
  public final TextView chainName;

  public EffectorChainItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chainIcon, @NonNull TextView chainName) {
    this.rootView = rootView;
    this.chainIcon = chainIcon;
    this.chainName = chainName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EffectorChainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching, if requested, is done after
    // inflation with addView.
    View root = inflater.inflate(R.layout.layout_effector_chain_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EffectorChainItemBinding bind(@NonNull View rootView) {
    int id;
    // With both views absent, the message names chain_icon, because the lookup order decides which
    // id is reported.
    missingId: {
      id = R.id.chain_icon;
      ImageView chainIcon = ViewBindings.findChildViewById(rootView, id);
      if (chainIcon == null) {
        break missingId;
      }

      id = R.id.chain_name;
      TextView chainName = ViewBindings.findChildViewById(rootView, id);
      if (chainName == null) {
        break missingId;
      }

      // Both lookups succeeded; the root cast throws ClassCastException if the layout root is not
      // a ConstraintLayout.
      return new EffectorChainItemBinding((ConstraintLayout) rootView, chainIcon, chainName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
