/*
 * Wraps the views of the activity_g1_auto_play_preset_select layout in typed final fields, so
 * callers reach them without repeated lookups. Either inflate method builds the view tree and
 * hands its root to bind. bind fetches each required child by id, wraps the included title bar in
 * a TitleBarBinding2, and passes everything to the constructor. A child that cannot be found stops
 * binding with a NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

public final class PresetSelectBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final YYButton connectButton;

  @NonNull
  public final YYButton editCustomButton;

  @NonNull
  public final YYButton newPresetButton;

  @NonNull
  public final RecyclerView songSpecificList;

  /**
   * Holds a nested binding built from the view found under the title id, not that view itself, so
   * the title bar's own children are reached through this object.
   */
  @NonNull
  public final TitleBarBinding2 titleLayout;

  public PresetSelectBinding2(@NonNull LinearLayout rootView, @NonNull YYButton connectButton,
      @NonNull YYButton editCustomButton, @NonNull YYButton newPresetButton,
      @NonNull RecyclerView songSpecificList, @NonNull TitleBarBinding2 titleLayout) {
    this.rootView = rootView;
    this.connectButton = connectButton;
    this.editCustomButton = editCustomButton;
    this.newPresetButton = newPresetButton;
    this.songSpecificList = songSpecificList;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresetSelectBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is never passed to the inflater, so a given parent only supplies layout
   * parameters and attaching happens just after. parent must be non-null whenever attachToParent
   * is true, because addView is called on it.
   */
  @NonNull
  public static PresetSelectBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_g1_auto_play_preset_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresetSelectBinding2 bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found. Example: if connect and edit_custom resolve but new_preset does not, the message
    // names new_preset, and song_specific_list and title are never looked up.
    int id;
    missingId: {
      id = R.id.connect;
      YYButton connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.edit_custom;
      YYButton editCustomButton = ViewBindings.findChildViewById(rootView, id);
      if (editCustomButton == null) {
        break missingId;
      }

      id = R.id.new_preset;
      YYButton newPresetButton = ViewBindings.findChildViewById(rootView, id);
      if (newPresetButton == null) {
        break missingId;
      }

      id = R.id.song_specific_list;
      RecyclerView songSpecificList = ViewBindings.findChildViewById(rootView, id);
      if (songSpecificList == null) {
        break missingId;
      }

      id = R.id.title;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleBarBinding2 binding_titleLayout = TitleBarBinding2.bind(titleLayout);

      // Reached only when every lookup succeeded. The cast throws ClassCastException if bind was
      // handed a root that is not a LinearLayout.
      return new PresetSelectBinding2((LinearLayout) rootView, connectButton, editCustomButton,
          newPresetButton, songSpecificList, binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
