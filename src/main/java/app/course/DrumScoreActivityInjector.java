/*
 * Entry point through which a component injects a DrumScoreActivity.
 */
package app.course;

import com.garlavio.drum.pages.DrumScoreActivity;

public interface DrumScoreActivityInjector {
   void inject(DrumScoreActivity activity);
}
