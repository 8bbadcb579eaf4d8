/*
 * Binds the views of the fragment_connected2 layout into the final fields of a holder rooted in a
 * LinearLayout. inflate builds the tree and hands it to bind. bind finds five children by id in
 * order, wraps the title view in a SwitchTitleItemBinding, and throws a NullPointerException
 * naming the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

public final class ConnectedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final ImageView deviceImageView;

  @NonNull
  public final TextView deviceNameView;

  @NonNull
  public final YYButton testCommand;

  /**
   * A nested binding over the included title view rather than the view itself.
   */
  @NonNull
  public final SwitchTitleItemBinding title;

  public ConnectedBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actionLayout,
      @NonNull ImageView deviceImageView, @NonNull TextView deviceNameView,
      @NonNull YYButton testCommand, @NonNull SwitchTitleItemBinding title) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.deviceImageView = deviceImageView;
    this.deviceNameView = deviceNameView;
    this.testCommand = testCommand;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is left to the check below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_connected2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // A null result at any step breaks out of this block to the throw, so a partly filled binding
    // is never built.
    missingId: {
      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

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

      id = R.id.test_command;
      YYButton testCommand = ViewBindings.findChildViewById(rootView, id);
      if (testCommand == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested binding is created from the found view before the constructor runs, so it
      // exists only when every earlier lookup has passed.
      SwitchTitleItemBinding binding_title = SwitchTitleItemBinding.bind(title);

      // The root must be a LinearLayout or the cast throws, and the cast happens only after all
      // lookups succeed.
      return new ConnectedBinding((LinearLayout) rootView, actionLayout, deviceImageView,
          deviceNameView, testCommand, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
