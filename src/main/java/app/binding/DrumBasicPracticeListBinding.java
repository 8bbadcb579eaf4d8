/*
 * Binds the drum basic practice list layout: a ConstraintLayout root holding a FrameLayout
 * container and an included title section wrapped in its own TitleBinding. inflate feeds bind,
 * which looks up container first and then title, and reports the first missing one by resource
 * name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DrumBasicPracticeListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Holds a nested binding rather than the raw view found under the title id.
   */
  @NonNull
  public final TitleBinding title;

  public DrumBasicPracticeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull TitleBinding title) {
    this.rootView = rootView;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrumBasicPracticeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrumBasicPracticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_drum_basic_practice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrumBasicPracticeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title;
      // The title is fetched as a plain View because its inner views are resolved by
      // TitleBinding.bind, not here.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it never receives a null view from this
      // method.
      TitleBinding binding_title = TitleBinding.bind(title);

      return new DrumBasicPracticeListBinding((ConstraintLayout) rootView, container,
          binding_title);
    }
    // id still holds the id that failed, either container or title, and its resource name is put
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
