/*
 * Binds the layout_demo_track_item layout, exposing an info container, a DemoRecordRView and two
 * TextViews under a ConstraintLayout root. Either inflate overload builds the tree and passes it
 * to bind. bind finds info_layout, record_view, track_name and track_type_text in that order. All
 * four must be present; the first absent one ends bind with a NullPointerException that names it,
 * and no binding is constructed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.views.DemoRecordRView;

public final class DemoTrackItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final DemoRecordRView recordView;

  @NonNull
  public final TextView trackName;

  @NonNull
  public final TextView trackTypeText;

  public DemoTrackItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout infoLayout, @NonNull DemoRecordRView recordView,
      @NonNull TextView trackName, @NonNull TextView trackTypeText) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.recordView = recordView;
    this.trackName = trackName;
    this.trackTypeText = trackTypeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoTrackItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoTrackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_demo_track_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoTrackItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.record_view;
      // The lookup is typed by the local variable, so a view with this id but of another class
      // fails with ClassCastException rather than the missing-id error.
      DemoRecordRView recordView = ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.track_name;
      TextView trackName = ViewBindings.findChildViewById(rootView, id);
      if (trackName == null) {
        break missingId;
      }

      id = R.id.track_type_text;
      TextView trackTypeText = ViewBindings.findChildViewById(rootView, id);
      if (trackTypeText == null) {
        break missingId;
      }

      // The constructor is reached only after every lookup succeeds, so all four fields are
      // non-null.
      return new DemoTrackItemBinding((ConstraintLayout) rootView, infoLayout, recordView,
          trackName, trackTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
