/*
 * Declares one injection method that receives a G1EQActivity instance.
 */
package app.callback2;

import com.garlavio.g1.preset.pages.G1EQActivity;

public interface EqActivityInjector {
   void inject(G1EQActivity activity);
}
