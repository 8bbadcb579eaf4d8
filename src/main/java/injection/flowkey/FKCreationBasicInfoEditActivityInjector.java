/*
 * Injection call a generated component makes for FKCreationBasicInfoEditActivity.
 */
package injection.flowkey;

import com.garlavio.flowkey.songs.pages.FKCreationBasicInfoEditActivity;

public interface FKCreationBasicInfoEditActivityInjector {

  void injectFKCreationBasicInfoEditActivity(FKCreationBasicInfoEditActivity activity);
}
