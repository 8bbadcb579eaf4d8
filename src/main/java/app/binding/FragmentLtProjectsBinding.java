/*
 * Binds a projects list fragment: a ConstraintLayout root with an included empty view, export and
 * import YYLinearLayouts, a RecyclerView, a sort button and a LinearLayout of tabs. bind resolves
 * six children in a fixed order, wrapping only the empty view in a nested ActionItemBinding. It
 * throws on the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYLinearLayout;

public final class FragmentLtProjectsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Nested binding for the included empty view, which is reached through this binding rather than
   * stored directly.
   */
  @NonNull
  public final ActionItemBinding emptyView;

  @NonNull
  public final YYLinearLayout exportsView;

  @NonNull
  public final YYLinearLayout importView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final YYButton sort;

  @NonNull
  public final LinearLayout tabs;

  public FragmentLtProjectsBinding(@NonNull ConstraintLayout root,
      @NonNull ActionItemBinding emptyView, @NonNull YYLinearLayout exportsView,
      @NonNull YYLinearLayout importView, @NonNull RecyclerView list, @NonNull YYButton sort,
      @NonNull LinearLayout tabs) {
    this.root = root;
    this.emptyView = emptyView;
    this.exportsView = exportsView;
    this.importView = importView;
    this.list = list;
    this.sort = sort;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentLtProjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that attaching stays under this method's control. attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_lt_projects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLtProjectsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing: empty_view is
      // checked first and tabs last.
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Wrapped only after the null check, so ActionItemBinding.bind never receives null from
      // here.
      ActionItemBinding binding_emptyView = ActionItemBinding.bind(emptyView);

      id = R.id.exports_view;
      YYLinearLayout exportsView = ViewBindings.findChildViewById(rootView, id);
      if (exportsView == null) {
        break missingId;
      }

      id = R.id.import_view;
      YYLinearLayout importView = ViewBindings.findChildViewById(rootView, id);
      if (importView == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.sort;
      YYButton sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.tabs;
      LinearLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. The constructor stores the nested binding, not
      // the raw empty view.
      return new FragmentLtProjectsBinding((ConstraintLayout) rootView, binding_emptyView,
          exportsView, importView, list, sort, tabs);
    }
    // id holds whichever of the six ids failed its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
