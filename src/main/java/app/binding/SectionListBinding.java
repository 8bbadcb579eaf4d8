/*
 * Wraps an already inflated view tree, whose root must be a ConstraintLayout, into typed
 * references to its section_list RecyclerView and its v0 text view. Only bind is offered, so
 * callers inflate or obtain the root themselves. bind looks up section_list and then v0, and
 * throws naming the first one absent.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.doriff.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SectionListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView sectionList;

  @NonNull
  public final TextView v0;

  public SectionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView sectionList, @NonNull TextView v0) {
    this.rootView = rootView;
    this.sectionList = sectionList;
    this.v0 = v0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.section_list;
      RecyclerView sectionList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (sectionList == null) {
        break missingId;
      }

      id = R.id.v0;
      TextView v0 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      return new SectionListBinding((ConstraintLayout) rootView, sectionList, v0);
    }
    // Only reached through a break, so id names the single failed lookup; when both views exist,
    // the return above exits first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
