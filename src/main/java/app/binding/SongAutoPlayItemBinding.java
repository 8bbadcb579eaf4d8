/*
 * Binds layout_song_auto_play_item to a holder with references to its content ConstraintLayout,
 * several LinearLayout holders, two YYHorizontalScrollView instances and a default TextView.
 * inflate creates the tree from the resource and forwards it to bind, which checks the nine
 * children one by one and throws on the first absent id, naming it. After construction the fields
 * are final, so the holder always refers to the views it was built with.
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

public final class SongAutoPlayItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout noChordPlayingLineTextHolder;

  @NonNull
  public final LinearLayout noChordTextHolder;

  /**
   * scrollView and stepChordCoverWidthLayout share the YYHorizontalScrollView type. bind assigns
   * them from ids scroll_view and step_chord_cover_width_layout respectively, so swapping those
   * constructor arguments would compile but bind the wrong views.
   */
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

  /**
   * Takes ten parameters, root first, in the order bind resolves them. None is checked here, so a
   * direct caller must pass non-null views.
   */
  public SongAutoPlayItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout noChordPlayingLineTextHolder,
      @NonNull LinearLayout noChordTextHolder, @NonNull YYHorizontalScrollView scrollView,
      @NonNull LinearLayout stepChordCoverLayout,
      @NonNull YYHorizontalScrollView stepChordCoverWidthLayout,
      @NonNull LinearLayout stepChordHolder, @NonNull LinearLayout stepChordLayout,
      @NonNull TextView defaultText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.noChordPlayingLineTextHolder = noChordPlayingLineTextHolder;
    this.noChordTextHolder = noChordTextHolder;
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

  @NonNull
  public static SongAutoPlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, and parent, if given, supplies layout params. Attaching happens
    // in the next branch, which calls addView on parent and so needs it non-null.
    View root = inflater.inflate(R.layout.layout_song_auto_play_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongAutoPlayItemBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    // Lookups run top to bottom and each sets id first, so the throw after the block reports
    // exactly the first missing child. Later children are not checked once one fails.
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.no_chord_playing_line_text_holder;
      LinearLayout noChordPlayingLineTextHolder = ViewBindings.findChildViewById(rootView, id);
      if (noChordPlayingLineTextHolder == null) {
        break missingId;
      }

      id = R.id.no_chord_text_holder;
      LinearLayout noChordTextHolder = ViewBindings.findChildViewById(rootView, id);
      if (noChordTextHolder == null) {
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
      // The result is cast to YYHorizontalScrollView by type inference. A view of another class
      // with this id raises ClassCastException instead of the missing-id error.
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

      // Reached only if all nine lookups returned non-null. rootView must be a ConstraintLayout or
      // the cast throws.
      return new SongAutoPlayItemBinding((ConstraintLayout) rootView, contentLayout,
          noChordPlayingLineTextHolder, noChordTextHolder, scrollView, stepChordCoverLayout,
          stepChordCoverWidthLayout, stepChordHolder, stepChordLayout, defaultText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
