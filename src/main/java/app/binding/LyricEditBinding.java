/*
 * Gives typed access to the activity_lyric_edit layout: a PasteEditText for the lyric, a TextView
 * for the song title, and a nested TitleBinding for the title view. bind resolves lyric_text,
 * song_title and title in order. Only after all three are found is the title view wrapped with
 * TitleBinding.bind and the binding built. The one-argument inflate supplies a null parent and no
 * attach before reaching the same path.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.views.PasteEditText;

/**
 * 歌词编辑
 */
public final class LyricEditBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final PasteEditText lyricText;
    public final TextView songTitle;
    public final TitleBinding title;

    public LyricEditBinding(ConstraintLayout rootView, PasteEditText lyricText, TextView songTitle, TitleBinding title) {
        this.rootView = rootView;
        this.lyricText = lyricText;
        this.songTitle = songTitle;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * A null from any lookup skips the remaining checks, and id then names the view that was
     * missing.
     */
    public static LyricEditBinding bind(View rootView) {
        int id = R.id.lyric_text;
        PasteEditText lyricText = (PasteEditText) ViewBindings.findChildViewById(rootView, R.id.lyric_text);
        if (lyricText != null) {
            id = R.id.song_title;
            TextView songTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.song_title);
            if (songTitle != null) {
                id = R.id.title;
                View titleView = ViewBindings.findChildViewById(rootView, R.id.title);
                if (titleView != null) {
                    // TitleBinding.bind runs inside the constructor call, after every lookup here
                    // has passed. Any failure it raises therefore comes only after this method's
                    // own missing-view checks.
                    return new LyricEditBinding((ConstraintLayout) rootView, lyricText, songTitle, TitleBinding.bind(titleView));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * This overload passes a null parent with attach set to false, the only combination under
     * which a null parent cannot reach addView.
     */
    public static LyricEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LyricEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout params and is never attached through
        // it; the addView below is the sole attach path.
        View inflate = inflater.inflate(R.layout.activity_lyric_edit, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
