/*
 * Declares one injection method that receives a DrumStyleListFragment instance.
 */
package app.callback2;

import com.garlavio.g1.preset.pages.DrumStyleListFragment;

public interface PresetFragmentInjector {
   void inject(DrumStyleListFragment fragment);
}
