/*
 * Holds typed references to the child views of an already inflated layout. bind looks each child
 * up by resource ID and fails fast at the first required one that is missing. There is no inflate
 * method, so callers inflate the layout themselves and pass its root in; the root is kept as a
 * plain View with no cast.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

public final class AnimActionBinding implements ViewBinding {
  public final View rootView;

  public final YYButton action;

  public final LottieAnimationView animView;

  /**
   * May be null, since bind stores whatever the anim_layout lookup returns without checking it;
   * callers must null-check it before use.
   */
  public final FrameLayout animLayout;

  public final TextView content;

  public final TextView title;

  public AnimActionBinding(View rootView, YYButton action, LottieAnimationView animView,
      FrameLayout animLayout, TextView content, TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.animView = animView;
    this.animLayout = animLayout;
    this.content = content;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static AnimActionBinding bind(View rootView) {
    // Holds the ID of the lookup in progress, so after any break it names the first required view
    // that was not found.
    int id;
    missingId: {
      id = R.id.action;
      YYButton action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.amin_view;
      LottieAnimationView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants.
      FrameLayout animLayout = ViewBindings.findChildViewById(rootView, R.id.anim_layout);

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AnimActionBinding(rootView, action, animView, animLayout, content, title);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
