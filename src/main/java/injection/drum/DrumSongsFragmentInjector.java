/*
 * Injection call that InjectedFragment makes on its generated component for DrumSongsFragment.
 */
package injection.drum;

import com.garlavio.drum.songs.pages.DrumSongsFragment;

public interface DrumSongsFragmentInjector {

  void injectDrumSongsFragment(DrumSongsFragment fragment);
}
