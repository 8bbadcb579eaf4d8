/*
 * Declares one injection method that receives a G1PresetEditActivity3 instance.
 */
package app.callback2;

import com.garlavio.g1.preset.pages.G1PresetEditActivity3;

public interface PresetEditActivityInjector {
   void inject(G1PresetEditActivity3 activity);
}
