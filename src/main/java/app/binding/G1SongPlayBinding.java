/*
 * Gives typed access to the views of the activity_g1_song_play_new layout. Both inflate methods
 * inflate that layout and pass the root to bind. bind finds each child by id, turns the
 * chord_lottie_layout, lyric_lottie_layout and song_info_layout views into nested bindings, and
 * passes everything to the constructor in one positional call. A missing view aborts bind with an
 * exception naming its id, except for four optional views: lineView, v5View, barrier and
 * vt0Layout. bind looks these up without that check, so they can be null and callers must test
 * them before use.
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

import com.airbnb.lottie.LottieAnimationView;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYLinearLayout;
import com.garlavio.views.recycler.SnapRecyclerView;

/**
 * Every field is final and set only by the constructor, so an instance refers to the same view
 * objects for its whole life.
 */
public final class G1SongPlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backButton;

  /**
   * This is a SnapRecyclerView from the app's views package rather than a plain RecyclerView,
   * unlike lyricsList below.
   */
  @NonNull
  public final SnapRecyclerView chordList;

  /**
   * This holds a ChordLottieBinding built from the view with id chord_lottie_layout, not that view
   * itself; reach its children through this object.
   */
  @NonNull
  public final ChordLottieBinding chordLottieLayout;

  @NonNull
  public final AppCompatImageView collectButton;

  @NonNull
  public final YYButton connectButton;

  @NonNull
  public final View coverView;

  @NonNull
  public final View firstInLayout;

  @NonNull
  public final View infoBackground;

  /**
   * Like swipeTipGroup, this is a ConstraintLayout Group. Setting its visibility shows or hides
   * all the views it references at once.
   */
  @NonNull
  public final Group keyAndBpmGroup;

  @NonNull
  public final YYButton keyTypeButton;

  /**
   * This is a Lottie animation view, found by id lead_in_line_anim_view like any other child.
   */
  @NonNull
  public final LottieAnimationView leadInLineAnimView;

  @NonNull
  public final YYLinearLayout leadSingLayout;

  @NonNull
  public final TextView leadSingText;

  /**
   * This is null when the layout has no view with id line. bind does not throw for it as it does
   * for the non-null fields.
   */
  @Nullable
  public final View lineView;

  /**
   * Despite its name, this holds a SwipeTipBinding wrapped around the view with id
   * lyric_lottie_layout.
   */
  @NonNull
  public final SwipeTipBinding lyricLottieLayout;

  @NonNull
  public final View lyricScrollCoverView;

  @NonNull
  public final RecyclerView lyricsList;

  @NonNull
  public final AppCompatImageView moreButton;

  @NonNull
  public final AppCompatImageView moreSettingsButton;

  @NonNull
  public final AppCompatImageView pausePlayButton;

  @NonNull
  public final YYButton playTypeButton;

  @NonNull
  public final View prepareSelectView;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView scoreLabel;

  @NonNull
  public final YYButton songBpmButton;

  @NonNull
  public final AppCompatImageView songInfoIcon;

  /**
   * This is a nested SongInfoBinding built from the view with id song_info_layout; it is not a
   * view.
   */
  @NonNull
  public final SongInfoBinding songInfoLayout;

  @NonNull
  public final TextView songTitle;

  @NonNull
  public final View swipeActionView;

  @NonNull
  public final Group swipeTipGroup;

  @NonNull
  public final AppCompatTextView testFailedText;

  @NonNull
  public final AppCompatTextView testSucText;

  @NonNull
  public final TextView v0Text;

  /**
   * This is null when the layout has no view with id v5, because bind looks it up without the
   * missing-view check.
   */
  @Nullable
  public final View v5View;

  /**
   * This is a ConstraintLayout Barrier found by id v_b. It positions against the views it
   * references and draws nothing. Its constructor parameter is named vB and it can be null.
   */
  @Nullable
  public final Barrier barrier;

  /**
   * The constructor parameters vG, vI and vS fill vgImage, viLayout and spaceView, so match fields
   * to parameters by position, not by name.
   */
  @NonNull
  public final ImageView vgImage;

  @NonNull
  public final ConstraintLayout viLayout;

  @NonNull
  public final Space spaceView;

  /**
   * This comes from the parameter vt0 and id v_t_0, and it is null when that view is absent.
   */
  @Nullable
  public final LinearLayout vt0Layout;

  /**
   * Takes one argument per field in field order and stores each one without checks. bind's call
   * depends on this exact order. Many arguments share types such as View, TextView and
   * AppCompatImageView, so a reordering would still compile and bind the wrong views.
   */
  public G1SongPlayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull SnapRecyclerView chordList, @NonNull ChordLottieBinding chordLottieLayout,
      @NonNull AppCompatImageView collectButton, @NonNull YYButton connectButton,
      @NonNull View coverView, @NonNull View firstInLayout, @NonNull View infoBackground,
      @NonNull Group keyAndBpmGroup, @NonNull YYButton keyTypeButton,
      @NonNull LottieAnimationView leadInLineAnimView, @NonNull YYLinearLayout leadSingLayout,
      @NonNull TextView leadSingText, @Nullable View lineView,
      @NonNull SwipeTipBinding lyricLottieLayout, @NonNull View lyricScrollCoverView,
      @NonNull RecyclerView lyricsList, @NonNull AppCompatImageView moreButton,
      @NonNull AppCompatImageView moreSettingsButton, @NonNull AppCompatImageView pausePlayButton,
      @NonNull YYButton playTypeButton, @NonNull View prepareSelectView,
      @NonNull TextView scoreText, @NonNull TextView scoreLabel, @NonNull YYButton songBpmButton,
      @NonNull AppCompatImageView songInfoIcon, @NonNull SongInfoBinding songInfoLayout,
      @NonNull TextView songTitle, @NonNull View swipeActionView, @NonNull Group swipeTipGroup,
      @NonNull AppCompatTextView testFailedText, @NonNull AppCompatTextView testSucText,
      @NonNull TextView v0Text, @Nullable View v5View, @Nullable Barrier vB,
      @NonNull ImageView vG, @NonNull ConstraintLayout vI, @NonNull Space vS,
      @Nullable LinearLayout vt0) {
    this.rootLayout = rootView;
    this.backButton = backButton;
    this.chordList = chordList;
    this.chordLottieLayout = chordLottieLayout;
    this.collectButton = collectButton;
    this.connectButton = connectButton;
    this.coverView = coverView;
    this.firstInLayout = firstInLayout;
    this.infoBackground = infoBackground;
    this.keyAndBpmGroup = keyAndBpmGroup;
    this.keyTypeButton = keyTypeButton;
    this.leadInLineAnimView = leadInLineAnimView;
    this.leadSingLayout = leadSingLayout;
    this.leadSingText = leadSingText;
    this.lineView = lineView;
    this.lyricLottieLayout = lyricLottieLayout;
    this.lyricScrollCoverView = lyricScrollCoverView;
    this.lyricsList = lyricsList;
    this.moreButton = moreButton;
    this.moreSettingsButton = moreSettingsButton;
    this.pausePlayButton = pausePlayButton;
    this.playTypeButton = playTypeButton;
    this.prepareSelectView = prepareSelectView;
    this.scoreText = scoreText;
    this.scoreLabel = scoreLabel;
    this.songBpmButton = songBpmButton;
    this.songInfoIcon = songInfoIcon;
    this.songInfoLayout = songInfoLayout;
    this.songTitle = songTitle;
    this.swipeActionView = swipeActionView;
    this.swipeTipGroup = swipeTipGroup;
    this.testFailedText = testFailedText;
    this.testSucText = testSucText;
    this.v0Text = v0Text;
    this.v5View = v5View;
    this.barrier = vB;
    this.vgImage = vG;
    this.viLayout = vI;
    this.spaceView = vS;
    this.vt0Layout = vt0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root ConstraintLayout on every call.
    return rootLayout;
  }

  @NonNull
  public static G1SongPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() itself and the root gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static G1SongPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root and not the parent. The
    // parent is still passed so the inflater can build layout params for the root. Attaching is
    // done by the addView below.
    View root = inflater.inflate(R.layout.activity_g1_song_play_new, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static G1SongPlayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Any required lookup that returns null breaks to the throw after this block. Because the
    // order is fixed, the reported id is the first missing one in this sequence.
    missingId: {
      // Several ids differ from their field names: back, collect, connect, cover_2, info_bg,
      // key_type, more, score_lab and test_suc. When tracing a field into the layout, search by
      // the id used here, not by the field name.
      id = R.id.back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.chord_list;
      SnapRecyclerView chordList = ViewBindings.findChildViewById(rootView, id);
      if (chordList == null) {
        break missingId;
      }

      id = R.id.chord_lottie_layout;
      // This is found as a plain View and then wrapped by ChordLottieBinding.bind. An exception
      // from that call passes straight out of this method.
      View chordLottieLayout = ViewBindings.findChildViewById(rootView, id);
      if (chordLottieLayout == null) {
        break missingId;
      }
      ChordLottieBinding binding_chordLottieLayout = ChordLottieBinding.bind(chordLottieLayout);

      id = R.id.collect;
      AppCompatImageView collectButton = ViewBindings.findChildViewById(rootView, id);
      if (collectButton == null) {
        break missingId;
      }

      id = R.id.connect;
      YYButton connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.cover_2;
      View coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.first_in_layout;
      View firstInLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInLayout == null) {
        break missingId;
      }

      id = R.id.info_bg;
      View infoBackground = ViewBindings.findChildViewById(rootView, id);
      if (infoBackground == null) {
        break missingId;
      }

      id = R.id.key_and_bpm_group;
      Group keyAndBpmGroup = ViewBindings.findChildViewById(rootView, id);
      if (keyAndBpmGroup == null) {
        break missingId;
      }

      id = R.id.key_type;
      YYButton keyTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (keyTypeButton == null) {
        break missingId;
      }

      id = R.id.lead_in_line_anim_view;
      LottieAnimationView leadInLineAnimView = ViewBindings.findChildViewById(rootView, id);
      if (leadInLineAnimView == null) {
        break missingId;
      }

      id = R.id.lead_sing_layout;
      YYLinearLayout leadSingLayout = ViewBindings.findChildViewById(rootView, id);
      if (leadSingLayout == null) {
        break missingId;
      }

      id = R.id.lead_sing_text;
      TextView leadSingText = ViewBindings.findChildViewById(rootView, id);
      if (leadSingText == null) {
        break missingId;
      }

      // Optional view; may be null.
      View lineView = ViewBindings.findChildViewById(rootView, R.id.line);

      // The optional line lookup before this step leaves id unchanged, so id still holds
      // lead_sing_text until this assignment. An optional view can never be the one named in the
      // exception.
      id = R.id.lyric_lottie_layout;
      View lyricLottieLayout = ViewBindings.findChildViewById(rootView, id);
      if (lyricLottieLayout == null) {
        break missingId;
      }
      // The nested binding type here is SwipeTipBinding, even though the id and field name say
      // lottie.
      SwipeTipBinding binding_lyricLottieLayout = SwipeTipBinding.bind(lyricLottieLayout);

      id = R.id.lyric_scroll_cover_view;
      View lyricScrollCoverView = ViewBindings.findChildViewById(rootView, id);
      if (lyricScrollCoverView == null) {
        break missingId;
      }

      // This is a plain RecyclerView, unlike chordList's SnapRecyclerView.
      id = R.id.lyrics_list;
      RecyclerView lyricsList = ViewBindings.findChildViewById(rootView, id);
      if (lyricsList == null) {
        break missingId;
      }

      id = R.id.more;
      AppCompatImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.more_settings;
      AppCompatImageView moreSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (moreSettingsButton == null) {
        break missingId;
      }

      id = R.id.pause_play;
      AppCompatImageView pausePlayButton = ViewBindings.findChildViewById(rootView, id);
      if (pausePlayButton == null) {
        break missingId;
      }

      id = R.id.play_type;
      YYButton playTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (playTypeButton == null) {
        break missingId;
      }

      id = R.id.prepare_select_view;
      View prepareSelectView = ViewBindings.findChildViewById(rootView, id);
      if (prepareSelectView == null) {
        break missingId;
      }

      id = R.id.score;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      // The id score_lab fills the field scoreLabel, while the id score fills scoreText above.
      id = R.id.score_lab;
      TextView scoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (scoreLabel == null) {
        break missingId;
      }

      id = R.id.song_bpm;
      YYButton songBpmButton = ViewBindings.findChildViewById(rootView, id);
      if (songBpmButton == null) {
        break missingId;
      }

      id = R.id.song_info_icon;
      AppCompatImageView songInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (songInfoIcon == null) {
        break missingId;
      }

      id = R.id.song_info_layout;
      View songInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (songInfoLayout == null) {
        break missingId;
      }
      // Builds the nested binding that the songInfoLayout field holds; the view found on the line
      // above is not kept.
      SongInfoBinding binding_songInfoLayout = SongInfoBinding.bind(songInfoLayout);

      id = R.id.song_title;
      TextView songTitle = ViewBindings.findChildViewById(rootView, id);
      if (songTitle == null) {
        break missingId;
      }

      id = R.id.swipe_action_view;
      View swipeActionView = ViewBindings.findChildViewById(rootView, id);
      if (swipeActionView == null) {
        break missingId;
      }

      id = R.id.swipe_tip_group;
      Group swipeTipGroup = ViewBindings.findChildViewById(rootView, id);
      if (swipeTipGroup == null) {
        break missingId;
      }

      id = R.id.test_failed;
      AppCompatTextView testFailedText = ViewBindings.findChildViewById(rootView, id);
      if (testFailedText == null) {
        break missingId;
      }

      // The id test_suc fills testSucText, the counterpart of testFailedText from test_failed.
      id = R.id.test_suc;
      AppCompatTextView testSucText = ViewBindings.findChildViewById(rootView, id);
      if (testSucText == null) {
        break missingId;
      }

      id = R.id.v_0;
      TextView v0Text = ViewBindings.findChildViewById(rootView, id);
      if (v0Text == null) {
        break missingId;
      }

      // Optional views; may be null.
      View v5View = ViewBindings.findChildViewById(rootView, R.id.v5);
      // Like v5View just above, v_b is looked up without assigning id or breaking. If it is
      // absent, barrier stays null and bind goes on to the next required view.
      Barrier vB = ViewBindings.findChildViewById(rootView, R.id.v_b);

      // From here the ids v_g, v_i and v_s are required again; a missing one breaks out with its
      // own id.
      id = R.id.v_g;
      ImageView vG = ViewBindings.findChildViewById(rootView, id);
      if (vG == null) {
        break missingId;
      }

      id = R.id.v_i;
      ConstraintLayout vI = ViewBindings.findChildViewById(rootView, id);
      if (vI == null) {
        break missingId;
      }

      // This is an android.widget.Space, found by id v_s and stored in spaceView.
      id = R.id.v_s;
      Space vS = ViewBindings.findChildViewById(rootView, id);
      if (vS == null) {
        break missingId;
      }

      // Optional view; may be null.
      LinearLayout vt0 = ViewBindings.findChildViewById(rootView, R.id.v_t_0);

      // This line runs only after every required lookup succeeded; the four optional values may
      // still be null. The cast requires the layout's root to be a ConstraintLayout and throws
      // ClassCastException for any other root type.
      return new G1SongPlayBinding((ConstraintLayout) rootView, backButton, chordList,
          binding_chordLottieLayout, collectButton, connectButton, coverView, firstInLayout,
          infoBackground, keyAndBpmGroup, keyTypeButton, leadInLineAnimView, leadSingLayout,
          leadSingText, lineView, binding_lyricLottieLayout, lyricScrollCoverView, lyricsList,
          moreButton, moreSettingsButton, pausePlayButton, playTypeButton, prepareSelectView,
          scoreText, scoreLabel, songBpmButton, songInfoIcon, binding_songInfoLayout, songTitle,
          swipeActionView, swipeTipGroup, testFailedText, testSucText, v0Text, v5View, vB, vG, vI,
          vS, vt0);
    }
    // getResourceName gives the full package:type/entry name of the missing id, which the message
    // then shows.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps a binding with an absent required view from reaching callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
