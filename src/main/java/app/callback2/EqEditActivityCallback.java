/*
 * Single-method callback that hands an implementer the EQ edit activity instance.
 */
package app.callback2;

import com.garlavio.g1.preset.pages.G1EQEditActivity2;

public interface EqEditActivityCallback {
    void onEqEditActivity(G1EQEditActivity2 activity);
}
