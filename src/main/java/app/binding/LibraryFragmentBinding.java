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

/**
 * Holds the library page: tool buttons, chord and score lists and the header.
 */
public final class LibraryFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView chordList;

  @NonNull
  public final TextView chordsButton;

  @NonNull
  public final TextView chordsListText;

  @NonNull
  public final TextView coursesButton;

  @NonNull
  public final LibraryHeaderBinding header;

  @NonNull
  public final TextView lordazoButton;

  @NonNull
  public final TextView metronomeButton;

  @NonNull
  public final RecyclerView scoreList;

  @NonNull
  public final TextView scoresButton;

  @NonNull
  public final TextView scoresListText;

  @NonNull
  public final TextView tunerButton;

  public LibraryFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView chordList,
      @NonNull TextView chordsButton, @NonNull TextView chordsListText,
      @NonNull TextView coursesButton, @NonNull LibraryHeaderBinding header,
      @NonNull TextView lordazoButton, @NonNull TextView metronomeButton,
      @NonNull RecyclerView scoreList, @NonNull TextView scoresButton,
      @NonNull TextView scoresListText, @NonNull TextView tunerButton) {
    this.rootView = rootView;
    this.chordList = chordList;
    this.chordsButton = chordsButton;
    this.chordsListText = chordsListText;
    this.coursesButton = coursesButton;
    this.header = header;
    this.lordazoButton = lordazoButton;
    this.metronomeButton = metronomeButton;
    this.scoreList = scoreList;
    this.scoresButton = scoresButton;
    this.scoresListText = scoresListText;
    this.tunerButton = tunerButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibraryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.library_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibraryFragmentBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.chord_list;
      RecyclerView chordList = ViewBindings.findChildViewById(rootView, id);
      if (chordList == null) {
        break missingId;
      }

      id = R.id.chords_button;
      TextView chordsButton = ViewBindings.findChildViewById(rootView, id);
      if (chordsButton == null) {
        break missingId;
      }

      id = R.id.chords_list_text;
      TextView chordsListText = ViewBindings.findChildViewById(rootView, id);
      if (chordsListText == null) {
        break missingId;
      }

      id = R.id.courses_button;
      TextView coursesButton = ViewBindings.findChildViewById(rootView, id);
      if (coursesButton == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      LibraryHeaderBinding binding_header = LibraryHeaderBinding.bind(header);

      id = R.id.lordazo_button;
      TextView lordazoButton = ViewBindings.findChildViewById(rootView, id);
      if (lordazoButton == null) {
        break missingId;
      }

      id = R.id.metronome_button;
      TextView metronomeButton = ViewBindings.findChildViewById(rootView, id);
      if (metronomeButton == null) {
        break missingId;
      }

      id = R.id.score_list;
      RecyclerView scoreList = ViewBindings.findChildViewById(rootView, id);
      if (scoreList == null) {
        break missingId;
      }

      id = R.id.scores_button;
      TextView scoresButton = ViewBindings.findChildViewById(rootView, id);
      if (scoresButton == null) {
        break missingId;
      }

      id = R.id.scores_list_text;
      TextView scoresListText = ViewBindings.findChildViewById(rootView, id);
      if (scoresListText == null) {
        break missingId;
      }

      id = R.id.tuner_button;
      TextView tunerButton = ViewBindings.findChildViewById(rootView, id);
      if (tunerButton == null) {
        break missingId;
      }

      return new LibraryFragmentBinding((ConstraintLayout) rootView, chordList, chordsButton,
          chordsListText, coursesButton, binding_header, lordazoButton, metronomeButton, scoreList, scoresButton, scoresListText, tunerButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
