/*
 * Gives typed access to the ranking screen layout R.layout.activity_g1_sheet_ranking. bind finds a
 * RecyclerView under R.id.list and two included layouts, wrapping the one under R.id.myscore in a
 * LayoutG1SheetRankingListItemBinding and the one under R.id.title in a TitleBinding. A missing
 * child stops the lookup and produces a NullPointerException naming the first absent ID.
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

import com.garlavio.doriff.R;

/**
 * View binding for R.layout.activity_g1_sheet_ranking
 */
public final class G1SheetRankingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  /**
   * Found under R.id.myscore (lower case) and held as a nested binding, not as a view.
   */
  @NonNull
  public final LayoutG1SheetRankingListItemBinding myScore;

  @NonNull
  public final TitleBinding titleBar;

  public G1SheetRankingBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull LayoutG1SheetRankingListItemBinding myScore, @NonNull TitleBinding titleBar) {
    this.rootView = rootView;
    this.list = list;
    this.myScore = myScore;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static G1SheetRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static G1SheetRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; adding to it happens manually below and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_g1_sheet_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static G1SheetRankingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run list, myscore, then title; id keeps whichever was being searched when the block
    // breaks.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.myscore;
      View myscore = ViewBindings.findChildViewById(rootView, id);
      if (myscore == null) {
        break missingId;
      }
      LayoutG1SheetRankingListItemBinding binding_myScore = LayoutG1SheetRankingListItemBinding.bind(myscore);

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleBinding binding_titleBar = TitleBinding.bind(title);

      // The cast to ConstraintLayout holds only if that is the type of the layout's root.
      return new G1SheetRankingBinding((ConstraintLayout) rootView, list, binding_myScore,
          binding_titleBar);
    }
    // Converts the stored numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
