/*
 * Binds the views of the creation edit preview layout to typed final fields. inflate builds the
 * layout and passes its root to bind. bind resolves 16 ids one after another, turns the included
 * title layout into a TitleBinding, and builds the instance only when all of them are found.
 * Otherwise it throws, naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYLinearLayout;
import com.garlavio.views.recycler.SnapRecyclerView;

public final class G1CreationEditPreviewBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final SnapRecyclerView chordList;
    public final LinearLayout countDownLayout;
    public final View cover1;
    public final View cover2;
    public final YYButton keyType;
    public final RecyclerView lyricsList;
    public final YYLinearLayout setModeLayout;
    public final AppCompatImageView playButton;
    public final View prepareSelectView;
    public final YYButton songBpm;
    /**
     * Filled from the view with id v5; the constructor receives it under that name.
     */
    public final View bottomPanel;
    public final LinearLayout songInfo;
    public final TextView songTitle;
    public final AppCompatTextView testFailed;
    public final AppCompatTextView testSuccess;
    /**
     * Bound from the include whose id is title, not title_layout as in the other screens.
     */
    public final TitleBinding titleLayout;

    /**
     * The last parameter, v5, is stored in bottomPanel; the argument order must match the call in
     * bind, because several neighbouring parameters share the type View.
     */
    public G1CreationEditPreviewBinding(
            ConstraintLayout rootLayout, SnapRecyclerView chordList, LinearLayout countDownLayout,
            View cover1, View cover2, YYButton keyType, RecyclerView lyricsList,
            AppCompatImageView playButton, View prepareSelectView, YYLinearLayout setModeLayout,
            YYButton songBpm, LinearLayout songInfo, TextView songTitle,
            AppCompatTextView testFailed, AppCompatTextView testSuccess,
            TitleBinding titleLayout, View v5) {
        this.rootLayout = rootLayout;
        this.chordList = chordList;
        this.countDownLayout = countDownLayout;
        this.cover1 = cover1;
        this.cover2 = cover2;
        this.keyType = keyType;
        this.lyricsList = lyricsList;
        this.playButton = playButton;
        this.prepareSelectView = prepareSelectView;
        this.setModeLayout = setModeLayout;
        this.songBpm = songBpm;
        this.songInfo = songInfo;
        this.songTitle = songTitle;
        this.testFailed = testFailed;
        this.testSuccess = testSuccess;
        this.titleLayout = titleLayout;
        this.bottomPanel = v5;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static  G1CreationEditPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return G1CreationEditPreviewBinding.inflate(inflater, null, false);
    }
    /**
     * parent is used for layout params and, when attachToParent is true, for addView, so it must
     * be non-null in that case.
     */
    public static  G1CreationEditPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_g1_creation_edit_preview4_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return G1CreationEditPreviewBinding.bind(root);
    }

    /**
     * Looks up ids in ascending name order, from chord_list to v5, and stops at the first one that
     * is absent. Some field names differ from their ids: play fills playButton and test_suc fills
     * testSuccess.
     */
    public static  G1CreationEditPreviewBinding bind(@NonNull View rootView) {
	    int id;
      id = R.id.chord_list;
      SnapRecyclerView chordList = (SnapRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (chordList != null) {
      id = R.id.count_down_layout;
      LinearLayout countDownLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (countDownLayout != null) {
      id = R.id.cover_1;
      // cover_1, cover_2 and prepare_select_view stay plain View, so any view class is accepted
      // for them.
      View cover1 = ViewBindings.findChildViewById(rootView, id);
      if (cover1 != null) {
      id = R.id.cover_2;
      View cover2 = ViewBindings.findChildViewById(rootView, id);
      if (cover2 != null) {
      id = R.id.key_type;
      YYButton keyType = (YYButton) ViewBindings.findChildViewById(rootView, id);
      if (keyType != null) {
      id = R.id.lyrics_list;
      RecyclerView lyricsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (lyricsList != null) {
      id = R.id.play;
      AppCompatImageView playButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (playButton != null) {
      id = R.id.prepare_select_view;
      View prepareSelectView = ViewBindings.findChildViewById(rootView, id);
      if (prepareSelectView != null) {
      id = R.id.set_mode_layout;
      YYLinearLayout setModeLayout = (YYLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (setModeLayout != null) {
      id = R.id.song_bpm;
      YYButton songBpm = (YYButton) ViewBindings.findChildViewById(rootView, id);
      if (songBpm != null) {
        id = R.id.song_info;
        LinearLayout songInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (songInfo != null) {
        id = R.id.song_title;
        TextView songTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (songTitle != null) {
      id = R.id.test_failed;
      AppCompatTextView testFailed = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (testFailed != null) {
      id = R.id.test_suc;
      AppCompatTextView testSuccess = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (testSuccess != null) {
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title != null) {
        TitleBinding binding_titleLayout = TitleBinding.bind(title);
      id = R.id.v5;
      View v5 = ViewBindings.findChildViewById(rootView, id);
      if (v5 != null) {

      // Reached only after all 16 lookups succeed; the unchecked cast requires rootView to be a
      // ConstraintLayout.
      return new G1CreationEditPreviewBinding(
          (ConstraintLayout) rootView, 
          chordList, countDownLayout, cover1, cover2, keyType, lyricsList, playButton, prepareSelectView, setModeLayout, songBpm, songInfo, songTitle, testFailed, testSuccess, binding_titleLayout, v5
      );
      }
      }
      }
      }
      }
      }
      }
      }
      }
      }
      }
      }
      }
      }
      }
      }
	    // id holds the lookup that returned null. For example, a missing song_bpm leaves id at
	    // R.id.song_bpm, so the message names song_bpm.
	    String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
