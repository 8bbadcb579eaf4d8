/*
 * Gives typed access to a pull-down header: the YYLinearLayout root and two TextViews. There is no
 * inflate method, so callers bind an existing tree. bind uses the root itself as pullDownLayout,
 * then looks up pull_down_text and filter_text, throwing a NullPointerException naming whichever
 * is missing first.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PullDownHeaderBinding implements ViewBinding {
  @NonNull
  public final YYLinearLayout rootView;

  /**
   * Always holds the same object as rootView, because bind passes the root for both arguments.
   */
  @NonNull
  public final YYLinearLayout pullDownLayout;

  @NonNull
  public final TextView pullDownText;

  @NonNull
  public final TextView filterText;

  public PullDownHeaderBinding(@NonNull YYLinearLayout rootView,
      @NonNull YYLinearLayout pullDownLayout, @NonNull TextView pullDownText,
      @NonNull TextView filterText) {
    this.rootView = rootView;
    this.pullDownLayout = pullDownLayout;
    this.pullDownText = pullDownText;
    this.filterText = filterText;
  }

  @Override
  @NonNull
  public YYLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PullDownHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root is taken as pullDownLayout without an id lookup, so a root that is not a
      // YYLinearLayout throws ClassCastException before any child is checked.
      YYLinearLayout pullDownLayout = (YYLinearLayout) rootView;

      id = R.id.pull_down_text;
      TextView pullDownText = ViewBindings.findChildViewById(rootView, id);
      if (pullDownText == null) {
        break missingId;
      }

      id = R.id.filter_text;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      // The single pullDownLayout reference fills both rootView and pullDownLayout.
      return new PullDownHeaderBinding(pullDownLayout, pullDownLayout, pullDownText, filterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only pull_down_text or filter_text can be reported missing here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
