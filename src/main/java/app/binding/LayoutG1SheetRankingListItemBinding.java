/*
 * Gives typed access to the four children of the layout_g1_sheet_ranking_list_item layout: a
 * rounded avatar image and three TextViews. inflate creates the tree and passes its root to bind.
 * bind looks up avatar, index, name and score in that order, casts the root to LinearLayout, and
 * throws a NullPointerException naming the first id that has no view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYRoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutG1SheetRankingListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final YYRoundedImageView avatar;

  @NonNull
  public final TextView index;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView score;

  public LayoutG1SheetRankingListItemBinding(@NonNull LinearLayout rootView,
      @NonNull YYRoundedImageView avatar, @NonNull TextView index, @NonNull TextView name,
      @NonNull TextView score) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.index = index;
    this.name = name;
    this.score = score;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutG1SheetRankingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters; when attachToParent is
    // true, the addView below attaches the view, and a null parent then throws.
    View root = inflater.inflate(R.layout.layout_g1_sheet_ranking_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does not inflate, so it can bind an existing view, provided its root is a LinearLayout.
   */
  @NonNull
  public static LayoutG1SheetRankingListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Keeping id current before each lookup lets the failure path name the exact view that was
      // not found. For example, with both name and score absent, name is reported.
      id = R.id.avatar;
      YYRoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      // All four children were found by this point; the LinearLayout cast throws
      // ClassCastException for any other root type.
      return new LayoutG1SheetRankingListItemBinding((LinearLayout) rootView, avatar, index, name,
          score);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
