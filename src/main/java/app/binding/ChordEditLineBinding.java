/*
 * Maps the chord edit line layout onto typed fields: inflate builds the view tree, and bind finds
 * six required children by ID and wraps them together with a LinearLayout root. bind checks the
 * children in a fixed order and stops at the first missing one, reporting that view's resource
 * name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.base.view.CircleDotView;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYFrameLayout;

public final class ChordEditLineBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to it; a root of any other type makes bind
   * throw ClassCastException after all child lookups succeed.
   */
  public final LinearLayout rootView;

  public final YYFrameLayout bgView;

  public final LinearLayout charLayout;

  public final CircleDotView dotView;

  public final View lineBottom;

  public final View lineTop;

  public final HorizontalScrollView scrollView;

  public ChordEditLineBinding(LinearLayout rootView, YYFrameLayout bgView,
      LinearLayout charLayout, CircleDotView dotView, View lineBottom, View lineTop,
      HorizontalScrollView scrollView) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.charLayout = charLayout;
    this.dotView = dotView;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.scrollView = scrollView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ChordEditLineBinding bind(View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the error path below, and success returns
    // from inside, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.bg_view;
      YYFrameLayout bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.char_layout;
      LinearLayout charLayout = ViewBindings.findChildViewById(rootView, id);
      if (charLayout == null) {
        break missingId;
      }

      id = R.id.dot_view;
      CircleDotView dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast comes last, so a missing child is reported before a wrong root type would be.
      return new ChordEditLineBinding((LinearLayout) rootView, bgView, charLayout, dotView,
          lineBottom, lineTop, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ChordEditLineBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root itself rather than the
    // parent; passing parent still lets the inflater build layout params for it.
    View root = inflater.inflate(R.layout.layout_chord_edit_line, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }
}
