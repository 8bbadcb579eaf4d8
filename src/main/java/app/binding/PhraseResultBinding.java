/*
 * Wraps the layout_smart_guitar_phrase_result layout, exposing a LottieAnimationView and the root
 * itself. inflate passes the inflated root to bind. bind needs only the anim_view id and throws a
 * NullPointerException naming it when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garlavio.doriff.R;

@SuppressWarnings("all")
public final class PhraseResultBinding implements ViewBinding {
  public final ConstraintLayout root;

  @NonNull
  public final LottieAnimationView animView;

  /**
   * container refers to the same object as root; bind fills both from rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  public PhraseResultBinding(@NonNull ConstraintLayout root,
      @NonNull LottieAnimationView animView, @NonNull ConstraintLayout container) {
    this.root = root;
    this.animView = animView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PhraseResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhraseResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.layout_smart_guitar_phrase_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhraseResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.anim_view;
      LottieAnimationView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      // No lookup is made here: the root itself serves as container, so this step can fail only on
      // the cast.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new PhraseResultBinding((ConstraintLayout) rootView, animView, container);
    }
    // Only the anim_view lookup can lead here, since it is the single id this method searches for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
