/*
 * Binds the views of layout activity_fk_song_play to typed final fields, so callers reach each
 * view without their own lookups. Callers get an instance from inflate, which builds the view tree
 * and passes it to bind, or from bind alone on a tree that already exists. bind searches below the
 * root for every id and fails on the first required view that is absent. It lets the optional
 * views stay null and wraps the song_info_layout view in a nested SongDetailBinding. The
 * constructor only stores what bind found, and getRoot hands back the ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYConstraintLayout;
import com.garlavio.ui.views.YYFrameLayout;
import com.garlavio.ui.views.YYRadialGradientView;
import com.garlavio.ui.views.YYSweepGradientView;
import com.garlavio.views.CircleProgressView;
import com.garlavio.views.MiniKeyboardView;
import com.garlavio.views.recycler.SnapRecyclerView;

/**
 * Every field is final and set once in the constructor, so if views in the tree are later
 * replaced, a binding still refers to the old ones and bind must run again.
 */
public final class FkSongPlayBinding implements ViewBinding {
  /**
   * The top of the tree, also returned by getRoot; bind fills it by casting the view it was given,
   * not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final SnapRecyclerView chordList;

  @NonNull
  public final AppCompatImageView collect;

  @NonNull
  public final YYButton connect;

  @NonNull
  public final View cover2;

  @NonNull
  public final YYFrameLayout drumEnd;

  @NonNull
  public final View drumFill;

  @NonNull
  public final YYRadialGradientView drumFillRadialView;

  @NonNull
  public final YYSweepGradientView drumFillStrokeView;

  @NonNull
  public final AppCompatImageView drumOpenIcon;

  @NonNull
  public final YYFrameLayout drumOpenLayout;

  @NonNull
  public final CircleProgressView drumPlayProgress;

  @NonNull
  public final YYRadialGradientView drumPlayRadialView;

  /**
   * The first of the nullable fields: it is null when no view with id info_bg exists below the
   * root, because bind does not require it, so callers must check it before use. The same holds
   * for line, songInfoLayout, testFailed, testSuc, titleLayout, v5, viewS and viewT0.
   */
  @Nullable
  public final View infoBg;

  /**
   * A ConstraintLayout Group, a helper with no content of its own whose visibility setting applies
   * to the views it references; bind still requires it like any other view.
   */
  @NonNull
  public final Group keyAndBpmGroup;

  @NonNull
  public final YYButton keyType;

  /**
   * A ConstraintLayout Barrier, placed from the edges of the views it references rather than
   * drawn, yet bind treats a missing keyboard_b as fatal.
   */
  @NonNull
  public final Barrier keyboardB;

  @NonNull
  public final AppCompatImageView keyboardShowIcon;

  @NonNull
  public final AppCompatImageView keyboardUnfoldIcon;

  @NonNull
  public final MiniKeyboardView keyboardView;

  @NonNull
  public final Group keyboardViewGroup;

  @NonNull
  public final YYConstraintLayout levelLayout;

  @NonNull
  public final TextView levelText;

  @Nullable
  public final View line;

  @NonNull
  public final RecyclerView lyricsList;

  @NonNull
  public final AppCompatImageView more;

  @NonNull
  public final AppCompatImageView moreSettings;

  @NonNull
  public final YYButton playType;

  @NonNull
  public final View prepareSelectView;

  @NonNull
  public final YYButton songBpm;

  @NonNull
  public final AppCompatImageView songInfoIcon;

  /**
   * Holds a nested binding, not a view: bind passes the song_info_layout view to
   * SongDetailBinding.bind, and stores null without calling it when that view is absent.
   */
  @Nullable
  public final SongDetailBinding songInfoLayout;

  @NonNull
  public final TextView songTitle;

  @NonNull
  public final AppCompatImageView styleSwitch;

  @NonNull
  public final AppCompatImageView styleTypeIcon;

  @Nullable
  public final AppCompatTextView testFailed;

  @Nullable
  public final AppCompatTextView testSuc;

  @Nullable
  public final ConstraintLayout titleLayout;

  @Nullable
  public final View v5;

  /**
   * Looked up by id v_i; likewise viewS uses v_s and viewT0 uses v_t_0, so search the layout by
   * those ids, not by the field names.
   */
  @NonNull
  public final ConstraintLayout viewI;

  @Nullable
  public final Space viewS;

  @Nullable
  public final LinearLayout viewT0;

  @NonNull
  public final AppCompatImageView like;

  @NonNull
  public final View topBar;

  @NonNull
  public final AppCompatImageView settings;

  @NonNull
  public final AppCompatImageView info;

