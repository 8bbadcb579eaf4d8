package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

/**
 * Holds the drum kit pieces of the walking view and the combo counter.
 */
public final class DrumWalkingContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView comboCountView;

  @NonNull
  public final ImageView crash;

  @NonNull
  public final ImageView hhClosed;

  @NonNull
  public final ImageView hhOpen;

  @NonNull
  public final ImageView kick;

  @NonNull
  public final ImageView pedal;

  @NonNull
  public final FrameLayout pieceContainer;

  @NonNull
  public final ImageView ride;

  @NonNull
  public final ImageView rim;

  @NonNull
  public final ImageView snare;

  @NonNull
  public final ImageView tom1;

  @NonNull
  public final ImageView tom2;

  @NonNull
  public final ImageView tom3;

  public DrumWalkingContainerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView comboCountView, @NonNull ImageView crash, @NonNull ImageView hhClosed,
      @NonNull ImageView hhOpen, @NonNull ImageView kick, @NonNull ImageView pedal,
      @NonNull FrameLayout pieceContainer, @NonNull ImageView ride, @NonNull ImageView rim,
      @NonNull ImageView snare, @NonNull ImageView tom1, @NonNull ImageView tom2,
      @NonNull ImageView tom3) {
    this.rootView = rootView;
    this.comboCountView = comboCountView;
    this.crash = crash;
    this.hhClosed = hhClosed;
    this.hhOpen = hhOpen;
    this.kick = kick;
    this.pedal = pedal;
    this.pieceContainer = pieceContainer;
    this.ride = ride;
    this.rim = rim;
    this.snare = snare;
    this.tom1 = tom1;
    this.tom2 = tom2;
    this.tom3 = tom3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrumWalkingContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrumWalkingContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drum_walking_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrumWalkingContainerBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.combo_count_view;
      TextView comboCountView = ViewBindings.findChildViewById(rootView, id);
      if (comboCountView == null) {
        break missingId;
      }

      id = R.id.crash;
      ImageView crash = ViewBindings.findChildViewById(rootView, id);
      if (crash == null) {
        break missingId;
      }

      id = R.id.hh_closed;
      ImageView hhClosed = ViewBindings.findChildViewById(rootView, id);
      if (hhClosed == null) {
        break missingId;
      }

      id = R.id.hh_open;
      ImageView hhOpen = ViewBindings.findChildViewById(rootView, id);
      if (hhOpen == null) {
        break missingId;
      }

      id = R.id.kick;
      ImageView kick = ViewBindings.findChildViewById(rootView, id);
      if (kick == null) {
        break missingId;
      }

      id = R.id.pedal;
      ImageView pedal = ViewBindings.findChildViewById(rootView, id);
      if (pedal == null) {
        break missingId;
      }

      id = R.id.piece_container;
      FrameLayout pieceContainer = ViewBindings.findChildViewById(rootView, id);
      if (pieceContainer == null) {
        break missingId;
      }

      id = R.id.ride;
      ImageView ride = ViewBindings.findChildViewById(rootView, id);
      if (ride == null) {
        break missingId;
      }

      id = R.id.rim;
      ImageView rim = ViewBindings.findChildViewById(rootView, id);
      if (rim == null) {
        break missingId;
      }

      id = R.id.snare;
      ImageView snare = ViewBindings.findChildViewById(rootView, id);
      if (snare == null) {
        break missingId;
      }

      id = R.id.tom1;
      ImageView tom1 = ViewBindings.findChildViewById(rootView, id);
      if (tom1 == null) {
        break missingId;
      }

      id = R.id.tom2;
      ImageView tom2 = ViewBindings.findChildViewById(rootView, id);
      if (tom2 == null) {
        break missingId;
      }

      id = R.id.tom3;
      ImageView tom3 = ViewBindings.findChildViewById(rootView, id);
      if (tom3 == null) {
        break missingId;
      }

      return new DrumWalkingContainerBinding((FrameLayout) rootView, comboCountView, crash,
          hhClosed, hhOpen, kick, pedal, pieceContainer, ride, rim, snare, tom1, tom2, tom3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
