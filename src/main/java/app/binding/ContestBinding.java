/*
 * Binds the views of one inflated layout to typed fields, so callers reach them without id
 * lookups. Both inflate methods inflate the layout and hand its root to bind. bind looks up
 * sixteen required child views in a fixed order and wraps the six that are included layouts in
 * their own binding classes. It then passes them, with the root cast to ConstraintLayout, to the
 * constructor. If any lookup returns null, bind throws NullPointerException naming that view's
 * resource, so a returned binding never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

/** A view binding class. */
public final class ContestBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull public final ConstraintLayout root;

  @NonNull public final ConstraintLayout bottomLayout;

  /**
   * Holds a binding for an included layout, not a raw view: bind wraps the found child in
   * VideoDetailBinding, so its inner views are reached through this object. maxScoreLayout,
   * playSpeedSelectDialog, sectionsLayout, songLayout and titleLayoutBar are held the same way.
   */
  @NonNull public final VideoDetailBinding imagesLayout;

  @NonNull public final YYButton joinNow;

  @NonNull public final RankingListBinding maxScoreLayout;

  @NonNull public final TextView myMaxScore;

  /**
   * A ConstraintLayout Group, so changing its visibility changes the visibility of the views it
   * references.
   */
  @NonNull public final Group playSpeedGroup;

  @NonNull public final ImageFilterView playSpeedIcon;

  @NonNull public final SimpleRootBinding playSpeedSelectDialog;

  @NonNull public final TextView playSpeedText;

  @NonNull public final NestedScrollView scrollView;

  @NonNull public final SectionListBinding sectionsLayout;

  @NonNull public final SongCardBinding songLayout;

  @NonNull public final LinearLayout titleLayout;

  @NonNull public final TitleBinding titleLayoutBar;

  @NonNull public final Space titleLayoutSpace;

  @NonNull public final TextView extraText;

  /**
   * Stores the given views without checking them; bind is the path that guarantees each argument
   * came from a successful lookup.
   */
  public ContestBinding(
      @NonNull ConstraintLayout root,
      @NonNull ConstraintLayout bottomLayout,
      @NonNull VideoDetailBinding imagesLayout,
      @NonNull YYButton joinNow,
      @NonNull RankingListBinding maxScoreLayout,
      @NonNull TextView myMaxScore,
      @NonNull Group playSpeedGroup,
      @NonNull ImageFilterView playSpeedIcon,
      @NonNull SimpleRootBinding playSpeedSelectDialog,
      @NonNull TextView playSpeedText,
      @NonNull NestedScrollView scrollView,
      @NonNull SectionListBinding sectionsLayout,
      @NonNull SongCardBinding songLayout,
      @NonNull LinearLayout titleLayout,
      @NonNull TitleBinding titleLayoutBar,
      @NonNull Space titleLayoutSpace,
      @NonNull TextView extraText) {
    this.root = root;
    this.bottomLayout = bottomLayout;
    this.imagesLayout = imagesLayout;
    this.joinNow = joinNow;
    this.maxScoreLayout = maxScoreLayout;
    this.myMaxScore = myMaxScore;
    this.playSpeedGroup = playSpeedGroup;
    this.playSpeedIcon = playSpeedIcon;
    this.playSpeedSelectDialog = playSpeedSelectDialog;
    this.playSpeedText = playSpeedText;
    this.scrollView = scrollView;
    this.sectionsLayout = sectionsLayout;
    this.songLayout = songLayout;
    this.titleLayout = titleLayout;
    this.titleLayoutBar = titleLayoutBar;
    this.titleLayoutSpace = titleLayoutSpace;
    this.extraText = extraText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ContestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build the root's layout params from
    // the parent, while attaching is left to the step below; attaching in both places would add
    // the view twice.
    View root = inflater.inflate(R.layout.activity_contest, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContestBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a failed one it still holds the id of the view
    // that was missing.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the constructor call and
    // landing on the throw below.
    missingId:
    {
      id = R.id.bottom_layout;
      // The generic lookup's result type is fixed by this declaration, so a view of another class
      // under this id fails with ClassCastException rather than coming back null.
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // An included layout is found as a plain View and wrapped only after its null check, so the
      // nested bind never receives null.
      id = R.id.images_layout;
      View imagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (imagesLayout == null) {
        break missingId;
      }
      VideoDetailBinding binding_imagesLayout = VideoDetailBinding.bind(imagesLayout);

      id = R.id.join_now;
      YYButton joinNow = ViewBindings.findChildViewById(rootView, id);
      if (joinNow == null) {
        break missingId;
      }

      id = R.id.max_score_layout;
      View maxScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxScoreLayout == null) {
        break missingId;
      }
      RankingListBinding binding_maxScoreLayout = RankingListBinding.bind(maxScoreLayout);

      id = R.id.my_max_score;
      TextView myMaxScore = ViewBindings.findChildViewById(rootView, id);
      if (myMaxScore == null) {
        break missingId;
      }

      id = R.id.play_speed_group;
      Group playSpeedGroup = ViewBindings.findChildViewById(rootView, id);
      if (playSpeedGroup == null) {
        break missingId;
      }

      id = R.id.play_speed_icon;
      ImageFilterView playSpeedIcon = ViewBindings.findChildViewById(rootView, id);
      if (playSpeedIcon == null) {
        break missingId;
      }

      id = R.id.play_speed_select_dialog;
      View playSpeedSelectDialog = ViewBindings.findChildViewById(rootView, id);
      if (playSpeedSelectDialog == null) {
        break missingId;
      }
      SimpleRootBinding binding_playSpeedSelectDialog = SimpleRootBinding.bind(playSpeedSelectDialog);

      id = R.id.play_speed_text;
      TextView playSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (playSpeedText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sections_layout;
      View sectionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionsLayout == null) {
        break missingId;
      }
      SectionListBinding binding_sectionsLayout = SectionListBinding.bind(sectionsLayout);

      id = R.id.song_layout;
      View songLayout = ViewBindings.findChildViewById(rootView, id);
      if (songLayout == null) {
        break missingId;
      }
      SongCardBinding binding_songLayout = SongCardBinding.bind(songLayout);

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_layout_bar;
      View titleLayoutBar = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutBar == null) {
        break missingId;
      }
      TitleBinding binding_titleLayoutBar = TitleBinding.bind(titleLayoutBar);

      id = R.id.title_layout_space;
      Space titleLayoutSpace = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutSpace == null) {
        break missingId;
      }

      id = R.id.v0;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ContestBinding((ConstraintLayout) rootView, bottomLayout, binding_imagesLayout,
          joinNow, binding_maxScoreLayout, myMaxScore, playSpeedGroup, playSpeedIcon,
          binding_playSpeedSelectDialog, playSpeedText, scrollView, binding_sectionsLayout,
          binding_songLayout, titleLayout, binding_titleLayoutBar, titleLayoutSpace, extraText);
    }
    // Example: if the play_speed_text view is absent, the assignments after it never run, so id
    // still holds its id and the message ends with that view's full resource name. The local
    // variable shares the label's name, which Java allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
