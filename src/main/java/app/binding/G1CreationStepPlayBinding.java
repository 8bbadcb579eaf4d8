/*
 * Binds the activity_g1_creation_step_play layout into one object with twenty-seven view fields
 * besides rootView; twenty-five are required and two may be null. Plain views are stored as found,
 * while eight sub-views are wrapped by their own binding classes' bind methods, so callers reach
 * those parts through fields such as titleBar. inflate creates the tree and passes it to bind.
 * bind checks each required id in the declared order and throws a NullPointerException naming the
 * first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class G1CreationStepPlayBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout actionLayout;

  public final LinearLayout bassStateLayout;

  public final SwitchCompat bassSwitch;

  /**
   * Each of the four ImageTopButtonBinding fields is built from a different view found under its
   * own id, so each wraps a separate part of the tree.
   */
  public final ImageTopButtonBinding changeOrientationRow;

  public final TabsItemBinding chordKeyTypeLayout;

  public final AppCompatImageView collect;

  public final LinearLayout countDownLayout;

  /**
   * cover0 to cover2, prepareSelectView and v0View are kept as plain View, so only View methods
   * are available on them without a cast.
   */
  public final View cover0;

  public final View cover1;

  public final View cover2;

  public final RecyclerView lyricsList;

  public final LinearLayout metronomeStateLayout;

  public final SwitchCompat metronomeSwitch;

  public final AppCompatImageView more;

  public final TabsItemBinding natationStyleLayout;

  public final AppCompatImageView playButton;

  public final View prepareSelectView;

  public final ImageTopButtonBinding presetRow;

  public final ImageTopButtonBinding restartRow;

  public final LinearLayout settingLayout;

  public final SongDetailBinding songInfoLayout;

  /**
   * testFailedText and testSucText may be null when the layout lacks them, so callers must
   * null-check them; every other field is non-null once bind has built the object.
   */
  public final AppCompatTextView testFailedText;

  public final AppCompatTextView testSucText;

  public final TitleBarBinding2 titleBar;

  public final ImageTopButtonBinding trackRow;

  public final LinearLayout trackSettingLayout;

  public final View v0View;

  /**
   * Takes every view in field order and stores it unchanged; it does no null checks, so only bind
   * enforces the required ones.
   */
  public G1CreationStepPlayBinding(ConstraintLayout rootView,
      ConstraintLayout actionLayout, LinearLayout bassStateLayout,
      SwitchCompat bassSwitch, ImageTopButtonBinding changeOrientationRow,
      TabsItemBinding chordKeyTypeLayout, AppCompatImageView collect,
      LinearLayout countDownLayout, View cover0, View cover1,
      View cover2, RecyclerView lyricsList,
      LinearLayout metronomeStateLayout, SwitchCompat metronomeSwitch,
      AppCompatImageView more, TabsItemBinding natationStyleLayout,
      AppCompatImageView playButton, View prepareSelectView,
      ImageTopButtonBinding presetRow, ImageTopButtonBinding restartRow,
      LinearLayout settingLayout, SongDetailBinding songInfoLayout,
      AppCompatTextView testFailedText, AppCompatTextView testSucText,
      TitleBarBinding2 titleBar, ImageTopButtonBinding trackRow,
      LinearLayout trackSettingLayout, View v0View) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.bassStateLayout = bassStateLayout;
    this.bassSwitch = bassSwitch;
    this.changeOrientationRow = changeOrientationRow;
    this.chordKeyTypeLayout = chordKeyTypeLayout;
    this.collect = collect;
    this.countDownLayout = countDownLayout;
    this.cover0 = cover0;
    this.cover1 = cover1;
    this.cover2 = cover2;
    this.lyricsList = lyricsList;
    this.metronomeStateLayout = metronomeStateLayout;
    this.metronomeSwitch = metronomeSwitch;
    this.more = more;
    this.natationStyleLayout = natationStyleLayout;
    this.playButton = playButton;
    this.prepareSelectView = prepareSelectView;
    this.presetRow = presetRow;
    this.restartRow = restartRow;
    this.settingLayout = settingLayout;
    this.songInfoLayout = songInfoLayout;
    this.testFailedText = testFailedText;
    this.testSucText = testSucText;
    this.titleBar = titleBar;
    this.trackRow = trackRow;
    this.trackSettingLayout = trackSettingLayout;
    this.v0View = v0View;
  }

  /**
   * Returns the root with its concrete ConstraintLayout type, so callers need no cast to use
   * layout-specific methods.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout parameters are not resolved against any
   * container, and the caller is responsible for adding getRoot() to a window or container.
   */
  public static G1CreationStepPlayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static G1CreationStepPlayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards; with attachToParent
    // true, parent must be non-null or the addView call fails.
    View root = inflater.inflate(R.layout.activity_g1_creation_step_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for each required id in turn. id is read only on the failure path, which is why every
   * required lookup assigns it before searching.
   */
  public static G1CreationStepPlayBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.action_layout;
      ConstraintLayout actionLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.bass_state_layout;
      LinearLayout bassStateLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bassStateLayout == null) {
        break missingId;
      }

      id = R.id.bass_switch;
      SwitchCompat bassSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (bassSwitch == null) {
        break missingId;
      }

      // The raw view of a nested section is null-checked here and only then passed to
      // ImageTopButtonBinding.bind, so a missing container is reported under this layout's id.
      id = R.id.change_orientation_layout;
      View changeOrientationView = ViewBindings.findChildViewById(rootView, id);
      if (changeOrientationView == null) {
        break missingId;
      }
      ImageTopButtonBinding changeOrientationRow = ImageTopButtonBinding.bind(changeOrientationView);

      id = R.id.chord_key_type_layout;
      View chordKeyTypeView = ViewBindings.findChildViewById(rootView, id);
      if (chordKeyTypeView == null) {
        break missingId;
      }
      // chordKeyTypeLayout and natationStyleLayout share the TabsItemBinding type but are found
      // under different ids, so each wraps its own view.
      TabsItemBinding chordKeyTypeLayout = TabsItemBinding.bind(chordKeyTypeView);

      id = R.id.collect;
      AppCompatImageView collect = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.count_down_layout;
      LinearLayout countDownLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (countDownLayout == null) {
        break missingId;
      }

      id = R.id.cover_0;
      View cover0 = ViewBindings.findChildViewById(rootView, id);
      if (cover0 == null) {
        break missingId;
      }

      id = R.id.cover_1;
      View cover1 = ViewBindings.findChildViewById(rootView, id);
      if (cover1 == null) {
        break missingId;
      }

      id = R.id.cover_2;
      View cover2 = ViewBindings.findChildViewById(rootView, id);
      if (cover2 == null) {
        break missingId;
      }

      id = R.id.lyrics_list;
      RecyclerView lyricsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (lyricsList == null) {
        break missingId;
      }

      id = R.id.metronome_state_layout;
      LinearLayout metronomeStateLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (metronomeStateLayout == null) {
        break missingId;
      }

      id = R.id.metronome_switch;
      SwitchCompat metronomeSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (metronomeSwitch == null) {
        break missingId;
      }

      id = R.id.more;
      AppCompatImageView more = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.natation_style_layout;
      View natationStyleView = ViewBindings.findChildViewById(rootView, id);
      if (natationStyleView == null) {
        break missingId;
      }
      TabsItemBinding natationStyleLayout = TabsItemBinding.bind(natationStyleView);

      // The field is named playButton while its id is R.id.play; the id, not the field name, is
      // what must exist in the layout.
      id = R.id.play;
      AppCompatImageView playButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.prepare_select_view;
      View prepareSelectView = ViewBindings.findChildViewById(rootView, id);
      if (prepareSelectView == null) {
        break missingId;
      }

      id = R.id.preset_layout;
      View presetView = ViewBindings.findChildViewById(rootView, id);
      if (presetView == null) {
        break missingId;
      }
      ImageTopButtonBinding presetRow = ImageTopButtonBinding.bind(presetView);

      id = R.id.restart_layout;
      View restartView = ViewBindings.findChildViewById(rootView, id);
      if (restartView == null) {
        break missingId;
      }
      ImageTopButtonBinding restartRow = ImageTopButtonBinding.bind(restartView);

      id = R.id.setting_layout;
      LinearLayout settingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.song_info_layout;
      View songInfoView = ViewBindings.findChildViewById(rootView, id);
      if (songInfoView == null) {
        break missingId;
      }
      SongDetailBinding songInfoLayout = SongDetailBinding.bind(songInfoView);

      // Not required; may be null.
      AppCompatTextView testFailedText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.test_failed);
      // These two optional lookups leave id untouched, so an error message never names test_failed
      // or test_suc, and a missing one is simply stored as null.
      AppCompatTextView testSucText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.test_suc);

      id = R.id.title;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      TitleBarBinding2 titleBar = TitleBarBinding2.bind(titleView);

      id = R.id.track_layout;
      View trackView = ViewBindings.findChildViewById(rootView, id);
      if (trackView == null) {
        break missingId;
      }
      ImageTopButtonBinding trackRow = ImageTopButtonBinding.bind(trackView);

      id = R.id.track_setting_layout;
      LinearLayout trackSettingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (trackSettingLayout == null) {
        break missingId;
      }

      // v0 is the last required lookup, so it is reported only when every earlier required id was
      // found.
      id = R.id.v0;
      View v0View = ViewBindings.findChildViewById(rootView, id);
      if (v0View == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. The cast assumes the inflated root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new G1CreationStepPlayBinding((ConstraintLayout) rootView, actionLayout,
          bassStateLayout, bassSwitch, changeOrientationRow, chordKeyTypeLayout, collect,
          countDownLayout, cover0, cover1, cover2, lyricsList, metronomeStateLayout,
          metronomeSwitch, more, natationStyleLayout, playButton, prepareSelectView,
          presetRow, restartRow, settingLayout, songInfoLayout, testFailedText, testSucText, titleBar,
          trackRow, trackSettingLayout, v0View);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; for
    // example, a missing lyrics list reports the name of R.id.lyrics_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
