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

import com.airbnb.lottie.LottieAnimationView;
import com.garlavio.doriff.R;

/**
 * Holds the connecting page: the connecting, connected and failed states and the title.
 */
public final class ActivityConnetctingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConnectFailedBinding connectFailedView;

  @NonNull
  public final LottieAnimationView connectedAnimView;

  @NonNull
  public final ConstraintLayout connectedView;

  @NonNull
  public final LottieAnimationView connectingAnimView;

  @NonNull
  public final ConstraintLayout connectingView;

  @NonNull
  public final LinearLayout deviceLayout;

  @NonNull
  public final TextView scanButton;

  @NonNull
  public final TitleBarBinding title;

  public ActivityConnetctingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConnectFailedBinding connectFailedView,
      @NonNull LottieAnimationView connectedAnimView, @NonNull ConstraintLayout connectedView,
      @NonNull LottieAnimationView connectingAnimView, @NonNull ConstraintLayout connectingView,
      @NonNull LinearLayout deviceLayout, @NonNull TextView scanButton,
      @NonNull TitleBarBinding title) {
    this.rootView = rootView;
    this.connectFailedView = connectFailedView;
    this.connectedAnimView = connectedAnimView;
    this.connectedView = connectedView;
    this.connectingAnimView = connectingAnimView;
    this.connectingView = connectingView;
    this.deviceLayout = deviceLayout;
    this.scanButton = scanButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnetctingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnetctingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_connetcting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnetctingBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.connect_failed_view;
      View connectFailedView = ViewBindings.findChildViewById(rootView, id);
      if (connectFailedView == null) {
        break missingId;
      }
      ConnectFailedBinding binding_connectFailedView = ConnectFailedBinding.bind(connectFailedView);

      id = R.id.connected_anim_view;
      LottieAnimationView connectedAnimView = ViewBindings.findChildViewById(rootView, id);
      if (connectedAnimView == null) {
        break missingId;
      }

      id = R.id.connected_view;
      ConstraintLayout connectedView = ViewBindings.findChildViewById(rootView, id);
      if (connectedView == null) {
        break missingId;
      }

      id = R.id.connecting_anim_view;
      LottieAnimationView connectingAnimView = ViewBindings.findChildViewById(rootView, id);
      if (connectingAnimView == null) {
        break missingId;
      }

      id = R.id.connecting_view;
      ConstraintLayout connectingView = ViewBindings.findChildViewById(rootView, id);
      if (connectingView == null) {
        break missingId;
      }

      id = R.id.device_layout;
      LinearLayout deviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceLayout == null) {
        break missingId;
      }

      id = R.id.scan_button;
      TextView scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleBarBinding binding_title = TitleBarBinding.bind(title);

      return new ActivityConnetctingBinding((ConstraintLayout) rootView, binding_connectFailedView,
          connectedAnimView, connectedView, connectingAnimView, connectingView, deviceLayout, scanButton, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
