/*
 * Gives typed access to the activity_g1_creation layout under a ConstraintLayout root. Two of its
 * children, create and title, are included layouts: bind finds each as a plain View and passes it
 * to IconTextBinding.bind or TitleBarBinding2.bind, so those fields hold nested bindings rather
 * than views. viewPager is kept as a plain FrameLayout. bind returns only once all three are
 * found, otherwise it throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class G1CreationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconTextBinding create;

  @NonNull
  public final TitleBarBinding2 title;

  @NonNull
  public final FrameLayout viewPager;

  public G1CreationBinding(@NonNull ConstraintLayout rootView, @NonNull IconTextBinding create,
      @NonNull TitleBarBinding2 title, @NonNull FrameLayout viewPager) {
    this.rootView = rootView;
    this.create = create;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static G1CreationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, giving a root that is not placed in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static G1CreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_g1_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static G1CreationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.create;
      View create = ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before title and view_pager are
      // searched.
      IconTextBinding binding_create = IconTextBinding.bind(create);

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleBarBinding2 binding_title = TitleBarBinding2.bind(title);

      id = R.id.view_pager;
      FrameLayout viewPager = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new G1CreationBinding((ConstraintLayout) rootView, binding_create, binding_title,
          viewPager);
    }
    // id here holds whichever of create, title or view_pager was missing first, checked in that
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
