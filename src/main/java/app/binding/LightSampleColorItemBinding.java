/*
 * Wraps the light sample color item layout. inflate builds it from the resource, optionally
 * attaches it to a parent, and hands the root to bind. bind finds the color circle, the name
 * button and the wipe icon by id and stores them with the root in final fields. A missing child
 * stops binding with an exception naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYLinearLayout;
import com.garlavio.views.CircleView;

public final class LightSampleColorItemBinding implements ViewBinding {
  @NonNull
  public final YYLinearLayout rootView;

  @NonNull
  public final CircleView colorView;

  @NonNull
  public final YYButton nameButton;

  @NonNull
  public final AppCompatImageView wipeIcon;

  public LightSampleColorItemBinding(@NonNull YYLinearLayout rootView,
      @NonNull CircleView colorView, @NonNull YYButton nameButton,
      @NonNull AppCompatImageView wipeIcon) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.nameButton = nameButton;
    this.wipeIcon = wipeIcon;
  }

  @Override
  @NonNull
  public YYLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LightSampleColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the item root rather than the parent, so bind sees
    // the right view; the parent only supplies layout params. A true flag needs a non-null parent,
    // or addView throws.
    View root = inflater.inflate(R.layout.layout_light_sample_color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LightSampleColorItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception.
    int id;
    // Lookups run in a fixed order, so when several views are missing only the first one checked
    // is reported; for example, with both name and wipe absent, the message names name.
    missingId: {
      id = R.id.color_view;
      CircleView colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      // The view under the layout id name is held in a field called nameButton and is typed as the
      // button widget.
      id = R.id.name;
      YYButton nameButton = ViewBindings.findChildViewById(rootView, id);
      if (nameButton == null) {
        break missingId;
      }

      id = R.id.wipe;
      AppCompatImageView wipeIcon = ViewBindings.findChildViewById(rootView, id);
      if (wipeIcon == null) {
        break missingId;
      }

      return new LightSampleColorItemBinding((YYLinearLayout) rootView, colorView, nameButton,
          wipeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
