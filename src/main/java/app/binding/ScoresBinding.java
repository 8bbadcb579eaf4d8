/*
 * Binds the activity_scores layout's root ConstraintLayout to its list, loading layout, network
 * error layout and title bar, all four required. inflate builds the tree and calls bind. bind
 * checks the ids in a fixed order and either returns a binding with every field set or throws a
 * NullPointerException naming the first missing id. The title bar is found under R.id.title_bar
 * and then wrapped by TitleBarBinding2.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.base.loading.LoadingLayout;
import com.garlavio.base.networkerror.NetWorkErrorLayout;
import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScoresBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView list;

  public final LoadingLayout loadingLayout;

  public final NetWorkErrorLayout netWorkErrorLayout;

  public final TitleBarBinding2 titleBar;

  public ScoresBinding(ConstraintLayout rootView, RecyclerView list,
      LoadingLayout loadingLayout, NetWorkErrorLayout netWorkErrorLayout,
      TitleBarBinding2 titleBar) {
    this.rootView = rootView;
    this.list = list;
    this.loadingLayout = loadingLayout;
    this.netWorkErrorLayout = netWorkErrorLayout;
    this.titleBar = titleBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the caller must attach getRoot() itself.
   */
  public static ScoresBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScoresBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches the view; when attachToParent is true, the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_scores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScoresBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LoadingLayout loadingLayout = (LoadingLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.net_work_error;
      NetWorkErrorLayout netWorkErrorLayout = (NetWorkErrorLayout) ViewBindings.findChildViewById(rootView, id);
      if (netWorkErrorLayout == null) {
        break missingId;
      }

      // This layout's title view is found under R.id.title_bar, while the other bindings here use
      // R.id.title for the same TitleBarBinding2 type.
      id = R.id.title_bar;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      TitleBarBinding2 titleBar = TitleBarBinding2.bind(titleView);

      return new ScoresBinding((ConstraintLayout) rootView, list, loadingLayout, netWorkErrorLayout,
          titleBar);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
