/*
 * Injection call a generated component makes for FKSongPlayActivity.
 */
package injection.flowkey;

import com.garlavio.flowkey.songs.pages.FKSongPlayActivity;

public interface FKSongPlayActivityInjector {

  void injectFKSongPlayActivity(FKSongPlayActivity activity);
}
