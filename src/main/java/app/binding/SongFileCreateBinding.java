/*
 * Gives typed access to the views of the activity_song_file_create layout. These are five YYButton
 * instances, a FlexboxLayout, two RecyclerViews, a text view, and an included title bar kept as a
 * TitleBarBinding2. Either inflate overload builds the tree and hands its root to bind. bind
 * checks all eleven children in alphabetical order of id and throws a NullPointerException naming
 * the first one it cannot find. When all are found, it returns a binding around a ConstraintLayout
 * root.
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

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.google.android.flexbox.FlexboxLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SongFileCreateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final YYButton chooseMidiView;

  @NonNull
  public final YYButton chooseView;

  @NonNull
  public final FlexboxLayout flex;

  @NonNull
  public final YYButton loadSongByUuid;

  @NonNull
  public final RecyclerView midiList;

  @NonNull
  public final TextView path;

  @NonNull
  public final RecyclerView presetList;

  @NonNull
  public final YYButton send2View;

  @NonNull
  public final YYButton sendView;

  @NonNull
  public final YYButton songSetting;

  /**
   * Holds the binding of the included layout with id title_layout, not a view; the title bar's own
   * children are reached through it.
   */
  @NonNull
  public final TitleBarBinding2 titleLayout;

  /**
   * Only stores the references and does no lookups; callers that bypass bind must pass views
   * already known to be present.
   */
  public SongFileCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull YYButton chooseMidiView, @NonNull YYButton chooseView,
      @NonNull FlexboxLayout flex, @NonNull YYButton loadSongByUuid,
      @NonNull RecyclerView midiList, @NonNull TextView path, @NonNull RecyclerView presetList,
      @NonNull YYButton send2View, @NonNull YYButton sendView, @NonNull YYButton songSetting,
      @NonNull TitleBarBinding2 titleLayout) {
    this.rootView = rootView;
    this.chooseMidiView = chooseMidiView;
    this.chooseView = chooseView;
    this.flex = flex;
    this.loadSongByUuid = loadSongByUuid;
    this.midiList = midiList;
    this.path = path;
    this.presetList = presetList;
    this.send2View = send2View;
    this.sendView = sendView;
    this.songSetting = songSetting;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SongFileCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left unattached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SongFileCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root, which bind needs; a non-null
    // parent still sets its layout parameters.
    View root = inflater.inflate(R.layout.activity_song_file_create, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongFileCreateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Since the order is alphabetical by id, send2_view is checked before send_view; if both are
    // absent, send2_view is the one reported.
    missingId: {
      id = R.id.choose_midi_view;
      YYButton chooseMidiView = ViewBindings.findChildViewById(rootView, id);
      if (chooseMidiView == null) {
        break missingId;
      }

      id = R.id.choose_view;
      YYButton chooseView = ViewBindings.findChildViewById(rootView, id);
      if (chooseView == null) {
        break missingId;
      }

      id = R.id.flex;
      FlexboxLayout flex = ViewBindings.findChildViewById(rootView, id);
      if (flex == null) {
        break missingId;
      }

      id = R.id.load_song_by_uuid;
      YYButton loadSongByUuid = ViewBindings.findChildViewById(rootView, id);
      if (loadSongByUuid == null) {
        break missingId;
      }

      id = R.id.midi_list;
      RecyclerView midiList = ViewBindings.findChildViewById(rootView, id);
      if (midiList == null) {
        break missingId;
      }

      id = R.id.path;
      TextView path = ViewBindings.findChildViewById(rootView, id);
      if (path == null) {
        break missingId;
      }

      id = R.id.preset_list;
      RecyclerView presetList = ViewBindings.findChildViewById(rootView, id);
      if (presetList == null) {
        break missingId;
      }

      id = R.id.send2_view;
      YYButton send2View = ViewBindings.findChildViewById(rootView, id);
      if (send2View == null) {
        break missingId;
      }

      id = R.id.send_view;
      YYButton sendView = ViewBindings.findChildViewById(rootView, id);
      if (sendView == null) {
        break missingId;
      }

      id = R.id.song_setting;
      YYButton songSetting = ViewBindings.findChildViewById(rootView, id);
      if (songSetting == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Found as a plain View because it is the root of an included layout, wrapped on the next
      // step.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Wrapped only after the null check, so TitleBarBinding2.bind always receives a found view.
      TitleBarBinding2 binding_titleLayout = TitleBarBinding2.bind(titleLayout);

      // Throws ClassCastException here if the root is not a ConstraintLayout.
      return new SongFileCreateBinding((ConstraintLayout) rootView, chooseMidiView, chooseView,
          flex, loadSongByUuid, midiList, path, presetList, send2View, sendView, songSetting,
          binding_titleLayout);
    }
    // id still holds the failed lookup, and getResourceName turns it into the full resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
