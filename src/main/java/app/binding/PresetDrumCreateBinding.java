/*
 * Collects typed references to the activity_preset_drum_create layout: four buttons, a
 * RecyclerView, a path text and the nested title. inflate creates the layout and hands its root to
 * bind. bind looks up the children in a fixed order and builds an instance only when all seven are
 * found. A missing child stops binding with a NullPointerException naming its ID, so callers never
 * receive a binding with null views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

public final class PresetDrumCreateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final YYButton chooseView;

  @NonNull
  public final RecyclerView list;

  /**
   * A TextView found under R.id.path; it is not a file path object.
   */
  @NonNull
  public final TextView path;

  @NonNull
  public final YYButton sendFile;

  @NonNull
  public final YYButton sendView;

  @NonNull
  public final YYButton setDrumUuid;

  /**
   * A nested binding built from the view with ID title_layout.
   */
  @NonNull
  public final TitleBinding title;

  /**
   * Four parameters are YYButton, so swapping chooseView, sendFile, sendView or setDrumUuid in a
   * call compiles but miswires the buttons. Callers must keep this order.
   */
  public PresetDrumCreateBinding(@NonNull ConstraintLayout root, @NonNull YYButton chooseView,
      @NonNull RecyclerView list, @NonNull TextView path, @NonNull YYButton sendFile,
      @NonNull YYButton sendView, @NonNull YYButton setDrumUuid, @NonNull TitleBinding title) {
    this.root = root;
    this.chooseView = chooseView;
    this.list = list;
    this.path = path;
    this.sendFile = sendFile;
    this.sendView = sendView;
    this.setDrumUuid = setDrumUuid;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PresetDrumCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresetDrumCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params here, then adding by hand, lets attachment depend on the
    // flag; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_preset_drum_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresetDrumCreateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the throw, with id holding the ID
    // that was just searched for.
    missingId: {
      id = R.id.choose_view;
      YYButton chooseView = ViewBindings.findChildViewById(rootView, id);
      if (chooseView == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.path;
      TextView path = ViewBindings.findChildViewById(rootView, id);
      if (path == null) {
        break missingId;
      }

      id = R.id.send_file;
      YYButton sendFile = ViewBindings.findChildViewById(rootView, id);
      if (sendFile == null) {
        break missingId;
      }

      id = R.id.send_view;
      YYButton sendView = ViewBindings.findChildViewById(rootView, id);
      if (sendView == null) {
        break missingId;
      }

      id = R.id.set_drum_uuid;
      YYButton setDrumUuid = ViewBindings.findChildViewById(rootView, id);
      if (setDrumUuid == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // TitleBinding.bind receives the found view, and its result is stored instead of the raw
      // view.
      TitleBinding binding_title = TitleBinding.bind(title);

      // rootView must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new PresetDrumCreateBinding((ConstraintLayout) rootView, chooseView, list, path,
          sendFile, sendView, setDrumUuid, binding_title);
    }
    // Only a break reaches here, turning the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
