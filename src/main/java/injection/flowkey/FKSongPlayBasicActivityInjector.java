/*
 * Injection call a generated component makes for FKSongPlayBasicActivity.
 */
package injection.flowkey;

import com.garlavio.flowkey.songs.pages.FKSongPlayBasicActivity;

public interface FKSongPlayBasicActivityInjector {

  void injectFKSongPlayBasicActivity(FKSongPlayBasicActivity activity);
}
