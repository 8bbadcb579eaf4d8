package app.callback;

import com.garlavio.data.ChordLyricChar;
import com.garlavio.data.ChordLyricLine;

/**
 * Called by the chord line adapter when a char of a line is tapped; selecting is true while a
 * range of lines is being selected.
 */
public interface CharCallback {
    void onCharClicked(ChordLyricLine line, ChordLyricChar lyricChar, int charIndex, boolean selecting);
}
