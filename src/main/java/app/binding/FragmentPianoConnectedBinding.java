/*
 * Binds the fragment_piano_connected layout under a LinearLayout root: two AppCompatImageView
 * icons, an ImageView, a TextView, two YYButtons, and a nested IconTextItemBinding built from the
 * control_layout view. inflate creates the tree and optionally attaches it before handing the root
 * to bind. bind requires every id, checks them in a fixed order and returns a holder only when all
 * are present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

public final class FragmentPianoConnectedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView connectState;

  /**
   * A nested binding rather than a raw view; its own typed children come from
   * IconTextItemBinding.bind applied to the control_layout view.
   */
  @NonNull
  public final IconTextItemBinding controlLayout;

  @NonNull
  public final ImageView deviceImageView;

  @NonNull
  public final TextView deviceNameView;

  @NonNull
  public final YYButton selectFile;

  @NonNull
  public final AppCompatImageView switchIcon;

  @NonNull
  public final YYButton testCommand;

  public FragmentPianoConnectedBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView connectState, @NonNull IconTextItemBinding controlLayout,
      @NonNull ImageView deviceImageView, @NonNull TextView deviceNameView,
      @NonNull YYButton selectFile, @NonNull AppCompatImageView switchIcon,
      @NonNull YYButton testCommand) {
    this.rootView = rootView;
    this.connectState = connectState;
    this.controlLayout = controlLayout;
    this.deviceImageView = deviceImageView;
    this.deviceNameView = deviceNameView;
    this.selectFile = selectFile;
    this.switchIcon = switchIcon;
    this.testCommand = testCommand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPianoConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate followed by an explicit addView; attachToParent true demands a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_piano_connected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPianoConnectedBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // id tracks the current lookup so the error path below knows which view was missing.
    missingId: {
      id = R.id.connect_state;
      AppCompatImageView connectState = ViewBindings.findChildViewById(rootView, id);
      if (connectState == null) {
        break missingId;
      }

      id = R.id.control_layout;
      View controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }
      // Runs only after control_layout was found, so the nested bind never receives null; the
      // lookups after it still run afterwards.
      IconTextItemBinding binding_controlLayout = IconTextItemBinding.bind(controlLayout);

      id = R.id.device_image_view;
      ImageView deviceImageView = ViewBindings.findChildViewById(rootView, id);
      if (deviceImageView == null) {
        break missingId;
      }

      id = R.id.device_name_view;
      TextView deviceNameView = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameView == null) {
        break missingId;
      }

      id = R.id.select_file;
      YYButton selectFile = ViewBindings.findChildViewById(rootView, id);
      if (selectFile == null) {
        break missingId;
      }

      id = R.id.switch_icon;
      AppCompatImageView switchIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchIcon == null) {
        break missingId;
      }

      id = R.id.test_command;
      YYButton testCommand = ViewBindings.findChildViewById(rootView, id);
      if (testCommand == null) {
        break missingId;
      }

      // Casting to LinearLayout matches getRoot's return type; a root of another type throws
      // ClassCastException.
      return new FragmentPianoConnectedBinding((LinearLayout) rootView, connectState,
          binding_controlLayout, deviceImageView, deviceNameView, selectFile, switchIcon,
          testCommand);
    }
    // The message uses the full resource name, e.g. a name ending in id/select_file when that
    // button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
