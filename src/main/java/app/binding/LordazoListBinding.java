/*
 * Gives typed access to the views of activity_lordazo_list: a YYButton, an included choice dialog,
 * a RecyclerView, a loading layout and an included title bar. inflate builds the tree and passes
 * it to bind. bind looks up five children by id in order, wraps the dialog and title in their own
 * bindings, and throws naming the first id it cannot find.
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

import com.garlavio.base.loading.LoadingLayout;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

/** ViewBinding implementation for {@code activity_lordazo_list}. */
public final class LordazoListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final YYButton add;

  /**
   * The included dialog's views, reached through ChoiceDialogBinding; it is bound along with the
   * rest of the layout inside bind.
   */
  @NonNull
  public final ChoiceDialogBinding dialog;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LoadingLayout loadingLayout;

  /**
   * Despite the name, this is the included title bar binding, looked up under the id title.
   */
  @NonNull
  public final TitleBarBinding2 title;

  public LordazoListBinding(@NonNull ConstraintLayout root, @NonNull YYButton add,
      @NonNull ChoiceDialogBinding dialog, @NonNull RecyclerView list,
      @NonNull LoadingLayout loadingLayout, @NonNull TitleBarBinding2 title) {
    this.root = root;
    this.add = add;
    this.dialog = dialog;
    this.list = list;
    this.loadingLayout = loadingLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LordazoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LordazoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps the parent's layout
    // params while this method decides on attaching; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_lordazo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LordazoListBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check below jumps past the return to the throw, and id still holds the id
    // that failed.
    missingId: {
      id = R.id.add;
      YYButton add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.dialog;
      View dialog = ViewBindings.findChildViewById(rootView, id);
      if (dialog == null) {
        break missingId;
      }
      ChoiceDialogBinding binding_dialog = ChoiceDialogBinding.bind(dialog);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleBarBinding2 binding_title = TitleBarBinding2.bind(title);

      return new LordazoListBinding((ConstraintLayout) rootView, add, binding_dialog, list,
          loadingLayout, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
