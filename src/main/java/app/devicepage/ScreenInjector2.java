/*
 * HiltKbFragmentB casts its generated component to this callback and passes itself as a
 * ChordStylePickDialog.
 */
package app.devicepage;

import com.garlavio.flowkey.pages.ChordStylePickDialog;

public interface ScreenInjector2 {
    void injectScreen(ChordStylePickDialog chordStylePickDialog);
}
