/*
 * Binds the dialog_lt_project_import_with_step layout: a FrameLayout root with a back ImageView,
 * description and title texts, a RecyclerView, two YYButton fields, a LinearLayout and a separator
 * View. bind checks nine children in a fixed order and constructs the instance only when all
 * exist. The fields panel and separator are bound from the ids v0 and v1, so their names do not
 * match their ids. The constructor takes title and titleText before panel and separator, which
 * differs from the field declaration order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

public final class DialogLtProjectImportWithStepBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView desc;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final YYButton negativeButton;

  @NonNull
  public final YYButton positionButton;

  /**
   * Bound from R.id.v0, not from an id named panel.
   */
  @NonNull
  public final LinearLayout panel;

  /**
   * Bound from R.id.v1 and typed as a plain View, so any view type with that id qualifies.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order is back, desc, list, the two buttons, title, titleText, panel, separator. The
   * call in bind must keep exactly this order, because several parameters share a type and a swap
   * would still compile.
   */
  public DialogLtProjectImportWithStepBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView back, @NonNull TextView desc, @NonNull RecyclerView list,
      @NonNull YYButton negativeButton, @NonNull YYButton positionButton,
      @NonNull TextView title, @NonNull TextView titleText, @NonNull LinearLayout panel,
      @NonNull View separator) {
    this.rootView = rootView;
    this.back = back;
    this.desc = desc;
    this.list = list;
    this.negativeButton = negativeButton;
    this.positionButton = positionButton;
    this.title = title;
    this.titleText = titleText;
    this.panel = panel;
    this.separator = separator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLtProjectImportWithStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; attaching is handled by the next
    // step and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_lt_project_import_with_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLtProjectImportWithStepBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id is assigned before every lookup, so the message after a break names the failed child, for
    // example R.id.v1 if only the separator is missing.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.negative_button;
      YYButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.position_button;
      YYButton positionButton = ViewBindings.findChildViewById(rootView, id);
      if (positionButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.v0;
      LinearLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.v1;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // title and titleText come before panel and separator here to match the constructor rather
      // than the field order; the cast requires a FrameLayout root.
      return new DialogLtProjectImportWithStepBinding((FrameLayout) rootView, back, desc, list,
          negativeButton, positionButton, title, titleText, panel, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
