/*
 * Binds the layout_instrument_type_item2 layout to its root and four typed child fields. inflate
 * builds the tree and delegates to bind, which resolves bg_view, check_view, desc and name in that
 * order and stops at the first one that is absent. A missing child becomes a NullPointerException
 * naming its id, so every field on an object returned by bind is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYConstraintLayout;
import com.garlavio.ui.views.YYFrameLayout;
import com.garlavio.ui.views.YYRoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InstrumentTypeItemBinding implements ViewBinding {
  public final YYConstraintLayout rootView;

  public final YYRoundedImageView bgView;

  public final YYFrameLayout checkView;

  public final TextView desc;

  public final TextView name;

  /**
   * Arguments are stored as given with no null checks; bind is the path that guarantees they are
   * non-null.
   */
  public InstrumentTypeItemBinding(YYConstraintLayout rootView,
      YYRoundedImageView bgView, YYFrameLayout checkView,
      TextView desc, TextView name) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.checkView = checkView;
    this.desc = desc;
    this.name = name;
  }

  @Override
  public YYConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater receives parent but attachToRoot false, so parent only shapes the layout
   * parameters; attachment happens through addView when attachToParent is true, which then needs a
   * non-null parent.
   */
  public static InstrumentTypeItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_instrument_type_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InstrumentTypeItemBinding bind(View rootView) {
    // ViewBindings.findChildViewById looks up a view by id under rootView; null means the view is missing
    int id;
    // id is reassigned before each lookup so that, on a break, it names the view that was not
    // found.
    missingId: {
      id = R.id.bg_view;
      YYRoundedImageView bgView = (YYRoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.check_view;
      YYFrameLayout checkView = (YYFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new InstrumentTypeItemBinding((YYConstraintLayout) rootView, bgView, checkView, desc,
          name);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
