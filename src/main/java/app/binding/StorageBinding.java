/*
 * Binds activity_storage: a LinearLayout root with a Button, a RecyclerView and a status TextView.
 * The no-parent inflate delegates to the full one, which inflates, optionally attaches and calls
 * bind. bind resolves btn_select_storage, recycler and tv_status in that order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class StorageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from id btn_select_storage, and statusText below comes from tv_status, so field names
   * and ids differ in prefix.
   */
  @NonNull
  public final Button selectStorageButton;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView statusText;

  public StorageBinding(@NonNull LinearLayout rootView, @NonNull Button selectStorageButton,
      @NonNull RecyclerView recycler, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.selectStorageButton = selectStorageButton;
    this.recycler = recycler;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_select_storage;
      Button selectStorageButton = ViewBindings.findChildViewById(rootView, id);
      if (selectStorageButton == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Built only when all three ids resolve; the root must be a LinearLayout or this cast
      // throws.
      return new StorageBinding((LinearLayout) rootView, selectStorageButton, recycler, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended; for example, a layout
    // without tv_status yields a message ending in id/tv_status.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
