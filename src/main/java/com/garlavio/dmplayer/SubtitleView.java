package com.garlavio.dmplayer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

/**
 * Shows the text of the current subtitle cues under the player's render view, one cue per line.
 */
public final class SubtitleView extends AppCompatTextView {

    public SubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFontSize(int unit, float size) {
        setTextSize(unit, size);
    }

    /**
     * An empty list clears the shown text.
     */
    public void setCues(List<Cue> cues) {
        StringBuilder text = new StringBuilder();
        for (Cue cue : cues) {
            if (cue.text == null) {
                continue;
            }
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(cue.text);
        }
        setText(text);
    }
}
