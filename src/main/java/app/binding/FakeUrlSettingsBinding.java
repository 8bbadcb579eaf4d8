/*
 * Binds the activity_fake_url_settings screen: its root ConstraintLayout, a RecyclerView list, a
 * nested title binding and the v0 text view. The one-argument inflate delegates with no parent and
 * no attachment. The three-argument form inflates and then calls bind, and bind resolves each
 * child in order, throwing with the first absent id.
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

import com.garlavio.doriff.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FakeUrlSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TitleBinding title;

  @NonNull
  public final TextView v0;

  public FakeUrlSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull TitleBinding title, @NonNull TextView v0) {
    this.rootView = rootView;
    this.list = list;
    this.title = title;
    this.v0 = v0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FakeUrlSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no container to derive the root's layout params from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FakeUrlSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fake_url_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FakeUrlSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title child is found as a plain View and then handed to TitleBinding.bind; the field
      // stores that nested binding, not the raw view.
      TitleBinding titleBinding = TitleBinding.bind(title);

      id = R.id.v0;
      TextView v0 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException instead of the missing-view error.
      return new FakeUrlSettingsBinding((ConstraintLayout) rootView, list, titleBinding, v0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
