/*
 * Binds the nine named children of the layout_chord_line_play_item2 layout to typed fields under a
 * ConstraintLayout root. The fields are four LinearLayout holders, two more LinearLayout
 * step-chord layouts, two YYHorizontalScrollView instances and a default TextView. A caller
 * inflates through inflate, which hands the new root to bind, or calls bind on a root it already
 * has. bind resolves every child in a fixed order and either builds the binding from all of them
 * or throws a NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.views.YYHorizontalScrollView;

/**
 * All fields are final and set once by the constructor, so a binding always reflects the view tree
 * it was built from; re-inflating needs a new binding.
 */
public final class ChordLinePlayItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout coverChordHolder;

  @NonNull
  public final LinearLayout noChordCoverTextHolder;

  @NonNull
  public final LinearLayout noChordPlayingLineTextHolder;

  @NonNull
  public final YYHorizontalScrollView scrollView;

  @NonNull
  public final LinearLayout stepChordCoverLayout;

  @NonNull
  public final YYHorizontalScrollView stepChordCoverWidthLayout;

  @NonNull
  public final LinearLayout stepChordHolder;

  @NonNull
  public final LinearLayout stepChordLayout;

  @NonNull
  public final TextView defaultText;

  public ChordLinePlayItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout coverChordHolder, @NonNull LinearLayout noChordCoverTextHolder,
      @NonNull LinearLayout noChordPlayingLineTextHolder,
      @NonNull YYHorizontalScrollView scrollView, @NonNull LinearLayout stepChordCoverLayout,
      @NonNull YYHorizontalScrollView stepChordCoverWidthLayout,
      @NonNull LinearLayout stepChordHolder, @NonNull LinearLayout stepChordLayout,
      @NonNull TextView defaultText) {
    this.rootView = rootView;
    this.coverChordHolder = coverChordHolder;
    this.noChordCoverTextHolder = noChordCoverTextHolder;
    this.noChordPlayingLineTextHolder = noChordPlayingLineTextHolder;
    this.scrollView = scrollView;
    this.stepChordCoverLayout = stepChordCoverLayout;
    this.stepChordCoverWidthLayout = stepChordCoverWidthLayout;
    this.stepChordHolder = stepChordHolder;
    this.stepChordLayout = stepChordLayout;
    this.defaultText = defaultText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists here, so callers must always state a parent, which may be
   * null, and whether to attach.
   */
  @NonNull
  public static ChordLinePlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind expects; attaching is
    // done next only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_chord_line_play_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChordLinePlayItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first and breaks on null, so the code after the block always sees the
    // id that failed. If all four holders and the scroll view are present but
    // step_chord_cover_layout is absent, the message names step_chord_cover_layout.
    missingId: {
      id = R.id.cover_chord_holder;
      LinearLayout coverChordHolder = ViewBindings.findChildViewById(rootView, id);
      if (coverChordHolder == null) {
        break missingId;
      }

      id = R.id.no_chord_cover_text_holder;
      LinearLayout noChordCoverTextHolder = ViewBindings.findChildViewById(rootView, id);
      if (noChordCoverTextHolder == null) {
        break missingId;
      }

      id = R.id.no_chord_playing_line_text_holder;
      LinearLayout noChordPlayingLineTextHolder = ViewBindings.findChildViewById(rootView, id);
      if (noChordPlayingLineTextHolder == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      YYHorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.step_chord_cover_layout;
      LinearLayout stepChordCoverLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepChordCoverLayout == null) {
        break missingId;
      }

      id = R.id.step_chord_cover_width_layout;
      // The two YYHorizontalScrollView lookups are separate ids; finding one does not imply the
      // other.
      YYHorizontalScrollView stepChordCoverWidthLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepChordCoverWidthLayout == null) {
        break missingId;
      }

      id = R.id.step_chord_holder;
      LinearLayout stepChordHolder = ViewBindings.findChildViewById(rootView, id);
      if (stepChordHolder == null) {
        break missingId;
      }

      id = R.id.step_chord_layout;
      LinearLayout stepChordLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepChordLayout == null) {
        break missingId;
      }

      id = R.id.default_text;
      TextView defaultText = ViewBindings.findChildViewById(rootView, id);
      if (defaultText == null) {
        break missingId;
      }

      // Reaching this line means all nine lookups succeeded; the root cast fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ChordLinePlayItemBinding((ConstraintLayout) rootView, coverChordHolder,
          noChordCoverTextHolder, noChordPlayingLineTextHolder, scrollView, stepChordCoverLayout,
          stepChordCoverWidthLayout, stepChordHolder, stepChordLayout, defaultText);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
