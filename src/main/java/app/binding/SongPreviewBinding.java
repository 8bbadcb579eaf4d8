/*
 * Gives typed access to the twenty-two required children of the activity_fk_song_preview layout.
 * Among them are list views, keyboard views and icons, text views and buttons, a ConstraintLayout
 * Group, and an included title bar kept as a TitleBarBinding2. Either inflate overload builds the
 * tree and passes its root to bind. bind checks each child in alphabetical order of id and throws
 * a NullPointerException naming the first missing one. When all are present, it returns one
 * binding around a ConstraintLayout root, so callers can rely on every field being non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYConstraintLayout;
import com.garlavio.ui.views.YYLinearLayout;
import com.garlavio.views.MiniKeyboardView;
import com.garlavio.views.recycler.SnapRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SongPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SnapRecyclerView chordList;

  @NonNull
  public final LinearLayout countDownLayout;

  @NonNull
  public final View cover1;

  @NonNull
  public final View cover2;

  @NonNull
  public final YYButton keyType;

  @NonNull
  public final AppCompatImageView keyboardShowIcon;

  @NonNull
  public final AppCompatImageView keyboardUnfoldIcon;

  @NonNull
  public final MiniKeyboardView keyboardView;

  /**
   * A ConstraintLayout Group is a helper rather than a container: it applies its visibility to the
   * views it references, so changing its visibility changes theirs.
   */
  @NonNull
  public final Group keyboardViewGroup;

  @NonNull
  public final YYConstraintLayout levelLayout;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final RecyclerView lyricsList;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final View prepareSelectView;

  @NonNull
  public final YYLinearLayout setModeLayout;

  @NonNull
  public final YYButton songBpm;

  @NonNull
  public final LinearLayout songInfo;

  @NonNull
  public final TextView songTitle;

  /**
   * testFailed and testSuc are AppCompatTextView fields, whereas levelText and songTitle are plain
   * TextView fields; code that swaps the view classes in the layout must keep these types in step.
   */
  @NonNull
  public final AppCompatTextView testFailed;

  @NonNull
  public final AppCompatTextView testSuc;

  /**
   * Holds the binding of the included view with id title rather than a view; the title bar's
   * children are reached through it.
   */
  @NonNull
  public final TitleBarBinding2 title;

  @NonNull
  public final View v5;

  /**
   * Only stores the twenty-two references plus the root and does no lookups. The parameter order
   * must match the call in bind, because several neighbouring parameters share a type and a swap
   * would still compile.
   */
  public SongPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SnapRecyclerView chordList, @NonNull LinearLayout countDownLayout,
      @NonNull View cover1, @NonNull View cover2, @NonNull YYButton keyType,
      @NonNull AppCompatImageView keyboardShowIcon,
      @NonNull AppCompatImageView keyboardUnfoldIcon, @NonNull MiniKeyboardView keyboardView,
      @NonNull Group keyboardViewGroup, @NonNull YYConstraintLayout levelLayout,
      @NonNull TextView levelText, @NonNull RecyclerView lyricsList,
      @NonNull AppCompatImageView play, @NonNull View prepareSelectView,
      @NonNull YYLinearLayout setModeLayout, @NonNull YYButton songBpm,
      @NonNull LinearLayout songInfo, @NonNull TextView songTitle,
      @NonNull AppCompatTextView testFailed, @NonNull AppCompatTextView testSuc,
      @NonNull TitleBarBinding2 title, @NonNull View v5) {
    this.rootView = rootView;
    this.chordList = chordList;
    this.countDownLayout = countDownLayout;
    this.cover1 = cover1;
    this.cover2 = cover2;
    this.keyType = keyType;
    this.keyboardShowIcon = keyboardShowIcon;
    this.keyboardUnfoldIcon = keyboardUnfoldIcon;
    this.keyboardView = keyboardView;
    this.keyboardViewGroup = keyboardViewGroup;
    this.levelLayout = levelLayout;
    this.levelText = levelText;
    this.lyricsList = lyricsList;
    this.play = play;
    this.prepareSelectView = prepareSelectView;
    this.setModeLayout = setModeLayout;
    this.songBpm = songBpm;
    this.songInfo = songInfo;
    this.songTitle = songTitle;
    this.testFailed = testFailed;
    this.testSuc = testSuc;
    this.title = title;
    this.v5 = v5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SongPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left unattached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SongPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root for bind. A non-null parent
    // still supplies that root's layout parameters.
    View root = inflater.inflate(R.layout.activity_fk_song_preview, parent, false);
    // A true flag requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup is checked before the next begins, so an absent early child such as chord_list
    // ends bind at once. The later children are then never searched, and only that first id
    // reaches the message.
    missingId: {
      id = R.id.chord_list;
      SnapRecyclerView chordList = ViewBindings.findChildViewById(rootView, id);
      if (chordList == null) {
        break missingId;
      }

      id = R.id.count_down_layout;
      LinearLayout countDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (countDownLayout == null) {
        break missingId;
      }

      // The ids here are cover_1 and cover_2, with underscores, while the fields are cover1 and
      // cover2.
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

      id = R.id.key_type;
      YYButton keyType = ViewBindings.findChildViewById(rootView, id);
      if (keyType == null) {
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
      // The Group is found like any other child and is cast to Group by the generic lookup. If the
      // id belongs to a different view class, the lookup throws ClassCastException rather than
      // reaching the null check.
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

      id = R.id.lyrics_list;
      RecyclerView lyricsList = ViewBindings.findChildViewById(rootView, id);
      if (lyricsList == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.prepare_select_view;
      View prepareSelectView = ViewBindings.findChildViewById(rootView, id);
      if (prepareSelectView == null) {
        break missingId;
      }

      id = R.id.set_mode_layout;
      YYLinearLayout setModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (setModeLayout == null) {
        break missingId;
      }

      id = R.id.song_bpm;
      YYButton songBpm = ViewBindings.findChildViewById(rootView, id);
      if (songBpm == null) {
        break missingId;
      }

      id = R.id.song_info;
      LinearLayout songInfo = ViewBindings.findChildViewById(rootView, id);
      if (songInfo == null) {
        break missingId;
      }

      id = R.id.song_title;
      TextView songTitle = ViewBindings.findChildViewById(rootView, id);
      if (songTitle == null) {
        break missingId;
      }

      id = R.id.test_failed;
      AppCompatTextView testFailed = ViewBindings.findChildViewById(rootView, id);
      if (testFailed == null) {
        break missingId;
      }

      id = R.id.test_suc;
      AppCompatTextView testSuc = ViewBindings.findChildViewById(rootView, id);
      if (testSuc == null) {
        break missingId;
      }

      id = R.id.title;
      // Found as a plain View because it is the root of an included layout, wrapped on the next
      // step.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Wrapped only after the null check, so TitleBarBinding2.bind always receives a found view.
      TitleBarBinding2 binding_title = TitleBarBinding2.bind(title);

      id = R.id.v5;
      View v5 = ViewBindings.findChildViewById(rootView, id);
      if (v5 == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root handed to bind is not a ConstraintLayout. The
      // arguments follow the constructor's parameter order, not the lookup order.
      return new SongPreviewBinding((ConstraintLayout) rootView, chordList, countDownLayout, cover1,
          cover2, keyType, keyboardShowIcon, keyboardUnfoldIcon, keyboardView, keyboardViewGroup,
          levelLayout, levelText, lyricsList, play, prepareSelectView, setModeLayout, songBpm,
          songInfo, songTitle, testFailed, testSuc, binding_title, v5);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName turns
    // it into the full resource name, which is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
