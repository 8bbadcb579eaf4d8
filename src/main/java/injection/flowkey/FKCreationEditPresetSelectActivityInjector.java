/*
 * Injection call a generated component makes for FKCreationEditPresetSelectActivity instances.
 */
package injection.flowkey;

import com.garlavio.flowkey.songs.pages.FKCreationEditPresetSelectActivity;

public interface FKCreationEditPresetSelectActivityInjector {

  void injectFKCreationEditPresetSelectActivity(FKCreationEditPresetSelectActivity activity);
}
