/*
 * Injection call a generated component makes for FKCreationSongChordEditActivity.
 */
package injection.flowkey;

import com.garlavio.flowkey.songs.pages.FKCreationSongChordEditActivity;

public interface FKCreationSongChordEditActivityInjector {

  void injectFKCreationSongChordEditActivity(FKCreationSongChordEditActivity activity);
}
