/*
 * Binds the dialog_g1_save_preset layout to twelve typed child references under a FrameLayout
 * root. inflate creates the view tree and passes it to bind. bind resolves each child by ID in a
 * fixed order and stops at the first ID that finds nothing, throwing NullPointerException with
 * that resource's name. The fields are final, so each binding stays tied to the one tree it was
 * built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

public final class SavePresetDialogBinding implements androidx.viewbinding.ViewBinding {
  public final FrameLayout rootView;

  public final TextView coverText;

  public final LinearLayout generalPresetLayout;

  /**
   * Resolved from R.id.general_presets_check_image, while songPresetCheck uses
   * song_preset_check_image. The two field names therefore do not map to their IDs in the same
   * way.
   */
  public final AppCompatImageView generalPresetCheck;

  /**
   * Only located here: the binding sets no adapter or layout manager on this RecyclerView.
   */
  public final RecyclerView imageList;

  public final EditText nameEdit;

  public final YYButton negativeButton;

  public final YYButton positionButton;

  public final AppCompatImageView songPresetCheck;

  public final LinearLayout songPresetLayout;

  public final LinearLayout songTypeLayout;

  public final TextView contentText;

  public final LinearLayout radioLayout;

  public SavePresetDialogBinding(FrameLayout rootView, TextView coverText,
      LinearLayout generalPresetLayout, AppCompatImageView generalPresetCheck,
      RecyclerView imageList, EditText nameEdit,
      YYButton negativeButton, YYButton positionButton,
      AppCompatImageView songPresetCheck, LinearLayout songPresetLayout,
      LinearLayout songTypeLayout, TextView contentText, LinearLayout radioLayout) {
    this.rootView = rootView;
    this.coverText = coverText;
    this.generalPresetLayout = generalPresetLayout;
    this.generalPresetCheck = generalPresetCheck;
    this.imageList = imageList;
    this.nameEdit = nameEdit;
    this.negativeButton = negativeButton;
    this.positionButton = positionButton;
    this.songPresetCheck = songPresetCheck;
    this.songPresetLayout = songPresetLayout;
    this.songTypeLayout = songTypeLayout;
    this.contentText = contentText;
    this.radioLayout = radioLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is used only for layout params during inflation. The root is added explicitly when
   * attachToParent is true, so parent must then be non-null.
   */
  public static SavePresetDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_g1_save_preset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SavePresetDialogBinding bind(View rootView) {
    // Looks up every required child view; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.cover_text;
      TextView coverText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (coverText == null) {
        break missingId;
      }

      id = R.id.general_preset_layout;
      LinearLayout generalPresetLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (generalPresetLayout == null) {
        break missingId;
      }

      id = R.id.general_presets_check_image;
      AppCompatImageView generalPresetCheck = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (generalPresetCheck == null) {
        break missingId;
      }

      id = R.id.image_list;
      RecyclerView imageList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.name_edit;
      EditText nameEdit = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      // negative_button and position_button are also used by PublishDialogBinding. Each lookup
      // searches only under this rootView, so the shared IDs resolve to this dialog's own buttons.
      id = R.id.negative_button;
      YYButton negativeButton = (YYButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.position_button;
      YYButton positionButton = (YYButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (positionButton == null) {
        break missingId;
      }

      id = R.id.song_preset_check_image;
      AppCompatImageView songPresetCheck = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (songPresetCheck == null) {
        break missingId;
      }

      id = R.id.song_preset_layout;
      LinearLayout songPresetLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (songPresetLayout == null) {
        break missingId;
      }

      id = R.id.song_type_layout;
      LinearLayout songTypeLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (songTypeLayout == null) {
        break missingId;
      }

      id = R.id.text;
      TextView contentText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.radio_layout;
      LinearLayout radioLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (radioLayout == null) {
        break missingId;
      }

      // Positional arguments with repeated types follow here: four LinearLayouts, two TextViews,
      // two AppCompatImageViews and two YYButtons. The order must match the constructor exactly,
      // or same-typed views would silently swap.
      return new SavePresetDialogBinding((FrameLayout) rootView, coverText, generalPresetLayout,
          generalPresetCheck, imageList, nameEdit, negativeButton, positionButton, songPresetCheck,
          songPresetLayout, songTypeLayout, contentText, radioLayout);
    }
    // id still holds the ID whose lookup returned null at the break, and it is named in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
