/*
 * Binds the layout_score_item layout to its ConstraintLayout root and eight child views. inflate
 * builds the tree and calls bind, which looks up body2, challenge_tag, index, lines_count,
 * lock_icon, name, practice_tag and v0 in that order. The first id not found ends the lookups and
 * becomes a NullPointerException naming that id. When all are found, the views are passed
 * positionally to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScoreItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * The field and the id differ: body is looked up under body2, so renaming either one does not
   * change the other.
   */
  public final ConstraintLayout body;

  public final YYButton challengeTag;

  public final ImageFilterView filterView;

  public final TextView index;

  public final TextView linesCount;

  public final AppCompatImageView lockIcon;

  public final TextView name;

  public final YYButton practiceTag;

  /**
   * filterView is the last parameter but the third field. challengeTag and practiceTag share a
   * type, as do index, linesCount and name, so a reordered call still compiles while wiring the
   * wrong views.
   */
  public ScoreItemBinding(ConstraintLayout rootView, ConstraintLayout body,
      YYButton challengeTag, TextView index,
      TextView linesCount, AppCompatImageView lockIcon, TextView name,
      YYButton practiceTag, ImageFilterView filterView) {
    this.rootView = rootView;
    this.body = body;
    this.challengeTag = challengeTag;
    this.filterView = filterView;
    this.index = index;
    this.linesCount = linesCount;
    this.lockIcon = lockIcon;
    this.name = name;
    this.practiceTag = practiceTag;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation never attaches by itself; attachToParent true calls addView, which needs a non-null
   * parent, and bind then runs on the same root either way.
   */
  public static ScoreItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_score_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScoreItemBinding bind(View rootView) {
    // ViewBindings.findChildViewById looks up a view by id under rootView; null means the view is missing
    int id;
    // On a break, id keeps the id being searched, for example R.id.lock_icon when only that lookup
    // returns null, and the code after the block reports it.
    missingId: {
      id = R.id.body2;
      ConstraintLayout body = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.challenge_tag;
      YYButton challengeTag = (YYButton) ViewBindings.findChildViewById(rootView, id);
      if (challengeTag == null) {
        break missingId;
      }

      id = R.id.index;
      TextView index = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.lines_count;
      TextView linesCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (linesCount == null) {
        break missingId;
      }

      id = R.id.lock_icon;
      AppCompatImageView lockIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.practice_tag;
      YYButton practiceTag = (YYButton) ViewBindings.findChildViewById(rootView, id);
      if (practiceTag == null) {
        break missingId;
      }

      id = R.id.v0;
      ImageFilterView filterView = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      // Arguments follow the constructor order, with filterView last; the root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ScoreItemBinding((ConstraintLayout) rootView, body, challengeTag,
          index, linesCount, lockIcon, name, practiceTag, filterView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
