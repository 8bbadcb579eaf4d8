/*
 * Binds the screen shown while sample recording has no connection: a Lottie animation view, a
 * connect button and a text label under a `ConstraintLayout`. `inflate` builds the view from
 * `fragment_sample_record_un_connect` and hands it to `bind`. `bind` checks the three ids in order
 * and builds the instance only when all are found, otherwise throwing with the missing id's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSampleRecordUnconnectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LottieAnimationView animView;

  @NonNull
  public final YYButton connect;

  @NonNull
  public final TextView label;

  public FragmentSampleRecordUnconnectBinding(@NonNull ConstraintLayout root,
      @NonNull LottieAnimationView animView, @NonNull YYButton connect, @NonNull TextView label) {
    this.root = root;
    this.animView = animView;
    this.connect = connect;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSampleRecordUnconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is `fragment_sample_record_un_connect`, spelled differently from the
    // class name. Inflation is detached, and `addView` needs a non-null parent when
    // `attachToParent` is true.
    View root = inflater.inflate(R.layout.fragment_sample_record_un_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSampleRecordUnconnectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // `anim_view` is checked first, so if it is absent the error names it even when the button
      // and label are missing too.
      id = R.id.anim_view;
      LottieAnimationView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.connect;
      YYButton connect = ViewBindings.findChildViewById(rootView, id);
      if (connect == null) {
        break missingId;
      }

      // The `label` field is bound from the id `v1`, so an error for a missing label names `v1`,
      // not `label`.
      id = R.id.v1;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root cast requires a `ConstraintLayout` at the layout's top; otherwise
      // `ClassCastException` is thrown here.
      return new FragmentSampleRecordUnconnectBinding((ConstraintLayout) rootView, animView,
          connect, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