  @NonNull
  public final AppCompatImageView keyboardHideIcon;

  @NonNull
  public final AppCompatImageView keyboardSwitch;

  @NonNull
  public final TextView styleType;

  /**
   * Stores each argument without checks. Parameters are positional and bind passes them in exactly
   * this order, so adding or moving a view means changing both this list and that call; many share
   * a type such as AppCompatImageView, so a swapped pair would still compile.
   */
  public FkSongPlayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull SnapRecyclerView chordList, @NonNull AppCompatImageView collect,
      @NonNull YYButton connect, @NonNull View cover2, @NonNull YYFrameLayout drumEnd,
      @NonNull View drumFill, @NonNull YYRadialGradientView drumFillRadialView,
      @NonNull YYSweepGradientView drumFillStrokeView, @NonNull AppCompatImageView drumOpenIcon,
      @NonNull YYFrameLayout drumOpenLayout, @NonNull CircleProgressView drumPlayProgress,
      @NonNull YYRadialGradientView drumPlayRadialView, @Nullable View infoBg,
      @NonNull Group keyAndBpmGroup, @NonNull YYButton keyType, @NonNull Barrier keyboardB,
      @NonNull AppCompatImageView keyboardShowIcon, @NonNull AppCompatImageView keyboardUnfoldIcon,
      @NonNull MiniKeyboardView keyboardView, @NonNull Group keyboardViewGroup,
      @NonNull YYConstraintLayout levelLayout, @NonNull TextView levelText, @Nullable View line,
      @NonNull RecyclerView lyricsList, @NonNull AppCompatImageView more,
      @NonNull AppCompatImageView moreSettings, @NonNull YYButton playType,
      @NonNull View prepareSelectView, @NonNull YYButton songBpm,
      @NonNull AppCompatImageView songInfoIcon, @Nullable SongDetailBinding songInfoLayout,
      @NonNull TextView songTitle, @NonNull AppCompatImageView styleSwitch,
      @NonNull AppCompatImageView styleTypeIcon, @Nullable AppCompatTextView testFailed,
      @Nullable AppCompatTextView testSuc, @Nullable ConstraintLayout titleLayout, @Nullable View v5,
      @NonNull ConstraintLayout viewI, @Nullable Space viewS, @Nullable LinearLayout viewT0,
      @NonNull AppCompatImageView like, @NonNull View topBar, @NonNull AppCompatImageView settings,
      @NonNull AppCompatImageView info, @NonNull AppCompatImageView keyboardHideIcon,
      @NonNull AppCompatImageView keyboardSwitch, @NonNull TextView styleType) {
    this.rootView = rootView;
    this.back = back;
    this.chordList = chordList;
    this.collect = collect;
    this.connect = connect;
    this.cover2 = cover2;
    this.drumEnd = drumEnd;
    this.drumFill = drumFill;
    this.drumFillRadialView = drumFillRadialView;
    this.drumFillStrokeView = drumFillStrokeView;
    this.drumOpenIcon = drumOpenIcon;
    this.drumOpenLayout = drumOpenLayout;
    this.drumPlayProgress = drumPlayProgress;
    this.drumPlayRadialView = drumPlayRadialView;
    this.infoBg = infoBg;
    this.keyAndBpmGroup = keyAndBpmGroup;
    this.keyType = keyType;
    this.keyboardB = keyboardB;
    this.keyboardShowIcon = keyboardShowIcon;
    this.keyboardUnfoldIcon = keyboardUnfoldIcon;
    this.keyboardView = keyboardView;
    this.keyboardViewGroup = keyboardViewGroup;
    this.levelLayout = levelLayout;
    this.levelText = levelText;
    this.line = line;
    this.lyricsList = lyricsList;
    this.more = more;
    this.moreSettings = moreSettings;
    this.playType = playType;
    this.prepareSelectView = prepareSelectView;
    this.songBpm = songBpm;
    this.songInfoIcon = songInfoIcon;
    this.songInfoLayout = songInfoLayout;
    this.songTitle = songTitle;
    this.styleSwitch = styleSwitch;
    this.styleTypeIcon = styleTypeIcon;
    this.testFailed = testFailed;
    this.testSuc = testSuc;
    this.titleLayout = titleLayout;
    this.v5 = v5;
    this.viewI = viewI;
    this.viewS = viewS;
    this.viewT0 = viewT0;
    this.like = like;
    this.topBar = topBar;
    this.settings = settings;
    this.info = info;
    this.keyboardHideIcon = keyboardHideIcon;
    this.keyboardSwitch = keyboardSwitch;
    this.styleType = styleType;
  }

  /**
   * Returns ConstraintLayout rather than plain View, a narrower return type that the ViewBinding
   * interface allows.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FkSongPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a parent, and the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FkSongPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so the inflater can build layout
    // params for the root from the parent without adding it; adding is done once, below, only on
    // request.
    View root = inflater.inflate(R.layout.activity_fk_song_play, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout lacking a required id throws here even though the
    // root may already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static FkSongPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    // Each required lookup assigns id just before searching, so after a break id names that view;
    // optional lookups pass their id directly and leave id unchanged, which does no harm because
    // they never break.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the views below rootView, not rootView itself, and gives null
      // when nothing matches; its generic result is cast at this assignment, so a view of another
      // class under this id fails with ClassCastException rather than the missing-view exception.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.chord_list;
      SnapRecyclerView chordList = ViewBindings.findChildViewById(rootView, id);
      if (chordList == null) {
        break missingId;
      }

      id = R.id.collect;
      AppCompatImageView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.connect;
      YYButton connect = ViewBindings.findChildViewById(rootView, id);
      if (connect == null) {
        break missingId;
      }

      // The field is named cover2, but the id it is looked up by is cover_2.
      id = R.id.cover_2;
      View cover2 = ViewBindings.findChildViewById(rootView, id);
      if (cover2 == null) {
        break missingId;
      }

      id = R.id.drum_end;
      YYFrameLayout drumEnd = ViewBindings.findChildViewById(rootView, id);
      if (drumEnd == null) {
        break missingId;
      }

      id = R.id.drum_fill;
      View drumFill = ViewBindings.findChildViewById(rootView, id);
      if (drumFill == null) {
        break missingId;
      }

      id = R.id.drum_fill_radial_view;
      YYRadialGradientView drumFillRadialView = ViewBindings.findChildViewById(rootView, id);
      if (drumFillRadialView == null) {
        break missingId;
      }

      id = R.id.drum_fill_stroke_view;
      YYSweepGradientView drumFillStrokeView = ViewBindings.findChildViewById(rootView, id);
      if (drumFillStrokeView == null) {
        break missingId;
      }

      id = R.id.drum_open_icon;
      AppCompatImageView drumOpenIcon = ViewBindings.findChildViewById(rootView, id);
      if (drumOpenIcon == null) {
        break missingId;
      }

      id = R.id.drum_open_layout;
      YYFrameLayout drumOpenLayout = ViewBindings.findChildViewById(rootView, id);
      if (drumOpenLayout == null) {
        break missingId;
      }

      id = R.id.drum_play_progress;
      CircleProgressView drumPlayProgress = ViewBindings.findChildViewById(rootView, id);
      if (drumPlayProgress == null) {
        break missingId;
      }

      id = R.id.drum_play_radial_view;
      YYRadialGradientView drumPlayRadialView = ViewBindings.findChildViewById(rootView, id);
      if (drumPlayRadialView == null) {
        break missingId;
      }

      // Optional: no null check and no change to id, so an absent info_bg simply yields null and
      // the checks continue.
      View infoBg = ViewBindings.findChildViewById(rootView, R.id.info_bg);

      id = R.id.key_and_bpm_group;
      Group keyAndBpmGroup = ViewBindings.findChildViewById(rootView, id);
      if (keyAndBpmGroup == null) {
        break missingId;
      }

      id = R.id.key_type;
      YYButton keyType = ViewBindings.findChildViewById(rootView, id);
      if (keyType == null) {
        break missingId;
      }

      id = R.id.keyboard_b;
      Barrier keyboardB = ViewBindings.findChildViewById(rootView, id);
      if (keyboardB == null) {
        break missingId;
      }

      id = R.id.keyboard_show_icon;
      AppCompatImageView keyboardShowIcon = ViewBindings.findChildViewById(rootView, id);
      if (keyboardShowIcon == null) {
        break missingId;
      }

      id = R.id.keyboard_unfold_icon;
      AppCompatImageView keyboardUnfoldIcon = ViewBindings.findChildViewById(rootView, id);
      if (keyboardUnfoldIcon == null) {
        break missingId;
      }

      id = R.id.keyboard_view;
      MiniKeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.keyboard_view_group;
      Group keyboardViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (keyboardViewGroup == null) {
        break missingId;
      }

      id = R.id.level_layout;
      YYConstraintLayout levelLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelLayout == null) {
        break missingId;
      }

      id = R.id.level_text;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      // line is optional and sits between the required level_text and lyrics_list checks; its
      // absence does not stop the chain.
      View line = ViewBindings.findChildViewById(rootView, R.id.line);

      id = R.id.lyrics_list;
      RecyclerView lyricsList = ViewBindings.findChildViewById(rootView, id);
      if (lyricsList == null) {
        break missingId;
      }

      id = R.id.more;
      AppCompatImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.more_settings;
      AppCompatImageView moreSettings = ViewBindings.findChildViewById(rootView, id);
      if (moreSettings == null) {
        break missingId;
      }

      id = R.id.play_type;
      YYButton playType = ViewBindings.findChildViewById(rootView, id);
      if (playType == null) {
        break missingId;
      }

      id = R.id.prepare_select_view;
      View prepareSelectView = ViewBindings.findChildViewById(rootView, id);
      if (prepareSelectView == null) {
        break missingId;
      }

      id = R.id.song_bpm;
      YYButton songBpm = ViewBindings.findChildViewById(rootView, id);
      if (songBpm == null) {
        break missingId;
      }

      id = R.id.song_info_icon;
      AppCompatImageView songInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (songInfoIcon == null) {
        break missingId;
      }

      // Any exception thrown by SongDetailBinding.bind is not caught here and passes straight out
      // of this method.
      View songInfoLayout = ViewBindings.findChildViewById(rootView, R.id.song_info_layout);
      SongDetailBinding songInfoLayoutBinding;
      if (songInfoLayout != null) {
        songInfoLayoutBinding = SongDetailBinding.bind(songInfoLayout);
      } else {
        songInfoLayoutBinding = null;
      }

      id = R.id.song_title;
      TextView songTitle = ViewBindings.findChildViewById(rootView, id);
      if (songTitle == null) {
        break missingId;
      }

      id = R.id.style_switch;
      AppCompatImageView styleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (styleSwitch == null) {
        break missingId;
      }

      id = R.id.style_type_icon;
      AppCompatImageView styleTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (styleTypeIcon == null) {
        break missingId;
      }

      // testFailed and testSuc are both optional, like titleLayout and v5 after them.
      AppCompatTextView testFailed = ViewBindings.findChildViewById(rootView, R.id.test_failed);

      AppCompatTextView testSuc = ViewBindings.findChildViewById(rootView, R.id.test_suc);

      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, R.id.title_layout);

      View v5 = ViewBindings.findChildViewById(rootView, R.id.v5);

      // v_i is required even though its neighbours v5, v_s and v_t_0 are optional.
      id = R.id.v_i;
      ConstraintLayout viewI = ViewBindings.findChildViewById(rootView, id);
      if (viewI == null) {
        break missingId;
      }

      Space viewS = ViewBindings.findChildViewById(rootView, R.id.v_s);

      LinearLayout viewT0 = ViewBindings.findChildViewById(rootView, R.id.v_t_0);

      id = R.id.like;
      AppCompatImageView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.settings;
      AppCompatImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.info;
      AppCompatImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.keyboard_hide_icon;
      AppCompatImageView keyboardHideIcon = ViewBindings.findChildViewById(rootView, id);
      if (keyboardHideIcon == null) {
        break missingId;
      }

      id = R.id.keyboard_switch;
      AppCompatImageView keyboardSwitch = ViewBindings.findChildViewById(rootView, id);
      if (keyboardSwitch == null) {
        break missingId;
      }

      // style_type is the last required check, so its absence is only reported once every earlier
      // required view was found.
      id = R.id.style_type;
      TextView styleType = ViewBindings.findChildViewById(rootView, id);
      if (styleType == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout; any other type throws
      // ClassCastException here, after all lookups succeeded.
      return new FkSongPlayBinding((ConstraintLayout) rootView, back, chordList, collect, connect,
          cover2, drumEnd, drumFill, drumFillRadialView, drumFillStrokeView, drumOpenIcon,
          drumOpenLayout, drumPlayProgress, drumPlayRadialView, infoBg, keyAndBpmGroup, keyType,
          keyboardB, keyboardShowIcon, keyboardUnfoldIcon, keyboardView, keyboardViewGroup,
          levelLayout, levelText, line, lyricsList, more, moreSettings, playType, prepareSelectView,
          songBpm, songInfoIcon, songInfoLayoutBinding, songTitle, styleSwitch, styleTypeIcon,
          testFailed, testSuc, titleLayout, v5, viewI, viewS, viewT0, like, topBar, settings, info,
              keyboardHideIcon, keyboardSwitch, styleType);
    }
    // Example: if chord_list and more are both absent, the block stops at chord_list, which is
    // checked second, so only that id is reported, in the package:id/chord_list form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    // Only required views reach this throw; the type is always NullPointerException, whichever
    // view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
