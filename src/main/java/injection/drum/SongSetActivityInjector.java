/*
 * Injection call a generated component makes for SongSetActivity.
 */
package injection.drum;

import com.garlavio.drum.songs.pages.SongSetActivity;

public interface SongSetActivityInjector {

  void injectSongSetActivity(SongSetActivity activity);
}
