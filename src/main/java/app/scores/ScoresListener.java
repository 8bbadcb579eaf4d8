/*
 * Single-method callback interface that receives a ScoresActivity instance.
 */
package app.scores;

import com.garlavio.library.pages.ScoresActivity;

public interface ScoresListener {
    void onScoresReady(final ScoresActivity activity);
}
