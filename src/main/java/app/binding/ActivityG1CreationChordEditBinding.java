/*
 * Binds the chord-edit screen layout. inflate builds the view tree from its layout resource and
 * passes it to bind, which looks up each required child by id and returns one object holding typed
 * references to them. The included chord_edit_layout is wrapped in its own SolvaRaBinding during
 * bind, so its inner views are reached through chordEditLayout rather than through a plain View.
 * If any required view is missing, bind throws a NullPointerException naming that id, so a caller
 * either gets a binding whose fields are all non-null or gets no binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityG1CreationChordEditBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts the view it is given to
   * ConstraintLayout, so a root of any other type fails with ClassCastException.
   */
  public final ConstraintLayout root;

  public final ImageView back;

  public final AppCompatImageView changeChordBeat;

  public final LinearLayout chordCopyLayout;

  /**
   * Holds the wrapper built from the included view, not the view itself, so the children of that
   * include are reached through this object.
   */
  public final SolvaRaBinding chordEditLayout;

  public final YYButton copyCancelButton;

  public final YYButton copyConfirmButton;

  public final ImageView helpInfo;

  public final RecyclerView list;

  public final TextView menu;

  public final TextView selectedLineCount;

  public final TextView songTitle;

  /**
   * Bound from R.id.title, so the field name and the resource id differ.
   */
  public final ConstraintLayout titleLayout;

  public final TextView titleText;

  public ActivityG1CreationChordEditBinding(ConstraintLayout root, ImageView back,
      AppCompatImageView changeChordBeat, LinearLayout chordCopyLayout,
      SolvaRaBinding chordEditLayout, YYButton copyCancelButton, YYButton copyConfirmButton,
      ImageView helpInfo, RecyclerView list, TextView menu, TextView selectedLineCount,
      TextView songTitle, ConstraintLayout titleLayout, TextView titleText) {
    this.root = root;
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
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Shortcut with no parent. The inflated root gets no layout params from a parent and is not
   * attached anywhere.
   */
  public static ActivityG1CreationChordEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and adds the view by hand afterwards, so bind
   * receives the layout's own root rather than the parent. A parent, if given, only supplies
   * layout params during inflation. Passing attachToParent true with a null parent fails at
   * addView.
   */
  public static ActivityG1CreationChordEditBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.activity_g1_creation_chord_edit, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * id is reassigned before each lookup so that, when a lookup returns null and breaks out of the
   * labelled block, id still holds the one that failed. If two views are missing, only the first
   * in this order is reported.
   */
  public static ActivityG1CreationChordEditBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.change_chord_beat;
      AppCompatImageView changeChordBeat = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (changeChordBeat == null) {
        break missingId;
      }

      id = R.id.chord_copy_layout;
      LinearLayout chordCopyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (chordCopyLayout == null) {
        break missingId;
      }

      id = R.id.chord_edit_layout;
      View chordEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (chordEditLayout == null) {
        break missingId;
      }
      // Runs before the later lookups. If the included layout is missing a child,
      // SolvaRaBinding.bind throws first, and its error names that inner view instead of any
      // view still to be checked here.
      SolvaRaBinding binding_chordEditLayout = SolvaRaBinding.bind(chordEditLayout);

      // Each cast assumes the layout declares that view type. A mismatch throws ClassCastException
      // rather than the missing-view error.
      id = R.id.copy_cancel_button;
      YYButton copyCancelButton = (YYButton) ViewBindings.findChildViewById(rootView, id);
      if (copyCancelButton == null) {
        break missingId;
      }

      id = R.id.copy_confirm_button;
      YYButton copyConfirmButton = (YYButton) ViewBindings.findChildViewById(rootView, id);
      if (copyConfirmButton == null) {
        break missingId;
      }

      id = R.id.help_info;
      ImageView helpInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (helpInfo == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.menu;
      TextView menu = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.selected_line_count;
      TextView selectedLineCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectedLineCount == null) {
        break missingId;
      }

      id = R.id.song_title;
      TextView songTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (songTitle == null) {
        break missingId;
      }

      id = R.id.title;
      ConstraintLayout titleLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new ActivityG1CreationChordEditBinding((ConstraintLayout) rootView, back,
          changeChordBeat, chordCopyLayout, binding_chordEditLayout, copyCancelButton,
          copyConfirmButton, helpInfo, list, menu, selectedLineCount, songTitle, titleLayout,
          titleText);
    }
    // Runs only on the break path. getResourceName turns the numeric id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
