/*
 * Gives typed access to the views of activity_g1_search: a back image, a FrameLayout container, a
 * search layout, an edit text, an action text, a clear icon and two further views. inflate builds
 * the tree and hands it to bind. bind finds eight children by id in a fixed order and builds the
 * binding only when all are present; otherwise it throws naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;

/** ViewBinding implementation for {@code activity_g1_search}. */
public final class SearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView searchActionText;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final YYLinearLayout searchLayout;

  @NonNull
  public final AppCompatImageView textClearView;

  @NonNull
  public final LinearLayout v0;

  @NonNull
  public final View v1;

  public SearchBinding(@NonNull ConstraintLayout root, @NonNull ImageView back,
      @NonNull FrameLayout container, @NonNull TextView searchActionText,
      @NonNull EditText searchEditText, @NonNull YYLinearLayout searchLayout,
      @NonNull AppCompatImageView textClearView, @NonNull LinearLayout v0, @NonNull View v1) {
    this.root = root;
    this.back = back;
    this.container = container;
    this.searchActionText = searchActionText;
    this.searchEditText = searchEditText;
    this.searchLayout = searchLayout;
    this.textClearView = textClearView;
    this.v0 = v0;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, so no layout
    // params come from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is always done by addView below rather than by the inflater; with attachToParent
    // true the parent argument must be non-null.
    View root = inflater.inflate(R.layout.activity_g1_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    int id;
    // A break from any null check skips to the throw with id still set to the failing lookup.
    // findChildViewById infers its result type from each local variable, so a view of another
    // class under that id throws ClassCastException instead of breaking.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.search_action_text;
      TextView searchActionText = ViewBindings.findChildViewById(rootView, id);
      if (searchActionText == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_layout;
      YYLinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.text_clear_view;
      AppCompatImageView textClearView = ViewBindings.findChildViewById(rootView, id);
      if (textClearView == null) {
        break missingId;
      }

      id = R.id.v0;
      LinearLayout v0 = ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout for this cast to succeed.
      return new SearchBinding((ConstraintLayout) rootView, back, container, searchActionText,
          searchEditText, searchLayout, textClearView, v0, v1);
    }
    // For example, if text_clear_view is absent, id holds R.id.text_clear_view and the message
    // ends in id/text_clear_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
