/*
 * Binds the comment screen layout: a ConstraintLayout root holding an edit area, a RecyclerView, a
 * Lottie loading animation, a text view, a plain view and two included sub-layouts. inflate
 * produces the root and bind resolves all seven children in a fixed order. The two included
 * children are wrapped in their own binding types, so their inner views are reached through
 * networkError and titleLayout. Any absent child stops binding with an exception that names its
 * id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.garlavio.doriff.R;
import com.garlavio.views.CommentEditTextLayout;

public final class CommentActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommentEditTextLayout editTextLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LottieAnimationView loadingView;

  /**
   * Holds a nested binding, not a View; its root is the view found under the id net_work_error.
   */
  @NonNull
  public final NetworkErrorBinding networkError;

  @NonNull
  public final TitleBinding titleLayout;

  @NonNull
  public final TextView toPost;

  /**
   * Bound from the id v3 and kept as a plain View, so no type check applies to it.
   */
  @NonNull
  public final View v3View;

  public CommentActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommentEditTextLayout editTextLayout, @NonNull RecyclerView list,
      @NonNull LottieAnimationView loadingView, @NonNull NetworkErrorBinding networkError,
      @NonNull TitleBinding titleLayout, @NonNull TextView toPost, @NonNull View v3View) {
    this.rootView = rootView;
    this.editTextLayout = editTextLayout;
    this.list = list;
    this.loadingView = loadingView;
    this.networkError = networkError;
    this.titleLayout = titleLayout;
    this.toPost = toPost;
    this.v3View = v3View;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false is passed so the inflater returns this layout's root; attaching happens by hand
    // below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.edit_text_layout;
      CommentEditTextLayout editTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTextLayout == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.net_work_error;
      // Looked up as a plain View because only the inner binding is kept; any exception from
      // NetworkErrorBinding.bind is not caught here and leaves this method unchanged.
      View netWorkError = ViewBindings.findChildViewById(rootView, id);
      if (netWorkError == null) {
        break missingId;
      }
      NetworkErrorBinding binding_netWorkError = NetworkErrorBinding.bind(netWorkError);

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Built before to_post and v3 are checked, so a failure inside TitleBinding.bind hides
      // whether those later children exist.
      TitleBinding binding_titleLayout = TitleBinding.bind(titleLayout);

      id = R.id.to_post;
      TextView toPost = ViewBindings.findChildViewById(rootView, id);
      if (toPost == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3View = ViewBindings.findChildViewById(rootView, id);
      if (v3View == null) {
        break missingId;
      }

      // The root cast requires bind to be given a ConstraintLayout; any other root type throws
      // ClassCastException before a binding exists.
      return new CommentActivityBinding((ConstraintLayout) rootView, editTextLayout, list,
          loadingView, binding_netWorkError, binding_titleLayout, toPost, v3View);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
