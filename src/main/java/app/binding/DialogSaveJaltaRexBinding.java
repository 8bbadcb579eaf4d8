/*
 * Binds the dialog_save_drum_kit layout to typed fields: a name field, a list, an icon and a pair
 * of YYButtons. inflate creates the tree from that layout resource and passes it to bind. bind
 * finds thirteen plain child views by ID in a fixed order, with no nested bindings. Either every
 * field is filled or a NullPointerException names the first ID it failed to find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYConstraintLayout;

public final class DialogSaveJaltaRexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final YYConstraintLayout contentLayout;

  @NonNull
  public final View dividerHorizontal;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final YYButton negativeButton;

  @NonNull
  public final YYButton positionButton;

  @NonNull
  public final TextView rangeIcon;

  @NonNull
  public final AppCompatImageView selectIcon;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView v0;

  @NonNull
  public final View v2;

  public DialogSaveJaltaRexBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttons, @NonNull YYConstraintLayout contentLayout,
      @NonNull View dividerHorizontal, @NonNull ImageView icon, @NonNull RecyclerView list,
      @NonNull EditText nameEdit, @NonNull YYButton negativeButton,
      @NonNull YYButton positionButton, @NonNull TextView rangeIcon,
      @NonNull AppCompatImageView selectIcon, @NonNull TextView text, @NonNull TextView v0,
      @NonNull View v2) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.contentLayout = contentLayout;
    this.dividerHorizontal = dividerHorizontal;
    this.icon = icon;
    this.list = list;
    this.nameEdit = nameEdit;
    this.negativeButton = negativeButton;
    this.positionButton = positionButton;
    this.rangeIcon = rangeIcon;
    this.selectIcon = selectIcon;
    this.text = text;
    this.v0 = v0;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveJaltaRexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_save_drum_kit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveJaltaRexBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    // Thirteen lookups run from buttons through v2. The first null breaks to the throw with id
    // unchanged, so with both name_edit and v0 absent the message names name_edit.
    missingId: {
      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.content_layout;
      YYConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.divider_horizontal;
      View dividerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (dividerHorizontal == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.name_edit;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.negative_button;
      YYButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.position_button;
      YYButton positionButton = ViewBindings.findChildViewById(rootView, id);
      if (positionButton == null) {
        break missingId;
      }

      id = R.id.range_icon;
      TextView rangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (rangeIcon == null) {
        break missingId;
      }

      id = R.id.select_icon;
      AppCompatImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.v0;
      TextView v0 = ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Every field passed here is a direct view
      // reference, since none is wrapped in a nested binding.
      return new DialogSaveJaltaRexBinding((ConstraintLayout) rootView, buttons, contentLayout,
          dividerHorizontal, icon, list, nameEdit, negativeButton, positionButton, rangeIcon,
          selectIcon, text, v0, v2);
    }
    // Produces the full package:type/entry resource name of the missing view for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
