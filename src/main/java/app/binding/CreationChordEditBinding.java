/*
 * Gives typed access to the views of the chord-edit screen layout. inflate builds the tree from
 * R.layout.activity_creation_chord_edit and passes its root to bind, which looks up each required
 * child by ID and hands all of them to the constructor. The child under chord_edit_layout is not
 * kept as a view but wrapped in its own SolvaRaBinding. If a lookup fails, bind stops at the first
 * missing ID in its fixed order and throws a NullPointerException naming that resource, so a
 * binding object exists only when every lookup succeeded.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

/**
 * View binding for R.layout.activity_creation_chord_edit
 */
public final class CreationChordEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final AppCompatImageView changeChordBeat;

  @NonNull
  public final LinearLayout chordCopyLayout;

  /**
   * This is a nested binding, not a view; the child found under chord_edit_layout is bound as a
   * whole SolvaRaBinding.
   */
  @NonNull
  public final SolvaRaBinding chordEditLayout;

  @NonNull
  public final YYButton copyCancelButton;

  @NonNull
  public final YYButton copyConfirmButton;

  @NonNull
  public final ImageView helpInfo;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView menu;

  @NonNull
  public final TextView selectedLineCount;

  @NonNull
  public final TextView songTitle;

  /**
   * Filled from the view with ID title, not from a title_layout ID; the separate titleText field
   * comes from R.id.title_text.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView titleText;

  public CreationChordEditBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull AppCompatImageView changeChordBeat, @NonNull LinearLayout chordCopyLayout,
      @NonNull SolvaRaBinding chordEditLayout, @NonNull YYButton copyCancelButton,
      @NonNull YYButton copyConfirmButton, @NonNull ImageView helpInfo,
      @NonNull RecyclerView list, @NonNull TextView menu, @NonNull TextView selectedLineCount,
      @NonNull TextView songTitle, @NonNull ConstraintLayout titleLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.back = back;
    this.changeChordBeat = changeChordBeat;
    this.chordCopyLayout = chordCopyLayout;
    this.chordEditLayout = chordEditLayout;
    this.copyCancelButton = copyCancelButton;
    this.copyConfirmButton = copyConfirmButton;
    this.helpInfo = helpInfo;
    this.list = list;
    this.menu = menu;
    this.selectedLineCount = selectedLineCount;
    this.songTitle = songTitle;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root with its concrete ConstraintLayout type rather than the plain View the
    // interface declares, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static CreationChordEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreationChordEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is passed only so the root's layout params
    // are built for it. Attaching is then done by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_creation_chord_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreationChordEditBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each step stores the ID before searching, so a break leaves id at the first
    // missing view; for example, if back is found but change_chord_beat is not, id ends as
    // R.id.change_chord_beat and the later IDs are never looked up.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.change_chord_beat;
      AppCompatImageView changeChordBeat = ViewBindings.findChildViewById(rootView, id);
      if (changeChordBeat == null) {
        break missingId;
      }

      id = R.id.chord_copy_layout;
      LinearLayout chordCopyLayout = ViewBindings.findChildViewById(rootView, id);
      if (chordCopyLayout == null) {
        break missingId;
      }

      id = R.id.chord_edit_layout;
      View chordEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (chordEditLayout == null) {
        break missingId;
      }
      // The included layout is bound as soon as its view is found, before the remaining lookups
      // run.
      SolvaRaBinding binding_chordEditLayout = SolvaRaBinding.bind(chordEditLayout);

      id = R.id.copy_cancel_button;
      YYButton copyCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (copyCancelButton == null) {
        break missingId;
      }

      id = R.id.copy_confirm_button;
      YYButton copyConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (copyConfirmButton == null) {
        break missingId;
      }

      id = R.id.help_info;
      ImageView helpInfo = ViewBindings.findChildViewById(rootView, id);
      if (helpInfo == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.menu;
      TextView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.selected_line_count;
      TextView selectedLineCount = ViewBindings.findChildViewById(rootView, id);
      if (selectedLineCount == null) {
        break missingId;
      }

      id = R.id.song_title;
      TextView songTitle = ViewBindings.findChildViewById(rootView, id);
      if (songTitle == null) {
        break missingId;
      }

      id = R.id.title;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type raises
      // ClassCastException here, after every lookup has already succeeded.
      return new CreationChordEditBinding((ConstraintLayout) rootView, back, changeChordBeat,
          chordCopyLayout, binding_chordEditLayout, copyCancelButton, copyConfirmButton, helpInfo,
          list, menu, selectedLineCount, songTitle, titleLayout, titleText);
    }
    // Reached only through a break; getResourceName turns the numeric ID left in id into its
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
