/*
 * Builds a typed holder for the views of the activity_test layout, either by inflating that layout
 * or by wrapping a root that is already inflated. Both inflate overloads end in bind, which looks
 * up six children by id in a fixed order, turns the included title view into a TitleBinding, and
 * stores each result in a final field. The first lookup that returns null aborts the whole bind
 * with a NullPointerException naming that id, so a returned binding never holds a missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.views.ArcSeekBar;
import com.garlavio.views.MiniKeyboardView;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ArcSeekBar arcSeekBar;

  @NonNull
  public final LinearLayout arcSeekBarDemo;

  @NonNull
  public final TextView arcSeekBarProgress;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MiniKeyboardView keyboardView;

  /**
   * Holds a nested binding built from the included title view, not the view itself.
   */
  @NonNull
  public final TitleBinding title;

  public ActivityTestBinding(@NonNull ConstraintLayout rootView, @NonNull ArcSeekBar arcSeekBar,
      @NonNull LinearLayout arcSeekBarDemo, @NonNull TextView arcSeekBarProgress,
      @NonNull FrameLayout container, @NonNull MiniKeyboardView keyboardView,
      @NonNull TitleBinding title) {
    this.rootView = rootView;
    this.arcSeekBar = arcSeekBar;
    this.arcSeekBarDemo = arcSeekBarDemo;
    this.arcSeekBarProgress = arcSeekBarProgress;
    this.container = container;
    this.keyboardView = keyboardView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done by hand below, so passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor call and
    // landing on the throw below. Lookups run in field order, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.arc_seekbar;
      ArcSeekBar arcSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (arcSeekBar == null) {
        break missingId;
      }

      id = R.id.arc_seekbar_demo;
      LinearLayout arcSeekBarDemo = ViewBindings.findChildViewById(rootView, id);
      if (arcSeekBarDemo == null) {
        break missingId;
      }

      id = R.id.arc_seekbar_progress;
      TextView arcSeekBarProgress = ViewBindings.findChildViewById(rootView, id);
      if (arcSeekBarProgress == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.keyboard_view;
      MiniKeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleBinding binding_title = TitleBinding.bind(title);

      // The cast needs the inflated root to be a ConstraintLayout, and it runs only after all six
      // lookups succeed.
      return new ActivityTestBinding((ConstraintLayout) rootView, arcSeekBar, arcSeekBarDemo,
          arcSeekBarProgress, container, keyboardView, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
