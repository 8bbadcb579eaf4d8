/*
 * Injection call a generated component makes for FKSongPreviewActivity.
 */
package injection.flowkey;

import com.garlavio.flowkey.songs.pages.FKSongPreviewActivity;

public interface FKSongPreviewActivityInjector {

  void injectFKSongPreviewActivity(FKSongPreviewActivity activity);
}
