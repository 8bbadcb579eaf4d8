/*
 * Binds one layout_g1_sheet_ranking_first3_item view, whose LinearLayout root holds three numbered
 * slots, each made of an avatar image, a name text and a score text. inflate produces a detached
 * root and attaches it to the parent only on request. bind resolves all nine children by id,
 * grouped by kind: the three avatars first, then the three names, then the three scores. The
 * number suffix of each field matches the suffix of the id it was looked up by, so avatar2, name2
 * and score2 come from avatar_2, name_2 and score_2.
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

public final class G1SheetRankingFirst3ItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final YYRoundedImageView avatar1;

  @NonNull
  public final YYRoundedImageView avatar2;

  @NonNull
  public final YYRoundedImageView avatar3;

  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView name2;

  @NonNull
  public final TextView name3;

  @NonNull
  public final TextView score1;

  @NonNull
  public final TextView score2;

  @NonNull
  public final TextView score3;

  public G1SheetRankingFirst3ItemBinding(@NonNull LinearLayout rootView,
      @NonNull YYRoundedImageView avatar1, @NonNull YYRoundedImageView avatar2,
      @NonNull YYRoundedImageView avatar3, @NonNull TextView name1, @NonNull TextView name2,
      @NonNull TextView name3, @NonNull TextView score1, @NonNull TextView score2,
      @NonNull TextView score3) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.name1 = name1;
    this.name2 = name2;
    this.name3 = name3;
    this.score1 = score1;
    this.score2 = score2;
    this.score3 = score3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static G1SheetRankingFirst3ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can give the root layout params suited to that
    // container, even though this call does not attach it.
    View root = inflater.inflate(R.layout.layout_g1_sheet_ranking_first3_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static G1SheetRankingFirst3ItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in field order; the first null leaves its id in the outer variable and skips
      // every later lookup.
      id = R.id.avatar_1;
      YYRoundedImageView avatar1 = (YYRoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar_2;
      YYRoundedImageView avatar2 = (YYRoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.avatar_3;
      YYRoundedImageView avatar3 = (YYRoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.name_1;
      TextView name1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.name_2;
      TextView name2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.name_3;
      TextView name3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name3 == null) {
        break missingId;
      }

      id = R.id.score_1;
      TextView score1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (score1 == null) {
        break missingId;
      }

      id = R.id.score_2;
      TextView score2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (score2 == null) {
        break missingId;
      }

      // score_3 is checked last, so a root missing only this view still runs the eight earlier
      // lookups before failing.
      id = R.id.score_3;
      TextView score3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (score3 == null) {
        break missingId;
      }

      // All nine children were found; the root cast requires a LinearLayout and throws
      // ClassCastException for any other root type.
      return new G1SheetRankingFirst3ItemBinding((LinearLayout) rootView, avatar1, avatar2, avatar3,
          name1, name2, name3, score1, score2, score3);
    }
    // For example, a layout lacking name_2 but having avatar_1 through avatar_3 and name_1 fails
    // here with id set to R.id.name_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
