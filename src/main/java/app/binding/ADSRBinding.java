/*
 * Wraps an inflated layout whose root is a YYLinearLayout and exposes its ADSRView and seekbars
 * container as final fields. bind looks up each child by id and throws at the first one it cannot
 * find. Otherwise it builds the holder that getRoot reads back.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;
import com.garlavio.views.ADSRView;

public final class ADSRBinding implements ViewBinding {
  @NonNull
  public final YYLinearLayout rootView;

  @NonNull
  public final ADSRView adsrView;

  @NonNull
  public final YYLinearLayout seekbars;

  public ADSRBinding(@NonNull YYLinearLayout rootView, @NonNull ADSRView adsrView,
      @NonNull YYLinearLayout seekbars) {
    this.rootView = rootView;
    this.adsrView = adsrView;
    this.seekbars = seekbars;
  }

  @Override
  @NonNull
  public YYLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ADSRBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.adsr_view;
      ADSRView adsrView = ViewBindings.findChildViewById(rootView, id);
      if (adsrView == null) {
        break missingId;
      }

      id = R.id.seekbars;
      YYLinearLayout seekbars = ViewBindings.findChildViewById(rootView, id);
      if (seekbars == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a YYLinearLayout, even
      // when both children were found.
      return new ADSRBinding((YYLinearLayout) rootView, adsrView, seekbars);
    }
    // Reached only by a break, so id holds the lookup that failed; getResourceName turns it into
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
