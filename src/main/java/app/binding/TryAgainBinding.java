/*
 * Binds a view whose root is a RelativeLayout holding one YYButton under the id try_again. Binding
 * goes only through bind, since no inflate method exists. A missing try_again gives a
 * NullPointerException with its resource name, and a root of another type gives a
 * ClassCastException.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TryAgainBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final YYButton tryAgain;

  public TryAgainBinding(RelativeLayout rootView, YYButton tryAgain) {
    this.rootView = rootView;
    this.tryAgain = tryAgain;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static TryAgainBinding bind(View rootView) {
    // ViewBindings.findChildViewById looks up a view by id under rootView; null means the view is missing
    int id;
    missingId: {
      id = R.id.try_again;
      YYButton tryAgain = (YYButton) ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      // The cast runs only after try_again is found, so a missing button is reported before a
      // wrong root type.
      return new TryAgainBinding((RelativeLayout) rootView, tryAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
