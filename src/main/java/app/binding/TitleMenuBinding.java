/*
 * Binds an already inflated title bar with a menu area: a ConstraintLayout root, two LinearLayouts
 * and a title TextView. Callers supply the root to bind, which resolves title_menu_layout,
 * title_text and title_container in that order. It throws naming the first one that is missing.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class TitleMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout titleMenuLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Both titleMenuLayout and titleContainer are LinearLayouts, so only their ids, not their types,
   * tell them apart.
   */
  @NonNull
  public final LinearLayout titleContainer;

  public TitleMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout titleMenuLayout, @NonNull TextView titleText,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.titleMenuLayout = titleMenuLayout;
    this.titleText = titleText;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleMenuBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.title_menu_layout;
      LinearLayout titleMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleMenuLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Arguments follow the constructor order: menu layout, text, container; swapping the two
      // LinearLayouts would still compile.
      return new TitleMenuBinding((ConstraintLayout) rootView, titleMenuLayout, titleText,
          titleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
