/*
 * Entry point through which a component injects a DrumSongActivity.
 */
package app.course;

import com.garlavio.drum.pages.DrumSongActivity;

public interface DrumSongActivityInjector {
   void inject(DrumSongActivity activity);
}
