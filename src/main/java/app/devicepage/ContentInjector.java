/*
 * Declares one callback method that receives a ChordModeFragment instance.
 */
package app.devicepage;

import com.garlavio.flowkey.pages.ChordModeFragment;

public interface ContentInjector {
    void injectContent(ChordModeFragment chordModeFragment);
}
