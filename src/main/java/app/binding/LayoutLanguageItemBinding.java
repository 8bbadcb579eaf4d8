/*
 * Binds one language item: a ConstraintLayout root with the checked_view image and a name text.
 * inflate creates the view and hands it to bind, which builds the binding only when both children
 * are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class LayoutLanguageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView checkedView;

  @NonNull
  public final TextView name;

  public LayoutLanguageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkedView, @NonNull TextView name) {
    this.rootView = rootView;
    this.checkedView = checkedView;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching. With attachToParent true, the parent must
    // be non-null, since the view is added to it directly.
    View root = inflater.inflate(R.layout.layout_language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLanguageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If checked_view is absent, name is never looked up and the error names checked_view.
      id = R.id.checked_view;
      AppCompatImageView checkedView = ViewBindings.findChildViewById(rootView, id);
      if (checkedView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new LayoutLanguageItemBinding((ConstraintLayout) rootView, checkedView, name);
    }
    // Only reachable by break, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
