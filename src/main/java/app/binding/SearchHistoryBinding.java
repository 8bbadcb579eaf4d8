/*
 * Binds fragment_g1_search_history: a ConstraintLayout root holding a constraint Group, an image,
 * a FlexboxLayout, a RecyclerView and three TextViews. inflate builds the tree detached and calls
 * bind after the optional attach. bind finds seven ids in alphabetical order and throws a
 * NullPointerException naming the first absent one, so a returned binding has every field set.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.google.android.flexbox.FlexboxLayout;

public final class SearchHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView deleteAllText;

  /**
   * deleteGroup is a ConstraintLayout Group, a helper that applies its visibility to the views it
   * references, so changing its visibility shows or hides all of them together.
   */
  @NonNull
  public final Group deleteGroup;

  @NonNull
  public final AppCompatImageView deleteManageIcon;

  @NonNull
  public final TextView doneText;

  /**
   * flexLayout is found under R.id.flex; the layout must declare a FlexboxLayout there for the
   * assignment to succeed.
   */
  @NonNull
  public final FlexboxLayout flexLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView v0;

  public SearchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deleteAllText, @NonNull Group deleteGroup,
      @NonNull AppCompatImageView deleteManageIcon, @NonNull TextView doneText,
      @NonNull FlexboxLayout flexLayout, @NonNull RecyclerView list, @NonNull TextView v0) {
    this.rootView = rootView;
    this.deleteAllText = deleteAllText;
    this.deleteGroup = deleteGroup;
    this.deleteManageIcon = deleteManageIcon;
    this.doneText = doneText;
    this.flexLayout = flexLayout;
    this.list = list;
    this.v0 = v0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent; the addView
    // below needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_g1_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHistoryBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found.
    int id;
    missingId: {
      id = R.id.delete_all_text;
      TextView deleteAllText = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllText == null) {
        break missingId;
      }

      id = R.id.delete_group;
      // The Group is found through the same child search as ordinary views, so a layout without it
      // fails here like any missing view.
      Group deleteGroup = ViewBindings.findChildViewById(rootView, id);
      if (deleteGroup == null) {
        break missingId;
      }

      id = R.id.delete_manage_icon;
      AppCompatImageView deleteManageIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteManageIcon == null) {
        break missingId;
      }

      id = R.id.done_text;
      TextView doneText = ViewBindings.findChildViewById(rootView, id);
      if (doneText == null) {
        break missingId;
      }

      id = R.id.flex;
      FlexboxLayout flexLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexLayout == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.v0;
      TextView v0 = ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new SearchHistoryBinding((ConstraintLayout) rootView, deleteAllText, deleteGroup,
          deleteManageIcon, doneText, flexLayout, list, v0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
