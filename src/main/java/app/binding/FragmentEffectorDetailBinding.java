/*
 * Binds fragment_effector_detail, a ConstraintLayout with a RecyclerView and two text views, to
 * public fields. inflate builds the view tree detached and passes it to bind, which checks
 * chain_list, test1 and test2 in that order and throws on the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class FragmentEffectorDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView chainList;

  @NonNull
  public final TextView test1;

  @NonNull
  public final TextView test2;

  public FragmentEffectorDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView chainList, @NonNull TextView test1, @NonNull TextView test2) {
    this.rootView = rootView;
    this.chainList = chainList;
    this.test1 = test1;
    this.test2 = test2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEffectorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; a true attachToParent then adds
    // the root with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_effector_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEffectorDetailBinding bind(@NonNull View rootView) {
    // id is declared before the labeled block so the throw after it can still read the id whose
    // lookup failed; with chain_list and test1 present but test2 absent, the message names test2.
    int id;
    missingId: {
      id = R.id.chain_list;
      RecyclerView chainList = ViewBindings.findChildViewById(rootView, id);
      if (chainList == null) {
        break missingId;
      }

      id = R.id.test1;
      TextView test1 = ViewBindings.findChildViewById(rootView, id);
      if (test1 == null) {
        break missingId;
      }

      id = R.id.test2;
      TextView test2 = ViewBindings.findChildViewById(rootView, id);
      if (test2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new FragmentEffectorDetailBinding((ConstraintLayout) rootView, chainList, test1,
          test2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
