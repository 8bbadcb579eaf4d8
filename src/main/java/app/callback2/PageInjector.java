/*
 * Declares one injection method that takes a G1DrumOrBassStyleDialog.
 */
package app.callback2;

import com.garlavio.g1.preset.pages.G1DrumOrBassStyleDialog;

public interface PageInjector {
    void injectPage(G1DrumOrBassStyleDialog dialog);
}
