/*
 * Entry point through which a component injects a DrumSongsHistoryActivity.
 */
package app.course;

import com.garlavio.drum.pages.DrumSongsHistoryActivity;

public interface DrumSongsHistoryActivityInjector {
   void inject(DrumSongsHistoryActivity activity);
}
